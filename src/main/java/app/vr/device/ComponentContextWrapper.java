package app.vr.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.MutableContextWrapper;

/**
 * The base context can be swapped after construction, so callers should not keep the original.
 */
public abstract class ComponentContextWrapper extends MutableContextWrapper
{
	/**
	 * Wraps the given base context; it can be replaced later through
	 * {@link #setBaseContext(Context)}.
	 */
	public ComponentContextWrapper(Context base)
	{
		super(base);
	}
	
	/**
	 * Reports available by default; subclasses may override it to opt out.
	 */
	public boolean isAvailable() { return true; }

	abstract public ComponentName getComponentName();
}
