/*
 * Lists five panorama filter kinds: ALL plus two pairs of opposites.
 */
package app.panorama.model.filter;

public enum PanoramaFilter {
    ALL,
    CONNECTED,
    NON_CONNECTED,
    GEOLOCALIZED,
    NON_GEOLOCALIZED
}
