/*
 * Rebuilds a LabelValue from a safe-parcel. It reads field headers until the object's end, keeps
 * field 2 as the label and field 3 as the value, and skips any other id. A field that never
 * appears stays null.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a LabelValue back from a parcel by the field ids its writeToParcel uses.
 */
public final class LabelValueCreator implements Parcelable.Creator<LabelValue> {
    @Override
    public final LabelValue createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        String value = null;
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
            }
            // Skipping unknown ids lets a parcel that carries extra fields still be read.
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Fails with a parse error unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new LabelValue(label, value);
    }

    @Override
    public final LabelValue[] newArray(int size) {
        return new LabelValue[size];
    }
}
