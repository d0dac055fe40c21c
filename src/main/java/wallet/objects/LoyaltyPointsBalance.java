/*
 * Holds a loyalty balance in one of four forms (an int, a string, a double, or a currency code
 * with a micros amount) and records which form is meant in balanceType. Each Builder setter stores
 * its value and sets balanceType to the matching BalanceType constant, so the last setter called
 * decides the type. writeToParcel writes all six fields under ids 2 to 7, whatever the type.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LoyaltyPointsBalanceCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public final class LoyaltyPointsBalance extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public int intBalance;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public String stringBalance;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4)
    public double doubleBalance;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 5)
    public String currencyCode;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 6)
    public long micros;
    // Selects which value field is meaningful; holds one of the BalanceType constants.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.wallet.wobs.LoyaltyPointsBalance.Type.UNDEFINED", id = 7)
    public int balanceType;

    // Marks the balance UNDEFINED and puts -1 in the int and double fields; stringBalance,
    // currencyCode and micros keep the Java defaults null, null and 0.
    public LoyaltyPointsBalance() {
        this.balanceType = BalanceType.UNDEFINED;
        this.intBalance = -1;
        this.doubleBalance = -1.0D;
    }

    // Stores every argument as given; nothing here checks that balanceType agrees with which value
    // field is set.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public LoyaltyPointsBalance(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int intBalance,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String stringBalance,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) double doubleBalance,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) String currencyCode,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) long micros,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 7) int balanceType) {
        this.intBalance = intBalance;
        this.stringBalance = stringBalance;
        this.doubleBalance = doubleBalance;
        this.currencyCode = currencyCode;
        this.micros = micros;
        this.balanceType = balanceType;
    }

    public final String getCurrencyCode() {
        return currencyCode;
    }

    public final long getMicros() {
        return micros;
    }

    public final double getDoubleBalance() {
        return doubleBalance;
    }

    public final int getIntBalance() {
        return intBalance;
    }

    public final String getStringBalance() {
        return stringBalance;
    }

    public final int getBalanceType() {
        return balanceType;
    }

    public static LoyaltyPointsBalance.Builder newBuilder() {
        return new LoyaltyPointsBalance().new Builder();
    }

    // Values for balanceType; UNDEFINED (-1) is the state before any builder setter runs.
    public interface BalanceType {
        int UNDEFINED = -1;
        int INT = 0;
        int STRING = 1;
        int DOUBLE = 2;
        int MONEY = 3;
    }

    public final class Builder {
        public Builder() {
        }

        public final Builder setIntBalance(int intBalance) {
            LoyaltyPointsBalance.this.intBalance = intBalance;
            // Switching the type leaves the other value fields as they were. Example:
            // setIntBalance(10) then setMoney("EUR", 2500000) leaves balanceType at 3 (MONEY),
            // intBalance at 10, and both are written to the parcel.
            LoyaltyPointsBalance.this.balanceType = BalanceType.INT;
            return this;
        }

        public final Builder setStringBalance(String stringBalance) {
            LoyaltyPointsBalance.this.stringBalance = stringBalance;
            LoyaltyPointsBalance.this.balanceType = BalanceType.STRING;
            return this;
        }

        public final Builder setDoubleBalance(double doubleBalance) {
            LoyaltyPointsBalance.this.doubleBalance = doubleBalance;
            LoyaltyPointsBalance.this.balanceType = BalanceType.DOUBLE;
            return this;
        }

        /**
         * Sets two value fields at once, because this form needs both a currency code and a micros
         * amount.
         */
        public final Builder setMoney(String currencyCode, long micros) {
            LoyaltyPointsBalance.this.currencyCode = currencyCode;
            LoyaltyPointsBalance.this.micros = micros;
            LoyaltyPointsBalance.this.balanceType = BalanceType.MONEY;
            return this;
        }

        public final LoyaltyPointsBalance build() {
            // Returns the builder's own target instance, not a copy.
            return LoyaltyPointsBalance.this;
        }
    }

    public static final Parcelable.Creator<LoyaltyPointsBalance> CREATOR = new LoyaltyPointsBalanceCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Primitive fields are always written, even when unset, so the -1 sentinels and a zero
        // micros travel too; only null strings are left out.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 2, intBalance);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, stringBalance, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeDouble(out, 4, doubleBalance);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 5, currencyCode, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 6, micros);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 7, balanceType);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
