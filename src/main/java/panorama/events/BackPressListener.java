/*
 * Single callback with no arguments, for implementers to run on a back press.
 */
package panorama.events;

public interface BackPressListener {
    void onBackPressed();
}
