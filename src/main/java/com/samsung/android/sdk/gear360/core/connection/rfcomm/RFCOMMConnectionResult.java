/*
 * Groups the callback interfaces for connect and disconnect results, each with a success call and
 * a failure call carrying an error code and message.
 */
package com.samsung.android.sdk.gear360.core.connection.rfcomm;

public class RFCOMMConnectionResult {
    public interface DisconnectListener {
        void onSuccess();

        void onFail(int errorCode, String message);
    }

    public interface ConnectListener {
        void onSuccess(RFCOMMConnectionInterface connectionInterface);

        void onFail(int errorCode, String message);
    }
}
