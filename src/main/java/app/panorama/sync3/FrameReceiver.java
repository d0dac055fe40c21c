/*
 * Callback told the new EvlaRixSteps value whenever the step changes.
 */
package app.panorama.sync3;

public interface FrameReceiver {

    void onStepChanged(EvlaRixSteps mStep);
}
