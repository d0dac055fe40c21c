/*
 * Wraps a StateManager so that setting operations can change the camera setting state and report a
 * refusal through a ResponseListener instead of an exception. Both methods return true when the
 * caller may go ahead. They return false only after the listener, if there is one, has been told
 * why.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.core.state.ShootingState;
import com.samsung.android.sdk.gear360.core.state.StateManager;

import app.camera.common.Logger;

public class SettingStateGuard {

    public static final String TAG = "i";

    public StateManager stateManager;

    public SettingStateGuard(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    /**
     * With no state manager nothing changes and the result is true. An IllegalStateException from
     * the manager is logged, sent to the listener as STATE_IMPROPER with the exception's message,
     * and turned into false.
     */
    public final boolean changeState(ResponseListener<Void> listener, CameraSettingState state) {
        try {
            if (stateManager != null) {
                stateManager.changeCameraSettingState(state);
            }
        } catch (IllegalStateException e) {
            Logger.error(TAG, "Fail changeState - " + state + " : " + e.toString());
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, e.getMessage());
            }
            return false;
        }
        return true;
    }

    // Refuses the change while the camera is in the given shooting state.
    public final boolean changeSettingState(ResponseListener<Void> listener, CameraSettingState state, ShootingState shootingStateWhenForbidden) {
        // A null forbidden state skips this test and behaves like changeState. When the manager
        // reports the forbidden shooting state, the setting state is left unchanged and false is
        // returned.
        if (shootingStateWhenForbidden != null
                && stateManager != null
                && stateManager.getShootingState() == shootingStateWhenForbidden) {
            if (listener != null) {
                listener.onFailed(ErrorCode.STATE_IMPROPER, "Cannot change the setting on shooting mode " + shootingStateWhenForbidden.getValue());
            }
            return false;
        }
        return changeState(listener, state);
    }

}
