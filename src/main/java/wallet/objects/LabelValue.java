/*
 * Holds one label and its value as two strings and writes them in the SafeParcel format, the label
 * under field id 2 and the value under id 3, matching the annotated fields and constructor
 * parameters; id 1 is reserved.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LabelValueCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public final class LabelValue extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public String label;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public String value;

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public LabelValue(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String label,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String value) {
        this.label = label;
        this.value = value;
    }

    // Leaves both strings null.
    public LabelValue() {
    }

    public static final Parcelable.Creator<LabelValue> CREATOR = new LabelValueCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the header and returns its position; finishObjectHeader later
        // writes the total size there, so the two calls must bracket every field write.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // With the final argument false, a null string is left out of the parcel, and the reader
        // then keeps its default for that field.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, label, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, value, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
