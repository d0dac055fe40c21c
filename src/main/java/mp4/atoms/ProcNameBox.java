/*
 * Defines an MP4 full box of type "capm " holding a single string. Parsing reads the version and
 * flags, then treats all remaining bytes as the name. Writing emits the version and flags, then
 * the UTF-8 name.
 */
package mp4.atoms;

import com.googlecode.mp4parser.AbstractFullBox;

import com.coremedia.iso.Utf8;

import java.nio.ByteBuffer;

public final class ProcNameBox extends AbstractFullBox {
    public String procName;

    public ProcNameBox() {
        super("capm ");
    }

    @Override
    public final void _parseDetails(ByteBuffer byteBuffer) {
        parseVersionAndFlags(byteBuffer);
        // The name takes every byte left after the 4-byte version and flags, so it must fill the
        // rest of the box, with no length prefix or terminator.
        procName = com.coremedia.iso.IsoTypeReader.readString(byteBuffer, byteBuffer.remaining());
    }

    public final void setProcName(String procName) {
        this.procName = procName;
    }

    @Override
    public final void getContent(ByteBuffer byteBuffer) {
        writeVersionAndFlags(byteBuffer);
        byteBuffer.put(Utf8.convert(procName));
    }

    @Override
    public final long getContentSize() {
        // The size is the encoded name length from Utf8.utf8StringLengthInBytes plus 4 bytes for the version and flags.
        return Utf8.utf8StringLengthInBytes(procName) + 4;
    }

    @Override
    public final String toString() {
        return "canera prodect{" + "procName='" + procName + '\'' + '}';
    }
}
