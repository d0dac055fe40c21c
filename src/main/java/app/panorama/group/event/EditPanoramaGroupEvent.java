/*
 * EDIT event that PanoramaGroupItem posts on the bus when its edit button is clicked, carrying the
 * clicked item and the group model it shows, so a subscriber gets both the row and its group.
 */
package app.panorama.group.event;

import app.panorama.group.item.PanoramaGroupItem;
import app.panorama.model5.PanoramasGroup;

public class EditPanoramaGroupEvent extends PanoramaGroupEvent
{
    public final PanoramaGroupItem groupItem;
    public final PanoramasGroup panoramaGroup;

    public EditPanoramaGroupEvent(PanoramaGroupItem groupItem, PanoramasGroup panoramaGroup)
    {
        super(EventType.EDIT);
        this.groupItem = groupItem;
        this.panoramaGroup = panoramaGroup;
    }

    public PanoramaGroupItem getGroupItem()
    {
        return groupItem;
    }

    public PanoramasGroup getPanoramaGroup()
    {
        return panoramaGroup;
    }
}
