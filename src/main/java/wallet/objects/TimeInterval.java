/*
 * Stores a start and an end as two long values and writes them in the SafeParcel format under ids
 * 2 and 3, with id 1 reserved.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "TimeIntervalCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public final class TimeInterval extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public long start;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public long end;

    public final long getEnd() {
        return end;
    }

    public final long getStart() {
        return start;
    }

    // Stores both values as given; nothing here requires start to be at most end.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public TimeInterval(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) long start,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) long end) {
        this.start = start;
        this.end = end;
    }

    // Both values default to 0.
    public TimeInterval() {
    }

    public static final Parcelable.Creator<TimeInterval> CREATOR = new TimeIntervalCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The local is named headerStart because start is already the field; it holds the header
        // position that finishObjectHeader needs to record the size.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Longs have no null form, so both fields are always written, zeros included.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 2, start);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 3, end);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, headerStart);
    }
}
