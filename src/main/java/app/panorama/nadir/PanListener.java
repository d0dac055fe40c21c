/*
 * Callback through which a drag reports movement as x and y offsets.
 */
package app.panorama.nadir;

public interface PanListener {

    void onPan(float dx, float dy);

}
