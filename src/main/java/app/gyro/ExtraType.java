/*
 * Enumerates extra-data kinds with their wire numbers 0 to 5, and gives Wire an adapter that maps
 * those numbers back to constants.
 */
package app.gyro;

import com.squareup.wire.ProtoAdapter;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public enum ExtraType implements WireEnum {

    EXTRA_TYPE_ALL(0),

    EXTRA_TYPE_METADATA(1),

    EXTRA_TYPE_THUMBNAIL(2),

    EXTRA_TYPE_GYRO(3),

    EXTRA_TYPE_EXPOSURE(4),

    EXTRA_TYPE_EXT_THUMBNAIL(5);

    public final int value;

    ExtraType(int value) {
        this.value = value;
    }

    /**
     * Maps a wire number to its constant and returns null for any number outside 0 to 5, e.g. 6
     * gives null, so callers must handle an unmatched value.
     */
    public static ExtraType fromValue(int value) {
        switch (value) {
            case 0: return EXTRA_TYPE_ALL;
            case 1: return EXTRA_TYPE_METADATA;
            case 2: return EXTRA_TYPE_THUMBNAIL;
            case 3: return EXTRA_TYPE_GYRO;
            case 4: return EXTRA_TYPE_EXPOSURE;
            case 5: return EXTRA_TYPE_EXT_THUMBNAIL;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final ProtoAdapter<ExtraType> ADAPTER = new ExtraTypeAdapter();

    public static final class ExtraTypeAdapter extends EnumAdapter<ExtraType> {
        public ExtraTypeAdapter() {
            super(ExtraType.class);
        }

        /**
         * Defers to the static lookup, so the adapter and fromValue cannot disagree.
         */
        @Override
        public ExtraType fromValue(int value) {
            return ExtraType.fromValue(value);
        }
    }
}
