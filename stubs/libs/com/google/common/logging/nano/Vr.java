// Stand-in for the Google VR SDK's Vr logging protos (SDK not served): only the message types named by the code.
package com.google.common.logging.nano;

public final class Vr {
    public static final class VREvent {
        public static final class SdkConfigurationParams {
        }
    }
}
