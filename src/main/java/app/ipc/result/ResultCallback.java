/*
 * Defines a one-way Binder channel that carries an int result code and an optional Bundle across
 * processes. Stub is the receiving end: it registers itself under DESCRIPTOR and turns each
 * incoming transaction into an onResult call. Proxy2 is the sending end and packs the same values
 * into a Parcel. asInterface chooses between them, returning the local Stub when the binder lives
 * in this process and a Proxy2 otherwise. Proxy2.onResult and Stub.onTransact must agree on the
 * layout: interface token, result code, a 0/1 presence flag, then the Bundle.
 */
package app.ipc.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    abstract class Stub extends Binder implements ResultCallback {
        public static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

        public static final int TRANSACTION_RESULT = IBinder.FIRST_CALL_TRANSACTION;

        /**
         * Attaching itself lets queryLocalInterface return this object, so same-process callers of
         * asInterface call onResult directly without any parceling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
                // A local interface that is not a ResultCallback is treated like a remote binder
                // and wrapped in a Proxy2.
                return (iface != null && iface instanceof ResultCallback) ? (ResultCallback) iface : new Proxy2(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_RESULT: {
                    data.enforceInterface(DESCRIPTOR);
                    int resultCode = data.readInt();
                    Bundle bundle;
                    // A zero flag stands for a null Bundle, matching the 0 that Proxy2 writes when
                    // resultData is null.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    this.onResult(resultCode, bundle);
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements ResultCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(resultCode);
                    if (resultData != null) {
                        _data.writeInt(1);
                        resultData.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY makes transact return without waiting, which is why no reply
                    // Parcel is passed and nothing thrown inside the receiver reaches this caller.
                    this.remote.transact(TRANSACTION_RESULT, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
