/*
 * Receives DragEvent values, each carrying a drag phase and its Marker.
 */
package panorama.events;

public interface DragListener {
    void onDrag(DragEvent dragEvent);
}
