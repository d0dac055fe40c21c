package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a uri string and its description with no parsing or validation.
 */
@f.m.a.e.g.u.r0.c_2.a_2(creator = "UriDataCreator")
@f.m.a.e.g.u.r0.c_2.f_2({1})
public final class UriData extends f.m.a.e.g.u.r0.a_2 {

    @f.m.a.e.g.u.r0.c_2.c_3(id = 2)
    public String uri;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 3)
    public String description;

    public final String getDescription() {
        return description;
    }

    public final String getUri() {
        return uri;
    }

    @f.m.a.e.g.u.r0.c_2.b_2
    public UriData(
            @f.m.a.e.g.u.r0.c_2.e_2(id = 2) String uri,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 3) String description) {
        this.uri = uri;
        this.description = description;
    }

    public UriData() {
    }

    public static final Parcelable.Creator<UriData> CREATOR = new UriDataCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = f.m.a.e.g.u.r0.b_2.a(out);
        // Null strings are allowed because the last argument is false.
        f.m.a.e.g.u.r0.b_2.a(out, 2, uri, false);
        f.m.a.e.g.u.r0.b_2.a(out, 3, description, false);
        f.m.a.e.g.u.r0.b_2.a(out, start);
    }
}
