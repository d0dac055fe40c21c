/*
 * Rebuilds a LoyaltyPointsBalance from a safe-parcel. It reads field headers until the object's
 * end and maps ids 2 to 7 onto an int balance, a string balance, a double balance, a currency
 * code, a micros value and a balance type, skipping any other id.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a LoyaltyPointsBalance back from a parcel by the field ids its writeToParcel uses.
 */
public final class LoyaltyPointsBalanceCreator implements Parcelable.Creator<LoyaltyPointsBalance> {
    @Override
    public final LoyaltyPointsBalance createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults survive for any field that never appears. A parcel holding only field 5
        // gives balances 0, null and 0.0, micros 0 and type 0.
        int intBalance = 0;
        String stringBalance = null;
        double doubleBalance = 0.0d;
        String currencyCode = null;
        long micros = 0L;
        int balanceType = 0;
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2: {
                    intBalance = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    stringBalance = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 4: {
                    doubleBalance = SafeParcelReader.readDouble(parcel, fieldHeader);
                    continue;
                }
                case 5: {
                    currencyCode = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 6: {
                    micros = SafeParcelReader.readLong(parcel, fieldHeader);
                    continue;
                }
                case 7: {
                    balanceType = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
                }
            }
            // Skipping unknown ids lets a parcel that carries extra fields still be read.
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Fails with a parse error unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // The arguments follow field id order, 2 through 7.
        return new LoyaltyPointsBalance(intBalance, stringBalance, doubleBalance, currencyCode, micros, balanceType);
    }

    @Override
    public final LoyaltyPointsBalance[] newArray(int size) {
        return new LoyaltyPointsBalance[size];
    }
}
