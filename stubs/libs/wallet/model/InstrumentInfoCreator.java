// Stand-in for play-services-wallet's InstrumentInfoCreator, the creator InstrumentInfo names, not served here: reads a InstrumentInfo back by the field ids its writeToParcel uses.
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class InstrumentInfoCreator implements Parcelable.Creator<InstrumentInfo> {
    @Override
    public InstrumentInfo createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String instrumentType = null;
        String instrumentDetails = null;
        int cardClass = 0;
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    instrumentType = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                case 3:
                    instrumentDetails = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                case 4:
                    cardClass = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
            }
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new InstrumentInfo(instrumentType, instrumentDetails, cardClass);
    }

    @Override
    public InstrumentInfo[] newArray(int size) {
        return new InstrumentInfo[size];
    }
}
