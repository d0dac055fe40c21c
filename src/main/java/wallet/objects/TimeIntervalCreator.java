/*
 * Rebuilds a TimeInterval from a safe-parcel record: id 2 is read as the start long and id 3 as
 * the end long. Unknown ids are skipped.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a TimeInterval back from a parcel by the field ids its writeToParcel uses.
 */
public final class TimeIntervalCreator implements Parcelable.Creator<TimeInterval> {
    @Override
    public final TimeInterval createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Zero is the value for an absent field, so a record without id 2 or id 3 yields 0 for
        // that bound, and an empty record yields (0, 0).
        long start = 0L;
        long end = 0L;
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2: {
                    start = SafeParcelReader.readLong(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    end = SafeParcelReader.readLong(parcel, fieldHeader);
                    continue;
                }
            }
            // Reached only for ids other than 2 and 3, since both cases continue the loop; the
            // field is passed over by its stored size.
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Throws unless reading ended exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new TimeInterval(start, end);
    }

    @Override
    public final TimeInterval[] newArray(int size) {
        return new TimeInterval[size];
    }
}
