/*
 * A callback that receives any Event, whatever its Type2.
 */
package app.panorama.event;

public interface EventListener2 {
    void onEvent(Event event);
}
