/*
 * Wire protobuf message wrapping a single nested GyroData at tag 1, with ADAPTER doing the wire
 * encoding. Decoding goes through ExtraDataAdapter, which fills an ExtraDataBuilder and then
 * builds an immutable ExtraData; newBuilder copies a message back into a builder for edits. Fields
 * the adapter does not know are kept as unknown-field bytes, so a decode followed by an encode
 * writes them back out.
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

public final class ExtraData extends Message<ExtraData, ExtraData.ExtraDataBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ExtraData> ADAPTER = new ExtraDataAdapter();

    /**
     * Null when tag 1 was absent; every method below checks for null before touching it.
     */
    @WireField(
            adapter = "com.melsatra.insta360.arutils.source.protobuf.PBGyroData#ADAPTER",
            tag = 1
    )
    public final GyroData gyroData;

    public ExtraData(GyroData gyroData) {
        this(gyroData, ByteString.EMPTY);
    }

    public ExtraData(GyroData gyroData, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gyroData = gyroData;
    }

    @Override
    public ExtraDataBuilder newBuilder() {
        ExtraDataBuilder builder = new ExtraDataBuilder();
        builder.gyroData = this.gyroData;
        // Carries unknown fields over so a message rebuilt from this builder still re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ExtraData)) return false;
        ExtraData o = (ExtraData) other;
        // Two messages with the same gyroData but different unknown bytes are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(gyroData, o.gyroData);
    }

    @Override
    public int hashCode() {
        // Caches the hash in hashCode, 0 meaning not yet computed; a message whose hash really is 0
        // is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (gyroData != null ? gyroData.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (gyroData != null) builder.append(", gyrodata=").append(gyroData);
        // Each part starts with ", ", so replacing the first two characters with the prefix drops
        // that separator; when gyroData is null the builder is empty, the end index is clamped,
        // and the result is "PBExtraData{}".
        return builder.replace(0, 2, "PBExtraData{").append('}').toString();
    }

    public static final class ExtraDataBuilder extends Message.Builder<ExtraData, ExtraDataBuilder> {

        public GyroData gyroData;

        public ExtraDataBuilder setGyroData(GyroData gyroData) {
            this.gyroData = gyroData;
            return this;
        }

        @Override
        public ExtraData build() {
            return new ExtraData(gyroData, super.buildUnknownFields());
        }
    }

    public static final class ExtraDataAdapter extends ProtoAdapter<ExtraData> {
        public ExtraDataAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ExtraData.class);
        }

        @Override
        public int encodedSize(ExtraData value) {
            // Must count the same bytes encode writes, since a caller nesting this message writes
            // the length prefix from this size before the body.
            return (value.gyroData != null ? GyroData.ADAPTER.encodedSizeWithTag(1, value.gyroData) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public ExtraData decode(ProtoReader reader) {
            try {
                ExtraDataBuilder builder = new ExtraDataBuilder();
                long token = reader.beginMessage();
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                    if (tag == 1) {
                        builder.setGyroData(GyroData.ADAPTER.decode(reader));
                        continue;
                    }
                    // Any other tag is read with its raw encoding and stored, so it is neither
                    // lost nor an error.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                // Closes the length-delimited region opened by beginMessage; nextTag returns -1 at
                // that region's end.
                reader.endMessage(token);
                return builder.build();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void encode(ProtoWriter writer, ExtraData value) throws IOException {
            if (value.gyroData != null) GyroData.ADAPTER.encodeWithTag(writer, 1, value.gyroData);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExtraData redact(ExtraData value) {
            ExtraDataBuilder builder = value.newBuilder();
            // Redacts the nested message as well, which drops its unknown fields, so no unknown
            // bytes survive at either level.
            if (builder.gyroData != null) builder.gyroData = GyroData.ADAPTER.redact(builder.gyroData);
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
