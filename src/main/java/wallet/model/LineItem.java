/*
 * Holds one cart line as strings for description, quantity, unit price, total price and currency,
 * plus an int role. It is written with the safe-parcel writer under ids 2 to 7. newBuilder makes a
 * blank item and returns an inner builder bound to it. Each setter writes straight into that item,
 * and build hands back the same instance. For example,
 * newBuilder().setDescription("Tea").setQuantity("2").build() gives an item with those two
 * strings, the other strings null and role REGULAR (0).
 */
package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import wallet.model.LineItemCreator;

/**
 * Id 1 is reserved, so serialized fields begin at 2.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LineItemCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class LineItem extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Decodes parcels written by writeToParcel below; the ids there must stay in step with it.
     */
    public static final Parcelable.Creator<LineItem> CREATOR = new LineItemCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id=2)
    public String description;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id=3)
    public String quantity;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id=4)
    public String unitPrice;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id=5)
    public String totalPrice;
    /**
     * The default applies when role is absent from the parcel, so items decoded without it are
     * REGULAR.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValueUnchecked="com.google.android.gms.wallet.LineItem.Role.REGULAR", id=6)
    public int role;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id=7)
    public String currencyCode;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public LineItem(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=2) String description, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=3) String quantity, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=4) String unitPrice, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=5) String totalPrice, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=6) int role, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id=7) String currencyCode) {
        this.description = description;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.totalPrice = totalPrice;
        this.role = role;
        this.currencyCode = currencyCode;
    }

    /**
     * Builders are inner instances, so the builder must be created through a LineItem; a fresh one
     * is made here for every call.
     */
    public static LineItemBuilder newBuilder() {
        return new LineItem().new LineItemBuilder();
    }

    public LineItem() {
        // Only the no-arg path sets REGULAR here; the full constructor takes role as given.
        this.role = Role.REGULAR;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final String getUnitPrice() {
        return this.unitPrice;
    }

    public final String getTotalPrice() {
        return this.totalPrice;
    }

    public final int getRole() {
        return this.role;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.description, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, this.quantity, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, this.unitPrice, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 5, this.totalPrice, false);
        // Role is written as stored with no range check, so any int, not just the Role constants,
        // goes through.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 6, this.role);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 7, this.currencyCode, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Role values 0 to 2; REGULAR is also the default.
     */
    public interface Role {
        public static final int REGULAR = 0;
        public static final int TAX = 1;
        public static final int SHIPPING = 2;
    }

    // fills in the enclosing LineItem instance
    public final class LineItemBuilder {
        /**
         * As an inner class it needs an enclosing item, e.g. item.new LineItemBuilder(), and it
         * edits that item.
         */
        public LineItemBuilder() {
        }

        /**
         * Each setter changes the enclosing item at once and returns this, so calls can be chained
         * in any order.
         */
        public final LineItemBuilder setDescription(String description) {
            LineItem.this.description = description;
            return this;
        }

        public final LineItemBuilder setQuantity(String quantity) {
            LineItem.this.quantity = quantity;
            return this;
        }

        public final LineItemBuilder setUnitPrice(String unitPrice) {
            LineItem.this.unitPrice = unitPrice;
            return this;
        }

        public final LineItemBuilder setTotalPrice(String totalPrice) {
            LineItem.this.totalPrice = totalPrice;
            return this;
        }

        public final LineItemBuilder setRole(int role) {
            LineItem.this.role = role;
            return this;
        }

        public final LineItemBuilder setCurrencyCode(String currencyCode) {
            LineItem.this.currencyCode = currencyCode;
            return this;
        }

        /**
         * Returns the enclosing object itself, not a copy. Setters called after build still change
         * the returned item, and a second build returns the same object.
         */
        public final LineItem build() {
            return LineItem.this;
        }
    }
}
