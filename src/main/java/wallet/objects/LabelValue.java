package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel field ids 2 and 3 must match the constructor's id annotations and the ids written in
 * writeToParcel; renumbering breaks reading of parcels already written.
 */
@f.m.a.e.g.u.r0.c_2.a_2(creator = "LabelValueCreator")
@f.m.a.e.g.u.r0.c_2.f_2({1})
public final class LabelValue extends f.m.a.e.g.u.r0.a_2 {

    @f.m.a.e.g.u.r0.c_2.c_3(id = 2)
    public String label;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 3)
    public String value;

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

    @f.m.a.e.g.u.r0.c_2.b_2
    public LabelValue(
            @f.m.a.e.g.u.r0.c_2.e_2(id = 2) String label,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 3) String value) {
        this.label = label;
        this.value = value;
    }

    public LabelValue() {
    }

    public static final Parcelable.Creator<LabelValue> CREATOR = new LabelValueCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Returns a start position that the closing call at the end uses to record the total
        // length, so both calls must bracket all field writes.
        int start = f.m.a.e.g.u.r0.b_2.a(out);
        f.m.a.e.g.u.r0.b_2.a(out, 2, label, false);
        f.m.a.e.g.u.r0.b_2.a(out, 3, value, false);
        f.m.a.e.g.u.r0.b_2.a(out, start);
    }
}
