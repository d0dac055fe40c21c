/*
 * Writes one fully built frame to the connection's output stream on the request handler's thread.
 * If closeConnection or teardown has already nulled the stream, the frame is dropped. A write
 * failure is logged and, while a response handler exists, reported through an ErrorNotifier posted
 * to it.
 */
package com.samsung.android.sdk.gear360.core.connection.rfcomm;

import app.rfcomm.socket.SafeRunnable;

import app.camera.common.Logger;

import java.io.IOException;
import java.util.Arrays;

public final class SendRunnable extends SafeRunnable {
    public final RFCOMMConnectionImpl connection;
    /**
     * Holds the whole encoded frame, header and CRC included, not just the payload.
     */
    public byte[] payload;
    public final byte commandId;

    public SendRunnable(RFCOMMConnectionImpl connection, byte[] payload, byte commandId) {
        this.connection = connection;
        this.payload = payload;
        this.commandId = commandId;
    }

    @Override
    public final void execute() {
        if (connection.mOutputStream == null) {
            return;
        }
        try {
            Logger.debug(RFCOMMConnectionImpl.TAG, "send - " + Arrays.toString(payload));

            connection.mOutputStream.write(payload);
        } catch (IOException e) {
            Logger.error(RFCOMMConnectionImpl.TAG, e.getMessage(), e);
            if (connection.mResponseHandler != null) {
                connection.mResponseHandler.post(new ErrorNotifier(this, e));
            }
        }

    }
}
