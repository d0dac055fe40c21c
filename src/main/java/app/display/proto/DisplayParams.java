/*
 * Holds one display's width, height and horizontal and vertical dpi as four int32 protobuf fields
 * on the lite message runtime. The runtime creates instances, merges, parses and makes parsers
 * through dynamicMethod, while getSerializedSize and writeTo encode the fields directly. A zero
 * value counts as unset and is never written. Callers change values through Builder, whose setters
 * first copy the shared instance and then reach the private setters through the static ...Of
 * helpers. DEFAULT_INSTANCE is created in the static block with every field zero and then frozen;
 * builders, parsers and every parseFrom call start from it.
 */
package app.display.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class DisplayParams
	extends GeneratedMessageLite<DisplayParams, DisplayParams.Builder>
	implements DisplayParamsOrBuilder
{

	/**
	 * Field number 1. All four values are plain ints in which 0 means unset, because
	 * getSerializedSize and writeTo skip zeros.
	 */
	public int width;

	public int height;

	public int xdpi;

	public int ydpi;

	/**
	 * Created and made immutable in the static block; every parseFrom overload and newBuilder
	 * start from it.
	 */
	public static final DisplayParams DEFAULT_INSTANCE;

	/**
	 * Built lazily under the class lock in GET_PARSER. It is volatile so that a thread seeing a
	 * non-null value also sees a fully built parser.
	 */
	public static volatile Parser<DisplayParams> PARSER;

	public DisplayParams() {
	}

	/**
	 * The wire tag is (field number << 3) | wire type 0, so MERGE_FROM_STREAM reads field 1 as tag
	 * 8.
	 */
	public static final int WIDTH_FIELD_NUMBER = 1;

	/**
	 * Private, like the other setters and clears. Builder reaches it only through setWidthOf,
	 * after copyOnWrite.
	 */
	private void setWidth(int value) {
		width = value;
	}

	private void clearWidth() {
		width = 0;
	}

	public static final int HEIGHT_FIELD_NUMBER = 2;

	private void setHeight(int value) {
		height = value;
	}

	private void clearHeight() {
		height = 0;
	}

	public static final int XDPI_FIELD_NUMBER = 3;

	@Override
	public int getXdpi() {
		return xdpi;
	}

	private void setXdpi(int value) {
		xdpi = value;
	}

	private void clearXdpi() {
		xdpi = 0;
	}

	public static final int YDPI_FIELD_NUMBER = 4;

	@Override
	public int getYdpi() {
		return ydpi;
	}

	/**
	 * Despite its name, this sets ydpi; setYdpiOf is its one caller.
	 */
	private void setDpi(int value) {
		ydpi = value;
	}

	private void clearYdpi() {
		ydpi = 0;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getWidth() {
		return width;
	}

	public static DisplayParams parseFrom(
	    byte[] data)
	    throws InvalidProtocolBufferException {
	    // Each overload hands DEFAULT_INSTANCE to the runtime, which makes a fresh mutable
	    // instance and fills it via MERGE_FROM_STREAM. Malformed bytes raise
	    // InvalidProtocolBufferException.
	    return parseFrom(DEFAULT_INSTANCE, data);
	}
	
	public static DisplayParams parseFrom(
	    byte[] data,
	    ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException {
	    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	
	public static DisplayParams parseFrom(com.google.protobuf.ByteString data)
	    throws InvalidProtocolBufferException {
	    return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static DisplayParams parseFrom(
	    com.google.protobuf.ByteString data,
	    ExtensionRegistryLite extensionRegistry)
	    throws InvalidProtocolBufferException {
	    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static DisplayParams parseDelimitedFrom(InputStream input)
	    throws IOException {
	    // Reads a varint length prefix, then exactly that many bytes as one message, so several
	    // messages can share one stream. At end of stream it returns null.
	    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static DisplayParams parseDelimitedFrom(
	    InputStream input,
	    ExtensionRegistryLite extensionRegistry)
	    throws IOException {
	    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static DisplayParams parseFrom(InputStream input)
	    throws IOException {
	    return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static DisplayParams parseFrom(
	    InputStream input,
	    ExtensionRegistryLite extensionRegistry)
	    throws IOException {
	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static DisplayParams parseFrom(CodedInputStream input)
	    throws IOException {
	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static DisplayParams parseFrom(
	    CodedInputStream input,
	    ExtensionRegistryLite extensionRegistry)
	    throws IOException {
	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Builder newBuilder() {
		// The builder starts from the frozen default, so all four values begin at 0.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilderFrom(DisplayParams prototype) {
		// mergeFrom copies only the prototype's nonzero fields, so a zero in the prototype leaves
		// the builder's value at 0.
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	/**
	 * Holds one instance and mutates it. A built message keeps that instance, and the next setter
	 * call copies it first, so later changes do not reach messages already built.
	 */
	public static final class Builder extends
        GeneratedMessageLite.Builder<DisplayParams, Builder>
        implements DisplayParamsOrBuilder {
		// Construct using DisplayParams.newBuilder()
		public Builder() {
			// Starts on the frozen default; the first setter or clear call replaces it with a
			// mutable copy.
			super(DisplayParams.defaultInstance());
		}

		@Override
		public int getXdpi() {
			return instance.getXdpi();
		}

		/**
		 * @param value The width to set.
		 * @return This builder for chaining.
		 */
		public Builder setWidth(int value) {
			// Must come before the write: it swaps in a private copy while instance is still the
			// default or a built message.
			copyOnWrite();
			setWidthOf(instance, value);
			return this;
		}

		/**
		 * @param value The height to set.
		 * @return This builder for chaining.
		 */
		public Builder setHeight(int value) {
			copyOnWrite();
			setHeightOf(instance, value);
			return this;
		}

		/**
		 * @param value The xDpi to set.
		 * @return This builder for chaining.
		 */
		public Builder setXdpi(int value) {
			copyOnWrite();
			setXdpiOf(instance, value);
			return this;
		}

		/**
		 * @param value The yDpi to set.
		 * @return This builder for chaining.
		 */
		public Builder setYdpi(int value) {
			copyOnWrite();
			setYdpiOf(instance, value);
			return this;
		}

		@Override
		public int getHeight() {
			return instance.getHeight();
		}

		@Override
		public int getWidth() {
			return instance.getWidth();
		}

		@Override
		public int getYdpi() {
			return instance.getYdpi();
		}

		/**
		 * @return This builder for chaining.
		 */
		public Builder clearWidth() {
			copyOnWrite();
			clearWidthOf(instance);
			return this;
		}

		/**
		 * @return This builder for chaining.
		 */
		public Builder clearHeight() {
			copyOnWrite();
			clearHeightOf(instance);
			return this;
		}

		/**
		 * @return This builder for chaining.
		 */
		public Builder clearXdpi() {
			copyOnWrite();
			clearXdpiOf(instance);
			return this;
		}

		/**
		 * @return This builder for chaining.
		 */
		public Builder clearYdpi() {
			copyOnWrite();
			clearYdpiOf(instance);
			return this;
		}
	}

	// Dispatches the message runtime's per-message operations.
	@Override
	public final Object dynamicMethod(
	    GeneratedMessageLite.MethodToInvoke method,
	    Object arg0, Object arg1)
	{
		// The runtime calls this with a MethodToInvoke. arg0 and arg1 carry different types in
		// each case, and each case casts them to what it needs.
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new DisplayParams();
			}
			case NEW_BUILDER: {
				return new Builder();
			}
			case IS_INITIALIZED: {
				// A non-null result reports the message as initialized; with no required fields,
				// that is always so.
				return DEFAULT_INSTANCE;
			}
			case MAKE_IMMUTABLE: {
				// Nothing to freeze, since only int fields are held.
				return null;
			}
			case VISIT: {
				GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
				DisplayParams other = (DisplayParams) arg1;
				// A zero is passed as absent, so in a merge a zero in other leaves this field as
				// it is. For example, 720 merged with 0 stays 720, while 720 merged with 1080
				// becomes 1080.
				width = visitor.visitInt(
				    width != 0,
				    width,
				    other.width != 0,
				    other.width);
				height = visitor.visitInt(
				    height != 0,
				    height,
				    other.height != 0,
				    other.height);
				xdpi = visitor.visitInt(
				    xdpi != 0,
				    xdpi,
				    other.xdpi != 0,
				    other.xdpi);
				ydpi = visitor.visitInt(ydpi != 0, ydpi,
				    other.ydpi != 0,
				    other.ydpi);
				GeneratedMessageLite.MergeFromVisitor info = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
				return this;
			}
			case MERGE_FROM_STREAM: {
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite extensionRegistry
				    = (ExtensionRegistryLite) arg1;
				boolean done = false;
				while (!done) {
					try {
						// readTag returns 0 at end of input, which ends the loop. Field n with
						// wire type 0 arrives as tag n*8, so 8, 16, 24 and 32 map to the four
						// fields.
						int tag = input.readTag();
						switch (tag) {
							case 0: {
								done = true;
								break;
							}
							case 8: {
								width = input.readInt32();
								break;
							}
							case 16: {
								height = input.readInt32();
								break;
							}
							case 24: {
								xdpi = input.readInt32();
								break;
							}
							case 32: {
								ydpi = input.readInt32();
								break;
							}
							default: {
								// Unknown fields are skipped and dropped. skipField returns false
								// on an end-group tag, which also ends the loop.
								if (!input.skipField(tag)) {
									done = true;
								}
								break;
							}
						}
					} catch (InvalidProtocolBufferException e) {
						// dynamicMethod declares no checked exceptions, so the error is wrapped;
						// setUnfinishedMessage attaches the partly filled message.
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						// Plain I/O failures become InvalidProtocolBufferException first, so
						// callers unwrap one exception type.
						throw new RuntimeException(new InvalidProtocolBufferException(
						    e.getMessage()).setUnfinishedMessage(this));
					}
				}
			}
			// MERGE_FROM_STREAM has no return, so after its loop control falls through here and
			// the method returns DEFAULT_INSTANCE.
			case GET_DEFAULT_INSTANCE: {
				break;
			}
			case GET_PARSER: {
				// Double-checked locking: the unlocked check skips the lock once PARSER is set,
				// and the check inside stops two threads from each creating a parser.
				if (PARSER == null) {
					synchronized (DisplayParams.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
							    DEFAULT_INSTANCE);
						}
					}
				}
				return PARSER;

			}
			default: {
				throw new UnsupportedOperationException();
			}
		}
		return DEFAULT_INSTANCE;
	}

	static {
		DEFAULT_INSTANCE = new DisplayParams();
		// Once frozen, the default is never written to; builders started from it copy it before
		// their first write.
		DEFAULT_INSTANCE.makeImmutable();
	}

	public static DisplayParams defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<DisplayParams> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	@Override
	public int getSerializedSize() {
		// memoizedSerializedSize is -1 until the first call; after that the cached total is
		// returned without recounting.
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		// Each nonzero field costs one tag byte plus its varint. For width 1080 the varint takes 2
		// bytes (128 ≤ 1080 < 16384), so 3 bytes in all. A negative value is sign-extended to a
		// 10-byte varint, 11 bytes in all. The default instance has size 0.
		if (width != 0) {
			size += CodedOutputStream.computeInt32Size(
			    1, width);
		}
		if (height != 0) {
			size += CodedOutputStream.computeInt32Size(
			    2, height);
		}
		if (xdpi != 0) {
			size += CodedOutputStream.computeInt32Size(
			    3, xdpi);
		}
		if (ydpi != 0) {
			size += CodedOutputStream.computeInt32Size(
			    4, ydpi);
		}
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	public void writeTo(CodedOutputStream output)
	    throws IOException {
		// Writes in field-number order and skips zeros, matching getSerializedSize byte for byte;
		// width 1080 goes out as tag 8 followed by its two varint bytes.
		if (width != 0) {
			output.writeInt32(
			    1, width);
		}
		if (height != 0) {
			output.writeInt32(
			    2, height);
		}
		if (xdpi != 0) {
			output.writeInt32(
			    3, xdpi);
		}
		if (ydpi != 0) {
			output.writeInt32(
			    4, ydpi);
		}
	}

	/**
	 * These static bridges let Builder call the private setters and clears on its instance; each
	 * touches only one field.
	 */
	public static void setWidthOf(DisplayParams destination, int value) {
		destination.setWidth(value);
	}

	public static void setHeightOf(DisplayParams destination, int value) {
		destination.setHeight(value);
	}

	public static void setXdpiOf(DisplayParams destination, int value) {
		destination.setXdpi(value);
	}

	public static void setYdpiOf(DisplayParams destination, int value) {
		destination.setDpi(value);
	}

	public static void clearWidthOf(DisplayParams destination) {
		destination.clearWidth();
	}

	public static void clearHeightOf(DisplayParams destination) {
		destination.clearHeight();
	}

	public static void clearXdpiOf(DisplayParams destination) {
		destination.clearXdpi();
	}

	public static void clearYdpiOf(DisplayParams destination) {
		destination.clearYdpi();
	}

	/**
	 * Returns the same object as defaultInstance.
	 */
	public static DisplayParams getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
