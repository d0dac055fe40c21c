/*
 * Carries frame-stitching outcomes back into the preview state machine and to the caller of a
 * preview start, reaching camera state through the owning StartPreviewListener. A successful start
 * completes the pending preview state change and reports success. A failure cancels the change and
 * reports an unknown error. When the stream finishes, the preview state is moved to idle or a
 * pending change is completed.
 */
package com.samsung.android.sdk.gear360.device.camera;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.state.PreviewState;
import com.samsung.android.sdk.gear360.core.stitching.common.FrameStitch;

public final class PreviewStitchListener implements FrameStitch.StitchListener
{
    public StartPreviewListener parent;

    public PreviewStitchListener(StartPreviewListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onStarted(long diffTime)
    {
        // The pending preview transition is completed before the caller is told of success, so the
        // caller sees the updated state.
        if(this.parent.camera.mPreviewStateController != null)
        {
            this.parent.camera.mPreviewStateController.completeChangingState();
        }
        if(this.parent.listener != null)
        {
            this.parent.listener.onSucceed(null);
        }
    }

    @Override
    public void onFinished()
    {
        // If the stream ends while previewing, a new change to idle is started and completed at
        // once; if the state manager refuses it, the caller gets STATE_IMPROPER and nothing else
        // happens.
        if(this.parent.camera.mStateManager.getPreviewState() == PreviewState.PREVIEWING)
        {
            try
            {
                this.parent.camera.mPreviewStateController = this.parent.camera.mStateManager.changePreviewState(PreviewState.IDLE);
                this.parent.camera.mPreviewStateController.completeChangingState();
            }
            catch(IllegalStateException e)
            {
                if(this.parent.listener != null)
                {
                    this.parent.listener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER, e.getMessage());
                }
                return;
            }
        }
        else if(this.parent.camera.mStateManager.getPreviewState() == PreviewState.CHANGING)
        {
            // A transition already under way is completed with the existing controller rather than
            // starting a new one.
            this.parent.camera.mPreviewStateController.completeChangingState();
        }
    }

    @Override
    public void onFailed(Exception e)
    {
        // A stitch failure undoes the pending transition before the caller hears of it; the
        // exception text becomes the message.
        if(this.parent.camera.mPreviewStateController != null)
        {
            this.parent.camera.mPreviewStateController.cancelChangingState();
        }
        if(this.parent.listener != null)
        {
            this.parent.listener.onFailed(ResponseListener.ErrorCode.UNKNOWN, e.toString());
        }
    }
}
