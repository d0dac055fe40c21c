// Stand-in for the shipping requirements of a masked wallet request, not served here: a parcelable that keeps no fields; only its CREATOR is called.
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ShippingRequirements extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ShippingRequirements> CREATOR = new Parcelable.Creator<ShippingRequirements>() {
        @Override
        public ShippingRequirements createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ShippingRequirements();
        }

        @Override
        public ShippingRequirements[] newArray(int size) {
            return new ShippingRequirements[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
