/*
 * Describes one payment instrument by type string, detail string and card class, and is serialized
 * with the safe-parcel writer. Its generated creator reads the fields back by ids 2 to 4. The card
 * class getter turns values outside credit, debit and prepaid into unknown. writeToParcel writes
 * through that getter, so a round trip stores only one of the four constants.
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import wallet.model.InstrumentInfoCreator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Id 1 is reserved, so numbering starts at 2 and id 1 must not be reused for a new field.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "InstrumentInfoCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class InstrumentInfo extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Card class constants; 0 doubles as the fallback for any unrecognized stored value.
     */
    public static final int CARD_CLASS_UNKNOWN = 0;
    public static final int CARD_CLASS_CREDIT = 1;
    public static final int CARD_CLASS_DEBIT = 2;
    public static final int CARD_CLASS_PREPAID = 3;
    public static final Parcelable.Creator<InstrumentInfo> CREATOR = new InstrumentInfoCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getInstrumentType", id=2)
    public String instrumentType;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getInstrumentDetails", id=3)
    public String instrumentDetails;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter="getCardClass", id=4)
    public int cardClass;

    /**
     * Parameter ids must match the field ids below so the creator can pass each decoded value to
     * the right argument.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public InstrumentInfo(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=2) String instrumentType, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=3) String instrumentDetails, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=4) int cardClass) {
        this.instrumentType = instrumentType;
        this.instrumentDetails = instrumentDetails;
        this.cardClass = cardClass;
    }

    /**
     * Leaves both strings null and cardClass 0, which reads back as CARD_CLASS_UNKNOWN.
     */
    public InstrumentInfo() {
    }

    public final String getInstrumentType() {
        return this.instrumentType;
    }

    public final String getInstrumentDetails() {
        return this.instrumentDetails;
    }

    // unrecognized card classes are reported as CARD_CLASS_UNKNOWN
    public final int getCardClass() {
        // Example: a stored 7 returns 0, while a stored 2 returns 2 unchanged.
        return this.cardClass == CARD_CLASS_CREDIT || this.cardClass == CARD_CLASS_DEBIT || this.cardClass == CARD_CLASS_PREPAID ? this.cardClass : CARD_CLASS_UNKNOWN;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null string writes no field at all, and the reader
        // then leaves it null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.getInstrumentType(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, this.getInstrumentDetails(), false);
        // Writes the normalized class, so a stored 7 goes into the parcel as 0.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 4, this.getCardClass());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Source retention only: it marks int parameters or fields for tools and is gone at runtime.
     */
    @Retention(value=RetentionPolicy.SOURCE)
    public static @interface CardClass {
    }
}
