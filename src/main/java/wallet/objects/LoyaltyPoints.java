/*
 * Describes a labeled points balance with an optional deprecated time interval, written in the
 * SafeParcel format under ids 2, 3 and 5, while ids 1 and 4 are reserved. newBuilder binds an
 * inner Builder to a fresh instance. The builder's setters write directly into that instance, and
 * build hands back the same object.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LoyaltyPointsCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1, 4})
public final class LoyaltyPoints extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public String label;
    // Nested parcelable, written with the caller's flags and decoded by its own creator.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public LoyaltyPointsBalance balance;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 5)
    @Deprecated
    public TimeInterval timeInterval;

    public LoyaltyPoints() {
    }

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public LoyaltyPoints(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String label,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) LoyaltyPointsBalance balance,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) TimeInterval timeInterval) {
        this.label = label;
        this.balance = balance;
        this.timeInterval = timeInterval;
    }

    public final LoyaltyPointsBalance getBalance() {
        return balance;
    }

    public final String getLabel() {
        return label;
    }

    public static LoyaltyPoints.Builder newBuilder() {
        return new LoyaltyPoints().new Builder();
    }

    @Deprecated
    public final TimeInterval getTimeInterval() {
        return timeInterval;
    }

    // Always returns null, because no field backs this value.
    @Deprecated
    public final String getLegacyValue() {
        return null;
    }

    public final class Builder {
        public Builder() {
        }

        public final Builder setBalance(LoyaltyPointsBalance balance) {
            LoyaltyPoints.this.balance = balance;
            return this;
        }

        public final Builder setLabel(String label) {
            LoyaltyPoints.this.label = label;
            return this;
        }

        @Deprecated
        public final Builder setTimeInterval(TimeInterval timeInterval) {
            LoyaltyPoints.this.timeInterval = timeInterval;
            return this;
        }

        /**
         * Returns the instance the setters changed, not a copy, so later setter calls still alter
         * it.
         */
        public final LoyaltyPoints build() {
            return LoyaltyPoints.this;
        }

        /**
         * Ignores its argument and only returns the builder, so a value passed here is neither
         * stored nor written to the parcel.
         */
        @Deprecated
        public final Builder setLegacyValue(String legacyValue) {
            return this;
        }
    }

    public static final Parcelable.Creator<LoyaltyPoints> CREATOR = new LoyaltyPointsCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, label, false);
        // A null balance or time interval is left out of the parcel because the final argument is
        // false.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 3, balance, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 5, timeInterval, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
