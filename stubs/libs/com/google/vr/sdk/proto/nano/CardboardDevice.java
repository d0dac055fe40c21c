// Stand-in for the Google VR SDK's CardboardDevice protos (SDK not served): only the message types named by the code.
package com.google.vr.sdk.proto.nano;

public final class CardboardDevice {
    public static final class DeviceParams {
    }

    public static final class DeviceParamsList {
        public DeviceParams[] params = new DeviceParams[0];
    }
}
