/*
 * Wraps an int view type for list items. TYPE_CONTENT, value 1, is the only constant defined, and
 * ContentItemType uses it.
 */
package app.ui.list.item;

public abstract class ItemType {

    public static final int TYPE_CONTENT = 1;

    public int type;

    public ItemType(int type) {
        this.type = type;
    }




    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
