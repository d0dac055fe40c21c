/*
 * Declares read-only getters over a protobuf lite message: ints for screen width, page count and
 * revision, and text fields, some of them repeated and read by index or as a whole list. Most text
 * getters are paired with a ByteString getter that returns the same text as raw UTF-8 bytes.
 */
package app.display.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ParamsOrBuilder extends MessageLiteOrBuilder
{
	
	public abstract int getScreenWidth();

	public abstract java.lang.String getNameAt(int index);

	public abstract com.google.protobuf.ByteString
        getNameBytesAt(int index);

	public abstract int getPageCount();

	public abstract java.lang.String getModel();

	public abstract com.google.protobuf.ByteString
        getModelBytes();

	public abstract java.lang.String getManufacturer();

	public abstract com.google.protobuf.ByteString
        getManufacturerBytes();

	/**
	 * Returns every tag at once; getTagAt and getTagBytesAt read a single entry by its position.
	 */
	public abstract java.util.List<java.lang.String>
	    getTagList();
	public abstract com.google.protobuf.ByteString
	    getTagBytes();
	
	public abstract java.lang.String getTagAt(int index);

	public abstract java.lang.String getVersion();

	public abstract com.google.protobuf.ByteString
	    getVersionBytes();
	
	public abstract com.google.protobuf.ByteString
	    getSerialBytes();

	public abstract java.lang.String getSerial();

	public abstract com.google.protobuf.ByteString
        getTagBytesAt(int index);
	
	/**
	 * Returns the whole label list, while getLabel takes no index.
	 */
	public abstract java.util.List<java.lang.String>
	    getLabelList();
	
	public abstract java.lang.String getLabel();

	public abstract java.lang.String getUuid();

	public abstract com.google.protobuf.ByteString
	    getUuidBytes();

    public abstract java.lang.String getNotes();

	public abstract com.google.protobuf.ByteString
	    getNotesBytes();

	public abstract com.google.protobuf.ByteString
	    getBrandBytes();

	public abstract java.lang.String getBrand();

	public abstract int getRevision();

}
