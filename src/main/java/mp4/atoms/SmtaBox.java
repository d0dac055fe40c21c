/*
 * Models an smta full box that always writes the same 18-byte body: version and flags followed by
 * a fixed saut entry. _parseDetails reads only the version and flags from the buffer.
 */
package mp4.atoms;

import com.googlecode.mp4parser.AbstractFullBox;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import com.coremedia.iso.IsoTypeWriter;

public final class SmtaBox extends AbstractFullBox {
    public int version = 0;
    public int flags = 0;

    public SmtaBox() {
        super("smta");
    }

    public final void _parseDetails(ByteBuffer byteBuffer) {
        parseVersionAndFlags(byteBuffer);
    }

    public final void getContent(ByteBuffer byteBuffer) {
        setVersion(this.version);
        setFlags(this.flags);
        writeVersionAndFlags(byteBuffer);
        // The body is 4 version/flags bytes, then a 14-byte "saut" entry: its size, its name, a
        // 4-byte and two 1-byte zero fields, 18 bytes in all.
        IsoTypeWriter.writeUInt32(byteBuffer, 14L);
        byteBuffer.put("saut".getBytes(StandardCharsets.UTF_8));
        IsoTypeWriter.writeUInt32(byteBuffer, 0L);
        IsoTypeWriter.writeUInt8(byteBuffer, 0);
        IsoTypeWriter.writeUInt8(byteBuffer, 0);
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
        // This must stay equal to the bytes getContent writes, 4 + 14 = 18, or the declared box
        // length will not match its body.
        return 18;
    }

    public final String toString() {
        return "m360Box[]";
    }
}
