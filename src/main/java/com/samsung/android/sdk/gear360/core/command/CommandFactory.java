/*
 * Builds commands either from an id, a listener and arguments, or from a type key and a value
 * string.
 */
package com.samsung.android.sdk.gear360.core.command;

public abstract interface CommandFactory
{
    public abstract Command createCommand(CommandId commandId, CommandListener listener, Object... args);

    public abstract Command createCommand(String commandTypeKey, String value);
}
