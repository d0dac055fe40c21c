/*
 * Callback receiving a ScreenSize when the screen size changes.
 */
package app.render.event;

public interface ScreenSizeListener {
    void onScreenSizeChanged(ScreenSize screenSize);
}
