// Stand-in for the payment method token of a full wallet, not served here: a parcelable that keeps no fields; only its CREATOR is called.
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PaymentMethodToken extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PaymentMethodToken> CREATOR = new Parcelable.Creator<PaymentMethodToken>() {
        @Override
        public PaymentMethodToken createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // Skips every field, dropping the tokenization type and token that the
                // play-services-wallet class reads and returns from getToken.
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PaymentMethodToken();
        }

        @Override
        public PaymentMethodToken[] newArray(int size) {
            return new PaymentMethodToken[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelWriter.finishObjectHeader(out, SafeParcelWriter.beginObjectHeader(out));
    }
}
