/*
 * Callback that receives a count and whether the primary option was picked.
 */
package app.choice;

public interface SelectionListener {
    void onSelected(int count, boolean isPrimary);
}
