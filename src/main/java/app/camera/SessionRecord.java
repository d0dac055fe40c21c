/*
 * Bundles a wifi SessionHandle with an integer count and a long timestamp.
 */
package app.camera;

import app.wifi.SessionHandle;

public class SessionRecord {
    public int count;
    public long timestamp;
    /**
     * The private setter stores this reference from the app.wifi package as it is given.
     */
    public SessionHandle session;

    private void setCount(int v) { this.count = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
    private void setSession(SessionHandle v) { this.session = v; }
}
