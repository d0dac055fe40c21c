// Stand-in for the Insta360 ONE camera SDK's session callback interface (the SDK's Java and native
// side are not in the tree): what the camera session reports back to its owner.
package app.camera.driver;

import app.camera.ConfigSlot;
import app.camera.SampleSet;

public interface CameraProcess {
    void onDriverOpened();

    void onConfigResult(int code, ConfigSlot config);

    void onConfigError(int code, ConfigSlot config);

    void onStringResult(int code, String result);

    void onStringError(int code, String error);

    void onMessage(String message);

    void onMatrixData(MatrixSource source, String result);

    void onSampleSet(SampleSet sampleSet);

    void onMatrixResult(int code, MatrixSource source, String result);

    void onError(int severity, int code, String message);

    void onDetached();

    void onUsbState(int state, int error);
}
