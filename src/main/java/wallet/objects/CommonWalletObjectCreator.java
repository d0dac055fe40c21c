/*
 * Rebuilds a CommonWalletObject from a SafeParcel stream. createFromParcel reads the object header
 * to learn where this object ends, then loops over tagged fields and sends each, by its field id,
 * into a local variable. It finally passes all nineteen values to the CommonWalletObject
 * constructor. Fields may arrive in any order: ids not listed here, including the reserved id 1,
 * are skipped, and fields missing from the parcel keep their local defaults. newArray serves the
 * Parcelable array contract.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

/**
 * Creates instances of {@code CommonWalletObject} from a {@code Parcel}.
 */
public final class CommonWalletObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // validateObjectHeader consumes the object's header and returns the absolute data position
        // where this object's payload ends; the loop stops there so bytes of a following object
        // are never read.
        int end = SafeParcelReader.validateObjectHeader(p);
        // Each list starts empty rather than null, so an absent list field reaches the constructor
        // as an empty list; a present field replaces it with the list read from the parcel.
        ArrayList<WalletObjectMessage> walletObjectMessages = com.google.android.gms.common.util.ArrayUtils.newArrayList();
        ArrayList<LatLng> locations = com.google.android.gms.common.util.ArrayUtils.newArrayList();
        ArrayList<LabelValueRow> labelValueRows = com.google.android.gms.common.util.ArrayUtils.newArrayList();
        ArrayList<UriData> imageModuleUris = com.google.android.gms.common.util.ArrayUtils.newArrayList();
        ArrayList<TextModuleData> textModulesData = com.google.android.gms.common.util.ArrayUtils.newArrayList();
        ArrayList<UriData> linksModuleUris = com.google.android.gms.common.util.ArrayUtils.newArrayList();

        // String fields absent from the parcel stay null.
        String id = null, state = null, issuerName = null, subtitle = null, header = null, barcodeAlternateText = null,
                barcodeType = null, barcodeValue = null, classId = null, notes = null;

        TimeInterval validTimeInterval = null;
        // Absent int and boolean fields reach the constructor as 0 and false.
        int type = 0;
        boolean hasUsers = false;

        while (p.dataPosition() < end) {
            // Each field begins with a header carrying its id and its size; the size is what lets
            // skipUnknownField jump past a field this reader does not know.
            int fieldHeader = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    id = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 3:
                    state = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 4:
                    issuerName = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 5:
                    subtitle = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 6:
                    header = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 7:
                    barcodeAlternateText = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 8:
                    barcodeType = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 9:
                    barcodeValue = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 10:
                    type = SafeParcelReader.readInt(p, fieldHeader);
                    break;
                case 11:
                    // Typed lists are decoded element by element with the element type's CREATOR.
                    walletObjectMessages = SafeParcelReader.createTypedList(p, fieldHeader, WalletObjectMessage.CREATOR);
                    break;
                case 12:
                    validTimeInterval = SafeParcelReader.createParcelable(p, fieldHeader, TimeInterval.CREATOR);
                    break;
                case 13:
                    locations = SafeParcelReader.createTypedList(p, fieldHeader, LatLng.CREATOR);
                    break;
                case 14:
                    notes = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 15:
                    classId = SafeParcelReader.createString(p, fieldHeader);
                    break;
                case 16:
                    labelValueRows = SafeParcelReader.createTypedList(p, fieldHeader, LabelValueRow.CREATOR);
                    break;
                case 17:
                    hasUsers = SafeParcelReader.readBoolean(p, fieldHeader);
                    break;
                case 18:
                    // Ids 18 and 20 share the UriData creator but land in separate lists, so
                    // swapping the ids would swap image and link entries.
                    imageModuleUris = SafeParcelReader.createTypedList(p, fieldHeader, UriData.CREATOR);
                    break;
                case 19:
                    textModulesData = SafeParcelReader.createTypedList(p, fieldHeader, TextModuleData.CREATOR);
                    break;
                case 20:
                    linksModuleUris = SafeParcelReader.createTypedList(p, fieldHeader, UriData.CREATOR);
                    break;
                default:
                    // Unlisted ids, such as the reserved id 1, are skipped by their declared size
                    // instead of failing the read.
                    SafeParcelReader.skipUnknownField(p, fieldHeader);
            }
        }

        // Fails the read if the loop left the position anywhere but the recorded end, for example
        // when a field's size ran past the object.
        SafeParcelReader.ensureAtEnd(p, end);
        return new CommonWalletObject(id, state, issuerName, subtitle, header, barcodeAlternateText,
                barcodeType, barcodeValue, type, walletObjectMessages, validTimeInterval, locations, notes, classId,
                labelValueRows, hasUsers, imageModuleUris, textModulesData, linksModuleUris);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a CommonWalletObject array of the requested length with every slot null.
        return new CommonWalletObject[size];
    }
}
