/*
 * Pairs an integer index with a SessionHandle, both behind private getters.
 */
package app.wifi;

public class SessionHolder {
    public int index;
    public SessionHandle session;

    private int getIndex() { return this.index; }
    private SessionHandle getSession() { return this.session; }
}
