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
 * Protobuf message for gyro data. Tags 5 and 6 are not declared and pass through as unknown
 * fields.
 */
public final class GyroData extends e_2<GyroData, GyroData.GyroDataBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<GyroData> ADAPTER = new GyroDataAdapter();

    /**
     * Defaults for fields left unset; the fields themselves stay null when unset and are then
     * neither sized nor written.
     */
    public static final Long DEFAULT_TIMEOFFSET = 0L;

    public static final Boolean DEFAULT_ISAPPLY = false;

    public static final Integer DEFAULT_COUNT = 0;

    public static final GyroDataType DEFAULT_TYPE = GyroDataType.PBGyroDataType_nano;

    public static final f_2 DEFAULT_GYRODATA = f_2.e;

    @n_2(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long timeoffset;

    @n_2(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public Boolean isApply;

    @n_2(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer count;

    @n_2(
            adapter = "com.melsatra.insta360.arutils.source.protobuf.PBGyroDataType#ADAPTER",
            tag = 4
    )
    public final GyroDataType type;

    @n_2(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 7
    )
    public final f_2 gyroData;

    public GyroData(Long timeoffset, Boolean isApply, Integer count, GyroDataType type, f_2 gyroData) {
        this(timeoffset, isApply, count, type, gyroData, f_2.e);
    }

    public GyroData(Long timeoffset, Boolean isApply, Integer count, GyroDataType type, f_2 gyroData, f_2 unknownFields) {
        super(ADAPTER, unknownFields);
        this.timeoffset = timeoffset;
        this.isApply = isApply;
        this.count = count;
        this.type = type;
        this.gyroData = gyroData;
    }

    @Override
    public GyroDataBuilder c() {
        GyroDataBuilder builder = new GyroDataBuilder();
        builder.timeoffset = this.timeoffset;
        builder.isApply = this.isApply;
        builder.count = this.count;
        builder.type = this.type;
        builder.gyroData = this.gyroData;
        builder.a(d());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GyroData)) return false;
        GyroData o = (GyroData) other;
        return d().equals(o.d())
                && b_2.b(timeoffset, o.timeoffset)
                && b_2.b(isApply, o.isApply)
                && b_2.b(count, o.count)
                && b_2.b(type, o.type)
                && b_2.b(gyroData, o.gyroData);
    }

    @Override
    public int hashCode() {
        // Caches the hash in d, with 0 meaning not yet computed.
        int result = d;
        if (result == 0) {
            result = d().hashCode();
            result = result * 37 + (timeoffset != null ? timeoffset.hashCode() : 0);
            result = result * 37 + (isApply != null ? isApply.hashCode() : 0);
            result = result * 37 + (count != null ? count.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (gyroData != null ? gyroData.hashCode() : 0);
            d = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (timeoffset != null) builder.append(", timeoffset=").append(timeoffset);
        if (isApply != null) builder.append(", isApply=").append(isApply);
        if (count != null) builder.append(", count=").append(count);
        if (type != null) builder.append(", type=").append(type);
        if (gyroData != null) builder.append(", gyroData=").append(gyroData);
        // Replaces the leading ", " with the prefix; when every field is null the output is just
        // the prefix and closing brace.
        return builder.replace(0, 2, "PBGyroData{").append('}').toString();
    }

    public static final class GyroDataBuilder extends e_2.a_2<GyroData, GyroDataBuilder> {

        public Long timeoffset;

        public Boolean isApply;

        public Integer count;

        public GyroDataType type;

        public f_2 gyroData;

        public GyroDataBuilder setTimeoffset(Long timeoffset) {
            this.timeoffset = timeoffset;
            return this;
        }

        public GyroDataBuilder setIsApply(Boolean isApply) {
            this.isApply = isApply;
            return this;
        }

        public GyroDataBuilder setCount(Integer count) {
            this.count = count;
            return this;
        }

        public GyroDataBuilder setType(GyroDataType type) {
            this.type = type;
            return this;
        }

        public GyroDataBuilder setGyroData(f_2 gyroData) {
            this.gyroData = gyroData;
            return this;
        }

        @Override
        public GyroData a() {
            return new GyroData(timeoffset, isApply, count, type, gyroData, super.b());
        }
    }

    public static final class GyroDataAdapter extends ProtoAdapter<GyroData> {
        public GyroDataAdapter() {
            super(d_2.LENGTH_DELIMITED, GyroData.class);
        }

        @Override
        public int b(GyroData value) {
            // Each field counts only when non-null, matching the writer, so the size agrees with
            // the bytes actually written.
            return (value.timeoffset != null ? ProtoAdapter.n.a(1, value.timeoffset) : 0)
                    + (value.isApply != null ? ProtoAdapter.h.a(2, value.isApply) : 0)
                    + (value.count != null ? ProtoAdapter.i.a(3, value.count) : 0)
                    + (value.type != null ? GyroDataType.ADAPTER.a(4, value.type) : 0)
                    + (value.gyroData != null ? ProtoAdapter.v_3.a(7, value.gyroData) : 0)
                    + value.d().r();
        }

        @Override
        public GyroData a(h_2 reader) {
            try {
                GyroDataBuilder builder = new GyroDataBuilder();
                long token = reader.a();
                int tag;
                while ((tag = reader.b()) != -1) {
                    switch (tag) {
                        case 1: builder.setTimeoffset(ProtoAdapter.n.a(reader)); break;
                        case 2: builder.setIsApply(ProtoAdapter.h.a(reader)); break;
                        case 3: builder.setCount(ProtoAdapter.i.a(reader)); break;
                        case 4: {
                            try {
                                // An enum number with no matching constant is kept as a VARINT
                                // unknown field, so writing the message out again preserves it.
                                builder.setType(GyroDataType.ADAPTER.a(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.a(tag, d_2.VARINT, (long) e.a);
                            }
                            break;
                        }
                        case 7: builder.setGyroData(ProtoAdapter.v_3.a(reader)); break;
                        default: {
                            d_2 fieldEncoding = reader.c();
                            builder.a(tag, fieldEncoding, fieldEncoding.h().a(reader));
                        }
                    }
                }
                // Ends the nested message that began at the token.
                reader.a(token);
                return builder.a();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void a(i_2 writer, GyroData value) throws IOException {
            // Fields are written in tag order, followed by the unknown fields.
            if (value.timeoffset != null) ProtoAdapter.n.a(writer, 1, value.timeoffset);
            if (value.isApply != null) ProtoAdapter.h.a(writer, 2, value.isApply);
            if (value.count != null) ProtoAdapter.i.a(writer, 3, value.count);
            if (value.type != null) GyroDataType.ADAPTER.a(writer, 4, value.type);
            if (value.gyroData != null) ProtoAdapter.v_3.a(writer, 7, value.gyroData);
            writer.a(value.d());
        }

        @Override
        public GyroData c(GyroData value) {
            GyroDataBuilder builder = value.c();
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
