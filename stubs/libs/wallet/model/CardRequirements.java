// Stand-in for the card requirements of a masked wallet request, not served here: a parcelable that keeps no fields; only its CREATOR is called.
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CardRequirements extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CardRequirements> CREATOR = new Parcelable.Creator<CardRequirements>() {
        @Override
        public CardRequirements createFromParcel(Parcel parcel) {
            // Every field is skipped, so the result is empty, and writeToParcel writes no fields;
            // the wallet library's class keeps its fields.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CardRequirements();
        }

        @Override
        public CardRequirements[] newArray(int size) {
            return new CardRequirements[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
