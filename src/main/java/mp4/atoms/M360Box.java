/*
 * Models an m360 full box whose body is version and flags followed by one unsigned 32-bit value;
 * _parseDetails fills value from a buffer and getContent writes it back in the same order.
 */
package mp4.atoms;

import com.googlecode.mp4parser.AbstractFullBox;

import java.nio.ByteBuffer;
import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;

public final class M360Box extends AbstractFullBox {
    public int version = 0;
    public int flags = 0;
    public int value = 0;

    public M360Box() {
        super("m360");
    }

    /**
     * Parses the version and flags, then restores value from the box data.
     */
    public final void _parseDetails(ByteBuffer byteBuffer) {
        parseVersionAndFlags(byteBuffer);
        // The unsigned field is cast to int, so 0xFFFFFFFF is stored as -1.
        value = (int) IsoTypeReader.readUInt32(byteBuffer);
    }

    /**
     * Sets the value to 2, ignoring the argument
     */
    public final void reset(int m) {
        value = 2;
    }

    public final void getContent(ByteBuffer byteBuffer) {
        setVersion(this.version);
        setFlags(this.flags);
        writeVersionAndFlags(byteBuffer);
        IsoTypeWriter.writeUInt32(byteBuffer, (long) value);
    }

    public final int getFlags() {
        return this.flags;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final long getContentSize() {
        // Four bytes of version and flags plus four for value; this must match what getContent
        // writes.
        return 8;
    }

    public final String toString() {
        return "m360Box[]";
    }
}
