/*
 * Receives an ItemState, which is an EditableItem when built through that subclass.
 */
package panorama.events;

public interface ItemCallback {
    void onItemAction(ItemState state);
}
