/*
 * Describes one request: ids for the command and its expected response, a payload type and data,
 * and callbacks that deliver the reply or an error.
 */
package com.samsung.android.sdk.gear360.core.command;

import java.lang.reflect.Type;

public abstract interface Command
{
    public abstract CommandId getCommandId();

    public abstract CommandId getResponseCommandId();

    public abstract Type getCommandType();

    public abstract Object getSendData();

    public abstract void raiseResponse(Object response);

    public abstract void raiseError(int errorCode, String message);
}
