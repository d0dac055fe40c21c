/*
 * Callback interface, with no arguments, fired when a panorama's alteration changes.
 */
package app.panorama.landing.orientation.listener;

public interface PanoramaAlterationListener {
    void onAlterationChanged();
}
