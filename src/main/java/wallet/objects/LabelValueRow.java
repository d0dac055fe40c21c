/*
 * Groups a list of LabelValue entries, plus a deprecated single label and value, into one row
 * written in the SafeParcel format under ids 2, 3 and 4. A row is built either from parcel data
 * through the annotated constructor or by newBuilder. The Builder from newBuilder changes the row
 * it was created from and returns that same row from build.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "LabelValueRowCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public final class LabelValueRow extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    @Deprecated
    public String label;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    @Deprecated
    public String value;
    // When the parcel omits id 4, the annotation's default gives a fresh empty list instead of
    // null.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.common.util.ArrayUtils.newArrayList()", id = 4)
    public ArrayList<LabelValue> values;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public LabelValueRow(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String label,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String value,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) ArrayList<LabelValue> values) {
        this.label = label;
        this.value = value;
        // The list is stored as given, not copied, so later changes by the caller show up in this
        // row.
        this.values = values;
    }

    public LabelValueRow() {
        // Starting with an empty list lets Builder.addValue and addValues append without a null
        // check.
        this.values = com.google.android.gms.common.util.ArrayUtils.newArrayList();
    }

    public static LabelValueRow.Builder newBuilder() {
        // Creates an empty row and binds a Builder to it; every builder call then writes straight
        // into that row.
        return new LabelValueRow().new Builder();
    }

    public final ArrayList<LabelValue> getValues() {
        return values;
    }

    @Deprecated
    public final String getValue() {
        return value;
    }

    @Deprecated
    public final String getLabel() {
        return label;
    }

    public final class Builder {
        public Builder() {
        }

        public final Builder addValue(LabelValue value) {
            LabelValueRow.this.values.add(value);
            return this;
        }

        public final Builder addValues(Collection<LabelValue> values) {
            // Appends the elements in the collection's iteration order; passing a null collection
            // throws from addAll.
            LabelValueRow.this.values.addAll(values);
            return this;
        }

        @Deprecated
        public final LabelValueRow.Builder setLabel(String label) {
            LabelValueRow.this.label = label;
            return this;
        }

        @Deprecated
        public final LabelValueRow.Builder setValue(String value) {
            LabelValueRow.this.value = value;
            return this;
        }

        public final LabelValueRow build() {
            // Returns the row the builder has been changing, not a copy, so a setter called after
            // build still alters the returned row, and repeated build calls return one object.
            return LabelValueRow.this;
        }
    }

    public static final Parcelable.Creator<LabelValueRow> CREATOR = new LabelValueRowCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, label, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, value, false);
        // The deprecated label and value are still written, so they survive a round trip alongside
        // the list.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 4, values, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
