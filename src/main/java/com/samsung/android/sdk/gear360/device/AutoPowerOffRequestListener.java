/*
 * Receives the camera's reply to the auto power off change command sent by AutoPowerOffTimeSetter.
 * On success or failure it returns the settings state to IDLE, then reports the outcome to the
 * caller's listener held by that setter.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.SettingsState;

import app.camera.common.Logger;

public final class AutoPowerOffRequestListener implements CommandListener {
  public AutoPowerOffTimeSetter owner;

  public AutoPowerOffRequestListener(AutoPowerOffTimeSetter owner) {
    this.owner = owner;
  }

  @Override
  public void onDataReceived(Object object) {
    Logger.info(owner.setting.TAG, "Succeed AUTO_POWER_OFF_CHANGE_REQUEST_PHONE_CAMERA");

    // IDLE is restored before the caller is notified, so the state is already released when the
    // callback runs.
    owner.setting.mStateManager.changeSettingsState(SettingsState.IDLE);
    if (owner.listener != null) {
      owner.listener.onSucceed(null);
    }
  }

  @Override
  public void onFailed(int errorCode, String errorMessage) {
    Logger.error(owner.setting.TAG, "Failed AUTO_POWER_OFF_CHANGE_REQUEST_PHONE_CAMERA. Code: " + errorCode + " Message: "
        + ((errorMessage != null) ? errorMessage : ""));

    owner.setting.mStateManager.changeSettingsState(SettingsState.IDLE);
    if (owner.listener != null) {
      // The raw integer code is mapped to a ResponseListener.ErrorCode, and the message is passed
      // on even if null.
      owner.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
    }
  }
}
