/*
 * Shows panorama groups in a RecyclerView and tracks one selected group. Every item gets the same
 * RadioSelector and ValueHolder at construction, so all items share selection state, and
 * selectItem updates that holder and rebinds only the rows whose selection changed.
 */
package app.panorama.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.panorama.model5.PanoramasGroup;
import app.ui.list.item.ItemController;
import app.ui.list.item.ItemViewHolder;
import app.ui.selection.RadioSelector;
import app.ui.selection.ValueHolder;
import layer.select.panorama.group.PanoramaGroupItem;
import layer.select.panorama.group.holder.PanoramaGroupHolder;
import layer.select.panorama.group.model.PanoramaGroupModel;

import java.util.ArrayList;

public class PanoramaAdapter extends RecyclerView.Adapter<ItemViewHolder>
{
	/**
	 * Every entry is cast to PanoramaGroupItem in bindHelpers and selectItem, so any other
	 * ItemController type throws ClassCastException.
	 */
	public ArrayList<ItemController> items;

	public RadioSelector sharedState;

	public ValueHolder<PanoramasGroup> selection;

	public PanoramaAdapter( ArrayList<ItemController> items )
	{
		this.items = items;

		sharedState = new RadioSelector();
		selection = new ValueHolder<>();

		bindHelpers();
	}

	private void bindHelpers()
	{
		int count = getItemCount();
		for ( int i = 0; i < count; i++ )
		{
			PanoramaGroupItem panoramaGroupItem = ( PanoramaGroupItem ) items.get( i );
			panoramaGroupItem.setSelector( sharedState );
			panoramaGroupItem.setValueHolder( selection );
		}
	}

	/**
	 * Click listeners are set again on each bind, since a recycled holder may last have served
	 * another item.
	 */
	@Override
	public void onBindViewHolder( ItemViewHolder holder, int index )
	{
		ItemController controller = items.get( index );

		controller.setViewHolder( holder );
		controller.bind();

		if ( controller.getType().getType() == PanoramaGroupModel.VIEW_TYPE_GROUP )
		{
			( ( PanoramaGroupItem ) controller ).setClickListeners();
		}
	}

	public PanoramasGroup getSelected()
	{
		return selection.getValue();
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	@Override
	public int getItemViewType( int position )
	{
		return items.get( position ).getType().getType();
	}

	/**
	 * Only the group view type is inflated and anything else yields null, so getItemViewType must
	 * report only that type.
	 */
	@Override
	public ItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
	{
		switch ( viewType )
		{
			case PanoramaGroupModel.VIEW_TYPE_GROUP:
				LayoutInflater inflater = LayoutInflater.from( parent.getContext() );

				View groupView = inflater.inflate( R.layout.dialog_select_group_item, parent, false );
				return new PanoramaGroupHolder( groupView );

			default:
				return null;
		}
	}

	/**
	 * Returns the newly selected row, or -1 when the group is already selected or absent; e.g. id
	 * 3 selected at row 0 and id 7 at row 2 given: the selection becomes row 2's group, rows 0 and
	 * 2 are rebound, and 2 is returned.
	 */
	public int selectItem( PanoramasGroup group )
	{
		int count = getItemCount();
		// Without a previous selection the list is still searched
		boolean changed = true;

		PanoramasGroup old = getSelected();

		if ( old != null )
		{
			changed = !group.getId().equals( old.getId() );
		}

		int oldIndex = -1, newIndex = -1;
		if ( changed )
		{
			for ( int i = 0; i < count; i++ )
			{
				PanoramaGroupItem item = ( PanoramaGroupItem ) items.get( i );
				PanoramaGroupModel model = ( PanoramaGroupModel ) item.getType();

				Long id = model.getGroup().getId();
				if ( id.equals( group.getId() ) )
				{
					// Stores the list's own group object, matched by id, rather than the argument.
					selection.setValue( model.getGroup() );
					newIndex = i;
				}
				else if ( old != null && id.equals( old.getId() ) )
				{
					oldIndex = i;
				}
			}
		}

		if ( oldIndex != -1 )
		{
			notifyItemChanged( oldIndex );
		}
		if ( newIndex != -1 )
		{
			notifyItemChanged( newIndex );
		}

		return newIndex;
	}
}
