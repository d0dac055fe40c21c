package app.message;

import app.types.ValueTypes;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.m.o.j0;
import f.m.o.t0;
import f.m.o.v1;
import f.m.o.z0;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class LabelMessage extends t0<LabelMessage, LabelMessage.Builder> implements LabelMessageOrBuilder {

	public static final LabelMessage DEFAULT_INSTANCE = new LabelMessage();

	static {
		DEFAULT_INSTANCE.ij();
	}

	public int bitField0_;
	public static final int LABEL_FIELD_NUMBER = 1;
	public String label_ = "";
	public static final int VALUES_FIELD_NUMBER = 2;
	public z0.f_2 values_ = t0.mj();


	@Override
	public String getLabel() {
		return label_;
	}


	@Override
	public f.m.o.o_2 getLabelBytes() {
		return f.m.o.o_2.l(label_);
	}


	private void setLabel(String value) {
		if (value == null) {
			throw new NullPointerException();
		}
		label_ = value;
	}


	private void clearLabel() {
		label_ = getDefaultInstance().getLabel();
	}


	/**
	 * Checked by f.m.o.a_2.a before the bytes are converted to the stored String.
	 */
	private void setLabelBytes(f.m.o.o_2 value) {
		if (value == null) {
			throw new NullPointerException();
		}
		f.m.o.a_2.a(value);
		label_ = value.J0();
	}


	/**
	 * Replaces the list with a copy when l() reports it is not writable, so a frozen or shared
	 * list is never changed in place.
	 */
	private void ensureValuesIsMutable() {
		if (!values_.l()) {
			values_ = t0.a(values_);
		}
	}


	@Override
	public ValueTypes.ValueType getValues(int index) {
		// Numbers with no matching constant come back as UNRECOGNIZED; getValuesValue returns the
		// raw number instead.
		return valuesConverter.convert(values_.getInt(index));
	}


	@Override
	public List<ValueTypes.ValueType> getValuesList() {
		return new z0.g_2<>(values_, valuesConverter);
	}


	private void setValues(int index, ValueTypes.ValueType value) {
		if (value == null) {
			throw new NullPointerException();
		}
		ensureValuesIsMutable();
		values_.b(index, value.getNumber());
	}


	private void addValues(ValueTypes.ValueType value) {
		if (value == null) {
			throw new NullPointerException();
		}
		ensureValuesIsMutable();
		values_.n(value.getNumber());
	}


	/**
	 * A null element throws in getNumber() after earlier elements were already added, so the list
	 * can be left partly extended.
	 */
	private void addAllValues(Iterable<? extends ValueTypes.ValueType> values) {
		ensureValuesIsMutable();
		for (ValueTypes.ValueType value : values) {
			values_.n(value.getNumber());
		}
	}


	/**
	 * Swaps in a new empty list rather than clearing, so a list shared with another message is
	 * untouched.
	 */
	private void clearValues() {
		values_ = t0.mj();
	}


	@Override
	public int getValuesValue(int index) {
		return values_.getInt(index);
	}


	private void setValuesValue(int index, int value) {
		ensureValuesIsMutable();
		values_.b(index, value);
	}


	private void addValuesValue(int value) {
		ensureValuesIsMutable();
		values_.n(value);
	}


	/**
	 * A null Integer throws on unboxing after earlier elements were already added.
	 */
	private void addAllValuesValue(Iterable<Integer> values) {
		ensureValuesIsMutable();
		for (int value : values) {
			values_.n(value);
		}
	}


	@java.lang.Override
	public int fj() {
		// A cached size of -1 means not yet computed; a message must not be changed after this
		// runs, or the cached value goes stale.
		int size = c;
		if (size != -1) return size;

		size = 0;
		// An empty label is the default and is left out of the output, matching the write in
		// a(output).
		if (!label_.isEmpty()) {
			size += CodedOutputStream
				.b(LABEL_FIELD_NUMBER, getLabel());
		}
		{
			// Values are counted unpacked: the varint of each number plus one tag byte, since tag
			// 16 for field 2 fits in one byte. For example, [1, 300] gives 1 + 2 data bytes plus 2
			// tag bytes, 5 in all.
			int dataSize = 0;
			for (int i = 0; i < values_.size(); i++) {
				dataSize += CodedOutputStream
					.j(values_.getInt(i));
			}
			size += dataSize;
			size += 1 * values_.size();
		}
		c = size;
		return size;
	}


	@java.lang.Override
	public void a(CodedOutputStream output)
		throws IOException {
		// Computes and caches the size before writing, so the cached size matches the bytes
		// written below.
		fj();
		if (!label_.isEmpty()) {
			output.a(LABEL_FIELD_NUMBER, getLabel());
		}
		// Each value is written as its own field 2 entry rather than packed, which is what fj()
		// counts.
		for (int i = 0; i < values_.size(); i++) {
			output.a(VALUES_FIELD_NUMBER, values_.getInt(i));
		}
	}


	public static LabelMessage parseFrom(
		f.m.o.o_2 data)
		throws InvalidProtocolBufferException {
		return t0.a(DEFAULT_INSTANCE, data);
	}

	public static LabelMessage parseFrom(
		f.m.o.o_2 data,
		j0 extensionRegistry)
		throws InvalidProtocolBufferException {
		return t0.a(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static LabelMessage parseFrom(byte[] data)
		throws InvalidProtocolBufferException {
		return t0.a(DEFAULT_INSTANCE, data);
	}

	public static LabelMessage parseFrom(
		byte[] data,
		j0 extensionRegistry)
		throws InvalidProtocolBufferException {
		return t0.a(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static LabelMessage parseFrom(InputStream input)
		throws IOException {
		return t0.a(DEFAULT_INSTANCE, input);
	}

	public static LabelMessage parseFrom(
		InputStream input,
		j0 extensionRegistry)
		throws IOException {
		return t0.a(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static LabelMessage parseFrom2(InputStream in)
		throws IOException {
		return t0.b(DEFAULT_INSTANCE, in);
	}

	public static LabelMessage parseFrom2(
		InputStream in,
		j0 extensionRegistry)
		throws IOException {
		return t0.b(DEFAULT_INSTANCE, in, extensionRegistry);
	}


	public static LabelMessage parseFrom(f.m.o.r_2 input)
		throws IOException {
		return t0.a(DEFAULT_INSTANCE, input);
	}


	public static LabelMessage parseFrom(
		f.m.o.r_2 input,
		j0 extensionRegistry)
		throws IOException {
		return t0.a(DEFAULT_INSTANCE, input, extensionRegistry);
	}


	public static Builder newBuilder() {
		return DEFAULT_INSTANCE.dj();
	}


	public static Builder newBuilder(LabelMessage prototype) {
		return DEFAULT_INSTANCE.dj().b(prototype);
	}


	public static final class Builder extends
		t0.b_2<
			LabelMessage, Builder> implements
		LabelMessageOrBuilder {
		public Builder() {
			super(DEFAULT_INSTANCE);
		}


		@Override
		public String getLabel() {
			return b.getLabel();
		}


		@Override
		public f.m.o.o_2 getLabelBytes() {
			return b.getLabelBytes();
		}


		public Builder setLabel(String value) {
			u();
			b.setLabel(value);
			return this;
		}


		public Builder clearLabel() {
			u();
			b.clearLabel();
			return this;
		}


		public Builder setLabelBytes(f.m.o.o_2 value) {
			u();
			b.setLabelBytes(value);
			return this;
		}


		@Override
		public List<ValueTypes.ValueType> getValuesList() {
			return b.getValuesList();
		}


		@Override
		public int getValuesValueCount() {
			return b.getValuesValueCount();
		}


		@Override
		public ValueTypes.ValueType getValues(int index) {
			return b.getValues(index);
		}


		public Builder setValues(int index, ValueTypes.ValueType value) {
			u();
			b.setValues(index, value);
			return this;
		}


		public Builder addValues(ValueTypes.ValueType value) {
			u();
			b.addValues(value);
			return this;
		}


		public Builder addAllValues(
			Iterable<? extends ValueTypes.ValueType> values) {
			u();
			b.addAllValues(values);
			return this;
		}


		public Builder clearValues() {
			u();
			b.clearValues();
			return this;
		}


		@Override
		public List<Integer> getValuesValueList() {
			return Collections.unmodifiableList(b.getValuesValueList());
		}


		@Override
		public int getValuesValue(int index) {
			return b.getValuesValue(index);
		}


		public Builder setValuesValue(int index, int value) {
			u();
			b.setValuesValue(index, value);
			return this;
		}


		public Builder addValuesValue(int value) {
			u();
			b.addValuesValue(value);
			return this;
		}


		public Builder addAllValuesValue(Iterable<Integer> values) {
			u();
			b.addAllValuesValue(values);
			return this;
		}

	}

	@java.lang.Override
	public final Object a(
		l_2 method,
		Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE:
				return new LabelMessage();
			case GET_DEFAULT_INSTANCE:
				return DEFAULT_INSTANCE;
			case IS_INITIALIZED: {
				return DEFAULT_INSTANCE;
			}
			// Freezes the values list; later edits go through ensureValuesIsMutable and copy it
			// first.
			case MAKE_IMMUTABLE: {
				values_.k();
				return null;
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case VISIT: {
				n_2 visitor = (n_2) arg0;
				LabelMessage other = (LabelMessage) arg1;
				label_ = visitor.a(!label_.isEmpty(), label_,
					!other.label_.isEmpty(), other.label_);
				values_ = visitor.a(values_, other.values_);
				// Presence bits are merged only for this one visitor.
				if (visitor == k_2.a) {
					bitField0_ |= other.bitField0_;
				}
				return this;
			}
			case MERGE_FROM_STREAM: {
				f.m.o.r_2 input = (f.m.o.r_2) arg0;
				j0 extensionRegistry = (j0) arg1;
				try {
					boolean done = false;
					while (!done) {
						// Tag 0 marks the end of input, and unknown tags are skipped by g();
						// parsing stops when g() returns false.
						int tag = input.B();
						switch (tag) {
							case 0:
								done = true;
								break;
							default: {
								if (!input.g(tag)) {
									done = true;
								}
								break;
							}
							// Tag 10 is field 1 with length-delimited wire type, (1 << 3) | 2.
							case 10: {
								String s = input.A();

								label_ = s;
								break;
							}
							// Tag 16 is field 2 as a single varint, (2 << 3) | 0.
							case 16: {
								if (!values_.l()) {
									values_ = t0.a(values_);
								}
								values_.n(input.j());
								break;
							}
							// Tag 18 is field 2 packed, (2 << 3) | 2. Both packed and unpacked
							// forms must be accepted; numbers are read until the pushed length is
							// used up, then the old limit is restored.
							case 18: {
								if (!values_.l()) {
									values_ = t0.a(values_);
								}
								int length = input.c(input.s());
								while (input.a() > 0) {
									values_.n(input.j());
								}
								input.b(length);
								break;
							}
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw new RuntimeException(e.a(this));
				} catch (IOException e) {
					throw new RuntimeException(
						new InvalidProtocolBufferException(e.getMessage()).a(this));
				}
				break;
			}
			case GET_PARSER: {
				// Double-checked creation on the volatile PARSER, so every caller gets the same
				// parser instance.
				if (PARSER == null) {    //该写法可以使得DEFAULT_INSTANCE.hj()一直返回同一个PARSER
					synchronized (LabelMessage.class) {
						if (PARSER == null) {
							PARSER = new c_2<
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

	public static volatile v1<LabelMessage> PARSER;

	public static v1<LabelMessage> parser() {
		return DEFAULT_INSTANCE.hj();
	}


	@Override
	public int getValuesValueCount() {
		return values_.size();
	}


	@Override
	public List<Integer> getValuesValueList() {
		// Returns the backing list itself, not a copy.
		return values_;
	}


	// Maps raw enum numbers to constants; unknown numbers become UNRECOGNIZED
	public static final z0.g_2.a_2<Integer, ValueTypes.ValueType> valuesConverter =
		new z0.g_2.a_2<Integer, ValueTypes.ValueType>() {
			@Override
			public ValueTypes.ValueType convert(Integer from) {
				ValueTypes.ValueType result = ValueTypes.ValueType.forNumber(from);
				return result == null ? ValueTypes.ValueType.UNRECOGNIZED : result;
			}
		};

}
