/*
 * Pairs a URI string with a description and writes them in the SafeParcel format, uri under id 2
 * and description under id 3, with id 1 reserved. The same type fills both the image and link
 * lists read by CommonWalletObjectCreator and the deprecated start and end URIs of
 * WalletObjectMessage.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "UriDataCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public final class UriData extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public String uri;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public String description;

    public final String getDescription() {
        return description;
    }

    public final String getUri() {
        return uri;
    }

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public UriData(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String uri,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String description) {
        // The uri is kept as a plain string; nothing here parses it or checks its form.
        this.uri = uri;
        this.description = description;
    }

    // Leaves both fields null.
    public UriData() {
    }

    public static final Parcelable.Creator<UriData> CREATOR = new UriDataCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Null strings are left out of the parcel because the last argument is false.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, uri, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, description, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
