package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Header and body use ids 2 and 3; id 1 is excluded and must stay unused.
 */
@f.m.a.e.g.u.r0.c_2.a_2(creator = "TextModuleDataCreator")
@f.m.a.e.g.u.r0.c_2.f_2({1})
public final class TextModuleData extends f.m.a.e.g.u.r0.a_2 {

    @f.m.a.e.g.u.r0.c_2.c_3(id = 2)
    public String header;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 3)
    public String body;

    public final String getBody() {
        return body;
    }

    public final String getHeader() {
        return header;
    }

    @f.m.a.e.g.u.r0.c_2.b_2
    public TextModuleData(
            @f.m.a.e.g.u.r0.c_2.e_2(id = 2) String header,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 3) String body) {
        this.header = header;
        this.body = body;
    }

    public TextModuleData() {
    }

    public static final Parcelable.Creator<TextModuleData> CREATOR = new TextModuleDataCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Both strings are written even when null; the false argument lets a null be recorded
        // rather than rejected.
        int start = f.m.a.e.g.u.r0.b_2.a(out);
        f.m.a.e.g.u.r0.b_2.a(out, 2, header, false);
        f.m.a.e.g.u.r0.b_2.a(out, 3, body, false);
        f.m.a.e.g.u.r0.b_2.a(out, start);
    }
}
