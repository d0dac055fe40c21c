/*
 * Carries one SampleSet from the driver callback to the controller's camera process.
 * DriverListener posts it on the callback handler, and run hands the set over unchanged.
 */
package app.camera.driver;

import app.camera.SampleSet;

public class DriverEventNotify implements Runnable {
    private final SampleSet sampleSet;
    private final DriverListener listener;

    public DriverEventNotify(DriverListener listener, SampleSet sampleSet) {
        this.listener = listener;
        this.sampleSet = sampleSet;
    }

    @Override
    public void run() {
        OneCameraController.getCameraProcess(this.listener.controller).onSampleSet(sampleSet);
    }
}
