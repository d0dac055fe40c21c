/*
 * Reports a user action on the carousel item at an adapter position.
 */
package f.w.a.d.c.e.carousel;

public interface ItemActionListener {
    void onItemAction(int pos, PanoramaActionListener.ActionType actionType);
}
