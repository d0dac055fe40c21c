/*
 * Non-instantiable holder for a protobuf-lite enum whose wire numbers are mapped by getNumber and
 * forNumber.
 */
package app.types;

import com.google.protobuf.Internal;

/**
 * Holder of the ValueType enum carried by LabelMessage's repeated values field.
 */
public final class ValueTypes {

    private ValueTypes() {
    }

    public enum ValueType implements Internal.EnumLite {
        UNRECOGNIZED(-1);

        private final int value;

        ValueType(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        /**
         * Returns null for a number with no constant; LabelMessage maps that to UNRECOGNIZED.
         */
        public static ValueType forNumber(int value) {
            // UNRECOGNIZED is skipped, and since it is the only constant, every number, -1
            // included, gives null.
            for (ValueType type : values()) {
                if (type != UNRECOGNIZED && type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
