/*
 * Holds a protobuf-lite message with a text label (field 1) and a repeated enum list (field 2),
 * and converts it to and from the wire format. Values are stored as raw enum numbers in an int
 * list, and the typed getters map them through valuesConverter on read, so numbers with no
 * matching constant survive a round trip. Builder makes a private copy of its instance through
 * copyOnWrite and then calls the private setters here. dynamicMethod is the single hook the
 * library calls to create, merge, parse and freeze instances. The shared DEFAULT_INSTANCE is
 * frozen at class load and seeds every parseFrom call and every builder.
 */
package app.message;

import app.types.ValueTypes;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class LabelMessage extends GeneratedMessageLite<LabelMessage, LabelMessage.Builder> implements LabelMessageOrBuilder {

	public static final LabelMessage DEFAULT_INSTANCE = new LabelMessage();

	static {
		// Freezing makes the default's values_ unmodifiable, so a copy that starts from it must
		// copy the list before its first write, which ensureValuesIsMutable does.
		DEFAULT_INSTANCE.makeImmutable();
	}

	/**
	 * Only touched in the merge branch of VISIT, where the other message's bits are ORed in; no
	 * setter here changes it.
	 */
	public int bitField0_;
	public static final int LABEL_FIELD_NUMBER = 1;
	public String label_ = "";
	public static final int VALUES_FIELD_NUMBER = 2;
	/**
	 * Holds raw enum numbers, including ones with no matching constant, and is replaced by a
	 * mutable copy on the first write.
	 */
	public Internal.IntList values_ = emptyIntList();


	@Override
	public String getLabel() {
		return label_;
	}


	@Override
	public ByteString getLabelBytes() {
		// Encodes the string into a fresh ByteString on every call; nothing is cached.
		return ByteString.copyFromUtf8(label_);
	}


	private void setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		label_ = value;
	}


	private void clearLabel() {
		// Restores the default label, which is also the value that getSerializedSize and writeTo
		// leave out of the output.
		label_ = getDefaultInstance().getLabel();
	}


	private void setLabelBytes(ByteString value) {
		if (value == null) {
			throw new NullPointerException();
		}
		// Rejects bytes that are not valid UTF-8 before anything is stored, so label_ stays
		// unchanged on failure.
		AbstractMessageLite.checkByteStringIsUtf8(value);
		label_ = value.toStringUtf8();
	}


	private void ensureValuesIsMutable() {
		if (!values_.isModifiable()) {
			values_ = mutableCopy(values_);
		}
	}


	@Override
	public ValueTypes.ValueType getValues(int index) {
		// The number is mapped only on read, so an index holding a number with no constant returns
		// UNRECOGNIZED here while getValuesValue still returns the number itself.
		return valuesConverter.convert(values_.getInt(index));
	}


	@Override
	public List<ValueTypes.ValueType> getValuesList() {
		// A live view backed by values_, not a snapshot; each element is converted when it is
		// read.
		return new Internal.ListAdapter<>(values_, valuesConverter);
	}


	private void setValues(int index, ValueTypes.ValueType value) {
		if (value == null) {
			throw new NullPointerException();
		}
		ensureValuesIsMutable();
		values_.setInt(index, value.getNumber());
	}


	private void addValues(ValueTypes.ValueType value) {
		if (value == null) {
			throw new NullPointerException();
		}
		ensureValuesIsMutable();
		values_.addInt(value.getNumber());
	}


	private void addAllValues(Iterable<? extends ValueTypes.ValueType> values) {
		ensureValuesIsMutable();
		// A null element throws at getNumber, and the elements before it have already been
		// appended.
		for (ValueTypes.ValueType value : values) {
			values_.addInt(value.getNumber());
		}
	}


	private void clearValues() {
		values_ = emptyIntList();
	}


	@Override
	public int getValuesValue(int index) {
		return values_.getInt(index);
	}


	private void setValuesValue(int index, int value) {
		ensureValuesIsMutable();
		values_.setInt(index, value);
	}


	private void addValuesValue(int value) {
		ensureValuesIsMutable();
		values_.addInt(value);
	}


	private void addAllValuesValue(Iterable<Integer> values) {
		ensureValuesIsMutable();
		// Unboxing a null Integer throws, leaving the earlier values appended.
		for (int value : values) {
			values_.addInt(value);
		}
	}


	@java.lang.Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// -1 means not yet computed; any other value is the cached result from an earlier call.
		if (size != -1) return size;

		size = 0;
		// An empty label is not written, so it adds nothing to the size.
		if (!label_.isEmpty()) {
			size += CodedOutputStream
				.computeStringSize(LABEL_FIELD_NUMBER, getLabel());
		}
		{
			// Example: values [1, 300] take 1 and 2 varint bytes, so dataSize is 3 and the two
			// tags add 2 more, giving 5; a label "ab" adds 1 tag byte, 1 length byte and 2 data
			// bytes, for 9 in total.
			int dataSize = 0;
			for (int i = 0; i < values_.size(); i++) {
				dataSize += CodedOutputStream
					.computeEnumSizeNoTag(values_.getInt(i));
			}
			size += dataSize;
			// Each value carries its own tag, and tag 16 fits in a single varint byte, which
			// matches the unpacked form that writeTo uses.
			size += 1 * values_.size();
		}
		memoizedSerializedSize = size;
		return size;
	}


	@java.lang.Override
	public void writeTo(CodedOutputStream output)
		throws IOException {
		// Called first so the size cache is filled before writing; the write below follows the
		// same emptiness check, so the bytes written match the computed size.
		getSerializedSize();
		if (!label_.isEmpty()) {
			output.writeString(LABEL_FIELD_NUMBER, getLabel());
		}
		for (int i = 0; i < values_.size(); i++) {
			output.writeEnum(VALUES_FIELD_NUMBER, values_.getInt(i));
		}
	}


	public static LabelMessage parseFrom(
		ByteString data)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static LabelMessage parseFrom(
		ByteString data,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static LabelMessage parseFrom(byte[] data)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static LabelMessage parseFrom(
		byte[] data,
		ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static LabelMessage parseFrom(InputStream input)
		throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static LabelMessage parseFrom(
		InputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static LabelMessage parseDelimitedFrom(InputStream in)
		throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, in);
	}

	public static LabelMessage parseDelimitedFrom(
		InputStream in,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
	}


	public static LabelMessage parseFrom(CodedInputStream input)
		throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}


	public static LabelMessage parseFrom(
		CodedInputStream input,
		ExtensionRegistryLite extensionRegistry)
		throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static Builder newBuilder() {
		// The builder starts from the frozen default, and its first change copies it through
		// copyOnWrite.
		return DEFAULT_INSTANCE.toBuilder();
	}


	public static Builder newBuilder(LabelMessage prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}


	public static final class Builder extends
		GeneratedMessageLite.Builder<
			LabelMessage, Builder> implements
		LabelMessageOrBuilder {
		public Builder() {
			super(DEFAULT_INSTANCE);
		}


		@Override
		public String getLabel() {
			return instance.getLabel();
		}


		@Override
		public ByteString getLabelBytes() {
			return instance.getLabelBytes();
		}


		public Builder setLabel(String value) {
			// Each mutator copies first so that a message already built from this builder is not
			// changed by later calls.
			copyOnWrite();
			instance.setLabel(value);
			return this;
		}


		public Builder clearLabel() {
			copyOnWrite();
			instance.clearLabel();
			return this;
		}


		public Builder setLabelBytes(ByteString value) {
			copyOnWrite();
			instance.setLabelBytes(value);
			return this;
		}


		@Override
		public List<ValueTypes.ValueType> getValuesList() {
			return instance.getValuesList();
		}


		@Override
		public int getValuesValueCount() {
			return instance.getValuesValueCount();
		}


		@Override
		public ValueTypes.ValueType getValues(int index) {
			return instance.getValues(index);
		}


		public Builder setValues(int index, ValueTypes.ValueType value) {
			copyOnWrite();
			instance.setValues(index, value);
			return this;
		}


		public Builder addValues(ValueTypes.ValueType value) {
			copyOnWrite();
			instance.addValues(value);
			return this;
		}


		public Builder addAllValues(
			Iterable<? extends ValueTypes.ValueType> values) {
			copyOnWrite();
			instance.addAllValues(values);
			return this;
		}


		public Builder clearValues() {
			copyOnWrite();
			instance.clearValues();
			return this;
		}


		@Override
		public List<Integer> getValuesValueList() {
			// Wrapped so callers cannot change the instance's list through the builder and skip
			// copyOnWrite.
			return Collections.unmodifiableList(instance.getValuesValueList());
		}


		@Override
		public int getValuesValue(int index) {
			return instance.getValuesValue(index);
		}


		public Builder setValuesValue(int index, int value) {
			copyOnWrite();
			instance.setValuesValue(index, value);
			return this;
		}


		public Builder addValuesValue(int value) {
			copyOnWrite();
			instance.addValuesValue(value);
			return this;
		}


		public Builder addAllValuesValue(Iterable<Integer> values) {
			copyOnWrite();
			instance.addAllValuesValue(values);
			return this;
		}

	}

	@java.lang.Override
	protected final Object dynamicMethod(
		GeneratedMessageLite.MethodToInvoke method,
		Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new LabelMessage();
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case IS_INITIALIZED: {
				return DEFAULT_INSTANCE;
			}
			case MAKE_IMMUTABLE: {
				// Only the list needs freezing, because the label is an immutable String.
				values_.makeImmutable();
				return null;
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case VISIT: {
				Visitor visitor = (Visitor) arg0;
				LabelMessage other = (LabelMessage) arg1;
				// Presence is judged by non-emptiness, so during a merge an empty label in the
				// other message leaves this label as it is.
				label_ = visitor.visitString(!label_.isEmpty(), label_,
					!other.label_.isEmpty(), other.label_);
				values_ = visitor.visitIntList(values_, other.values_);
				// Bits are combined only for a merge and not for the other visitors.
				if (visitor == MergeFromVisitor.INSTANCE) {
					bitField0_ |= other.bitField0_;
				}
				return this;
			}
			case MERGE_FROM_STREAM: {
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
				try {
					boolean done = false;
					while (!done) {
						// A tag is the field number shifted left by 3 and ORed with the wire type:
						// 10 is field 1 length-delimited, 16 is field 2 varint, 18 is field 2
						// packed, and 0 means the end of input.
						int tag = input.readTag();
						switch (tag) {
							case 0:
								done = true;
								break;
							default: {
								// Unknown fields are skipped; skipField returns false on an
								// end-group tag, which also stops the loop.
								if (!input.skipField(tag)) {
									done = true;
								}
								break;
							}
							case 10: {
								// Invalid UTF-8 throws; if field 1 appears more than once, the
								// last value wins.
								String s = input.readStringRequireUtf8();

								label_ = s;
								break;
							}
							case 16: {
								// Unpacked form: one enum number per tag, appended as read, with
								// no check that it maps to a constant.
								if (!values_.isModifiable()) {
									values_ = mutableCopy(values_);
								}
								values_.addInt(input.readEnum());
								break;
							}
							case 18: {
								if (!values_.isModifiable()) {
									values_ = mutableCopy(values_);
								}
								// Packed form: the length prefix bounds the reads. For example,
								// bytes 18, 3, 1, 172, 2 give a length of 3 and add the values 1
								// and 300; popLimit then restores the outer limit.
								int length = input.pushLimit(input.readRawVarint32());
								while (input.getBytesUntilLimit() > 0) {
									values_.addInt(input.readEnum());
								}
								input.popLimit(length);
								break;
							}
						}
					}
				} catch (InvalidProtocolBufferException e) {
					// Wrapped in an unchecked exception because dynamicMethod declares no checked
					// exceptions; the partly filled message is attached to the cause.
					throw new RuntimeException(e.setUnfinishedMessage(this));
				} catch (IOException e) {
					throw new RuntimeException(
						new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
				}
				// After parsing, control leaves the switch and the method returns DEFAULT_INSTANCE
				// from its last line.
				break;
			}
			case GET_PARSER: {
				if (PARSER == null) {    //该写法可以使得DEFAULT_INSTANCE.hj()一直返回同一个PARSER
					synchronized (LabelMessage.class) {
						if (PARSER == null) {
							// PARSER is volatile, so a thread that sees it as non-null outside the
							// lock also sees a fully built parser.
							PARSER = new DefaultInstanceBasedParser<
								LabelMessage>(
								DEFAULT_INSTANCE);
						}
					}
				}
				return PARSER;
			}
			default:
				throw new UnsupportedOperationException();
		}
		return DEFAULT_INSTANCE;
	}

	public static LabelMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static volatile Parser<LabelMessage> PARSER;

	public static Parser<LabelMessage> parser() {
		// Goes through getParserForType, which reaches the GET_PARSER branch of dynamicMethod and
		// so always yields the one cached parser.
		return DEFAULT_INSTANCE.getParserForType();
	}


	@Override
	public int getValuesValueCount() {
		return values_.size();
	}


	@Override
	public List<Integer> getValuesValueList() {
		// Returns the live list itself; only the Builder wraps it as unmodifiable.
		return values_;
	}


	// Maps raw enum numbers to constants; unknown numbers become UNRECOGNIZED
	public static final Internal.ListAdapter.Converter<Integer, ValueTypes.ValueType> valuesConverter =
		new Internal.ListAdapter.Converter<Integer, ValueTypes.ValueType>() {
			@Override
			public ValueTypes.ValueType convert(Integer from) {
				ValueTypes.ValueType result = ValueTypes.ValueType.forNumber(from);
				return result == null ? ValueTypes.ValueType.UNRECOGNIZED : result;
			}
		};

}
