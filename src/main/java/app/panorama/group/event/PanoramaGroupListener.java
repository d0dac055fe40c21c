/*
 * Callback for any group event; the event's type tells which subclass arrived.
 */
package app.panorama.group.event;

public interface PanoramaGroupListener
{
    void onPanoramaGroupOperation(PanoramaGroupEvent event);
}
