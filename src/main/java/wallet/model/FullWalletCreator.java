package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.FullWallet;

import wallet.model.Address;
import wallet.model.WalletStatus;
import wallet.model.PaymentMethodToken;

public final class FullWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the end offset for this object; every field below must lie before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        PaymentMethodToken paymentMethodToken = null;
        String thirdString = null;
        // Ids 6 and 7 share one type, as do ids 9 and 10, so swapping two cases would compile yet
        // silently exchange the values.
        Address billingAddress = null;
        Address shippingAddress = null;
        String[] stringArray = null;
        UserAddress userAddress = null;
        UserAddress secondUserAddress = null;
        InstrumentInfo[] instrumentInfoArray = null;
        WalletStatus walletStatus = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: {
                    firstString = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    secondString = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    paymentMethodToken = SafeParcelReader.createParcelable(parcel, header, PaymentMethodToken.CREATOR);
                    continue;
                }
                case 5: {
                    thirdString = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 6: {
                    billingAddress = SafeParcelReader.createParcelable(parcel, header, Address.CREATOR);
                    continue;
                }
                case 7: {
                    shippingAddress = SafeParcelReader.createParcelable(parcel, header, Address.CREATOR);
                    continue;
                }
                case 8: {
                    // Id 8 is a string array and id 11 an array of InstrumentInfo; either stays
                    // null when absent, never an empty array.
                    stringArray = SafeParcelReader.createStringArray(parcel, header);
                    continue;
                }
                case 9: {
                    userAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                case 10: {
                    secondUserAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    continue;
                }
                case 11: {
                    instrumentInfoArray = SafeParcelReader.createTypedArray(parcel, header, InstrumentInfo.CREATOR);
                    continue;
                }
                case 12: {
                    walletStatus = SafeParcelReader.createParcelable(parcel, header, WalletStatus.CREATOR);
                    continue;
                }
            }
            // fields with unknown ids are skipped
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Fails if the cursor does not sit exactly on the end offset, so a malformed field cannot
        // pass unnoticed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ids 2 through 12 in order; there is no id 1 here.
        return new FullWallet(firstString, secondString, paymentMethodToken, thirdString, billingAddress, shippingAddress, stringArray, userAddress, secondUserAddress, instrumentInfoArray, walletStatus);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FullWallet[size];
    }
}
