/*
 * Receives drag moves as from and to adapter positions.
 */
package f.w.a.d.c.e.carousel;

public interface ItemMoveListener {
    void onItemMoved(int fromIndex, int toIndex);
}
