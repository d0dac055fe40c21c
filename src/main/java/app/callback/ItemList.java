/*
 * Thin wrapper over an ArrayList that adds predicate lookup and callback iteration through
 * AppUtils.
 */
package app.callback;

import app.core.AppUtils;
import app.core.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ItemList<T>
{
	public List<T> items;

	public ItemList() {
		this.items = new ArrayList<>();
	}

	public void add(T item)
	{
		items.add(item);
	}

	public void remove(T item)
	{
		// Removes only the first element equal to item.
		items.remove(item);
	}

	public void removeAt(int index)
	{
		items.remove(index);
	}

	public int indexOf(Predicate<T> predicate) {
		return AppUtils.indexOfMatch(items, predicate);
	}

	public void forEach(SuccessCallback<T> callback)
	{
		AppUtils.forEach(items, callback);
	}
}
