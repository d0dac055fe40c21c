/*
 * Command that takes a text payload from its send data. getSendData returns null, getPayload
 * returns the text, and the error and response callbacks do nothing.
 */
package com.samsung.android.sdk.gear360.core.command.notify;

import com.samsung.android.sdk.gear360.core.command.CommandId;

import app.device.upnp.command.AbstractCommand;

public class NotifyCommand extends AbstractCommand {

    /**
     * Recording states with numeric codes 0 to 2, and UNKNOWN as -1.
     */
    public static enum RecordingStatus {
        RECORDING(0x0),
        PAUSE(0x1),
        RESUME(0x2),
        UNKNOWN(-1);

        public int status;

        RecordingStatus(int status) {
            this.status = status;
        }

        public final int getStatus() {
            return status;
        }
    }

    public String payloadText;

    public NotifyCommand(CommandId commandId, Object sendData) {
        super(commandId, sendData);

        // sendData must be a String or null, since any other type throws ClassCastException here.
        payloadText = ((String)sendData);
    }

    @Override
    public Object getSendData() {
        return null;
    }

    public final String getPayload() {
        return payloadText;
    }

    @Override
    public void raiseError(int errorCode, String message) {

    }

    @Override
    public void raiseResponse(Object response) {

    }
}
