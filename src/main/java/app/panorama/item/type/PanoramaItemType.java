/*
 * Base for panorama list item types, with three int constants for the type value passed to the
 * ItemType constructor.
 */
package app.panorama.item.type;

public class PanoramaItemType extends app.ui.list.item.ItemType {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_PANORAMA = 2;
    public static final int TYPE_THREE = 3;

    public PanoramaItemType(int type) {
        super(type);
    }
}
