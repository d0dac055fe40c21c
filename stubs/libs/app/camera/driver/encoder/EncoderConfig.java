// Stand-in for the Insta360 ONE camera SDK's encoder settings for the preview stream (the SDK is
// not in the tree); the app only ever asks for the default settings.
package app.camera.driver.encoder;

public class EncoderConfig {
    private static final EncoderConfig DEFAULT = new EncoderConfig();

    public static EncoderConfig getDefault() {
        return DEFAULT;
    }
}
