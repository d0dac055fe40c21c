/*
 * Base for camera commands that holds the request id, an optional response id and payload, a retry
 * count and an active flag, and implements the Command accessors from them. getCommandType returns
 * the runtime class, so each subclass reports its own concrete type.
 */
package app.device.upnp.command;

import com.samsung.android.sdk.gear360.core.command.Command;
import com.samsung.android.sdk.gear360.core.command.CommandId;

import java.lang.reflect.Type;

/**
 * AbstractCommand
 * ---------------
 *
 * Description: Represents common functionalities for camera commands.
 */

public abstract class AbstractCommand implements Command {

    public CommandId commandId;
    /**
     * Neither constructor sets this, so getResponseCommandId returns null unless a subclass or
     * caller assigns it.
     */
    public CommandId responseCommandId;

    public Object payload;

    public int retryCount;
    public boolean active;

    public AbstractCommand(CommandId commandId) {
        this.commandId = commandId;
    }

    public AbstractCommand(CommandId commandId, Object payload) {
        this.commandId = commandId;
        this.payload = payload;

    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public CommandId getCommandId() {
        return this.commandId;
    }

    @Override
    public Type getCommandType() {
        return this.getClass();
    }

    @Override
    public CommandId getResponseCommandId() {
        return this.responseCommandId;
    }

}
