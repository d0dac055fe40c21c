// Stand-in for the Google VR SDK's Display protos (SDK not served): only the message types named by the code.
package com.google.vr.sdk.proto.nano;

public final class Display {
    public static final class DisplayParams {
    }
}
