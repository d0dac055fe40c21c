/*
 * Typed result callback. The constant 150 is the code that ResponseListener.ErrorCode.convertFrom
 * maps to RESPONSE_INVALID.
 */
package com.samsung.android.sdk.gear360.core.command;

public abstract interface CommandListener<T>
{
    public static final int RESPONSE_INVALID = 150;

    public abstract void onFailed(int errorCode, String errorMessage);

    public abstract void onDataReceived(T data);
}
