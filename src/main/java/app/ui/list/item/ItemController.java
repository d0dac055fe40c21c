/*
 * Base for list item controllers that pair an ItemType with an ItemViewHolder. Subclasses
 * implement bind. The view holder is null until setViewHolder is called.
 */
package app.ui.list.item;

public abstract class ItemController {

    public ItemType type;
    public ItemViewHolder viewHolder;

    public ItemController(ItemType type) {
        this.type = type;
    }

    public ItemType getType() {
        return type;
    }

    public ItemViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public void setViewHolder(ItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }


    public abstract void bind();
}
