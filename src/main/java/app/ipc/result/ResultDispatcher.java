/*
 * Delivers a result code and Bundle back to the process that created the object. The creator
 * builds it with a Handler, and writing it to a Parcel sends a LocalCallback binder. The copy
 * rebuilt from that Parcel in another process holds a ResultCallback proxy. Calling sendResult on
 * that copy crosses Binder to the LocalCallback, which posts to the creator's handler or calls
 * onReceiveResult directly. Subclasses override onReceiveResult to act on results.
 */
package app.ipc.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

/**
 * 使用{@link Handler}跨进程传递结果
 */
@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ResultDispatcher implements Parcelable {
    // 是否为本地实例，若是本地实例则不需要使用IPC
    public final boolean isLocal;

    // 要post结果给这个handler
    public final Handler handler;

    // 服务端或客户端Binder
    public ResultCallback remote;

    public ResultDispatcher(Handler handler) {
        this.isLocal = true;
        this.handler = handler;
    }

    // 在handler的线程或调用者的线程中回调
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }

    /**
     * With no handler, a local result is handled synchronously on the caller's thread. A remote
     * copy whose binder was null drops the result, and RemoteException is ignored.
     */
    public void sendResult(int resultCode, Bundle resultData) {
        if (isLocal) {
            if (handler != null) {
                handler.post(new DispatchRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        } else {
            if (remote != null) {
                try {
                    remote.onResult(resultCode, resultData);
                } catch (RemoteException e) {
                    // 忽略远程异常
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes create only one LocalCallback, so every parceled copy
        // points at the same receiver.
        synchronized (this) {
            if (remote == null) {
                remote = new LocalCallback();
            }
            out.writeStrongBinder(remote.asBinder());
        }
    }

    public static final Creator<ResultDispatcher> CREATOR
            = new Creator<ResultDispatcher>() {
        @Override
        public ResultDispatcher createFromParcel(Parcel in) {
            return new ResultDispatcher(in);
        }

        @Override
        public ResultDispatcher[] newArray(int size) {
            return new ResultDispatcher[size];
        }
    };

    public ResultDispatcher(Parcel in) {
        isLocal = false;
        handler = null;
        // asInterface returns null for a null binder, which leaves sendResult with nothing to
        // call.
        remote = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    public class DispatchRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public DispatchRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * onResult here is reached through Stub.onTransact on a Binder thread, so without a handler
     * onReceiveResult runs on that thread.
     */
    public class LocalCallback extends ResultCallback.Stub {

        @Override
        public void onResult(int resultCode, Bundle resultData) {
            if (handler != null) {
                handler.post(new DispatchRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }
}
