package com.samsung.android.sdk.gear360.device;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.SettingsState;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.device.data.AutoPowerOffTime;
import com.samsung.android.sdk.gear360.device.data.BeepVolume;

import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Setting class for processing user's setting request and event
 */
public class Setting {
  /**
   * Interface used to allow an application to get auto power off time change event from Gear 360 camera
   */
  public interface AutoPowerOffTimeEventListener {

    /**
     * Called when auto power off time value is changed
     *
     * @param autoPowerOffTime {@link AutoPowerOffTime} AutoPowerOffTime value
     */
    void onAutoPowerOffTimeChanged(AutoPowerOffTime autoPowerOffTime);
  }

  /**
   * Interface used to allow an application to get beep volume change event from Gear 360 camera
   */
  public interface BeepVolumeEventListener {

    /**
     * Called when beep volume value is changed
     *
     * @param beepVolume {@link BeepVolume} beepVolume value
     */
    void onBeepVolumeChanged(BeepVolume beepVolume);
  }

  public final String TAG = Setting.class.getSimpleName();
  public static final String ON = "On";
  public static final String OFF = "Off";

  public final ConnectionManager mConnectionManager;
  public final CommandFactory mCommandFactory;
  public final SupportedListProvider mSupportedListProvider;
  public final StateManager mStateManager;

  public DeviceEventListener mAutoPowerOffEventHandler;
  public DeviceEventListener mBeepVolumeEventHandler;

  public List<AutoPowerOffTimeEventListener> mAutoPowerOffTimeEventListenerList;
  public List<BeepVolumeEventListener> mBeepVolumeEventListenerList;

  public PowerOffTimeCheck mPowerOffTimeCheck;

  public Setting(ConnectionManager connectionManager, CommandFactory commandFactory, SupportedListProvider supportedListProvider,
      StateManager stateManager, PowerOffTimeCheck powerOffTimeCheck) {
    mConnectionManager = connectionManager;
    mCommandFactory = commandFactory;
    mSupportedListProvider = supportedListProvider;
    mStateManager = stateManager;
    mPowerOffTimeCheck = powerOffTimeCheck;

    // Synchronized wrappers make single add, remove and contains calls atomic. The event handlers
    // iterate over a copy of the list taken under its lock.
    mAutoPowerOffTimeEventListenerList = Collections.synchronizedList(new ArrayList<AutoPowerOffTimeEventListener>());
    mBeepVolumeEventListenerList = Collections.synchronizedList(new ArrayList<BeepVolumeEventListener>());
  }

  /**
   * Adds {@link AutoPowerOffTimeEventListener} for receiving auto power off time value changed event from Gear 360 camera.
   *
   * @param listener listener called the value is changed.
   * @see AutoPowerOffTimeEventListener
   */
  public void addAutoPowerOffTimeEventListener(AutoPowerOffTimeEventListener listener) {
    // A listener already in the list is not added twice, so it gets one callback per event. The
    // device handler is still registered on every call; that step is idempotent.
    if (!mAutoPowerOffTimeEventListenerList.contains(listener)) {
      mAutoPowerOffTimeEventListenerList.add(listener);
    }
    // The device handler is created and registered once, on the first add. Later adds reuse it,
    // because registerAutoPowerOffEventListener returns early while mAutoPowerOffEventHandler is
    // non-null.
    registerAutoPowerOffEventListener();
  }

  /**
   * Adds {@link BeepVolumeEventListener} for receiving beep volume value changed event from Gear 360 camera.
   *
   * @param beepVolumeEventListener listener called the value is changed.
   *
   * @see BeepVolumeEventListener
   */
  public void addBeepVolumeEventListener(BeepVolumeEventListener beepVolumeEventListener) {
    if (!mBeepVolumeEventListenerList.contains(beepVolumeEventListener)) {
      mBeepVolumeEventListenerList.add(beepVolumeEventListener);
    }
    // As with auto power off, the beep handler is registered only once while
    // mBeepVolumeEventHandler is non-null.
    registerBeepVolumeEventListener();
  }

  /**
   * Retrieves the current auto power off time setting value.
   *
   * @param responseListener listener called on success or fail
   *
   * @see ResponseListener
   * @see AutoPowerOffTime
   */
  public void getAutoPowerOffTime(final ResponseListener<AutoPowerOffTime> responseListener) {
    mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
      @Override
      public void onDataReceived(Object data) {
        // The response to GET_SETTING_INFORMATION_PHONE_CAMERA is cast to SettingInformation, so
        // the command must deliver that type.
        SettingInformation info = (SettingInformation) data;
        Logger.info(TAG, "Success GET_SETTING_INFORMATION_PHONE_CAMERA. Auto power off option: " + info.getAutoPowerOffTime());

        AutoPowerOffTime autoPowerOffTime;

        // A raw value that AutoPowerOffTime cannot convert is reported as RESPONSE_INVALID instead
        // of succeeding with no value.
        try {
          autoPowerOffTime = AutoPowerOffTime.convertFrom(info.getAutoPowerOffTime());
        } catch (IllegalArgumentException e) {
          if (responseListener != null) {
            responseListener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "getAutoPowerOffTime(): " + e.toString());
          }

          // Returning here keeps the listener from getting both onFailed and onSucceed for one
          // request.
          return;
        }

        if (responseListener != null) {
          responseListener.onSucceed(autoPowerOffTime);
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMessage) {
        Logger.error(TAG, "Failed GET_SETTING_INFORMATION_PHONE_CAMERA. Code: " + errorCode + " Message: "
            + ((errorMessage != null) ? errorMessage : ""));

        if (responseListener != null) {
          responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
        }
      }
    }));
  }

  /**
   * Retrieves the current beep volume setting value.
   *
   * @param responseListener  listener called on success or fail
   *
   * @see ResponseListener
   * @see BeepVolume
   */
  public void getBeepVolume(final ResponseListener<BeepVolume> responseListener) {
    mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
      @Override
      public void onDataReceived(Object data) {
        SettingInformation info = (SettingInformation) data;
        Logger.info(TAG, "Success GET_SETTING_INFORMATION_PHONE_CAMERA. Beep level: " + info.getBeepVolume());

        BeepVolume beepVolume;

        // A raw beep level that BeepVolume cannot convert is reported as RESPONSE_INVALID, and
        // onSucceed is skipped.
        try {
          beepVolume = BeepVolume.convertFrom(info.getBeepVolume());
        } catch (IllegalArgumentException e) {
          if (responseListener != null) {
            responseListener.onFailed(ResponseListener.ErrorCode.RESPONSE_INVALID, "getBeepVolume(): " + e.toString());
          }

          return;
        }

        if (responseListener != null) {
          responseListener.onSucceed(beepVolume);
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMessage) {
        Logger.error(TAG, "Failed GET_SETTING_INFORMATION_PHONE_CAMERA. Code: " + errorCode + " Message: "
            + ((errorMessage != null) ? errorMessage : ""));

        if (responseListener != null) {
          responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
        }
      }
    }));
  }

  /**
   * Retrieves the list of auto power off time value which camera currently supports.
   *
   * @param responseListener listener called on success or fail
   *
   * @see ResponseListener
   */
  public void getSupportedAutoPowerOffTimeList(final ResponseListener<List<AutoPowerOffTime>> responseListener) {
    mSupportedListProvider.getSupportedValues(new ResponseListener<List<String>>() {
      @Override
      public void onSucceed(List<String> data) {
        List<String> supportedListRawData = data;

        List<AutoPowerOffTime> supportedList = new ArrayList<>();

        // One unconvertible entry fails the whole list; a partial list is never returned. A null
        // raw list gives an empty list, not a failure.
        try {
          if (supportedListRawData != null) {
            for (String option : supportedListRawData) {
              supportedList.add(AutoPowerOffTime.convertFrom(option));
            }
          }
        } catch (IllegalArgumentException e) {
          if (responseListener != null) {
            responseListener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedAutoPowerOffTimeList(): " + e.toString());
          }

          return;
        }

        if (responseListener != null) {
          responseListener.onSucceed(supportedList);
        }
      }

      @Override
      public void onFailed(ErrorCode errorCode, String errorMessage) {
        Logger.error(TAG, "Failed GET_SETTING_INFORMATION_PHONE_CAMERA. Code: " + errorCode + " Message: "
            + ((errorMessage != null) ? errorMessage : ""));

        if (responseListener != null) {
          responseListener.onFailed(errorCode, errorMessage);
        }
      }
    }, SupportedSetting.AUTO_POWER_OFF_TIME);
  }

  /**
   * Retrieves the list of beep volume value which camera currently supports.
   *
   * @param responseListener listener called on success or fail
   *
   * @see ResponseListener
   */
  public void getSupportedBeepVolumeList(final ResponseListener<List<BeepVolume>> responseListener) {
    mSupportedListProvider.getSupportedValues(new ResponseListener<List<String>>() {
      @Override
      public void onSucceed(List<String> data) {
        List<String> supportedListRawData = data;

        List<BeepVolume> supportedList = new ArrayList<>();

        // As with auto power off, one bad entry fails the whole request, and a null raw list
        // yields an empty list.
        try {
          if (supportedListRawData != null) {
            for (String option : supportedListRawData) {
              supportedList.add(BeepVolume.convertFrom(option));
            }
          }
        } catch (IllegalArgumentException e) {
          if (responseListener != null) {
            responseListener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedBeepVolumeList(): " + e.toString());
          }

          return;
        }

        if (responseListener != null) {
          responseListener.onSucceed(supportedList);
        }
      }

      @Override
      public void onFailed(ErrorCode errorCode, String errorMessage) {
        Logger.error(TAG, "Failed GET_SETTING_INFORMATION_PHONE_CAMERA. Code: " + errorCode + " Message: "
            + ((errorMessage != null) ? errorMessage : ""));

        if (responseListener != null) {
          responseListener.onFailed(errorCode, errorMessage);
        }
      }
    }, SupportedSetting.BEEP_VOLUME);
  }

  /**
   * Retrieves whether the LED of the Gear 360 camera is enabled.
   *
   * @param responseListener  listener called on success or fail
   */
  public void isLedEnabled(final ResponseListener<Boolean> responseListener) {
    mConnectionManager.sendMessage(mCommandFactory.createCommand(CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
      @Override
      public void onDataReceived(Object data) {
        SettingInformation info = (SettingInformation) data;
        Logger.info(TAG, "Success GET_SETTING_INFORMATION_PHONE_CAMERA. LED status: " + info.isLedOn());

        boolean ledOnStatus = info.isLedOn();

        if (responseListener != null) {
          responseListener.onSucceed(ledOnStatus);
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMessage) {
        Logger.error(TAG, "Failed GET_SETTING_INFORMATION_PHONE_CAMERA. Code: " + errorCode + " Message: "
            + ((errorMessage != null) ? errorMessage : ""));

        if (responseListener != null) {
          responseListener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), errorMessage);
        }
      }
    }));
  }

  /**
   * Refreshes the camera auto power off time check.
   *
   * @see AutoPowerOffTime
   */
  public void refreshAutoPowerOffTime() {
    // Only records a time update in PowerOffTimeCheck. No command is sent to the camera here.
    mPowerOffTimeCheck.recordTimeUpdate();
  }

  /**
   * Removes all of the registered {@link AutoPowerOffTimeEventListener} and {@link BeepVolumeEventListener}.
   *
   * @see Setting.AutoPowerOffTimeEventListener
   */
  public void removeAllEventListener() {
    if (!mAutoPowerOffTimeEventListenerList.isEmpty()) {
      mAutoPowerOffTimeEventListenerList.clear();
    }

    if (!mBeepVolumeEventListenerList.isEmpty()) {
      mBeepVolumeEventListenerList.clear();
    }

    // Both device handlers are unregistered even when the lists were already empty, so the lists
    // and the registrations end up consistent.
    unregisterAutoPowerOffEventListener();
    unregisterBeepVolumeEventListener();
  }

  /**
   * Removes registered {@link AutoPowerOffTimeEventListener}.
   *
   * @param listener used for receiving auto power off time change event from Gear 360 camera.
   *
   * @see Setting.AutoPowerOffTimeEventListener
   */
  public void removeAutoPowerOffTimeEventListener(AutoPowerOffTimeEventListener listener) {
    if (mAutoPowerOffTimeEventListenerList.contains(listener)) {
      mAutoPowerOffTimeEventListenerList.remove(listener);
    }

    // The device handler is dropped only after the last listener is gone. Removing an unknown
    // listener from an empty list also lands here, which is harmless.
    if (mAutoPowerOffTimeEventListenerList.isEmpty()) {
      unregisterAutoPowerOffEventListener();
    }
  }

  /**
   * Removes registered {@link BeepVolumeEventListener}.
   *
   * @param beepVolumeEventListener used for receiving beep volume change event from Gear 360 camera.
   *
   * @see BeepVolumeEventListener
   */
  public void removeBeepVolumeEventListener(BeepVolumeEventListener beepVolumeEventListener) {
    if (mBeepVolumeEventListenerList.contains(beepVolumeEventListener)) {
      mBeepVolumeEventListenerList.remove(beepVolumeEventListener);
    }

    if (mBeepVolumeEventListenerList.isEmpty()) {
      unregisterBeepVolumeEventListener();
    }
  }

  /**
   * Sets auto power off time value. Before the command is sent, check whether a camera supports the given value or not.
   *
   * @param responseListener listener called on success or fail
   * @param autoPowerOffTime {@link AutoPowerOffTime} auto power off time value
   *
   * @see ResponseListener
   * @see AutoPowerOffTime
   */
  public void setAutoPowerOffTime(final ResponseListener<Void> responseListener, AutoPowerOffTime autoPowerOffTime) {
    if (autoPowerOffTime == null) {
      if (responseListener != null) {
        responseListener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "Auto power off time is null");
      }
      return;
    }

    // Moving to SETTING before the support check rejects a set while another setting change is in
    // progress. Every later path (AutoPowerOffTimeSetter and its request listener) must return the
    // state to IDLE.
    try {
      mStateManager.changeSettingsState(SettingsState.SETTING);
    } catch (IllegalStateException e) {
      if (responseListener != null) {
        responseListener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER, e.getMessage());
      }
      return;
    }

    // The value is sent only if the camera lists it as supported; AutoPowerOffTimeSetter does that
    // check and the IDLE reset.
    getSupportedAutoPowerOffTimeList(new AutoPowerOffTimeSetter(this, autoPowerOffTime, responseListener));
  }

  /**
   * Sets beep volume value. Before the command is sent, check whether a camera supports the given value or not.
   *
   * @param responseListener used for receiving the setting request result
   * @param beepVolume {@link BeepVolume}
   *
   * @see ResponseListener
   * @see BeepVolume
   */
  public void setBeepVolume(final ResponseListener<Void> responseListener, BeepVolume beepVolume) {
    if (beepVolume == null) {
      if (responseListener != null) {
        responseListener.onFailed(ResponseListener.ErrorCode.REQUEST_INVALID, "beepVolume is null");
      }
      return;
    }

    // Same SETTING guard as setAutoPowerOffTime. BeepVolumeSetter and BeepVolumeRequestListener
    // return the state to IDLE on every outcome.
    try {
      mStateManager.changeSettingsState(SettingsState.SETTING);
    } catch (IllegalStateException e) {
      if (responseListener != null) {
        responseListener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER, e.getMessage());
      }
      return;
    }

    getSupportedBeepVolumeList(new BeepVolumeSetter(this, beepVolume, responseListener));
  }

  /**
   * Enables or disables the LED of the Gear 360 camera.
   *
   * @param responseListener listener called on success or fail
   * @param enabled true or false
   */
  public void setLedEnabled(final ResponseListener<Void> responseListener, boolean enabled) {
    // enabled is a primitive, so no null check is needed before entering the SETTING state.
    try {
      mStateManager.changeSettingsState(SettingsState.SETTING);
    } catch (IllegalStateException e) {
      if (responseListener != null) {
        responseListener.onFailed(ResponseListener.ErrorCode.STATE_IMPROPER, e.getMessage());
      }
      return;
    }

    // The raw supported strings are compared with Setting.ON and Setting.OFF, so this uses the
    // provider directly rather than a typed list.
    mSupportedListProvider.getSupportedValues(new LedEnabledSetter(this, enabled, responseListener), SupportedSetting.LED_INDICATOR);
  }

  private void registerAutoPowerOffEventListener() {
    if (mConnectionManager != null) {
      if (mAutoPowerOffEventHandler == null) {
        mAutoPowerOffEventHandler = new DeviceEventListener() {
          @Override
          public int[] getInterestEventIdList() {
            return new int[] { CommandId.AUTO_POWER_OFF_UPDATE_CAMERA_PHONE.getValue() };
          }

          @Override
          public void onEventReceived(int eventId, Object... eventData) {
            if (eventId == CommandId.AUTO_POWER_OFF_UPDATE_CAMERA_PHONE.getValue()) {
              String value;
              AutoPowerOffTime autoPowerOffTime;

              // Events with no payload are logged and dropped; listeners never see a null value.
              if (eventData != null && eventData.length > 0) {
                value = (String) eventData[0];
              } else {
                Logger.error(TAG, "registerDeviceEventListener(): AUTO_POWER_OFF_UPDATE_CAMERA_PHONE - Invalid eventData");
                return;
              }

              try {
                autoPowerOffTime = AutoPowerOffTime.convertFrom(value);
              } catch (IllegalArgumentException e) {
                Logger.error(TAG, "registerDeviceEventListener(): AUTO_POWER_OFF_UPDATE_CAMERA_PHONE - " + e.toString());
                return;
              }

              // Null entries are skipped, because the list does not reject a null listener when
              // one is added.
              for (AutoPowerOffTimeEventListener listener : new ArrayList<AutoPowerOffTimeEventListener>(mAutoPowerOffTimeEventListenerList)) {
                if (listener != null) {
                  listener.onAutoPowerOffTimeChanged(autoPowerOffTime);
                }
              }
            }
          }
        };

        mConnectionManager.registerEventListener(mAutoPowerOffEventHandler);
      }
    }
  }

  private void registerBeepVolumeEventListener() {
    if (mConnectionManager != null) {
      if (mBeepVolumeEventHandler == null) {
        mBeepVolumeEventHandler = new DeviceEventListener() {
          @Override
          public int[] getInterestEventIdList() {
            return new int[] { CommandId.BEEP_STATUS_CHANGE_UPDATE_CAMERA_PHONE.getValue() };
          }

          @Override
          public void onEventReceived(int eventId, Object... eventData) {
            if (eventId == CommandId.BEEP_STATUS_CHANGE_UPDATE_CAMERA_PHONE.getValue()) {
              String value;
              BeepVolume beepVolume;

              if (eventData != null && eventData.length > 0) {
                value = (String) eventData[0];
              } else {
                Logger.error(TAG, "registerDeviceEventListener(): BEEP_STATUS_CHANGE_UPDATE_CAMERA_PHONE - Invalid eventData");
                return;
              }

              try {
                beepVolume = BeepVolume.convertFrom(value);
              } catch (IllegalArgumentException e) {
                Logger.error(TAG, "registerDeviceEventListener(): BEEP_STATUS_CHANGE_UPDATE_CAMERA_PHONE - " + e.toString());
                return;
              }

              for (BeepVolumeEventListener listener : new ArrayList<BeepVolumeEventListener>(mBeepVolumeEventListenerList)) {
                if (listener != null) {
                  listener.onBeepVolumeChanged(beepVolume);
                }
              }
            }
          }
        };

        mConnectionManager.registerEventListener(mBeepVolumeEventHandler);
      }
    }
  }

  private void unregisterAutoPowerOffEventListener() {
    if (mConnectionManager != null) {
      if (mAutoPowerOffEventHandler != null) {
        mConnectionManager.unregisterEventListener(mAutoPowerOffEventHandler);
      }
    }

    // Cleared even when there is no connection manager, so the next add creates and registers a
    // new handler.
    mAutoPowerOffEventHandler = null;
  }

  private void unregisterBeepVolumeEventListener() {
    if (mConnectionManager != null) {
      if (mBeepVolumeEventHandler != null) {
        mConnectionManager.unregisterEventListener(mBeepVolumeEventHandler);
      }
    }

    // Reset unconditionally, so a later addBeepVolumeEventListener registers again.
    mBeepVolumeEventHandler = null;
  }
}
