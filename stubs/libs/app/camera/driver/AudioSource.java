// Stand-in for the Insta360 ONE camera SDK's audio source choice for the preview stream (the SDK
// is not in the tree).
package app.camera.driver;

public enum AudioSource {
    AUDIO_NONE,
    AUDIO_CAMERA
}
