/*
 * Data for one panorama group row: the PanoramasGroup and a selected flag, with the view type
 * chosen by the caller.
 */
package layer.select.panorama.group.model;

import app.panorama.model5.PanoramasGroup;
import app.ui.list.item.ItemType;

public class PanoramaGroupModel extends ItemType {

    /**
     * Equal to LayerItemModel.VIEW_TYPE_ITEM, so this value alone cannot tell the two kinds of row
     * apart.
     */
    public static final int VIEW_TYPE_GROUP = 1;

    public PanoramasGroup group;
    public boolean selected;

    public PanoramaGroupModel(int type) {
        super(type);
    }

    public void setGroup(PanoramasGroup group) {
        this.group = group;
    }

    public PanoramasGroup getGroup() {
        return group;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
