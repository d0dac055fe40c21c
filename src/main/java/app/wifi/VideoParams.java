/*
 * Holds video settings (width, height, frame rate, bitrate and an enabled flag) with private
 * getters and a readable toString.
 */
package app.wifi;

public class VideoParams {
    public int width;
    public int height;
    public boolean enabled;
    public int bitrate;
    public int fps;

    private int getBitrate() { return this.bitrate; }
    private boolean isEnabled() { return this.enabled; }
    private int getFps() { return this.fps; }
    private int getHeight() { return this.height; }
    private int getWidth() { return this.width; }
    @Override
    public String toString() {
        // The text leaves out the enabled flag; for example, 1920 by 1080 at 30 fps with bitrate
        // 8000 gives " w 1920 h 1080 fps 30 br 8000" with a leading space.
        return " w " + width + " h " + height + " fps " + fps + " br " + bitrate;
    }
}
