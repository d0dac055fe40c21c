/*
 * Single-method callback that receives an InfoChangeEvent carrying a panorama info holder.
 */
package app.panorama.event2;

public interface PanoramaInfoListener {
    void onInfoChanged(InfoChangeEvent event);
}
