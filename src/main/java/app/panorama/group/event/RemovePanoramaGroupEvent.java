/*
 * REMOVE event that RemovablePanoramaGroupItem posts once the removal task reports success,
 * carrying that item so a subscriber can take its row out of the list.
 */
package app.panorama.group.event;

import app.panorama.group.item.RemovablePanoramaGroupItem;

public class RemovePanoramaGroupEvent extends PanoramaGroupEvent
{
    public final RemovablePanoramaGroupItem groupItem;

    public RemovePanoramaGroupEvent(RemovablePanoramaGroupItem groupItem)
    {
        super(EventType.REMOVE);
        this.groupItem = groupItem;
    }

    public RemovablePanoramaGroupItem getGroupItem()
    {
        return groupItem;
    }
}
