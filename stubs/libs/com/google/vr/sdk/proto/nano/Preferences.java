// Stand-in for the Google VR SDK's Preferences protos (SDK not served): only the message types named by the code.
package com.google.vr.sdk.proto.nano;

public final class Preferences {
    public static final class UserPrefs {
    }
}
