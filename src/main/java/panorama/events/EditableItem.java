/*
 * ItemState whose state is always EDIT. It adds a title and two click handlers, one for a left
 * control and one for a right control. All three are stored as passed, and the constructor does
 * not check them for null.
 */
package panorama.events;

import android.view.View;

public class EditableItem extends ItemState{

    public final String title;
    public final View.OnClickListener leftClickListener;
    public final View.OnClickListener rightClickListener;

    public EditableItem(String title, View.OnClickListener left, View.OnClickListener  right) {
        // The state is fixed to EDIT here, so callers never pass a type and cannot build an
        // EditableItem in the DEFAULT state.
        super(ItemStateType.EDIT);
        this.title = title;

        this.leftClickListener = left;
        this.rightClickListener = right;
    }

    public View.OnClickListener getRightClickListener() {
        return rightClickListener;
    }

    public View.OnClickListener getLeftClickListener() {
        return leftClickListener;
    }

    public String getTitle() {
        return title;
    }
}
