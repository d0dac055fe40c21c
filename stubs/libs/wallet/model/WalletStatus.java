// Stand-in for play-services-wallet's wallet status, not served here: a code and a message, read by WalletStatusCreator.
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WalletStatus extends AbstractSafeParcelable {

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<WalletStatus> CREATOR = new WalletStatusCreator();

    public final int code;
    public final String message;

    public WalletStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, code);
        SafeParcelWriter.writeString(out, 3, message, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
