/*
 * Rebuilds a LabelValueRow from a safe-parcel, reading field headers until the object's end. Field
 * 2 is the label, field 3 the value and field 4 a list of LabelValue items. Unknown ids are
 * skipped, and fields that never appear stay null.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads a LabelValueRow back from a parcel by the field ids its writeToParcel uses.
 */
public final class LabelValueRowCreator implements Parcelable.Creator<LabelValueRow> {
    @Override
    public final LabelValueRow createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        String value = null;
        ArrayList<LabelValue> values = null;
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2: {
                    label = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    value = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 4: {
                    // Each list item is rebuilt through LabelValue.CREATOR. If the field is
                    // absent, values stays null rather than empty.
                    values = SafeParcelReader.createTypedList(parcel, fieldHeader, LabelValue.CREATOR);
                    continue;
                }
            }
            // Skipping unknown ids lets a parcel that carries extra fields still be read.
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Fails with a parse error unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new LabelValueRow(label, value, values);
    }

    @Override
    public final LabelValueRow[] newArray(int size) {
        return new LabelValueRow[size];
    }
}
