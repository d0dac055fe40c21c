package app.display.proto;

import f.m.o.k1;

public interface ParamsOrBuilder extends k1
{
	
	/**
	 * Read-only view shared by the message and its builder; string fields come in pairs, one
	 * returning text and one returning the raw bytes.
	 */
	public abstract int getScreenWidth();

	public abstract java.lang.String getNameAt(int index);

	public abstract f.m.o.o_2
        getNameBytesAt(int index);

	public abstract int getPageCount();

	public abstract java.lang.String getModel();

	public abstract f.m.o.o_2
        getModelBytes();

	public abstract java.lang.String getManufacturer();

	public abstract f.m.o.o_2
        getManufacturerBytes();

	/**
	 * Repeated tag field: the list, an indexed string and indexed bytes give the same entries.
	 */
	public abstract java.util.List<java.lang.String>
	    getTagList();
	public abstract f.m.o.o_2
	    getTagBytes();
	
	public abstract java.lang.String getTagAt(int index);

	public abstract java.lang.String getVersion();

	public abstract f.m.o.o_2
	    getVersionBytes();
	
	public abstract f.m.o.o_2
	    getSerialBytes();

	public abstract java.lang.String getSerial();

	public abstract f.m.o.o_2
        getTagBytesAt(int index);
	
	/**
	 * A label list sits beside a single label getter; they are separate accessors.
	 */
	public abstract java.util.List<java.lang.String>
	    getLabelList();
	
	public abstract java.lang.String getLabel();

	public abstract java.lang.String getUuid();

	public abstract f.m.o.o_2
	    getUuidBytes();

    public abstract java.lang.String getNotes();

	public abstract f.m.o.o_2
	    getNotesBytes();

	public abstract f.m.o.o_2
	    getBrandBytes();

	public abstract java.lang.String getBrand();

	public abstract int getRevision();

}
