// Stand-in for the Google VR SDK's SdkConfiguration protos (SDK not served): only the message types named by the code.
package com.google.vr.sdk.proto.nano;

public final class SdkConfiguration {
    public static final class SdkConfigurationRequest {
    }
}
