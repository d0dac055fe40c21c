/*
 * Validates a requested beep volume before it is sent. Setting.setBeepVolume moves the state to
 * SETTING and fetches the supported volumes with this object as the callback. A listed volume is
 * sent as its getValue() payload, and BeepVolumeRequestListener completes the request. An unlisted
 * volume or a failed lookup returns the state to IDLE and fails the caller's listener.
 */
package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.state.SettingsState;
import com.samsung.android.sdk.gear360.device.data.BeepVolume;

import app.camera.common.Logger;

import java.util.List;

public final class BeepVolumeSetter implements ResponseListener<List<BeepVolume>> {
  public final Setting setting;
  public BeepVolume volume;
  public final ResponseListener<Void> listener;

  public BeepVolumeSetter(Setting setting, BeepVolume beepVolume, ResponseListener<Void> listener) {
    this.setting = setting;
    this.volume = beepVolume;
    this.listener = listener;
  }

  @Override
  public void onSucceed(List<BeepVolume> data) {
    List<BeepVolume> supportedList = data;
    Logger.info(setting.TAG, "Success getSupportedBeepVolumeList()");

    // An empty list, which Setting also produces from a null raw list, never contains the volume.
    // Such a case ends in REQUEST_INVALID with no command sent.
    if (supportedList != null && supportedList.contains(volume)) {
      setting.mConnectionManager.sendMessage(setting.mCommandFactory.createCommand(CommandId.BEEP_STATUS_CHANGE_REQUEST_PHONE_CAMERA,
          new BeepVolumeRequestListener(this), volume.getValue()));
    } else {
      setting.mStateManager.changeSettingsState(SettingsState.IDLE);

      if (listener != null) {
        listener.onFailed(ErrorCode.REQUEST_INVALID, "beep volume is invalid");
      }
    }
  }

  @Override
  public void onFailed(ErrorCode errorCode, String errorMessage) {
    Logger.error(setting.TAG, "Failed getSupportedBeepVolumeList(). Code: " + errorCode + " Message: "
        + ((errorMessage != null) ? errorMessage : ""));

    // This path is also used for RESPONSE_INVALID when Setting cannot convert an option. The state
    // must go back to IDLE here, since no request listener will run.
    setting.mStateManager.changeSettingsState(SettingsState.IDLE);

    if (listener != null) {
      listener.onFailed(errorCode, errorMessage);
    }
  }
}
