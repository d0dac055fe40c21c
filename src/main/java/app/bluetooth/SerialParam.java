/*
 * A plain mutable holder with no logic; callers read and write its fields directly.
 */
package app.bluetooth;

/**
 * Storage card state of the camera: total and free bytes and the card state code.
 */
public class SerialParam {
    public long totalSpace;
    public long freeSpace;
    public int cardState;
}
