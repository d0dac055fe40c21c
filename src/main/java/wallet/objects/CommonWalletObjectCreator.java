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
        // End of this object's data; reading stops there even if more data follows in the parcel.
        int end = SafeParcelReader.b(p);
        // Lists start empty so an absent field gives an empty list, not null.
        ArrayList<WalletObjectMessage> walletObjectMessages = f.m.a.e.g.a0.b_2.a();
        ArrayList<LatLng> locations = f.m.a.e.g.a0.b_2.a();
        ArrayList<LabelValueRow> labelValueRows = f.m.a.e.g.a0.b_2.a();
        ArrayList<UriData> imageModuleUris = f.m.a.e.g.a0.b_2.a();
        ArrayList<TextModuleData> textModulesData = f.m.a.e.g.a0.b_2.a();
        ArrayList<UriData> linksModuleUris = f.m.a.e.g.a0.b_2.a();

        String id = null, state = null, issuerName = null, subtitle = null, header = null, barcodeAlternateText = null,
                barcodeType = null, barcodeValue = null, classId = null, notes = null;

        TimeInterval validTimeInterval = null;
        // Absent ids keep these defaults: type 0, hasUsers false, strings null.
        int type = 0;
        boolean hasUsers = false;

        while (p.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.a(p);
            // Dispatches on the field id held in the header; order of fields in the parcel does
            // not matter, and a repeated id keeps the last value.
            switch (SafeParcelReader.a(fieldHeader)) {
                case 2:
                    id = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 3:
                    state = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 4:
                    issuerName = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 5:
                    subtitle = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 6:
                    header = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 7:
                    barcodeAlternateText = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 8:
                    barcodeType = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 9:
                    barcodeValue = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 10:
                    type = SafeParcelReader.T(p, fieldHeader);
                    break;
                case 11:
                    walletObjectMessages = SafeParcelReader.c(p, fieldHeader, WalletObjectMessage.CREATOR);
                    break;
                case 12:
                    validTimeInterval = SafeParcelReader.a(p, fieldHeader, TimeInterval.CREATOR);
                    break;
                case 13:
                    locations = SafeParcelReader.c(p, fieldHeader, LatLng.CREATOR);
                    break;
                case 14:
                    notes = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 15:
                    classId = SafeParcelReader.F(p, fieldHeader);
                    break;
                case 16:
                    labelValueRows = SafeParcelReader.c(p, fieldHeader, LabelValueRow.CREATOR);
                    break;
                case 17:
                    hasUsers = SafeParcelReader.K(p, fieldHeader);
                    break;
                case 18:
                    imageModuleUris = SafeParcelReader.c(p, fieldHeader, UriData.CREATOR);
                    break;
                case 19:
                    textModulesData = SafeParcelReader.c(p, fieldHeader, TextModuleData.CREATOR);
                    break;
                case 20:
                    linksModuleUris = SafeParcelReader.c(p, fieldHeader, UriData.CREATOR);
                    break;
                default:
                    // Unknown ids, including ones from newer writers, are skipped by their
                    // recorded size so reading continues.
                    SafeParcelReader.Z(p, fieldHeader);
            }
        }

        // Throws if reading did not land exactly on end, which signals a corrupt or mismatched
        // parcel.
        SafeParcelReader.J(p, end);
        // Argument order must match the CommonWalletObject constructor, not the field id order.
        return new CommonWalletObject(id, state, issuerName, subtitle, header, barcodeAlternateText,
                barcodeType, barcodeValue, type, walletObjectMessages, validTimeInterval, locations, notes, classId,
                labelValueRows, hasUsers, imageModuleUris, textModulesData, linksModuleUris);
    }

    @Override
    public final Object[] newArray(int p) {
        // Array size comes from the caller; a negative size throws.
        return new CommonWalletObject[p];
    }
}
