package wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import wallet.model.s1;

@f.m.a.e.g.u.r0.c_2.a_2(creator = "LineItemCreator")
@f.m.a.e.g.u.r0.c_2.f_2(1)
public final class LineItem extends f.m.a.e.g.u.r0.a_2 {
    public static final Parcelable.Creator<LineItem> CREATOR = new s1();
    @f.m.a.e.g.u.r0.c_2.c_3(id=2)
    public String description;
    @f.m.a.e.g.u.r0.c_2.c_3(id=3)
    public String quantity;
    @f.m.a.e.g.u.r0.c_2.c_3(id=4)
    public String unitPrice;
    @f.m.a.e.g.u.r0.c_2.c_3(id=5)
    public String totalPrice;
    /**
     * When id 6 is absent the role falls back to REGULAR, which is 0.
     */
    @f.m.a.e.g.u.r0.c_2.c_3(defaultValueUnchecked="com.google.android.gms.wallet.LineItem.Role.REGULAR", id=6)
    public int role;
    @f.m.a.e.g.u.r0.c_2.c_3(id=7)
    public String currencyCode;

    @f.m.a.e.g.u.r0.c_2.b_2
    public LineItem(@f.m.a.e.g.u.r0.c_2.e_2(id=2) String description, @f.m.a.e.g.u.r0.c_2.e_2(id=3) String quantity, @f.m.a.e.g.u.r0.c_2.e_2(id=4) String unitPrice, @f.m.a.e.g.u.r0.c_2.e_2(id=5) String totalPrice, @f.m.a.e.g.u.r0.c_2.e_2(id=6) int role, @f.m.a.e.g.u.r0.c_2.e_2(id=7) String currencyCode) {
        this.description = description;
        this.quantity = quantity;
        this.unitPrice = unitPrice;
        this.totalPrice = totalPrice;
        this.role = role;
        this.currencyCode = currencyCode;
    }

    public static LineItemBuilder newBuilder() {
        // The builder is an inner class bound to a fresh LineItem; each setter writes straight
        // into that instance.
        return new LineItem().new LineItemBuilder();
    }

    public LineItem() {
        // Role starts as REGULAR so a builder that never calls setRole yields 0.
        this.role = 0;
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
        int headerStart = f.m.a.e.g.u.r0.b_2.a(parcel);
        f.m.a.e.g.u.r0.b_2.a(parcel, 2, this.description, false);
        f.m.a.e.g.u.r0.b_2.a(parcel, 3, this.quantity, false);
        f.m.a.e.g.u.r0.b_2.a(parcel, 4, this.unitPrice, false);
        f.m.a.e.g.u.r0.b_2.a(parcel, 5, this.totalPrice, false);
        // Role is written as given, with no range check, unlike InstrumentInfo's card class.
        f.m.a.e.g.u.r0.b_2.a(parcel, 6, this.role);
        f.m.a.e.g.u.r0.b_2.a(parcel, 7, this.currencyCode, false);
        // Patches the length into the header opened at the start of this method.
        f.m.a.e.g.u.r0.b_2.a(parcel, headerStart);
    }

    public interface Role {
        public static final int REGULAR = 0;
        public static final int TAX = 1;
        public static final int SHIPPING = 2;
    }

    // fills in the enclosing LineItem instance
    public final class LineItemBuilder {
        public LineItemBuilder() {
        }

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

        public final LineItem build() {
            // Calling build twice returns the same object both times.
            return LineItem.this;
        }
    }
}
