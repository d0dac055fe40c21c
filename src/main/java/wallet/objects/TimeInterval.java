package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Start and end are raw longs; no ordering between them is enforced here.
 */
@f.m.a.e.g.u.r0.c_2.a_2(creator = "TimeIntervalCreator")
@f.m.a.e.g.u.r0.c_2.f_2({1})
public final class TimeInterval extends f.m.a.e.g.u.r0.a_2 {
    @f.m.a.e.g.u.r0.c_2.c_3(id = 2)
    public long start;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 3)
    public long end;

    public final long getEnd() {
        return end;
    }

    public final long getStart() {
        return start;
    }

    @f.m.a.e.g.u.r0.c_2.b_2
    public TimeInterval(
            @f.m.a.e.g.u.r0.c_2.e_2(id = 2) long start,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 3) long end) {
        this.start = start;
        this.end = end;
    }

    public TimeInterval() {
    }

    public static final Parcelable.Creator<TimeInterval> CREATOR = new TimeIntervalCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Named headerStart to avoid shadowing the start field, which is written below as id 2.
        int headerStart = f.m.a.e.g.u.r0.b_2.a(out);
        f.m.a.e.g.u.r0.b_2.a(out, 2, start);
        f.m.a.e.g.u.r0.b_2.a(out, 3, end);
        f.m.a.e.g.u.r0.b_2.a(out, headerStart);
    }
}
