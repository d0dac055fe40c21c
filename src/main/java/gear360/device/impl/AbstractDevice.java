/*
 * Models a camera device reached through a ConnectionManager: each request is a command built by
 * the CommandFactory and sent over the connection, and each reply arrives on a CommandListener
 * that converts it and reports to the caller's ResponseListener with a public ErrorCode on
 * failure. A successful connect copies model, serial and firmware from the connection and creates
 * the Camera, FileManager, Setting and VideoPlayer objects. Those objects share the connection,
 * the command factory and one StateManager, and their getters return null until then. Battery and
 * overheating events reach app callbacks through one internal DeviceEventListener per kind,
 * registered on the first add and unregistered when its callback list empties. Formatting and
 * resetting are multi-step reply chains that hold a FORMATTING or RESETTING state and set it back
 * to IDLE on each reported success or failure.
 */
package gear360.device.impl;

import android.content.Context;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.ResponseListener.ErrorCode;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.Connection;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager.DisconnectListener;
import com.samsung.android.sdk.gear360.core.connection.event.DeviceEventListener;
import com.samsung.android.sdk.gear360.core.data.CommonInformation;
import com.samsung.android.sdk.gear360.core.data.RemainingStorageInformation;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.FormatState;
import com.samsung.android.sdk.gear360.core.state.OperationState;
import com.samsung.android.sdk.gear360.core.state.ResetState;
import com.samsung.android.sdk.gear360.core.state.SettingsState;
import com.samsung.android.sdk.gear360.core.state.StateManager;
import com.samsung.android.sdk.gear360.device.Device;
import com.samsung.android.sdk.gear360.device.FileManager;
import com.samsung.android.sdk.gear360.device.PowerOffTimeCheck;
import com.samsung.android.sdk.gear360.device.Setting;
import com.samsung.android.sdk.gear360.device.SupportDevice;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.VideoPlayer;
import com.samsung.android.sdk.gear360.device.camera.Camera;
import com.samsung.android.sdk.gear360.device.data.BatteryInformation;
import com.samsung.android.sdk.gear360.device.data.BatteryInformation.BatteryStatus;
import com.samsung.android.sdk.gear360.device.data.Reset;
import com.samsung.android.sdk.gear360.device.data.StorageInformation;

import app.camera.settings.SettingInformation;
import app.camera.settings.TimeValues;
import app.rfcomm.model.DeviceInformation;
import app.camera.common.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds public mutable fields that the inner listener classes and the connect handler write
 * directly; most stay null until a connection is made.
 */
public abstract class AbstractDevice implements Device {

    /**
     * Simple name of the runtime subclass, so log lines from this shared code carry the concrete
     * device class's name.
     */
    public final String tag = getClass().getSimpleName();
    public Context context = null;
    public String name = null;
    public String pairedAddress = null;
    /**
     * Model name, firmware version and serial number stay null until ConnectHandler.onConnected
     * copies them from the connection's DeviceInformation; the constructor's model and serial
     * arguments go only into commonInformation.
     */
    public String modelName = null;
    public String firmwareVersion = null;
    public String serialNumber = null;
    /**
     * Connection manager and command factory are used by every request here and handed to each
     * component built on connect.
     */
    public ConnectionManager connectionManager = null;
    public CommandFactory commandFactory = null;
    /**
     * One StateManager instance is shared with Camera, FileManager, Setting and VideoPlayer, so
     * the format, reset, settings and operation states they check are the same objects.
     */
    public StateManager stateManager = null;
    /**
     * Built in the constructor; a successful disconnect that has a listener sets it to null, while
     * the FileManager keeps the reference it received at connect time.
     */
    public CommonInformation commonInformation = null;
    public SupportedListProvider supportedListProvider = null;
    public PowerOffTimeCheck powerOffTimeCheck = null;
    public FileManager fileManager = null;
    /**
     * Camera, FileManager, Setting and VideoPlayer are created anew on each successful connect.
     */
    public Camera camera = null;
    public VideoPlayer videoPlayer = null;
    public Setting setting = null;
    /**
     * Callbacks told when the connection closes; the list is emptied after each notification.
     */
    public final List<ConnectionStatusListener> connectionStatusListeners;
    /**
     * The single DeviceEventListener registered for battery events, or null when none is
     * registered; null is what lets the next add register one again.
     */
    public DeviceEventListener batteryEventListener = null;
    /**
     * Same rule as batteryEventListener, for the device-error event that carries overheating
     * status.
     */
    public DeviceEventListener overheatedEventListener = null;
    /**
     * App callbacks fanned out by the internal event listeners; the add methods check contains
     * first, so these lists hold no duplicates.
     */
    public List<BatteryEventListener> batteryEventListeners;
    public List<DeviceOverheatedEventListener> overheatedEventListeners;

    public AbstractDevice(Context context, String name, String pairedAddress, String deviceModel,
                           String deviceSerialNumber, ConnectionManager connectionManager,
                           CommandFactory commandFactory) throws IllegalArgumentException {
        // Only a null commandFactory is rejected here; connect, disconnect, isConnected, isPaired
        // and the event-listener methods check connectionManager for null themselves.
        if (commandFactory == null) {
            throw new IllegalArgumentException("connectionManager or commandFactory is null");
        }

        this.context = context;
        this.name = name;
        this.pairedAddress = pairedAddress;

        // set device support type
        String deviceTypeValue = SupportDevice.UNKNOWN.getValue();
        // Every enum value is tested, and the last one in declaration order whose value appears in
        // the name wins; with no match the type stays UNKNOWN. For example, a name containing the
        // values of both the second and the fifth constants is classified as the fifth.
        for(SupportDevice device : SupportDevice.values()) {
            if(name.contains(device.getValue())) {
                deviceTypeValue = device.getValue();
            }
        }
        this.commonInformation = new CommonInformation(deviceModel, deviceSerialNumber, deviceTypeValue);

        // Supported-list provider and power-off check get the connection manager and factory;
        // later, on connect, the provider goes to Camera and Setting and the power-off check to
        // FileManager, Setting and VideoPlayer.
        this.supportedListProvider = new SupportedListProvider(connectionManager, commandFactory);
        this.powerOffTimeCheck = new PowerOffTimeCheck(connectionManager, commandFactory);

        this.commandFactory = commandFactory;

        this.connectionManager = connectionManager;
        // Lists are wrapped with Collections.synchronizedList so single add, remove, contains and
        // clear calls are atomic across threads.
        this.connectionStatusListeners = Collections
                .synchronizedList(new ArrayList<ConnectionStatusListener>());

        this.batteryEventListeners = Collections.
                synchronizedList(new ArrayList<BatteryEventListener>());

        this.overheatedEventListeners = Collections.
                synchronizedList(new ArrayList<DeviceOverheatedEventListener>());


        this.stateManager = new StateManager();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPairedAddress() {
        return pairedAddress;
    }

    @Override
    public String getModelName() {
        return modelName;
    }

    @Override
    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    @Override
    public String getSerialNumber() {
        return this.serialNumber;
    }

    @Override
    public boolean isConnected() {
        // Reports false rather than throwing when no connection manager is set.
        if (connectionManager != null) {
            return connectionManager.isConnected();
        }
        return false;
    }

    @Override
    public boolean isPaired() {
        if (connectionManager != null) {
            return connectionManager.isPaired();
        }
        return false;
    }

    @Override
    public Camera getCamera() {
        return camera;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public Setting getSetting() {
        return setting;
    }

    @Override
    public FileManager getFileManager() {
        return fileManager;
    }

    /**
     * Sends STORAGE_INFO_REQUEST_PHONE_CAMERA and returns at once; the result reaches the listener
     * later from the command listener.
     */
    @Override
    public void getStorageInformation(final ResponseListener<StorageInformation> listener) {
        connectionManager.sendMessage(
                commandFactory.createCommand(
                        CommandId.STORAGE_INFO_REQUEST_PHONE_CAMERA,
                        new CommandListener() {
                            @Override
                            public void onDataReceived(Object storageValuesObj) {
                                // The reply is a TimeValues triple read by position: first is
                                // total, second is used, third is available. A reply of 64, 10, 54
                                // becomes total 64, used 10, available 54; the setters below are
                                // called in a different order from the fields.
                                TimeValues storageValuesList = (TimeValues) storageValuesObj;
                                String methodName = "STORAGE_INFO_REQUEST_PHONE_CAMERA";
                                Logger.info(tag, "Success " + methodName);

                                StorageInformation storageInformation = new StorageInformation();

                                storageInformation.setTotalSize(storageValuesList.firstValue);
                                storageInformation.setAvailableSize(storageValuesList.thirdValue);
                                storageInformation.setUsedSize(storageValuesList.secondValue);

                                Logger.info(tag, "Succeed to get storage information");

                                if (listener != null) {
                                    listener.onSucceed(storageInformation);
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMessage) {
                                String methodName = "STORAGE_INFO_REQUEST_PHONE_CAMERA";
                                Logger.error(tag, "Failed " + methodName + ". Code: " + errorCode
                                        + " Message: " + (errorMessage != null ? errorMessage : ""));

                                // The numeric code from the connection layer is mapped to the
                                // public ErrorCode; the message passes through unchanged and may
                                // be null.
                                if (listener != null) {
                                    ErrorCode code = ErrorCode.convertFrom(errorCode);
                                    listener.onFailed(code, errorMessage);
                                }
                            }
                        }));
    }

    @Override
    public void getBatteryInformation(final ResponseListener<BatteryInformation> listener) {
        connectionManager.sendMessage(
                commandFactory.createCommand(
                        CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA,
                        new CommandListener() {
                            @Override
                            public void onDataReceived(Object settingInformationObj) {
                                SettingInformation settingInformation =
                                        (SettingInformation) settingInformationObj;
                                String methodName = "GET_SETTING_INFORMATION_PHONE_CAMERA";
                                Logger.info(tag, "Success " + methodName);

                                int batteryLevel = settingInformation.getBatteryLevel();

                                BatteryStatus batteryStatus = null;

                                BatteryInformation batteryInformation = new BatteryInformation();
                                batteryInformation.setBatteryLevel(batteryLevel);

                                // The level is already stored, but a charging status that
                                // BatteryStatus.convertFrom rejects turns the whole reply into a
                                // RESPONSE_INVALID failure, so the caller never receives a partial
                                // BatteryInformation.
                                try {
                                    batteryStatus = BatteryStatus.convertFrom(
                                            settingInformation.getChargingStatus());
                                    batteryInformation.setBatteryStatus(batteryStatus);
                                } catch (IllegalArgumentException e) {
                                    Logger.error(tag, "setBatteryStatus() " + e.toString());

                                    if (listener != null) {
                                        listener.onFailed(ErrorCode.RESPONSE_INVALID,
                                                "setBatteryStatus(): " + e.toString());
                                    }

                                    return;
                                }

                                Logger.info(tag, "Succeed to get battery status: " + batteryInformation.toString());

                                if (listener != null) {
                                    listener.onSucceed(batteryInformation);
                                }
                            }

                            @Override
                            public void onFailed(int errorCode, String errorMessage) {
                                String methodName = "GET_SETTING_INFORMATION_PHONE_CAMERA";
                                Logger.error(tag, "Failed " + methodName + ". Code: " + errorCode
                                        + " Message: " + (errorMessage != null ? errorMessage : ""));

                                if (listener != null) {
                                    ErrorCode code = ErrorCode.convertFrom(errorCode);
                                    listener.onFailed(code, errorMessage);
                                }
                            }
                        }));
    }

    @Override
    public void addConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListeners.add(listener);
    }

    @Override
    public void removeConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListeners.remove(listener);
    }

    /**
     * Final, so subclasses cannot replace it; with no connection manager it does nothing and the
     * listener is never called.
     */
    public final void disconnect(final ResponseListener<Void> listener) {
        if (connectionManager != null) {
            connectionManager.disconnect(new DisconnectListener() {
                @Override
                public void onDisconnected() {
                    // The caller hears of success before the cleanup below; dropping
                    // commonInformation, clearing the supported-list cache and releasing the
                    // power-off check run only on this listener-present path.
                    if (listener != null) {
                        listener.onSucceed(null);

                        if (commonInformation != null) {
                            commonInformation = null;
                        }

                        supportedListProvider.clearCache();

                        powerOffTimeCheck.release();
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    if (listener != null) {
                        ErrorCode code = ErrorCode.convertFrom(errorCode);
                        listener.onFailed(code, errorMessage);
                    }
                }
            });
        }
    }

    /**
     * Final; ConnectHandler finishes setting up the device before it reports success. With no
     * connection manager the listener is never called.
     */
    public final void connect(final ResponseListener<Void> listener) {
        if (connectionManager != null) {
            connectionManager.connect(new ConnectHandler(listener));
        }
    }

    @Override
    public void addBatteryEventListener(BatteryEventListener listener) {

        // A callback added twice is stored once, so it is notified once per event and a single
        // remove takes it out.
        if (!batteryEventListeners.contains(listener)) {
            batteryEventListeners.add(listener);
        }

        // Only the first add registers the shared event listener; later adds just join the list.
        // With a null connectionManager nothing is registered, and the field stays null so a later
        // add retries.
        if (connectionManager != null && batteryEventListener == null) {
            // Register listener
            batteryEventListener = new BatteryDeviceEventListener();
            connectionManager.registerEventListener(batteryEventListener);
        }
    }

    @Override
    public void removeBatteryEventListener(BatteryEventListener listener) {

        if (batteryEventListeners.contains(listener)) {
            batteryEventListeners.remove(listener);
        }

        // Once the last callback is gone the event listener is unregistered, so battery events
        // stop arriving until the next add registers a new one.
        if (batteryEventListeners.isEmpty()) {
            // Unregister listener
            unregisterBatteryListener();
        }
    }

    /**
     * The field is set to null even without a connection manager, keeping the
     * null-means-unregistered rule that addBatteryEventListener relies on.
     */
    private void unregisterBatteryListener() {
        if (connectionManager != null && batteryEventListener != null) {
            connectionManager.unregisterEventListener(batteryEventListener);
        }

        batteryEventListener = null;
    }

    /**
     * Mirrors addBatteryEventListener: callbacks are stored without duplicates and the shared
     * OverheatEventListener is registered once, only when connectionManager is set.
     */
    @Override
    public void addOverheatedEventListener(DeviceOverheatedEventListener listener) {

        if (!overheatedEventListeners.contains(listener)) {
            overheatedEventListeners.add(listener);
        }

        if (connectionManager != null && overheatedEventListener == null) {
            // Register listener
            overheatedEventListener = new OverheatEventListener();
            connectionManager.registerEventListener(overheatedEventListener);
        }
    }

    @Override
    public void removeOverheatedEventListener(DeviceOverheatedEventListener listener) {

        if (overheatedEventListeners.contains(listener)) {
            overheatedEventListeners.remove(listener);
        }

        // The overheating listener is dropped only when no callbacks remain; removing an unknown
        // callback still unregisters if the list is already empty.
        if (overheatedEventListeners.isEmpty()) {
            // Unregister listener
            unregisterOverheatedListener();
        }
    }

    private void unregisterOverheatedListener() {
        if (connectionManager != null && overheatedEventListener != null) {
            connectionManager.unregisterEventListener(overheatedEventListener);
        }

        overheatedEventListener = null;
    }

    /**
     * Both callback lists are cleared before the internal listeners are unregistered, so an event
     * handled after the clear finds no callbacks to notify.
     */
    @Override
    public void removeAllEventListener() {

        if (!batteryEventListeners.isEmpty()) {
            batteryEventListeners.clear();
        }

        if (!overheatedEventListeners.isEmpty()) {
            overheatedEventListeners.clear();
        }

        unregisterBatteryListener();
        unregisterOverheatedListener();
    }

    /**
     * Receives the two battery event ids that getInterestEventIdList declares and forwards each
     * decoded value to every callback in batteryEventListeners.
     */
    private class BatteryDeviceEventListener implements DeviceEventListener {

        public int[] getInterestEventIdList() {
            return new int[]{
                    CommandId.BATTERY_LEVEL_UPDATE_CAMERA_PHONE.getValue(),
                    CommandId.CHARGING_STATUS_UPDATE_CAMERA_PHONE.getValue()
            };
        }

        public void onEventReceived(int eventId, Object... data) {
            if (eventId == CommandId.BATTERY_LEVEL_UPDATE_CAMERA_PHONE.getValue()) {

                // The value travels in the payload's first element; missing or empty data is
                // logged and dropped with no callback notified.
                if (data == null || data.length <= 0) {
                    Logger.error(tag,
                            "registerDeviceEventListener(): BATTERY_LEVEL_UPDATE_CAMERA_PHONE - Invalid data");
                    return;
                }

                int batteryLevel;
                try {
                    // The level arrives as text: "75" becomes 75, while "75%" or an empty string
                    // throws NumberFormatException and the event is dropped.
                    batteryLevel = Integer.parseInt((String) data[0]);
                } catch (NumberFormatException e) {
                    Logger.error(tag,
                            "registerDeviceEventListener(): BATTERY_LEVEL_UPDATE_CAMERA_PHONE "
                                    + "- " + e.toString());
                    return;
                }

                for (BatteryEventListener listener : batteryEventListeners) {
                    if (listener != null) {
                        listener.onBatteryLevelChanged(batteryLevel);
                    }
                }

                // Return here so a level event never falls through to the charging-status check
                // below.
                return;
            }

            if (eventId == CommandId.CHARGING_STATUS_UPDATE_CAMERA_PHONE.getValue()) {

                if (data == null || data.length <= 0) {
                    Logger.error(tag,
                            "registerDeviceEventListener(): CHARGING_STATUS_UPDATE_CAMERA_PHONE "
                                    + "- Invalid data");
                    return;
                }

                BatteryStatus batteryStatus;
                try {
                    // An unknown status string makes convertFrom throw; the event is then logged
                    // and dropped rather than sent with a null status.
                    batteryStatus = BatteryStatus.convertFrom((String) data[0]);
                } catch (IllegalArgumentException e) {
                    Logger.error(tag,
                            "registerDeviceEventListener(): CHARGING_STATUS_UPDATE_CAMERA_PHONE "
                                    + "- " + e.toString());
                    return;
                }

                for (BatteryEventListener listener : batteryEventListeners) {
                    if (listener != null) {
                        listener.onChargingStatusChanged(batteryStatus);
                    }
                }
            }
        }
    }

    /**
     * Watches DEVICE_ERROR_UPDATE_CAMERA_PHONE and turns its status text into overheating
     * callbacks.
     */
    private class OverheatEventListener implements DeviceEventListener {

        public int[] getInterestEventIdList() {
            return new int[]{CommandId.DEVICE_ERROR_UPDATE_CAMERA_PHONE.getValue()};
        }

        public void onEventReceived(int eventId, Object... data) {
            if (eventId == CommandId.DEVICE_ERROR_UPDATE_CAMERA_PHONE.getValue()) {

                if (data == null || data.length <= 0) {
                    Logger.error(tag, "registerOverHeatEventListener(): "
                            + "DEVICE_ERROR_UPDATE_CAMERA_PHONE - Invalid data");
                    return;
                }

                String statusString = (String) data[0];

                // The status is matched ignoring case, so "overheating_off" also triggers
                // onDeviceTurnedOff; any other status, including null, notifies nobody.
                for (DeviceOverheatedEventListener listener : overheatedEventListeners) {
                    if (listener != null) {
                        if ("OVERHEATING_OFF".equalsIgnoreCase(statusString)) {
                            listener.onDeviceTurnedOff();
                        } else if ("OVERHEATING_WARNING".equalsIgnoreCase(statusString)) {
                            listener.onWarningMessageRaised();
                        }
                    }
                }
            }
        }
    }

    /**
     * Formatting takes three replies: the remaining-storage query, then the format command if the
     * card is external, then a file database update; FORMATTING is held throughout and set back to
     * IDLE at each end point.
     */
    @Override
    public void formatStorage(final ResponseListener<Void> listener) {
        try {
            // FORMATTING is entered first; if StateManager refuses the change by throwing
            // IllegalStateException, the caller gets STATE_IMPROPER and no command is sent.
            stateManager.changeFormatState(FormatState.FORMATTING);
        } catch (IllegalStateException e) {
            if (listener != null) {
                ErrorCode code = ErrorCode.STATE_IMPROPER;
                listener.onFailed(code, e.getMessage());
            }
            return;
        }

        // register database update reply listener
        final CommandListener formatResponseListener
                = new CommandListener() {
            // Final step, after the device has formatted: the database update has finished, so the
            // state goes back to IDLE before the caller is told.
            @Override
            public void onDataReceived(Object o) {
                Logger.info(tag, "update DB succeed");
                stateManager.changeFormatState(FormatState.IDLE);

                if (listener != null) {
                    listener.onSucceed(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String s) {
                Logger.error(tag, "update DB failed. code: " + errorCode + " message: " + s);
                stateManager.changeFormatState(FormatState.IDLE);

                //Although failed to update database, the formatting has been succeeded,
                // so we have to invoke onSucceed method.
                if (listener != null) {
                    listener.onSucceed(null);
                }
            }
        };

        //check sd card state
        ResponseListener<RemainingStorageInformation.CardState> cardStateResponseListener
                = new ResponseListener<RemainingStorageInformation.CardState>() {
            @Override
            public void onFailed(ErrorCode errorCode, String s) {
                Logger.error(tag, "Failed to get card state");
                stateManager.changeFormatState(FormatState.IDLE);
                if (listener != null) {
                    listener.onFailed(errorCode, s);
                }
            }

            @Override
            public void onSucceed(RemainingStorageInformation.CardState cardState) {
                // Only an EXTERNAL card state goes on to the format command, which is sent with
                // the argument "Yes"; any other state ends with STORAGE_ERROR naming that state.
                if (RemainingStorageInformation.CardState.EXTERNAL.equals(cardState)) {
                    //SD card is mounted,we can request formatting
                    connectionManager.sendMessage(
                            commandFactory.createCommand(CommandId.FORMAT_DEVICE_REQUEST_PHONE_CAMERA,
                                    new CommandListener() {
                                        @Override
                                        public void onDataReceived(Object o) {
                                            String methodName = "FORMAT_DEVICE_REQUEST_PHONE_CAMERA";
                                            Logger.info(tag, "Success " + methodName);
                                            // The format succeeded, so the file database is
                                            // refreshed; this needs the fileManager created by a
                                            // successful connect, and formatResponseListener
                                            // reports the outcome.
                                            fileManager.updateDataBase(formatResponseListener);
                                        }

                                        @Override
                                        public void onFailed(int errorCode, String errorMessage) {
                                            String methodName = "FORMAT_DEVICE_REQUEST_PHONE_CAMERA";
                                            Logger.error(tag, "Failed " + methodName + ". Code: " +
                                                    errorCode + " Message: " + (errorMessage != null ?
                                                    errorMessage : ""));
                                            // A refused format ends the chain, so the state is
                                            // released before the mapped error goes to the caller.
                                            stateManager.changeFormatState(FormatState.IDLE);
                                            if (listener != null) {
                                                ErrorCode code = ErrorCode.convertFrom(errorCode);
                                                listener.onFailed(code, errorMessage);
                                            }
                                        }
                                    }, "Yes")
                    );
                } else {
                    Logger.error(tag, "SD card state is " + cardState.getValue());
                    stateManager.changeFormatState(FormatState.IDLE);
                    if (listener != null) {
                        listener.onFailed(ErrorCode.STORAGE_ERROR, "SD card state is " + cardState.getValue());
                    }
                }
            }
        };


        //Get remaining storage information to check sd card state
        CommandListener remainingStorageCommandListener = new RemainingStorageListener(cardStateResponseListener);

        // Start of the chain: RemainingStorageListener pulls out the card state and passes it to
        // cardStateResponseListener above.
        connectionManager.sendMessage(commandFactory.createCommand(CommandId.GET_REMAIN_STORAGE_INFORMATION_PHONE_CAMERA, remainingStorageCommandListener));

    }

    @Override
    public void resetSettings(final ResponseListener<Void> listener, final Reset reset) {
        // A null option is rejected before any state change, so the reset state is left as it was.
        if (reset == null) {
            if (listener != null) {
                ErrorCode code = ErrorCode.REQUEST_INVALID;
                listener.onFailed(code, "reset option is null");
            }
            return;
        }
        try {
            // RESETTING is entered before the supported list is fetched; ResetSettingsListener
            // sets it back to IDLE on each failure and after the reset command's reply.
            stateManager.changeResetState(ResetState.RESETTING);
        } catch (IllegalStateException e) {
            if (listener != null) {
                ErrorCode code = ErrorCode.STATE_IMPROPER;
                listener.onFailed(code, e.getMessage());
            }
            return;
        }
        // The device's own list of reset options is fetched first, so an option it does not offer
        // is refused before any reset command is sent.
        getSupportedResetList(new ResetSettingsListener(listener, reset));
    }

    /**
     * Package-private; called by the connection-closed listener added on connect. Each callback
     * hears onClosed once and the list is then emptied, so callbacks must be added again to hear
     * about a later connection.
     */
    void notifyConnectionClosed() {
        for (ConnectionStatusListener listener : connectionStatusListeners) {
            listener.onClosed();
        }

        connectionStatusListeners.clear();
    }

    private class ConnectHandler implements ConnectionManager.ConnectListener {

        /**
         * Raw type: this handler only calls onSucceed with null and onFailed on it.
         */
        private final ResponseListener listener;

        ConnectHandler(ResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnected(Connection connection) {
            // A connection without DeviceInformation leaves model, serial and firmware null
            // instead of failing the connect.
            DeviceInformation deviceInformation = connection.getDeviceInfo();

            modelName = (deviceInformation == null ? null : deviceInformation.name);
            serialNumber = (deviceInformation == null ? null : deviceInformation.serialNumber);
            firmwareVersion = (deviceInformation == null ? null : deviceInformation.version);

            // A local class routes the connection's close back into notifyConnectionClosed on this
            // device.
            class ConnectionClosedListener implements Connection.ConnectionListener {

                @Override
                public void onClosed() {
                    notifyConnectionClosed();
                }
            }

            connection.addListener(new ConnectionClosedListener());

            // Supported value lists are fetched ahead of use; Camera and Setting, built next, take
            // this same provider.
            supportedListProvider.prefetchSupportedLists();


            // Each connect builds new objects, so references a caller obtained before a reconnect
            // still point at the earlier ones.
            camera = new Camera(connectionManager, commandFactory,
                    supportedListProvider, stateManager);
            fileManager = new FileManager(context, connectionManager, commandFactory,
                    commonInformation, stateManager, powerOffTimeCheck);
            setting = new Setting(connectionManager, commandFactory,
                    supportedListProvider, stateManager, powerOffTimeCheck);
            videoPlayer = new VideoPlayer(connectionManager, commandFactory, stateManager, powerOffTimeCheck);

            // Each state gets its starting value through the initialize methods instead of the
            // change methods used elsewhere, so a new connection starts at HOME with settings,
            // reset and format IDLE.
            if(stateManager != null){
                stateManager.initializeOperationState(OperationState.HOME);
                stateManager.initializeSettingsState(SettingsState.IDLE);
                stateManager.initializeResetState(ResetState.IDLE);
                stateManager.initializeFormatState(FormatState.IDLE);
            }


            // Success is reported only after the fields, components and states are ready, so the
            // caller can use getCamera and the other getters at once.
            if (listener != null) {
                listener.onSucceed(null);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            if (listener != null) {
                ErrorCode code = ErrorCode.convertFrom(errorCode);
                listener.onFailed(code, errorMessage);
            }
        }
    }

    /**
     * Turns the raw remaining-storage reply into a card-state result for formatStorage's
     * cardStateResponseListener.
     */
    private class RemainingStorageListener implements CommandListener {
        ResponseListener<RemainingStorageInformation.CardState> listener;

        RemainingStorageListener(ResponseListener<RemainingStorageInformation.CardState> _listener) {
            this.listener = _listener;
        }

        @Override
        public void onDataReceived(Object dataObj) {

            RemainingStorageInformation remainingStorageInformation
                    = (RemainingStorageInformation) dataObj;

            // A null payload becomes RESPONSE_INVALID, so the format chain still returns its state
            // to IDLE through the listener's failure path.
            if (remainingStorageInformation == null) {
                Logger.error(tag, "RemainingStorageInformation is null");
                if (listener != null) {
                    listener.onFailed(ErrorCode.RESPONSE_INVALID, "RemainingStorageInformation is null");
                }
                return;
            }
            Logger.info(tag, "Success to getCardState() " + remainingStorageInformation.getCardState());
            if (listener != null) {
                listener.onSucceed(remainingStorageInformation.getCardState());
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            Logger.error(tag, "Failed to getCardStatus()");
            if (listener != null) {
                ErrorCode code = ErrorCode.convertFrom(errorCode);
                listener.onFailed(code, errorMessage);
            }
        }
    }

    /**
     * Second stage of resetSettings: receives the converted supported list, checks the requested
     * option against it and sends the reset command.
     */
    private class ResetSettingsListener implements ResponseListener {

        private final ResponseListener listener;
        private final Reset reset;

        private ResetSettingsListener(ResponseListener listener, Reset reset) {
            this.listener = listener;
            this.reset = reset;
        }

        @Override
        public void onFailed(ErrorCode errorCode, String s) {
            Logger.error(tag, "Failed getSupportedResetList()"
                    + ". Code: " + errorCode
                    + " Message: " + (s != null ? s : ""));
            stateManager.changeResetState(ResetState.IDLE);
            if (listener != null) {
                listener.onFailed(errorCode, s);
            }
        }

        @Override
        public void onSucceed(Object data) {
            // Unchecked cast; getSupportedResetList, the only place this listener is passed,
            // delivers a List of Reset.
            List<Reset> resetList = (List<Reset>) data;
            Logger.info(tag, "Success getSupportedResetList()");
            if (resetList == null) {
                stateManager.changeResetState(ResetState.IDLE);
                if (listener != null) {
                    listener.onFailed(ErrorCode.RESPONSE_INVALID, "getSupportedResetList is null");
                }
                return;
            }
            // An option the device did not list ends as REQUEST_INVALID; an empty list rejects
            // every option.
            if (!resetList.contains(reset)) {
                stateManager.changeResetState(ResetState.IDLE);
                if (listener != null) {
                    listener.onFailed(ErrorCode.REQUEST_INVALID, "reset option is invalid");
                }
                return;
            }
            // The inner listener keeps this object so it can reach the original caller and the
            // chosen option when the reply arrives; the option's value is the command's argument.
            CommandListener commandListener = new ResetCommandListener(this);
            connectionManager.sendMessage(
                    commandFactory.createCommand(
                            CommandId.RESET_DEVICE_SETTINGS_REQUEST_PHONE_CAMERA,
                            commandListener, reset.getValue()
                    )
            );
        }

        private class ResetCommandListener implements CommandListener {

            private ResetSettingsListener parent;

            ResetCommandListener(ResetSettingsListener resetSettingsListener) {
                this.parent = resetSettingsListener;
            }

            @Override
            public void onDataReceived(Object dataObj) {
                String methodName = "RESET_DEVICE_SETTINGS_REQUEST_PHONE_CAMERA";
                Logger.info(tag, "Success " + methodName);
                stateManager.changeResetState(ResetState.IDLE);
                // Only a SETTINGS reset calls camera.onSettingReset, which needs the Camera built
                // on connect; the state is already IDLE before any callback runs.
                if (Reset.SETTINGS.equals(parent.reset)){
                    camera.onSettingReset();
                }
                if (parent.listener != null) {
                    parent.listener.onSucceed(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                String methodName = "RESET_DEVICE_SETTINGS_REQUEST_PHONE_CAMERA";
                Logger.error(tag, "Failed " + methodName + ". Code: " + errorCode
                        + " Message: " + (errorMessage != null ? errorMessage : ""));
                stateManager.changeResetState(ResetState.IDLE);
                if (parent.listener != null) {
                    ErrorCode code = ErrorCode.convertFrom(errorCode);
                    parent.listener.onFailed(code, errorMessage);
                }
            }
        }
    }

    /**
     * Asks the supported-list provider for the RESET setting and turns each string the device
     * sends into a Reset.
     */
    @Override
    public void getSupportedResetList(final ResponseListener<List<Reset>> listener) {
        supportedListProvider.getSupportedValues(new ResponseListener() {
            @Override
            public void onFailed(ErrorCode errorCode, String s) {
                Logger.error(tag, "Failed to get the reset list. Code: " + errorCode +
                        " message: " + (s != null ? s : ""));
                if (listener != null) {
                    listener.onFailed(errorCode, s);
                }
            }

            @Override
            public void onSucceed(Object o) {
                // Unchecked cast of the provider's result to a list of strings; a null list skips
                // the loop below.
                List<String> resetListFromDevice = (List<String>)o;

                List<Reset> resetList = new ArrayList<>();

                // Conversion is all or nothing: if the third of three strings fails
                // Reset.convertFrom, the first two are dropped and the caller sees only
                // RESPONSE_INVALID. A null list from the device becomes an empty list reported as
                // success.
                try {
                    if (resetListFromDevice != null) {
                        for (String reset : resetListFromDevice) {
                            resetList.add(Reset.convertFrom(reset));
                        }
                    }
                } catch (IllegalArgumentException e) {
                    Logger.error(tag, "Parsing error: " + e.toString());
                    if (listener != null) {
                        listener.onFailed(ErrorCode.RESPONSE_INVALID,
                                "Parsing failed to getSupportedResetList");
                    }
                    return;
                }

                if (listener != null) {
                    listener.onSucceed(resetList);
                }
            }
        }, SupportedSetting.RESET);
    }
}
