/*
 * Abstract base for command factories; its body adds nothing to the CommandFactory interface.
 */
package app.device.upnp.command;

import com.samsung.android.sdk.gear360.core.command.CommandFactory;

public abstract class BaseCommandFactory implements CommandFactory {
}
