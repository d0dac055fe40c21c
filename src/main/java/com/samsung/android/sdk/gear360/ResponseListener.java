/*
 * Defines the success and failure callbacks for asynchronous results, and maps numeric device
 * error codes onto named categories, where one category can cover several codes.
 */
package com.samsung.android.sdk.gear360;

public interface ResponseListener<T>
{
    public abstract void onSucceed(T data);

    public abstract void onFailed(ErrorCode errorCode, String errorMessage);

    public static enum ErrorCode
    {
        DEVICE_INTERNAL_ERROR(500),

        NETWORK_ERROR(503),

        REQUEST_TIMEOUT(504),

        REQUEST_INVALID(101, 102),

        RESPONSE_INVALID(150),

        REQUEST_DUPLICATE(105),

        DEVICE_OVERHEAT(221),

        DEVICE_BATTERY_LOW(201),

        STORAGE_ERROR(220),

        STORAGE_LOCK(204),

        STORAGE_BUSY(206, 219),

        STORAGE_DETACHED(208),

        STORAGE_FULL(213),

        STORAGE_NUMBERING_OVERFLOW(216),

        STATE_IMPROPER(212, 215, 222),

        FILE_CORRUPTED(890),

        FILE_NOT_FOUND(209, 891),

        FILE_COPY_ERROR(1200),

        EXTERNAL_CABLE_PLUGGED(210, 211),

        UNKNOWN(-1, 103, 200, 202, 203, 205, 207, 214, 210, 217, 218, 501, 803, 804, 805);

        public final int[] values;

        private ErrorCode(int... values)
        {
            this.values = values;
        }

        /**
         * Scans the constants in declaration order and returns the first whose list holds the
         * code. So 210, listed under both EXTERNAL_CABLE_PLUGGED and UNKNOWN, yields
         * EXTERNAL_CABLE_PLUGGED, and a code in no list, such as 999, falls through to UNKNOWN.
         */
        public static ErrorCode convertFrom(int code)
        {
            for (ErrorCode errorCode : values()) {
                for (int i : errorCode.getValues()) {
                    if (i == code) {
                        return errorCode;
                    }
                }
            }
            return UNKNOWN;
        }

        /**
         * Returns the stored array itself, so changes made through it affect later lookups.
         */
        public final int[] getValues()
        {
            return this.values;
        }
    }
}
