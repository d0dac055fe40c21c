/*
 * Callback interface with one method, onFrame, taking no arguments and returning nothing.
 */
package scene.arrow;

public interface FrameCallback {
    void onFrame();
}
