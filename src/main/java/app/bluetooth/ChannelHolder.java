/*
 * Carries one public integer channel value, which can be written directly or through the private
 * setter.
 */
package app.bluetooth;

public class ChannelHolder {
    public int channel;
    private void setChannel(int v) {
        this.channel = v;
    }
}
