package com.samsung.android.sdk.gear360.device.data;

/**
 *  Timer values.
 */
public enum Timer {
	/**
	 * Off
	 */
	OFF("Off", 0),

	/**
	 * 2 seconds
	 */
	TWO_SECONDS("2sec", 2),

	/**
	 * 5 seconds
	 */
	FIVE_SECONDS("5sec", 5),

	/**
	 * 10 seconds
	 */
	TEN_SECONDS("10sec", 10);

	/**
	 * The string is what the camera sends, while mTime holds the same delay in whole seconds, for
	 * example "5sec" maps to 5. OFF maps to 0.
	 */
	public String mValue;// door value for communicating
	public int mTime;

	/**
	 * Timer Constructor. door value for communicating.
	 * @param value door value for communicating
	 * @param time time value for communicating
	 */
	private Timer(String value, int time) {
		this.mValue = value;
		this.mTime = time;
	}

	/**
	 * to convert door value to constant.
	 * @param value for communicating with camera.
	 * @return Requested Timer based on input value
	 */
	public static Timer convertFrom(String value)
			throws IllegalArgumentException {
		// Only the string is matched, never mTime. An unmatched or null value throws
		// IllegalArgumentException.
		for (Timer timer : Timer.values()) {
			if (timer.getValue().equalsIgnoreCase(value)) {
				return timer;
			}
		}
		throw new IllegalArgumentException(value);
	}

	/**
	 * to get time value for camera
	 * @return Requested Timer time value(int)
	 */
	public final int getTime() {
		return this.mTime;
	}

	/**
	 * to get door value for camera
	 * @return Requested Timer door value(String)
	 */
	public final String getValue() {
		return this.mValue;
	}
}
