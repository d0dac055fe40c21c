/*
 * Base item type for panorama group rows; its two constants are the view type numbers that the
 * group adapter switches on.
 */
package app.panorama.group.data;

import app.ui.list.item.ItemType;

public abstract class BasePanoramaGroupData extends ItemType
{
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_GROUP_PERMANENT = 2;

    public BasePanoramaGroupData(int type)
    {
        super(type);
    }
}
