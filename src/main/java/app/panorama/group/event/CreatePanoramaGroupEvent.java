/*
 * Group event of type CREATE that carries no data beyond its type.
 */
package app.panorama.group.event;

public class CreatePanoramaGroupEvent extends PanoramaGroupEvent
{
    public CreatePanoramaGroupEvent()
    {
        super(EventType.CREATE);
    }
}
