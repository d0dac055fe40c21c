/*
 * Holds a place record of a name, an address and a double value as a protobuf lite message, and
 * converts it to and from the protobuf wire format. Callers build instances through Builder, whose
 * setters copy the message before each change and then call the private setters here. The static
 * parse methods pass DEFAULT_INSTANCE to the library, which calls dynamicMethod to create, fill
 * and return the new message. Empty strings and 0.0 count as unset: writeTo and getSerializedSize
 * skip them, and a field with no tag in the input keeps its default.
 */
package app.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class Place2 extends com.google.protobuf.GeneratedMessageLite<Place2, Place2.Builder> implements PlaceOrBuilder {
    /**
     * Field numbers are combined with wire types to form the tags matched in MERGE_FROM_STREAM and
     * written by writeTo.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ADDRESS_FIELD_NUMBER = 2;
    /**
     * Shared template for every parse and new builder; the static block marks it immutable at
     * class load.
     */
    public static final Place2 DEFAULT_INSTANCE = new Place2();
    /**
     * Created lazily under a lock in the GET_PARSER case; volatile so other threads see the
     * finished parser.
     */
    public static volatile com.google.protobuf.Parser<Place2> PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 3;
    /**
     * Proto3-style defaults: an empty string or 0.0 is treated as absent and is never serialized.
     */
    public String address_ = "";
    public String name_ = "";
    public double value_;

    /**
     * Null throws NullPointerException, and bytes that are not valid UTF-8 are rejected before
     * decoding, so address_ only ever gets a decoded string.
     */
    private void setAddressBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.address_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Any double is stored, but 0.0 and -0.0 compare equal to 0.0d, so neither is written and both
     * read back as +0.0.
     */
    private void setValue(double value) {
        this.value_ = value;
    }

    private void setNameBytes(com.google.protobuf.ByteString value) {
        if (value != null) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
    }

    private void setAddress(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.address_ = value;
    }

    /**
     * The default instance's name is never set, so this resets the name to the empty string, which
     * makes it absent on the wire.
     */
    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearAddress() {
        this.address_ = getDefaultInstance().getAddress();
    }

    private void clearValue() {
        this.value_ = 0.0;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the library as the template; malformed
     * input throws InvalidProtocolBufferException.
     */
    public static Place2 parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Place2 parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Place2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Place2 parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Place2 parseFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Place2 parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Place2 parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Place2 parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Place2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the prototype into it, so its set fields are copied
     * in.
     */
    public static Builder newBuilder(Place2 prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static com.google.protobuf.Parser<Place2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Reads a varint length prefix first, then parses only that many bytes, so several messages
     * can share one stream.
     */
    public static Place2 parseDelimitedFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Place2 parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Single entry point through which the library creates instances and builders, merges
     * messages, parses streams and gets the parser, chosen by method.
     */
    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Place2();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                com.google.protobuf.GeneratedMessageLite.Visitor visitor = (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                Place2 other = (Place2) arg1;
                // For each field the visitor gets both presence flags (non-empty, or non-zero for
                // the double) and both values, and its result replaces this message's field.
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.address_ = visitor.visitString(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                this.value_ = visitor.visitDouble(this.value_ != 0.0d, this.value_, other.value_ != 0.0d, other.value_);
                com.google.protobuf.GeneratedMessageLite.MergeFromVisitor mergeVisitor = com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                boolean done = false;
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                // Field tags: 10 = name, 18 = address, 25 = value; 0 ends the input.
                while (!done) {
                    try {
                        // A tag of (field number << 3) | wire type gives 1<<3|2 = 10 and 2<<3|2 =
                        // 18 for the length-delimited strings, and 3<<3|1 = 25 for the 64-bit
                        // double.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // If a tag repeats, each read overwrites the field, so the last value
                            // in the input wins.
                            this.name_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.address_ = input.readStringRequireUtf8();
                        } else if (tag == 25) {
                            this.value_ = input.readDouble();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped with this partly filled message attached, which
                        // lets callers see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the second null test inside the lock stops two threads
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (Place2.class) {
                        if (PARSER == null) {
                            PARSER = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases that break out of the switch, such as a finished stream merge, return the default
        // instance.
        return DEFAULT_INSTANCE;
    }

    static {
        // Runs once at class load, before newBuilder or any parse uses the default as a template.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Each mutator calls copyOnWrite before changing instance, so a message already built from
     * this builder is not changed by later calls.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Place2, Builder> implements PlaceOrBuilder {
        public Builder() {
            super(Place2.DEFAULT_INSTANCE);
        }

        @Override
        public com.google.protobuf.ByteString getNameBytes() {
            return instance.getNameBytes();
        }

        @Override
        public com.google.protobuf.ByteString getAddressBytes() {
            return instance.getAddressBytes();
        }

        public Builder setValue(double value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        public Builder setAddressBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAddressBytes(value);
            return this;
        }

        public Builder setNameBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }

        public Builder clearAddress() {
            copyOnWrite();
            instance.clearAddress();
            return this;
        }

        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        @Override
        public String getAddress() {
            return instance.getAddress();
        }

        @Override
        public double getValue() {
            return instance.getValue();
        }

        public Builder setAddress(String value) {
            copyOnWrite();
            instance.setAddress(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        @Override
        public String getName() {
            return instance.getName();
        }
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public com.google.protobuf.ByteString getNameBytes() {
        // Encodes the string again on each call and returns a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getAddress() {
        return this.address_;
    }

    @Override
    public com.google.protobuf.ByteString getAddressBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.address_);
    }

    @Override
    public double getValue() {
        return this.value_;
    }

    @Override
    public int getSerializedSize() {
        // A cached size of -1 means not yet computed; any other value is returned without
        // recomputing.
        if (this.memoizedSerializedSize != -1) {
            return this.memoizedSerializedSize;
        }
        int size = 0;
        if (!this.name_.isEmpty()) {
            // For example, name "ab" costs 1 tag byte, 1 length byte and 2 data bytes, for 4; a
            // nonzero value adds 1 tag byte plus 8, giving a total of 13.
            size = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.address_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getAddress());
        }
        if (this.value_ != 0.0d) {
            size += CodedOutputStream.computeDoubleSize(3, this.value_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields in field-number order and skips each default, matching the sizes counted
        // in getSerializedSize.
        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.address_.isEmpty()) {
            output.writeString(2, getAddress());
        }
        if (this.value_ != 0.0d) {
            output.writeDouble(3, this.value_);
        }
    }
}
