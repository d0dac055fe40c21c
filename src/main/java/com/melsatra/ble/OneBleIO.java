/*
 * Bridges a native BLE protocol layer and a Java Writer. Data goes down through putData, native
 * code calls write to send bytes out through the writer, and setBleError passes a state code to
 * the native side.
 */
package com.melsatra.ble;

import app.media.callback.BleCallbacks.Writer;
import app.camera.common.Logger;

public class OneBleIO {
    public long nativePtr;
    public Writer writer;

    public OneBleIO(final Writer writer) {
        this.writer = writer;
    }

    // Called from native code.
    private void write(byte[] bytes) {
        Logger.log("write mBytes " + bytes.length);

        // Any outgoing bytes go straight to the writer given to the constructor, with no buffering
        // in this class.
        writer.write(bytes);
    }

    public int putData(byte[] data) {
        return nativePutData(data);
    }

    private native int nativePutData(byte[] data);

    private native void nativeSetBleState(int result);

    public void setBleError(int code) {

        Logger.log("setBleErr " + code);

        nativeSetBleState(code);
    }
}
