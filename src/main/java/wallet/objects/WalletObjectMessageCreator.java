/*
 * Rebuilds a WalletObjectMessage from a safe-parcel record. Ids 2 and 3 are read as the header and
 * body strings, and id 4 as a TimeInterval. Ids 5 and 6 are both UriData, read through
 * UriData.CREATOR, and are kept apart only by their id. Unknown ids are skipped, absent fields
 * stay null, and the five values reach the constructor in id order.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a WalletObjectMessage back from a parcel by the field ids its writeToParcel uses.
 */
public final class WalletObjectMessageCreator implements Parcelable.Creator<WalletObjectMessage> {
    @Override
    public final WalletObjectMessage createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String header = null;
        String body = null;
        TimeInterval timeInterval = null;
        UriData startUri = null;
        UriData endUri = null;
        // Field order in the parcel does not matter: each header carries its id, and the switch
        // routes the payload by that id.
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
                case 4: {
                    timeInterval = SafeParcelReader.createParcelable(parcel, fieldHeader, TimeInterval.CREATOR);
                    continue;
                }
                // Ids 5 and 6 share one type, so swapping the ids would swap startUri and endUri
                // without any error.
                case 5: {
                    startUri = SafeParcelReader.createParcelable(parcel, fieldHeader, UriData.CREATOR);
                    continue;
                }
                case 6: {
                    endUri = SafeParcelReader.createParcelable(parcel, fieldHeader, UriData.CREATOR);
                    continue;
                }
            }
            // Reached only for ids outside 2 to 6, because every case continues the loop.
            SafeParcelReader.skipUnknownField(parcel, fieldHeader);
        }
        // Throws if the last field left the position anywhere other than objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new WalletObjectMessage(header, body, timeInterval, startUri, endUri);
    }

    @Override
    public final WalletObjectMessage[] newArray(int size) {
        return new WalletObjectMessage[size];
    }
}
