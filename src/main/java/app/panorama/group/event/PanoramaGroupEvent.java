/*
 * Base for group events; the type enum tells subscribers which subclass they hold and so which
 * payload it carries.
 */
package app.panorama.group.event;

public class PanoramaGroupEvent
{
    public enum EventType
    {
        EDIT,
        REMOVE,
        CREATE
    }

    public final EventType type;

    public PanoramaGroupEvent(EventType type)
    {
        this.type = type;
    }

    public EventType getType()
    {
        return type;
    }
}
