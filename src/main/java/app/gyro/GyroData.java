/*
 * Wire protobuf message carrying gyro settings plus an opaque byte payload: a time offset at tag
 * 1, isApply at 2, count at 3, a GyroDataType at 4 and raw bytes at 7. GyroDataAdapter decodes a
 * tag stream into a GyroDataBuilder and then builds the message; encode and encodedSize walk the
 * same fields in the same order and must stay in step. Any tag without a case, including 5 and 6,
 * is kept as an unknown field, and so is a type number with no constant, so re-encoding writes
 * them back.
 */
package app.gyro;

import com.squareup.wire.ProtoAdapter;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class GyroData extends Message<GyroData, GyroData.GyroDataBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<GyroData> ADAPTER = new GyroDataAdapter();

    /**
     * Proto defaults for the optional fields; decode does not fill them in, so a field missing
     * from the input stays null in the message.
     */
    public static final Long DEFAULT_TIMEOFFSET = 0L;

    public static final Boolean DEFAULT_ISAPPLY = false;

    public static final Integer DEFAULT_COUNT = 0;

    public static final GyroDataType DEFAULT_TYPE = GyroDataType.PBGyroDataType_nano;

    public static final ByteString DEFAULT_GYRODATA = ByteString.EMPTY;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long timeoffset;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public Boolean isApply;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer count;

    @WireField(
            adapter = "com.melsatra.insta360.arutils.source.protobuf.PBGyroDataType#ADAPTER",
            tag = 4
    )
    public final GyroDataType type;

    /**
     * Opaque payload carried as is; nothing in this class looks inside it.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 7
    )
    public final ByteString gyroData;

    public GyroData(Long timeoffset, Boolean isApply, Integer count, GyroDataType type, ByteString gyroData) {
        this(timeoffset, isApply, count, type, gyroData, ByteString.EMPTY);
    }

    /**
     * Takes each field as given, nulls included; null means the field is absent and encode skips
     * it.
     */
    public GyroData(Long timeoffset, Boolean isApply, Integer count, GyroDataType type, ByteString gyroData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.timeoffset = timeoffset;
        this.isApply = isApply;
        this.count = count;
        this.type = type;
        this.gyroData = gyroData;
    }

    @Override
    public GyroDataBuilder newBuilder() {
        GyroDataBuilder builder = new GyroDataBuilder();
        builder.timeoffset = this.timeoffset;
        builder.isApply = this.isApply;
        builder.count = this.count;
        builder.type = this.type;
        builder.gyroData = this.gyroData;
        // Keeps unknown fields, including unmatched type numbers, so a rebuilt message re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GyroData)) return false;
        GyroData o = (GyroData) other;
        // Compares unknown bytes first, then each field null-safely, so two messages missing the
        // same field are equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(timeoffset, o.timeoffset)
                && Internal.equals(isApply, o.isApply)
                && Internal.equals(count, o.count)
                && Internal.equals(type, o.type)
                && Internal.equals(gyroData, o.gyroData);
    }

    @Override
    public int hashCode() {
        // Caches the hash in hashCode, with 0 meaning not yet computed.
        int result = hashCode;
        if (result == 0) {
            // Folds each field into the running value as result * 37 + fieldHash, with null
            // counting as 0; every field compared in equals takes part, which keeps equal messages
            // at equal hashes.
            result = unknownFields().hashCode();
            result = result * 37 + (timeoffset != null ? timeoffset.hashCode() : 0);
            result = result * 37 + (isApply != null ? isApply.hashCode() : 0);
            result = result * 37 + (count != null ? count.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (gyroData != null ? gyroData.hashCode() : 0);
            hashCode = result;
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
        // Drops the leading ", " of the first present field in favour of the prefix; with every
        // field null the builder is empty and the output is "PBGyroData{}".
        return builder.replace(0, 2, "PBGyroData{").append('}').toString();
    }

    /**
     * Mutable staging area for decode and newBuilder; setters return the builder for chaining, and
     * build copies the current values into a new message.
     */
    public static final class GyroDataBuilder extends Message.Builder<GyroData, GyroDataBuilder> {

        public Long timeoffset;

        public Boolean isApply;

        public Integer count;

        public GyroDataType type;

        public ByteString gyroData;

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

        public GyroDataBuilder setGyroData(ByteString gyroData) {
            this.gyroData = gyroData;
            return this;
        }

        @Override
        public GyroData build() {
            return new GyroData(timeoffset, isApply, count, type, gyroData, super.buildUnknownFields());
        }
    }

    public static final class GyroDataAdapter extends ProtoAdapter<GyroData> {
        public GyroDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, GyroData.class);
        }

        @Override
        public int encodedSize(GyroData value) {
            // Each present field adds its tag, any length prefix and its value, e.g. a count of 5
            // at tag 3 costs one tag byte plus one varint byte; the total must equal what encode
            // writes.
            return (value.timeoffset != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.timeoffset) : 0)
                    + (value.isApply != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isApply) : 0)
                    + (value.count != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.count) : 0)
                    + (value.type != null ? GyroDataType.ADAPTER.encodedSizeWithTag(4, value.type) : 0)
                    + (value.gyroData != null ? ProtoAdapter.BYTES.encodedSizeWithTag(7, value.gyroData) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public GyroData decode(ProtoReader reader) {
            try {
                GyroDataBuilder builder = new GyroDataBuilder();
                long token = reader.beginMessage();
                int tag;
                // Reads tags until nextTag returns -1 at the end of this message's region; a tag
                // seen twice keeps its last value.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1: builder.setTimeoffset(ProtoAdapter.INT64.decode(reader)); break;
                        case 2: builder.setIsApply(ProtoAdapter.BOOL.decode(reader)); break;
                        case 3: builder.setCount(ProtoAdapter.INT32.decode(reader)); break;
                        case 4: {
                            // A type number with no GyroDataType constant, e.g. 9, is kept as an
                            // unknown varint under tag 4 instead of failing the whole decode.
                            try {
                                builder.setType(GyroDataType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        case 7: builder.setGyroData(ProtoAdapter.BYTES.decode(reader)); break;
                        default: {
                            // Unlisted tags, including 5 and 6, are read with whatever encoding
                            // they carry and stored raw.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        }
                    }
                }
                reader.endMessage(token);
                return builder.build();
            } catch (Throwable thrown) {
                // Any failure, including a checked IOException from the reader, leaves this method
                // through rethrow.
                throw rethrow(thrown);
            }
        }

        @Override
        public void encode(ProtoWriter writer, GyroData value) throws IOException {
            // Writes fields in tag order, skips every null field and appends unknown bytes last.
            if (value.timeoffset != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeoffset);
            if (value.isApply != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isApply);
            if (value.count != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count);
            if (value.type != null) GyroDataType.ADAPTER.encodeWithTag(writer, 4, value.type);
            if (value.gyroData != null) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.gyroData);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GyroData redact(GyroData value) {
            // No field here is marked for redaction, so redacting only drops unknown fields and
            // keeps every known value.
            GyroDataBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }

        // Rethrows checked reader exceptions without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
