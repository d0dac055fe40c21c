/*
 * Read-only getters for the four display values, implemented by DisplayParams and its Builder.
 */
package app.display.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DisplayParamsOrBuilder extends MessageLiteOrBuilder
{
	public abstract int getWidth();
	
	public abstract int getHeight();

	public abstract int getXdpi();

	public abstract int getYdpi();
}
