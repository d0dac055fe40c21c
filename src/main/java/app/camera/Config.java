/*
 * Pairs an integer mode with a Record profile from the bluetooth package, both set through private
 * setters.
 */
package app.camera;

import app.bluetooth.Record;

public class Config {
    public int mode;
    public Record profile;

    private void setProfile(Record v) { this.profile = v; }
    private void setMode(int v) { this.mode = v; }
}
