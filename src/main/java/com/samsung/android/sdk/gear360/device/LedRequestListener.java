/*
 * Receives the camera's reply to the LED change command sent by LedEnabledSetter. On both outcomes
 * it resets the settings state to IDLE, then reports success or a converted error to the caller's
 * listener.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.SettingsState;

import app.camera.common.Logger;

public final class LedRequestListener implements CommandListener {
  public LedEnabledSetter owner;

  public LedRequestListener(LedEnabledSetter owner) {
    this.owner = owner;
  }

  @Override
  public void onDataReceived(Object object) {
    Logger.info(owner.setting.TAG, "Succeed LED_STATUS_CHANGE_REQUEST_PHONE_CAMERA");

    // Resetting before notifying means the state is already IDLE when the caller's callback runs.
    owner.setting.mStateManager.changeSettingsState(SettingsState.IDLE);
    if (owner.listener != null) {
      owner.listener.onSucceed(null);
    }
  }

  @Override
  public void onFailed(int errorCode, String errorMessage) {
    Logger.error(owner.setting.TAG, "Failed LED_STATUS_CHANGE_REQUEST_PHONE_CAMERA. Code: " + errorCode + " Message: "
        + ((errorMessage != null) ? errorMessage : ""));

    owner.setting.mStateManager.changeSettingsState(SettingsState.IDLE);
    if (owner.listener != null) {
      // The integer code is converted with ErrorCode.convertFrom, and the message is forwarded
      // even if null.
      owner.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
    }
  }
}
