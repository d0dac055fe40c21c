/*
 * Single-method callback that receives HeightChangeEvent objects describing a height change.
 */
package app.panorama.event2;

public interface HeightListener {
    void onHeightChanged(HeightChangeEvent event);
}
