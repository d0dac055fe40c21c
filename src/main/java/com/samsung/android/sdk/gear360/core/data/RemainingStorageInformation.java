/*
 * Carries three values: a remaining capacity, a remaining time and the card state. Its nested enum
 * turns card-state strings into constants.
 */
package com.samsung.android.sdk.gear360.core.data;

public class RemainingStorageInformation {
    /**
     * The strings "Internal", "External" and "Error" map to constants through a case-insensitive
     * lookup.
     */
    public enum CardState {
        INTERNAL("Internal"),
        EXTERNAL("External"),
        ERROR("Error");

        public String mValue;

        CardState(String value) {
            mValue = value;
        }

        /**
         * For example, "external" gives EXTERNAL, while an unknown string or null throws
         * IllegalArgumentException instead of falling back to ERROR.
         */
        public static CardState convertFrom(String value) throws IllegalArgumentException {
            for (CardState cardState : values()) {
                if (cardState.getValue().equalsIgnoreCase(value)) {
                    return cardState;
                }
            }

            throw new IllegalArgumentException(value);
        }

        public final String getValue() {
            return mValue;
        }
    }

    public int remainingCapacity;
    public int remainingTime;
    public CardState cardState;

    /**
     * The arguments are stored in order as capacity, time and state, and none of them is checked,
     * so negative numbers or a null state are kept as they are.
     */
    public RemainingStorageInformation(int capacity, int time, CardState state) {
        this.remainingCapacity = capacity;
        this.remainingTime = time;
        this.cardState = state;
    }

    public final CardState getCardState() {
        return cardState;
    }

    public final int getRemainingCapacity() {
        return remainingCapacity;
    }

    public final int getRemainingTime() {
        return remainingTime;
    }
}
