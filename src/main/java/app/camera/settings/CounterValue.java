package app.camera.settings;

/**
 * Mutable int holder that accepts any value, including negative ones.
 */
public class CounterValue {

	/** count */
	public int count;

	/**
	 * @return count
	 */
	public final int getCount() {
		return count;
	}

	/**
	 * @param count count
	 */
	public final void setCount(int count) {
		this.count = count;
	}
}
