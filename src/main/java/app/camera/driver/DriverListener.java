/*
 * Receives every driver callback and wraps each in a runnable posted on one of the controller's
 * handlers. Info, record, timelapse-state, still-image and stream events go to the event handler,
 * where most of them update controller state first. USB state and sample sets go straight to the
 * callback handler.
 */
package app.camera.driver;

import com.melsatra.onecamera.OneDriver;

import app.camera.ConfigSlot;
import app.camera.Payload;
import app.camera.Sample;
import app.camera.SampleSet;

public class DriverListener implements OneDriver.Listener{
    /**
     * Package-private so every posted runnable reaches the controller through listener.controller.
     */
    final OneCameraController controller;

    public DriverListener(OneCameraController controller) {
        this.controller = controller;
    }


    /**
     * 接收异常、事件
     * @param event 事件
     * @param error 错误码
     * @param data 数据
     */
    @Override
    public void onDriverInfoNotify(int event, int error, Object data) {
        // The DriverInfoNotify constructor takes error before what, so event is passed third to
        // land in the what field.
        OneCameraController.getEventHandler(controller)
                .post(new DriverInfoNotify(this, error, event, data));
    }

    @Override
    public void onDriverRecordVideoStateNotify(final int state, final ConfigSlot config) {
        OneCameraController.getEventHandler(controller)
                .post(new RecordStateNotify(this, state, config));
    }

    @Override
    public void onDriverUsbState(int event, int timeout) {
        // The driver's timeout is passed in the slot UsbStateNotify stores as its error value.
        OneCameraController.getCallbackHandler(controller)
                .post(new UsbStateNotify(this, event, timeout));
    }

    @Override
    public void onSampleSet(SampleSet sampleSet) {
        OneCameraController.getCallbackHandler(controller)
                .post(new DriverEventNotify(this, sampleSet));
    }


    @Override
    public void onDriverStillImageWithoutStorageNotify(final Payload payload) {
        OneCameraController.getEventHandler(controller)
                .post(new StillImageNotify(this, payload));
    }

    @Override
    public void onDriverTimelapseStateNotify(final int state, final ConfigSlot config) {
        // Two runnables are posted. TimelapseStateNotify updates record status and later forwards,
        // while TimelapseNotify goes directly to the camera process. The camera process can
        // therefore receive this state twice, and the relative order depends on the two handlers.
        OneCameraController.getEventHandler(controller)
                .post(new TimelapseStateNotify(this, state, config));

        OneCameraController.getCallbackHandler(controller)
                .post(new TimelapseNotify(this, config, state));
    }

    @Override
    public void onDriverStreamData(Sample sample) {
        OneCameraController.getEventHandler(controller)
                .post(new StreamDataNotify(this, sample));

    }
}
