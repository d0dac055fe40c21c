// Stand-in for play-services-wallet's CommonWalletObject, not served here: holds what its creator read from a parcel.
package com.google.android.gms.wallet.wobs;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import wallet.objects.LabelValueRow;
import wallet.objects.TextModuleData;
import wallet.objects.TimeInterval;
import wallet.objects.UriData;
import wallet.objects.WalletObjectMessage;

/**
 * Public final fields set by one constructor, unlike the library's CommonWalletObject, a
 * parcelable read through getters such as getId and made with a builder.
 */
public final class CommonWalletObject {

    public final String id;
    public final String state;
    public final String issuerName;
    public final String subtitle;
    public final String header;
    public final String barcodeAlternateText;
    public final String barcodeType;
    public final String barcodeValue;
    public final int type;
    public final ArrayList<WalletObjectMessage> messages;
    public final TimeInterval validTimeInterval;
    public final ArrayList<LatLng> locations;
    public final String notes;
    public final String classId;
    public final ArrayList<LabelValueRow> labelValueRows;
    public final boolean hasUsers;
    public final ArrayList<UriData> imageModuleUris;
    public final ArrayList<TextModuleData> textModulesData;
    public final ArrayList<UriData> linksModuleUris;

    public CommonWalletObject(String id, String state, String issuerName, String subtitle, String header, String barcodeAlternateText, String barcodeType, String barcodeValue, int type, ArrayList<WalletObjectMessage> messages, TimeInterval validTimeInterval, ArrayList<LatLng> locations, String notes, String classId, ArrayList<LabelValueRow> labelValueRows, boolean hasUsers, ArrayList<UriData> imageModuleUris, ArrayList<TextModuleData> textModulesData, ArrayList<UriData> linksModuleUris) {
        this.id = id;
        this.state = state;
        this.issuerName = issuerName;
        this.subtitle = subtitle;
        this.header = header;
        this.barcodeAlternateText = barcodeAlternateText;
        this.barcodeType = barcodeType;
        this.barcodeValue = barcodeValue;
        this.type = type;
        this.messages = messages;
        this.validTimeInterval = validTimeInterval;
        this.locations = locations;
        this.notes = notes;
        this.classId = classId;
        this.labelValueRows = labelValueRows;
        this.hasUsers = hasUsers;
        this.imageModuleUris = imageModuleUris;
        this.textModulesData = textModulesData;
        this.linksModuleUris = linksModuleUris;
    }
}
