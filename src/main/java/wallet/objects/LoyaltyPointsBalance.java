package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only one of the balance fields is meaningful at a time; balanceType says which one.
 */
@f.m.a.e.g.u.r0.c_2.a_2(creator = "LoyaltyPointsBalanceCreator")
@f.m.a.e.g.u.r0.c_2.f_2({1})
public final class LoyaltyPointsBalance extends f.m.a.e.g.u.r0.a_2 {

    @f.m.a.e.g.u.r0.c_2.c_3(id = 2)
    public int intBalance;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 3)
    public String stringBalance;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 4)
    public double doubleBalance;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 5)
    public String currencyCode;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 6)
    public long micros;
    // When id 7 is missing from a parcel the reader uses UNDEFINED, matching the -1 set by the
    // no-argument constructor.
    @f.m.a.e.g.u.r0.c_2.c_3(defaultValueUnchecked = "com.google.android.gms.wallet.wobs.LoyaltyPointsBalance.Type.UNDEFINED", id = 7)
    public int balanceType;

    public LoyaltyPointsBalance() {
        // Sentinel -1 values mark an unset balance; a real int balance of -1 is indistinguishable
        // from unset except through balanceType.
        this.balanceType = -1;
        this.intBalance = -1;
        this.doubleBalance = -1.0D;
    }

    @f.m.a.e.g.u.r0.c_2.b_2
    public LoyaltyPointsBalance(
            @f.m.a.e.g.u.r0.c_2.e_2(id = 2) int intBalance,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 3) String stringBalance,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 4) double doubleBalance,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 5) String currencyCode,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 6) long micros,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 7) int balanceType) {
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

    // Values match those the Builder setters store in balanceType: 0 for int, 1 for string, 2 for
    // double, 3 for money.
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
            // Each setter overwrites balanceType, so the last setter called wins even if other
            // balance fields stay filled.
            LoyaltyPointsBalance.this.balanceType = 0;
            return this;
        }

        public final Builder setStringBalance(String stringBalance) {
            LoyaltyPointsBalance.this.stringBalance = stringBalance;
            LoyaltyPointsBalance.this.balanceType = 1;
            return this;
        }

        public final Builder setDoubleBalance(double doubleBalance) {
            LoyaltyPointsBalance.this.doubleBalance = doubleBalance;
            LoyaltyPointsBalance.this.balanceType = 2;
            return this;
        }

        /**
         * Micros are millionths of the currency unit, for example 1500000 with "USD" means 1.50.
         */
        public final Builder setMoney(String currencyCode, long micros) {
            LoyaltyPointsBalance.this.currencyCode = currencyCode;
            LoyaltyPointsBalance.this.micros = micros;
            LoyaltyPointsBalance.this.balanceType = 3;
            return this;
        }

        public final LoyaltyPointsBalance build() {
            return LoyaltyPointsBalance.this;
        }
    }

    public static final Parcelable.Creator<LoyaltyPointsBalance> CREATOR = new LoyaltyPointsBalanceCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = f.m.a.e.g.u.r0.b_2.a(out);
        f.m.a.e.g.u.r0.b_2.a(out, 2, intBalance);
        f.m.a.e.g.u.r0.b_2.a(out, 3, stringBalance, false);
        f.m.a.e.g.u.r0.b_2.a(out, 4, doubleBalance);
        f.m.a.e.g.u.r0.b_2.a(out, 5, currencyCode, false);
        f.m.a.e.g.u.r0.b_2.a(out, 6, micros);
        f.m.a.e.g.u.r0.b_2.a(out, 7, balanceType);
        f.m.a.e.g.u.r0.b_2.a(out, start);
    }
}
