// Stand-in for play-services-wallet's LineItemCreator, the creator LineItem names, not served here: reads a LineItem back by the field ids its writeToParcel uses.
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LineItemCreator implements Parcelable.Creator<LineItem> {
    @Override
    public LineItem createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String description = null;
        String quantity = null;
        String unitPrice = null;
        String totalPrice = null;
        int role = 0;
        String currencyCode = null;
        while (parcel.dataPosition() < objectEnd) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    description = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                case 3:
                    quantity = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                case 4:
                    unitPrice = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                case 5:
                    totalPrice = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                case 6:
                    role = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
                case 7:
                    currencyCode = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
            }
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new LineItem(description, quantity, unitPrice, totalPrice, role, currencyCode);
    }

    @Override
    public LineItem[] newArray(int size) {
        return new LineItem[size];
    }
}
