package com.samsung.android.sdk.gear360.core.command;

public abstract interface CommandFactory
{
    public abstract Command createCommand(CommandId paramCommandId, CommandListener paramCommandListener, Object... paramArrayOfObject);

    /**
     * This overload builds a command from two strings rather than from a CommandId.
     */
    public abstract Command createCommand(String paramString1, String paramString2);
}
