/*
 * Receives FlagEvent values, each carrying one boolean visibility flag.
 */
package panorama.events;

public interface StateListener {
    void onStateChange(FlagEvent flagEvent);
}
