/*
 * Holds a Record from the bluetooth package as its config together with an integer slot id, each
 * set through a private setter.
 */
package app.camera;

import app.bluetooth.Record;

public class ConfigSlot {
    public Record config;
    public int id;

    private void setConfig(Record config) {
        this.config = config;
    }

    private void setId(int id) {
        this.id = id;
    }
}
