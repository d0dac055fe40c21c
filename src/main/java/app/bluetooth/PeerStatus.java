/*
 * Holds three integers, flags, length and state, each with its own private setter and no link
 * enforced between them.
 */
package app.bluetooth;

public class PeerStatus {
    public int flags;
    public int length;
    public int state;

    private void setFlags(int v) {
        this.flags = v;
    }

    private void setLength(int v) {
        this.length = v;
    }

    private void setState(int v) {
        this.state = v;
    }

}
