package app.gyro;

import com.squareup.wire.ProtoAdapter;

import f.u.c.d_2;
import f.u.c.e_2;
import f.u.c.h_2;
import f.u.c.i_2;
import f.u.c.n_2;
import f.u.c.o.b_2;

import v.f_2;

import java.io.IOException;

/**
 * Protobuf message with a single field, gyroData under tag 1. Unknown fields are kept and written
 * back out unchanged.
 */
public final class ExtraData extends e_2<ExtraData, ExtraData.ExtraDataBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ExtraData> ADAPTER = new ExtraDataAdapter();

    /**
     * The adapter string names a protobuf class path and is kept exactly as written.
     */
    @n_2(
            adapter = "com.melsatra.insta360.arutils.source.protobuf.PBGyroData#ADAPTER",
            tag = 1
    )
    public final GyroData gyroData;

    public ExtraData(GyroData gyroData) {
        this(gyroData, f_2.e);
    }

    public ExtraData(GyroData gyroData, f_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.gyroData = gyroData;
    }

    /**
     * Copies the fields and the unknown fields into a builder, so the result rebuilds an equal
     * message.
     */
    @Override
    public ExtraDataBuilder c() {
        ExtraDataBuilder builder = new ExtraDataBuilder();
        builder.gyroData = this.gyroData;
        builder.a(d());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ExtraData)) return false;
        ExtraData o = (ExtraData) other;
        return d().equals(o.d())
                && b_2.b(gyroData, o.gyroData);
    }

    @Override
    public int hashCode() {
        // Caches the hash in d, with 0 meaning not yet computed; a message whose hash really is 0
        // is recomputed on every call.
        int result = d;
        if (result == 0) {
            result = d().hashCode();
            result = result * 37 + (gyroData != null ? gyroData.hashCode() : 0);
            d = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (gyroData != null) builder.append(", gyrodata=").append(gyroData);
        // Replaces the leading ", " with the prefix. If gyroData is null the builder is empty, so
        // the output is just the prefix and closing brace.
        return builder.replace(0, 2, "PBExtraData{").append('}').toString();
    }

    public static final class ExtraDataBuilder extends e_2.a_2<ExtraData, ExtraDataBuilder> {

        public GyroData gyroData;

        public ExtraDataBuilder setGyroData(GyroData gyroData) {
            this.gyroData = gyroData;
            return this;
        }

        @Override
        public ExtraData a() {
            return new ExtraData(gyroData, super.b());
        }
    }

    public static final class ExtraDataAdapter extends ProtoAdapter<ExtraData> {
        public ExtraDataAdapter() {
            super(d_2.LENGTH_DELIMITED, ExtraData.class);
        }

        @Override
        public int b(ExtraData value) {
            // The encoded size must count every field that the writer emits, including unknown
            // fields.
            return (value.gyroData != null ? GyroData.ADAPTER.a(1, value.gyroData) : 0)
                    + value.d().r();
        }

        @Override
        public ExtraData a(h_2 reader) {
            try {
                ExtraDataBuilder builder = new ExtraDataBuilder();
                long token = reader.a();
                int tag;
                // A tag of -1 ends the message; other tags are kept as unknown fields with their
                // own encoding.
                while ((tag = reader.b()) != -1) {
                    if (tag == 1) {
                        builder.setGyroData(GyroData.ADAPTER.a(reader));
                        continue;
                    }
                    d_2 fieldEncoding = reader.c();
                    builder.a(tag, fieldEncoding, fieldEncoding.h().a(reader));
                }
                // Ends the nested message that began at the token; skipping it would leave the
                // reader in the wrong position.
                reader.a(token);
                return builder.a();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void a(i_2 writer, ExtraData value) throws IOException {
            if (value.gyroData != null) GyroData.ADAPTER.a(writer, 1, value.gyroData);
            writer.a(value.d());
        }

        @Override
        public ExtraData c(ExtraData value) {
            ExtraDataBuilder builder = value.c();
            // Also runs the nested message through its own adapter before the builder call.
            if (builder.gyroData != null) builder.gyroData = GyroData.ADAPTER.c(builder.gyroData);
            builder.c();
            return builder.a();
        }

        // Rethrows checked reader exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
