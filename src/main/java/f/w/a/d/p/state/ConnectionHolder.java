/*
 * Immutable wrapper around one ConnectionState value, used as the argument of
 * StateListener.onConnectionChanged.
 */
package f.w.a.d.p.state;

public class ConnectionHolder {

    public final ConnectionState state;

    public ConnectionHolder(ConnectionState state) {
        this.state = state;
    }

    public enum ConnectionState {
        CONNECTED,
        BUSY,
        DISCONNECTED
    }

    public ConnectionState getState() { return state; }

}
