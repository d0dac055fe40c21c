/*
 * Rebuilds a MaskedWalletRequest from a safe-parcel Parcel. It reads field headers up to the
 * object's end offset and maps ids 1 through 10 to four boolean flags, several requirement
 * objects, an integer list and a string. Other ids are skipped, then the end position is checked.
 * The values go to the constructor in id order. Absent object fields stay null, and absent flags
 * keep their defaults.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import wallet.model.CardRequirements;
import wallet.model.MaskedWalletRequest;
import wallet.model.ShippingAddressRequirements;
import wallet.model.BillingRequirements;
import wallet.model.ShippingRequirements;

import java.util.ArrayList;

public final class MaskedWalletRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CardRequirements cardRequirements = null;
        BillingRequirements billingRequirements = null;
        ArrayList<Integer> allowedMethods = null;
        ShippingAddressRequirements shippingAddressRequirements = null;
        ShippingRequirements shippingRequirements = null;
        String stringValue = null;
        // Flags from ids 1, 2 and 4 default to false when the parcel omits them.
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        // Unlike the other flags, id 9 defaults to true, so an older parcel without it decodes as
        // true.
        boolean fourthFlag = true;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 2: {
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    cardRequirements = SafeParcelReader.createParcelable(parcel, header, CardRequirements.CREATOR);
                    continue;
                }
                case 4: {
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 5: {
                    billingRequirements = SafeParcelReader.createParcelable(parcel, header, BillingRequirements.CREATOR);
                    continue;
                }
                case 6: {
                    // Yields an ArrayList<Integer>; it is null when id 6 is absent.
                    allowedMethods = SafeParcelReader.createIntegerList(parcel, header);
                    continue;
                }
                case 7: {
                    shippingAddressRequirements = SafeParcelReader.createParcelable(parcel, header, ShippingAddressRequirements.CREATOR);
                    continue;
                }
                case 8: {
                    shippingRequirements = SafeParcelReader.createParcelable(parcel, header, ShippingRequirements.CREATOR);
                    continue;
                }
                case 9: {
                    fourthFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 10: {
                    stringValue = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            // fields with unknown ids are skipped
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws unless the last field ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 10 in order; a new field needs its id and position kept
        // in step here.
        return new MaskedWalletRequest(firstFlag, secondFlag, cardRequirements, thirdFlag, billingRequirements, allowedMethods, shippingAddressRequirements, shippingRequirements, fourthFlag, stringValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MaskedWalletRequest[size];
    }
}
