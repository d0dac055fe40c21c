/*
 * Reads, describes and writes the camera's exposure value, which callers handle as a float but
 * which is sent to the camera as one of the strings from its supported-values list. getValue pulls
 * the value from a settings-information reply, and getSupportedValueRange turns the supported list
 * into a min, max and step. setValue passes an optional state guard, fetches the same list, snaps
 * the requested float to a listed entry and sends that entry. Each setter path past the guard
 * resets the guard to IDLE before telling the caller the outcome. The list is read as ascending
 * and evenly spaced: its first and last entries are the bounds, and the gap between its first two
 * is the step.
 */
package app.camera.settings2;

import com.samsung.android.sdk.gear360.ResponseListener;
import com.samsung.android.sdk.gear360.core.command.CommandFactory;
import com.samsung.android.sdk.gear360.core.command.CommandId;
import com.samsung.android.sdk.gear360.core.command.CommandListener;
import com.samsung.android.sdk.gear360.core.connection.ConnectionManager;
import com.samsung.android.sdk.gear360.core.data.SupportedSetting;
import com.samsung.android.sdk.gear360.core.state.CameraSettingState;
import com.samsung.android.sdk.gear360.core.state.ShootingState;
import com.samsung.android.sdk.gear360.device.SupportedListProvider;
import com.samsung.android.sdk.gear360.device.data.ExposureValueRange;
import app.camera.settings.SettingInformation;
import app.camera.common.Logger;

import java.math.BigDecimal;
import java.util.List;

public class ExposureValueSettings {
    private static final String TAG = "a";
    private final ConnectionManager connection;
    private final CommandFactory commandFactory;
    private final SupportedListProvider supportedListProvider;
    /**
     * Optional; every use is null-checked.
     */
    private final SettingStateGuard stateGuard;

    public ExposureValueSettings(final ConnectionManager connection,
                                  final CommandFactory commandFactory,
                                  final SupportedListProvider supportedListProvider,
                                  final SettingStateGuard stateGuard) {
        this.connection = connection;
        this.commandFactory = commandFactory;
        this.supportedListProvider = supportedListProvider;
        this.stateGuard = stateGuard;
    }

    /**
     * A reply that isn't a SettingInformation throws ClassCastException in the callback; a null
     * listener still sends the request.
     */
    public final void getValue(final ResponseListener<Float> listener) {
        connection.sendMessage(commandFactory.createCommand(
                CommandId.GET_SETTING_INFORMATION_PHONE_CAMERA, new CommandListener() {
                    @Override
                    public void onDataReceived(Object data) {
                        SettingInformation settingInformation = (SettingInformation) data;
                        Logger.info(getTag(), "Success getExposureValue : " + settingInformation.getExposureValue());
                        if (listener != null) {
                            listener.onSucceed(settingInformation.getExposureValue());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        Logger.error(getTag(), "Fail getExposureValue : " + errorCode + "-" + (message != null ? message : ""));
                        if (listener != null) {
                            listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
                        }
                    }
                }
        ));
    }

    /**
     * Derives the range from the supported list alone; the current value is not fetched.
     */
    public final void getSupportedValueRange(final ResponseListener<ExposureValueRange> listener) {
        supportedListProvider.getSupportedValues(
                new ResponseListener<List<String>>() {
                    @Override
                    public void onSucceed(List<String> data) {
                        List<String> exposureValues = data;
                        Logger.info(getTag(), "Success Supported exposure value list : " + exposureValues);
                        // A null or empty list has no bounds, so it is reported as
                        // RESPONSE_INVALID rather than as a range.
                        if (exposureValues == null || exposureValues.isEmpty()) {
                            if (listener != null) {
                                listener.onFailed(
                                        ResponseListener.ErrorCode.RESPONSE_INVALID, "Supported exposure values is invalid"
                                );
                            }
                            return;
                        }

                        // With a null listener nothing is parsed. Otherwise an entry that isn't a
                        // number makes Float.parseFloat or BigDecimal throw NumberFormatException
                        // out of the callback.
                        if (listener != null) {
                            ExposureValueRange valueRange = new ExposureValueRange();
                            valueRange.setMin(Float.parseFloat(exposureValues.get(0)));
                            valueRange.setMax(Float.parseFloat(exposureValues.get(exposureValues.size() - 1)));
                            // The step is the exact decimal difference of the first two entries,
                            // converted to float only at the end; for "-2.0" and "-1.5" it is 0.5.
                            // A single-entry list keeps step 0.
                            float step = 0.0f;
                            if (exposureValues.size() > 1) {
                                BigDecimal a = new BigDecimal(exposureValues.get(1));
                                BigDecimal b = new BigDecimal(exposureValues.get(0));
                                step = a.subtract(b).floatValue();
                            }
                            valueRange.setStep(step);

                            Logger.info(getTag(), "exposureValueRange : " + valueRange.toString());
                            listener.onSucceed(valueRange);
                        }
                    }

                    @Override
                    public void onFailed(ResponseListener.ErrorCode errorCode, String message) {
                        Logger.error(getTag(), "Fail getSupportedExposureValueRange : " + errorCode + "-" + (message != null ? message : ""));
                        if (listener != null) {
                            listener.onFailed(errorCode, message);
                        }
                    }
                }, SupportedSetting.EXPOSURE_VALUE
        );
    }

    /**
     * Unlike the HDR setters, the guard call here also passes ShootingState.LANDSCAPE_HDR; a false
     * answer ends the call with no request sent.
     */
    public final void setValue(final ResponseListener<Void> listener, final float value) {
        if (stateGuard != null) {
            boolean enable = stateGuard.changeSettingState(listener,
                    CameraSettingState.SETTING, ShootingState.LANDSCAPE_HDR);
            if (!enable) {
                return;
            }
        }

        // The requested float rides in the setter through the supported-values fetch, because the
        // list is needed to validate and round it.
        supportedListProvider.getSupportedValues(
                new ExposureValueSetter(this, listener, value), SupportedSetting.EXPOSURE_VALUE
        );
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Checks the requested value against the fetched list, picks the listed entry nearest to it
     * and sends that string as the command argument.
     */
    private static final class ExposureValueSetter implements ResponseListener<List<String>> {
        private final ResponseListener<Void> listener;
        private final ExposureValueSettings settings;
        private float exposureValue;

        ExposureValueSetter(final ExposureValueSettings settings,
                            final ResponseListener<Void> listener,
                            final float exposureValue) {
            this.settings = settings;
            this.listener = listener;
            this.exposureValue = exposureValue;
        }

        @Override
        public void onSucceed(List<String> data) {
            List<String> exposureValues = data;
            // Empty list: no bounds exist, so the guard is reset and the caller gets
            // RESPONSE_INVALID.
            if (exposureValues == null || exposureValues.isEmpty()) {
                if (settings.stateGuard != null) {
                    settings.stateGuard.changeState(null, CameraSettingState.IDLE);
                }
                if (listener != null) {
                    listener.onFailed(
                            ResponseListener.ErrorCode.RESPONSE_INVALID,
                            "Supported exposure values is invalid"
                    );
                }
                return;
            }

            float min = Float.parseFloat(exposureValues.get(0));
            float max = Float.parseFloat(exposureValues.get(exposureValues.size() - 1));
            // Values outside the listed bounds are refused rather than clamped; for example, 2.5
            // with a top entry of "2.0" fails with REQUEST_INVALID.
            if (exposureValue < min || exposureValue > max) {
                if (settings.stateGuard != null) {
                    settings.stateGuard.changeState(null, CameraSettingState.IDLE);
                }
                if (listener != null) {
                    listener.onFailed(
                            ResponseListener.ErrorCode.REQUEST_INVALID, "Out of exposure value range"
                    );
                }
                return;
            }

            // Same exact-decimal step as getSupportedValueRange; half of it is the shift applied
            // before the interval search.
            float step = 0.0f;
            if (exposureValues.size() > 1) {
                BigDecimal a = new BigDecimal(exposureValues.get(1));
                BigDecimal b = new BigDecimal(exposureValues.get(0));
                step = a.subtract(b).floatValue();
            }

            // Round to the nearest supported value by shifting half a step
            float best = exposureValue + (step / 2);
            String setNumber = null;

            // With entries -2.0 to 2.0 in steps of 0.5, a request of 0.7 gives best 0.95 and picks
            // "0.5". A request of 0.8 gives best 1.05 and picks "1.0". A request of 1.9 gives best
            // 2.15, which reaches the top, so "2.0" is taken here without the loop.
            if (exposureValue == max || best >= max) {
                setNumber = exposureValues.get(exposureValues.size() - 1);
            } else {
                // Finds the entry whose half-open interval up to the next entry holds best, so a
                // value exactly halfway rounds up; for 0.75 in the list above, best is 1.0 and
                // "1.0" is chosen.
                for (int i = 0; i < exposureValues.size() - 1; i++) {
                    if (best >= Float.parseFloat(exposureValues.get(i))
                            && best < Float.parseFloat(exposureValues.get(i + 1))) {
                        setNumber = exposureValues.get(i);
                        break;
                    }
                }
            }

            // Reached only when the top entry was not taken and no adjacent pair brackets best,
            // for example when the list is not in ascending order.
            if (setNumber == null) {
                if (settings.stateGuard != null) {
                    settings.stateGuard.changeState(null, CameraSettingState.IDLE);
                }
                if (listener != null) {
                    listener.onFailed(
                            ResponseListener.ErrorCode.REQUEST_INVALID, "Out of exposure value range"
                    );
                }
                return;
            }

            // The chosen list string, not the caller's float, is the command argument, so the
            // camera only receives a value it listed.
            settings.connection.sendMessage(
                    settings.commandFactory.createCommand(
                            CommandId.EXPOSURE_VALUE_REQUEST_PHONE_CAMERA,
                            new ExposureCommandListener(this),
                            setNumber
                    )
            );
        }

        @Override
        public void onFailed(ResponseListener.ErrorCode errorCode, String message) {
            if (settings.stateGuard != null) {
                settings.stateGuard.changeState(null, CameraSettingState.IDLE);
            }
            if (listener != null) {
                listener.onFailed(errorCode, message);
            }
        }
    }

    /**
     * Final stage of setValue: both the camera's success and failure replies reset the guard
     * before the caller is notified, and success carries null for the Void listener.
     */
    private static final class ExposureCommandListener
            implements CommandListener {
        private ExposureValueSetter setter;

        ExposureCommandListener(ExposureValueSetter setter) {
            this.setter = setter;
        }

        @Override
        public void onDataReceived(Object data) {
            Logger.info(getTag(), "Success " + CommandId.EXPOSURE_VALUE_REQUEST_PHONE_CAMERA);
            if (setter.settings.stateGuard != null) {
                setter.settings.stateGuard.changeState(null, CameraSettingState.IDLE);
            }
            if (setter.listener != null) {
                setter.listener.onSucceed(null);
            }
        }

        @Override
        public void onFailed(int errorCode, String message) {
            // A null message is logged as empty text but passed on unchanged, with the integer
            // code mapped to an ErrorCode.
            Logger.error(getTag(),
                    "Fail " + CommandId.EXPOSURE_VALUE_REQUEST_PHONE_CAMERA
                            + " : " + errorCode + "-" + (message == null ? "" : message));
            if (setter.settings.stateGuard != null) {
                setter.settings.stateGuard.changeState(null, CameraSettingState.IDLE);
            }
            if (setter.listener != null) {
                setter.listener.onFailed(ResponseListener.ErrorCode.convertFrom(errorCode), message);
            }
        }
    }
}
