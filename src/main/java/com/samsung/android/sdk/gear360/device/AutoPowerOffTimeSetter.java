/*
 * Checks a requested auto power off time against the camera's supported list.
 * Setting.setAutoPowerOffTime first moves the settings state to SETTING, then fetches the
 * supported times with this object as the callback. If the time is listed, the change command is
 * sent and AutoPowerOffRequestListener finishes the request. Otherwise the state goes back to IDLE
 * and the caller's listener gets a failure.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.state.SettingsState;
import com.samsung.android.sdk.gear360.device.data.AutoPowerOffTime;

import app.camera.common.Logger;

import java.util.List;

public final class AutoPowerOffTimeSetter implements ResponseListener<List<AutoPowerOffTime>> {
  public final Setting setting;
  public AutoPowerOffTime time;
  public final ResponseListener<Void> listener;

  public AutoPowerOffTimeSetter(Setting setting, AutoPowerOffTime autoPowerOffTime, ResponseListener<Void> listener) {
    this.setting = setting;
    this.time = autoPowerOffTime;
    this.listener = listener;
  }

  @Override
  public void onSucceed(List<AutoPowerOffTime> data) {
    List<AutoPowerOffTime> supportedList = data;
    Logger.info(setting.TAG, "Success getSupportedAutoPowerOffTimeList()");

    // Setting turns a null raw list into an empty one, and an empty list fails this check. In that
    // case nothing is sent and the caller gets REQUEST_INVALID.
    if (supportedList != null && supportedList.contains(time)) {
      setting.mConnectionManager.sendMessage(setting.mCommandFactory.createCommand(CommandId.AUTO_POWER_OFF_CHANGE_REQUEST_PHONE_CAMERA,
          new AutoPowerOffRequestListener(this), time.getName()));
    } else {
      setting.mStateManager.changeSettingsState(SettingsState.IDLE);

      if (listener != null) {
        listener.onFailed(ErrorCode.REQUEST_INVALID, "Auto power off value is invalid");
      }
    }
  }

  @Override
  public void onFailed(ErrorCode errorCode, String errorMessage) {
    Logger.error(setting.TAG, "Failed getSupportedAutoPowerOffTimeList(). Code: " + errorCode + " Message: "
        + ((errorMessage != null) ? errorMessage : ""));

    // Also reached with RESPONSE_INVALID when Setting cannot convert a reported option. SETTING
    // must be released here because no command follows.
    setting.mStateManager.changeSettingsState(SettingsState.IDLE);

    if (listener != null) {
      listener.onFailed(errorCode, errorMessage);
    }
  }
}
