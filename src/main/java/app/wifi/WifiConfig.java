/*
 * Holds Wi-Fi settings as an enabled flag, power, mode and channel, each read through a private
 * getter.
 */
package app.wifi;

public class WifiConfig {
    /**
     * The defaults are enabled true, mode 0 and channel 0, with power left at Java's default of 0.
     */
    public boolean enabled = true;
    public int power;
    public int mode = 0;
    public int channel = 0;

    private int getChannel() {
        return this.channel;
    }

    private int getPower() {
        return this.power;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private int getMode() {
        return mode;
    }
}
