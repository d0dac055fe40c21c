/*
 * The callback GeolocalizedItem invokes with each click's SelectionAction.
 */
package f.w.a.d.c.a.geolocalization.selection;

public interface SelectionListener {
    void onItemSelected(SelectionAction action);
}
