/*
 * Runs a framed byte protocol over a Bluetooth RFCOMM socket. The constructor starts a reader
 * thread that assembles each incoming frame, checks it in processReceive and posts listener
 * callbacks to the response handler. On the sending side, send builds a frame in processSend and
 * posts a SendRunnable to the request handler, which writes it. Every callback goes to the
 * interceptor first, and the plain listener runs only if the interceptor did not return true.
 * closeConnection closes the streams, which ends the reader loop; the thread then clears the
 * handlers, socket, streams and listeners and reports the disconnect.
 */
package com.samsung.android.sdk.gear360.core.connection.rfcomm;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import app.rfcomm.model.DeviceInformation;
import app.rfcomm.model.RemoteInformation;
import app.rfcomm.socket.SafeRunnable;

import app.camera.common.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.zip.CRC32;

public class RFCOMMConnectionImpl implements RFCOMMConnectionInterface {
    public static final String TAG = RFCOMMConnectionImpl.class.getSimpleName();

    /**
     * Error code given to a disconnect listener when closeConnection is called on a connection
     * that is not open.
     */
    public static final int ERROR_NETWORK = 503;


    public BluetoothSocket mSocket;
    public DataInputStream mInputStream;
    public OutputStream mOutputStream;

    /**
     * Callbacks and error notices are posted here, while writes go through mRequestHandler. Both
     * are nulled on teardown, after which sends and callbacks are dropped.
     */
    public Handler mResponseHandler;
    public Handler mRequestHandler;

    /**
     * Set true only once the reader thread runs and false when it exits. closeConnection uses it
     * to decide whether there is anything to close.
     */
    public boolean misConnectionOpened;

    public RFCOMMConnectionInterface.Listener mListener;
    public RFCOMMConnectionInterface.ListenerInterceptor mListenerInterceptor;
    /**
     * Stored by closeConnection and called with onSuccess by the reader thread after teardown.
     */
    public RFCOMMConnectionResult.DisconnectListener mDisconnectListener;

    public RemoteInformation mWifiDirectInformation;
    public DeviceInformation mDeviceInformation;
    public String mAddress;

    /**
     * Frame layout: 1, the command id, error flag 0, the payload length as 4 little-endian bytes,
     * the payload, then a CRC32 of all preceding bytes as 4 little-endian bytes. For a 3-byte
     * payload the frame is 14 bytes, and its length bytes are 03 00 00 00.
     */
    private void processSend(byte commandId, byte[] payload) throws IOException {
        // After teardown this handler is null and the frame is silently dropped.
        if (mRequestHandler == null) {
            return;
        }
        byte[] sendData;

        ByteArrayOutputStream byteData = new ByteArrayOutputStream();
        byteData.write(1);
        byteData.write(commandId);
        byteData.write(0);

        try {
            byteData.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(payload.length).array());

            byteData.write(payload);
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage(), e);
        }

        // The checksum covers the header, command, flag, length and payload, which is the same
        // range processReceive checks.
        CRC32 crc32 = new CRC32();
        crc32.update(byteData.toByteArray(), 0, byteData.toByteArray().length);

        // getValue returns a long holding an unsigned 32-bit value; the cast keeps its low 32
        // bits, and those are what go on the wire.
        byteData.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) crc32.getValue()).array());

        byteData.flush();
        sendData = byteData.toByteArray();

        // The write itself happens on the request handler's thread, not the caller's.
        mRequestHandler.post(new SendRunnable(this, sendData, commandId));

    }

    /**
     * Copies exactly size bytes into out in chunks of at most 8192, looping because read may
     * return fewer bytes than asked for. For size 20000 the buffer is 8192 bytes, so at least
     * three reads are needed. It returns false at end of stream, and size 0 returns true at once.
     */
    private boolean readPayload(int size, ByteArrayOutputStream out) throws IOException {
        byte[] buffer = new byte[Math.min(size, 8192)];
        int remaining = size;
        while (remaining > 0) {
            int read = mInputStream.read(buffer, 0, Math.min(remaining, buffer.length));
            if (read < 0) {
                return false;
            }
            out.write(buffer, 0, read);
            remaining -= read;
        }
        return true;
    }

    public RFCOMMConnectionImpl(BluetoothSocket socket, String address, Handler requestHandler, Handler responseHandler) throws IOException {
        mSocket = socket;
        mAddress = address;
        // Without a socket no handlers, streams or reader thread are set up, so send drops every
        // frame.
        if (mSocket == null) {
            return;
        }
        mRequestHandler = requestHandler;
        mResponseHandler = responseHandler;
        mInputStream = new DataInputStream(mSocket.getInputStream());
        mOutputStream = mSocket.getOutputStream();
        // Reader thread: parses one frame per loop into baos and stops at end of stream, on a
        // negative length or stream error, then tears down.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The connection is marked open only here, so a closeConnection call made before
                // this thread runs reports failure.
                misConnectionOpened = true;

                while (misConnectionOpened) {

                    byte command;
                    byte error;
                    byte[] msgNum;
                    byte[] crcValue;
                    byte[] headerValue = new byte[1];
                    try {
                        // The header, command and error flag are one byte each. They are copied
                        // into baos so processReceive can check the CRC over the raw frame.
                        headerValue[0] = mInputStream.readByte();
                        baos.write(headerValue);
                        command = mInputStream.readByte();
                        baos.write(command);
                        error = mInputStream.readByte();
                        baos.write(error);
                        msgNum = new byte[4];
                        // readFully waits for all 4 bytes; end of stream throws and ends the
                        // connection.
                        mInputStream.readFully(msgNum);
                        baos.write(msgNum);
                        // The length is little-endian, matching the way processSend writes it.
                        int size = ByteBuffer.wrap(msgNum).order(ByteOrder.LITTLE_ENDIAN).getInt();

                        // A negative length cannot be read, so the loop ends and the connection is
                        // torn down.
                        if (size < 0) {
                            break;
                        }
                        if (!readPayload(size, baos)) {
                            break;
                        }

                        crcValue = new byte[4];
                        mInputStream.readFully(crcValue);
                        baos.write(crcValue);
                    } catch (IOException e) {
                        Logger.error(TAG, "Stream closed - " + e.getMessage());
                        break;
                    }

                    try {
                        baos.flush();
                    } catch (IOException e) {
                        Logger.error(TAG, e.getMessage(), e);
                    }

                    final byte[] receivedRawData = baos.toByteArray();
                    try {
                        try {
                            // Each frame is processed on this thread after a 100 ms pause, so
                            // frames are handled one at a time in arrival order.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        processReceive(receivedRawData);
                    } catch (IOException e) {
                        Logger.error(TAG, e.getMessage(), e);
                    }
                    // Resetting makes the next frame start at offset 0, which processReceive's
                    // fixed offsets rely on.
                    baos.reset();
                }
                // Teardown runs after any loop exit, including one caused by closeConnection
                // closing the input stream.
                misConnectionOpened = false;
                // Nulling the handlers turns later send calls and response posts into no-ops.
                mResponseHandler = null;
                mRequestHandler = null;


                try {
                    mSocket.close();

                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage(), e);
                }
                mSocket = null;

                mInputStream = null;
                mOutputStream = null;

                boolean intercepted = false;

                if (mListenerInterceptor != null) {
                    intercepted = mListenerInterceptor.onDisconnected(RFCOMMConnectionImpl.this);
                }
                if (!intercepted && mListener != null) mListener.onDisconnected(RFCOMMConnectionImpl.this);
                mListenerInterceptor = null;
                mListener = null;

                // This listener is set only when closeConnection started the close; a remote or
                // stream failure is reported to the listeners alone.
                if (mDisconnectListener != null) {
                    mDisconnectListener.onSuccess();
                    mDisconnectListener = null;
                }
            }
        }).start();

    }


    /**
     * Splits a raw frame: byte 0 is the header, byte 1 the command id, byte 2 the error flag and
     * bytes 3 to 6 the length, followed by the payload and a final 4-byte CRC. A header of 0 is
     * ignored.
     */
    private void processReceive(byte[] data) throws IOException {
        Logger.debug(TAG, "receive - " + Arrays.toString(data));
        byte header = data[0];
        if (header == 0) {
            return;
        }
        final byte commandId = data[1];
        // An error flag of 1 means the remote side rejected one of our frames. It is reported as
        // ERROR_REMOTE_RECEIVE_BROKEN_DATA, and no reply is sent.
        if (data[2] == 1) {
            if (mResponseHandler != null) {
                mResponseHandler.post(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        boolean intercepted = false;
                        if (mListenerInterceptor != null) {
                            intercepted = mListenerInterceptor.onError(RFCOMMConnectionImpl.this, commandId, RFCOMMConnectionInterface.ERROR_REMOTE_RECEIVE_BROKEN_DATA, "Remote device received incorrect data!");
                        }
                        if (!intercepted && mListener != null)
                            mListener.onError(RFCOMMConnectionImpl.this, commandId, RFCOMMConnectionInterface.ERROR_REMOTE_RECEIVE_BROKEN_DATA, "Remote device received incorrect data!");
                    }
                });
            }
            return;
        }
        byte[] payloadSizeArr = Arrays.copyOfRange(data, 3, 7);
        int size = ByteBuffer.wrap(payloadSizeArr).order(ByteOrder.LITTLE_ENDIAN).getInt();
        // The payload is everything between the length field and the CRC, so a 14-byte frame
        // yields bytes 7 to 9.
        final byte[] payload = Arrays.copyOfRange(data, 7, data.length - 4);
        byte[] crcValue = Arrays.copyOfRange(data, data.length - 4, data.length);
        CRC32 crc32 = new CRC32();
        crc32.update(Arrays.copyOfRange(data, 0, data.length - 4));

        // Both sides are compared as signed ints made from the same low 32 bits, so the cast does
        // not change the outcome.
        if (ByteBuffer.wrap(crcValue).order(ByteOrder.LITTLE_ENDIAN).getInt() == (int) crc32.getValue()) {
            if (mResponseHandler != null) {
                mResponseHandler.post(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        boolean intercepted = false;
                        if (mListenerInterceptor != null)
                            intercepted = mListenerInterceptor.onReceived(RFCOMMConnectionImpl.this, commandId, payload);
                        if (!intercepted && mListener != null)
                            mListener.onReceived(RFCOMMConnectionImpl.this, commandId, payload);
                    }
                });
            }
            return;
        }


        // On a CRC mismatch the remote is told with a short frame: the same header and command,
        // error flag 1, a 0 byte, then the CRC of those four bytes, 8 bytes in all.
        ByteArrayOutputStream byteData = new ByteArrayOutputStream();
        byteData.write(header);
        byteData.write(commandId);
        byteData.write(1);
        byteData.write(0);
        crc32 = new CRC32();
        byte[] sendData = byteData.toByteArray();
        crc32.update(sendData, 0, sendData.length);
        crcValue = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) crc32.getValue()).array();
        byteData.write(crcValue);

        byteData.flush();
        final byte[] errorMessage = byteData.toByteArray();
        // The reply is written on the request handler's thread; if the output stream has been
        // nulled by closeConnection or teardown, it is dropped.
        mRequestHandler.post(new SafeRunnable() {
            @Override
            public final void execute() {
                if (mOutputStream == null) {
                    return;
                }
                try {
                    Logger.debug(TAG, "send - " + Arrays.toString(errorMessage));
                    mOutputStream.write(errorMessage);
                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Closing the input stream ends the reader thread's loop once its read fails, and teardown
     * then tells the stored disconnect listener from that thread, not here. If the connection is
     * not open, the listener fails at once with ERROR_NETWORK.
     */
    public void closeConnection(RFCOMMConnectionResult.DisconnectListener disconnectListener) {
        if (!misConnectionOpened) {
            if (disconnectListener != null) {
                disconnectListener.onFail(ERROR_NETWORK, "Connection closed");
            }
            return;
        }

        mDisconnectListener = disconnectListener;

        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mOutputStream != null) {
            try {
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Nulling the stream makes queued SendRunnables skip their writes.
            mOutputStream = null;
        }
    }

    @Override
    public String getAddress() {
        return mAddress;
    }

    @Override
    public DeviceInformation getDeviceInformation() {
        return mDeviceInformation;
    }

    /**
     * Set from outside; getDeviceInformation returns null until this is called.
     */
    public void setDeviceInformation(DeviceInformation info) {
        mDeviceInformation = info;
    }

    @Override
    public RemoteInformation getWiFiInformation() {
        return mWifiDirectInformation;
    }

    public void setRemoteInformation(RemoteInformation info) {
        mWifiDirectInformation = info;
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void setListenerInterceptor(ListenerInterceptor listenerInterceptor) {
        mListenerInterceptor = listenerInterceptor;
    }

    /**
     * The frame is built on the caller's thread. An IOException from building it is logged and
     * reported with code -1 on the response handler, going to the interceptor first.
     */
    @Override
    public void send(byte commandId, byte[] payload) {
        try {
            processSend(commandId, payload);
        } catch (final IOException e) {
            Logger.error(TAG, e.getMessage(), e);
            if (mResponseHandler != null) {
                mResponseHandler.post(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        boolean intercepted = false;
                        if (mListenerInterceptor != null)
                            intercepted = mListenerInterceptor.onError(RFCOMMConnectionImpl.this, commandId, -1, e.getMessage());
                        if (!intercepted && mListener != null)
                            mListener.onError(RFCOMMConnectionImpl.this, commandId, -1, e.getMessage());
                    }
                });
            }
        }
    }
}
