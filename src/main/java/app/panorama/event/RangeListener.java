/*
 * A callback that receives range add and remove events.
 */
package app.panorama.event;

public interface RangeListener {
    void onItemAction(RangeEvent event);
}
