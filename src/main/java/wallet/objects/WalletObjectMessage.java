/*
 * Models a message with header and body text, an optional TimeInterval and two deprecated UriData
 * links, written in the SafeParcel format under ids 2 to 6 with id 1 reserved. Nested TimeInterval
 * and UriData values are written as embedded parcelables, each with its own header. newBuilder
 * ties an inner Builder to a fresh message, the setters write straight into that message, and
 * build returns it.
 */
package wallet.objects;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "WalletObjectMessageCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved({1})
public final class WalletObjectMessage extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public String header;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public String body;
    // Optional nested interval; when null it is left out of the parcel.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4)
    public TimeInterval timeInterval;
    // Deprecated, yet still taken by the constructor and the builder and still written to the
    // parcel.
    @Deprecated
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 5)
    public UriData startUri;
    @Deprecated
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 6)
    public UriData endUri;

    public WalletObjectMessage() {
    }

    // Stores every argument as given; nested objects are shared with the caller, not copied.
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public WalletObjectMessage(
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String header,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) String body,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) TimeInterval timeInterval,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) UriData startUri,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) UriData endUri) {
        this.header = header;
        this.body = body;
        this.timeInterval = timeInterval;
        this.startUri = startUri;
        this.endUri = endUri;
    }

    public static WalletObjectMessage.Builder newBuilder() {
        // The Builder holds no state of its own; all its setters act on the message created here.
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

        /**
         * Setters can be called in any order and more than once; the last value set for a field
         * wins.
         */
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
            // Returns the message the setters changed, not a copy, so a setter called after build
            // still alters it.
            return WalletObjectMessage.this;
        }
    }

    public static final Parcelable.Creator<WalletObjectMessage> CREATOR = new WalletObjectMessageCreator();
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, header, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, body, false);
        // Passing flags along gives nested writeToParcel calls the same write flags; each nested
        // object sits in its own size-prefixed field, so a reader can decode or skip it as a unit.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 4, timeInterval, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 5, startUri, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 6, endUri, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
    }
}
