/*
 * Checks the requested LED state against the camera's supported options. Setting.setLedEnabled
 * moves the state to SETTING and passes this object straight to the supported list provider for
 * LED_INDICATOR. The raw strings therefore arrive without conversion. If the matching option is
 * present, the change command is sent and LedRequestListener finishes. Otherwise the state returns
 * to IDLE and the caller fails.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.state.SettingsState;

import app.camera.common.Logger;

import java.util.List;

public final class LedEnabledSetter implements ResponseListener<List<String>> {
  public final Setting setting;
  public boolean enabled;
  public final ResponseListener<Void> listener;

  public LedEnabledSetter(Setting setting, boolean enabled, ResponseListener<Void> listener) {
    this.setting = setting;
    this.enabled = enabled;
    this.listener = listener;
  }

  @Override
  public void onSucceed(List<String> data) {
    List<String> supportedList = data;
    Logger.info(setting.TAG, "Success getSupportedList()");

    // The boolean is mapped to Setting.ON or Setting.OFF; for example, true requires "On" to
    // appear in the list. The same string becomes the command payload, and a null or empty list
    // leads to REQUEST_INVALID.
    if (supportedList != null && supportedList.contains(enabled ? Setting.ON : Setting.OFF)) {
      setting.mConnectionManager.sendMessage(setting.mCommandFactory.createCommand(CommandId.LED_STATUS_CHANGE_REQUEST_PHONE_CAMERA,
          new LedRequestListener(this), enabled ? Setting.ON : Setting.OFF));
    } else {
      setting.mStateManager.changeSettingsState(SettingsState.IDLE);

      if (listener != null) {
        listener.onFailed(ErrorCode.REQUEST_INVALID, "LED value is invalid");
      }
    }
  }

  @Override
  public void onFailed(ErrorCode errorCode, String errorMessage) {
    Logger.error(setting.TAG, "Failed getSupportedList(). Code: " + errorCode + " Message: "
        + ((errorMessage != null) ? errorMessage : ""));

    // No command will follow, so SETTING is released here before the failure is passed on
    // unchanged.
    setting.mStateManager.changeSettingsState(SettingsState.IDLE);

    if (listener != null) {
      listener.onFailed(errorCode, errorMessage);
    }
  }
}
