/*
 * Cannot be instantiated; it only acts as a namespace for the nested Writer callback.
 */
package app.media.callback;

/**
 * Callbacks of the camera's Bluetooth link.
 */
public final class BleCallbacks {

    private BleCallbacks() {
    }

    /** Sends bytes the native driver wants written to the camera over Bluetooth. */
    public interface Writer {
        void write(byte[] bytes);
    }
}
