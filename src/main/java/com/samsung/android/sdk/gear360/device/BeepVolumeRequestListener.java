/*
 * Receives the camera's reply to the beep volume change command sent by BeepVolumeSetter. On both
 * outcomes it returns the settings state to IDLE, then forwards success or a converted error to
 * the caller's listener held by that setter.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.state.SettingsState;

import app.camera.common.Logger;

public final class BeepVolumeRequestListener implements CommandListener {
  public BeepVolumeSetter owner;

  public BeepVolumeRequestListener(BeepVolumeSetter owner) {
    this.owner = owner;
  }

  @Override
  public void onDataReceived(Object object) {
    Logger.info(owner.setting.TAG, "Succeed BEEP_STATUS_CHANGE_REQUEST_PHONE_CAMERA");

    // IDLE is restored before the caller's callback runs, so the state is already free by then.
    owner.setting.mStateManager.changeSettingsState(SettingsState.IDLE);
    if (owner.listener != null) {
      owner.listener.onSucceed(null);
    }
  }

  @Override
  public void onFailed(int errorCode, String errorMessage) {
    Logger.error(owner.setting.TAG, "Failed BEEP_STATUS_CHANGE_REQUEST_PHONE_CAMERA. Code: " + errorCode + " Message: "
        + ((errorMessage != null) ? errorMessage : ""));

    owner.setting.mStateManager.changeSettingsState(SettingsState.IDLE);
    if (owner.listener != null) {
      // The raw integer code is mapped to a ResponseListener.ErrorCode, and the message is
      // forwarded even if null.
      owner.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
    }
  }
}
