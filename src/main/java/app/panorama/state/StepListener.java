/*
 * Callback that receives the new step each time the current step changes.
 */
package app.panorama.state;

public interface StepListener {
    void onStepChanged(ItemState.StepType step);
}
