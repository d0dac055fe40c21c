/*
 * Receives the media-info reply requested before a preview starts, picks the stream address and
 * main lens from it, and hands them to frame stitching. A PreviewStitchListener finishes the start
 * from there. A bad address or a failed request cancels the pending preview state change and
 * reports to the caller's listener, which may be null.
 */
package com.samsung.android.sdk.gear360.device.camera;

import android.view.Surface;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.RecordingState;

import app.camera.settings.MediaInfo;
import app.camera.common.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public final class StartPreviewListener implements CommandListener
{
    public final Camera camera;
    public final ResponseListener listener;
    /**
     * The caller's request for dual-lens stitching, which takes effect only if the camera also
     * reports a dual lens mode.
     */
    public boolean dualLens;
    /**
     * Target surface handed to frame stitching.
     */
    public Surface surface;

    public StartPreviewListener(Camera camera, ResponseListener listener, boolean dualLens, Surface surface)
    {
        this.camera = camera;
        this.listener = listener;
        this.dualLens = dualLens;
        this.surface = surface;
    }

    @Override
    public void onDataReceived(Object data)
    {
        MediaInfo info = (MediaInfo)data;
        Logger.debug(this.camera.TAG, "Success - " + CommandId.ALL_INFO_REQUEST_PHONE_CAMERA);
        URL url;
        // With no type in the info, stitching gets single-lens mode and a null direction gap.
        boolean dual = false;
        String directionGap = null;

        try
        {
            // While recording, the preview stream comes from a different address
            if(this.camera.mStateManager.getRecordingState() == RecordingState.RECORDING)
                url = new URL(info.getDate());
            else
                url = new URL(info.getTitle());

            if(info.getType() != null)
            {
                directionGap = info.getType().getMainLens();
                if(info.getType().getLendsMode() != null)
                {
                    // Any lens-mode string beginning with "Dual" sets dual; a null mode string
                    // leaves it false.
                    dual = info.getType().getLendsMode().startsWith("Dual");
                }
            }
        }
        catch(MalformedURLException e)
        {
            // A malformed address aborts the start: the pending transition is cancelled and the
            // caller sees REQUEST_INVALID.
            Logger.error(this.camera.TAG, e.getMessage(), e);
            if(this.camera.mPreviewStateController != null)
                this.camera.mPreviewStateController.cancelChangingState();
            if(this.listener != null)
                this.listener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, e.toString());
            return;
        }

        // Dual-lens stitching only when the camera is in a dual lens mode and it was requested
        this.camera.mFrameStitch.setDualLensMode(dual && this.dualLens);
        // Start, finish and failure of stitching come back through PreviewStitchListener, which
        // reads this object's camera and listener.
        this.camera.mFrameStitch.start(url, true, surface, directionGap, new PreviewStitchListener(this));
    }

    @Override
    public void onFailed(int errorCode, String errMsg)
    {
        // A failed info request cancels the pending transition, then maps its integer code to an
        // ErrorCode for the caller.
        if(this.camera.mPreviewStateController != null)
            this.camera.mPreviewStateController.cancelChangingState();
        if(this.listener != null)
            this.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errMsg);
    }
}
