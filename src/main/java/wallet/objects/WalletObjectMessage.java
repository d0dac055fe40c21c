package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Start and end uris are deprecated but still parceled as ids 5 and 6 for older readers.
 */
@f.m.a.e.g.u.r0.c_2.a_2(creator = "WalletObjectMessageCreator")
@f.m.a.e.g.u.r0.c_2.f_2({1})
public final class WalletObjectMessage extends f.m.a.e.g.u.r0.a_2 {
    @f.m.a.e.g.u.r0.c_2.c_3(id = 2)
    public String header;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 3)
    public String body;
    @f.m.a.e.g.u.r0.c_2.c_3(id = 4)
    public TimeInterval timeInterval;
    @Deprecated
    @f.m.a.e.g.u.r0.c_2.c_3(id = 5)
    public UriData startUri;
    @Deprecated
    @f.m.a.e.g.u.r0.c_2.c_3(id = 6)
    public UriData endUri;

    public WalletObjectMessage() {
    }

    @f.m.a.e.g.u.r0.c_2.b_2
    public WalletObjectMessage(
            @f.m.a.e.g.u.r0.c_2.e_2(id = 2) String header,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 3) String body,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 4) TimeInterval timeInterval,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 5) UriData startUri,
            @f.m.a.e.g.u.r0.c_2.e_2(id = 6) UriData endUri) {
        this.header = header;
        this.body = body;
        this.timeInterval = timeInterval;
        this.startUri = startUri;
        this.endUri = endUri;
    }

    public static WalletObjectMessage.Builder newBuilder() {
        // Builder writes into the instance created here, and build returns that same object.
        return new WalletObjectMessage().new Builder();
    }

    @Deprecated
    public final UriData getStartUri() {
        return startUri;
    }

    public final String getBody() {
        return body;
    }

    public final TimeInterval getTimeInterval() {
        return timeInterval;
    }

    public final String getHeader() {
        return header;
    }

    @Deprecated
    public final UriData getEndUri() {
        return endUri;
    }

    public final class Builder {
        public Builder() {
        }

        public final Builder setBody(String body) {
            WalletObjectMessage.this.body = body;
            return this;
        }

        public final Builder setHeader(String header) {
            WalletObjectMessage.this.header = header;
            return this;
        }

        public final Builder setTimeInterval(TimeInterval timeInterval) {
            WalletObjectMessage.this.timeInterval = timeInterval;
            return this;
        }

        @Deprecated
        public final Builder setEndUri(UriData endUri) {
            WalletObjectMessage.this.endUri = endUri;
            return this;
        }

        @Deprecated
        public final Builder setStartUri(UriData startUri) {
            WalletObjectMessage.this.startUri = startUri;
            return this;
        }

        public final WalletObjectMessage build() {
            return WalletObjectMessage.this;
        }
    }

    public static final Parcelable.Creator<WalletObjectMessage> CREATOR = new WalletObjectMessageCreator();
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = f.m.a.e.g.u.r0.b_2.a(out);
        f.m.a.e.g.u.r0.b_2.a(out, 2, header, false);
        f.m.a.e.g.u.r0.b_2.a(out, 3, body, false);
        // Nested parcelables are written with the caller's flags; a null value is tolerated
        // because of the false argument.
        f.m.a.e.g.u.r0.b_2.a(out, 4, timeInterval, flags, false);
        f.m.a.e.g.u.r0.b_2.a(out, 5, startUri, flags, false);
        f.m.a.e.g.u.r0.b_2.a(out, 6, endUri, flags, false);
        f.m.a.e.g.u.r0.b_2.a(out, start);
    }
}
