/*
 * Rebuilds a UriData from a safe-parcel record: id 2 is read as the uri string and id 3 as the
 * description. Other ids are skipped, and absent ones stay null.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a UriData back from a parcel by the field ids its writeToParcel uses.
 */
public final class UriDataCreator implements Parcelable.Creator<UriData> {
    @Override
    public final UriData createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String uri = null;
        String description = null;
        // Reads one field header per pass until objectEnd. A duplicated id overwrites the earlier
        // value, so the last one written wins.
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2: {
                    uri = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    description = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
            // Only unmatched ids get here, because both cases continue the loop.
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Throws unless the read ended exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new UriData(uri, description);
    }

    @Override
    public final UriData[] newArray(int size) {
        return new UriData[size];
    }
}
