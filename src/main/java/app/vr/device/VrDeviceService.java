/*
 * Declares a service that supplies user preferences, Cardboard device parameters and display
 * parameters as VR SDK nano protobuf messages. It also accepts new preferences and device
 * parameters, each reporting a boolean result, and builds SDK configuration parameters for a
 * request.
 */
package app.vr.device;

import com.google.common.logging.nano.Vr;
import com.google.vr.sdk.proto.nano.CardboardDevice;
import com.google.vr.sdk.proto.nano.Display;
import com.google.vr.sdk.proto.nano.Preferences;
import com.google.vr.sdk.proto.nano.SdkConfiguration;

/**
 * Supplies user preferences, device parameters and display parameters.
 */
public abstract interface VrDeviceService
{
	abstract public Preferences.UserPrefs getUserPrefs();
	
	abstract public boolean applyUserPrefs(Preferences.UserPrefs prefs);

	abstract public CardboardDevice.DeviceParamsList getDeviceParamsList();
	
	abstract public CardboardDevice.DeviceParams getDeviceParams();
	
	abstract public boolean applyDeviceParams(CardboardDevice.DeviceParams params);
	
	abstract public Display.DisplayParams getDisplayParams();
	
	/**
	 * Answers an SdkConfigurationRequest with the SDK configuration parameters carried in a
	 * VREvent.
	 */
	abstract public Vr.VREvent.SdkConfigurationParams buildSdkConfiguration(SdkConfiguration.SdkConfigurationRequest sdkRequest);
	
	abstract public void close();
}
