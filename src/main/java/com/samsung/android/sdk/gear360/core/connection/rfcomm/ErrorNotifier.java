/*
 * Reports a failed frame write; SendRunnable posts it to the response handler. It reaches the
 * connection and command id through the sender and calls the interceptor first. The plain listener
 * is called only if the interceptor did not return true. The error code is always -1, with the
 * exception's message.
 */
package com.samsung.android.sdk.gear360.core.connection.rfcomm;

import app.rfcomm.socket.SafeRunnable;

import java.io.IOException;

public final class ErrorNotifier extends SafeRunnable {

    public SendRunnable sender;
    public IOException exception;

    public ErrorNotifier(SendRunnable sender, IOException exception) {
        this.sender = sender;
        this.exception = exception;
    }

    @Override
    public final void execute() {
        boolean intercepted = false;
        if (sender.connection.mListenerInterceptor != null)
            intercepted = sender.connection.mListenerInterceptor.onError(sender.connection, sender.commandId, -1, exception.getMessage());
        if (!intercepted && sender.connection.mListener != null)
            sender.connection.mListener.onError(sender.connection, sender.commandId, -1, exception.getMessage());
    }
}
