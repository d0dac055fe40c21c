/*
 * Carries a header and body text pair in the SafeParcel format, the header under id 2 and the body
 * under id 3, matching the annotated constructor so TextModuleDataCreator can rebuild it by id; id
 * 1 is reserved.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "TextModuleDataCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public final class TextModuleData extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public String header;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public String body;

    public final String getBody() {
        return body;
    }

    public final String getHeader() {
        return header;
    }

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public TextModuleData(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String header,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String body) {
        // Both strings are stored as given, with no check for null or empty text.
        this.header = header;
        this.body = body;
    }

    // Leaves both strings null.
    public TextModuleData() {
    }

    public static final Parcelable.Creator<TextModuleData> CREATOR = new TextModuleDataCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields are written between the two header calls so their combined size lands in the
        // object header; a null header or body is left out of the parcel.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, header, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, body, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
