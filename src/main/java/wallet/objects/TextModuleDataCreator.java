/*
 * Rebuilds a TextModuleData from a safe-parcel record: id 2 is read as the header string and id 3
 * as the body string. Unknown ids are skipped, and missing fields stay null.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a TextModuleData back from a parcel by the field ids its writeToParcel uses.
 */
public final class TextModuleDataCreator implements Parcelable.Creator<TextModuleData> {
    @Override
    public final TextModuleData createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String header = null;
        String body = null;
        // Each case continues this loop, so only unmatched ids fall through to the skip below; a
        // record written with extra ids still reads.
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2: {
                    header = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    body = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Fails when the last field ended short of or past objectEnd, instead of returning a
        // partly read object.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new TextModuleData(header, body);
    }

    @Override
    public final TextModuleData[] newArray(int size) {
        return new TextModuleData[size];
    }
}
