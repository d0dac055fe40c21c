/*
 * Receives GeolocationEvent values; getType tells the started, ended, re-ended and aborted phases
 * apart.
 */
package panorama.events;

public interface GeolocationEventListener {
    void onGeolocationEvent(GeolocationEvent geolocationEvent);
}
