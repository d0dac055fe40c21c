package app.display.proto;

import f.m.o.k1;

public interface DisplayParamsOrBuilder extends k1
{
	/**
	 * Plain ints; zero stands both for a value of zero and for an absent field.
	 */
	public abstract int getWidth();
	
	public abstract int getHeight();

	public abstract int getXdpi();

	public abstract int getYdpi();
}
