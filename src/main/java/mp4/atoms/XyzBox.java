/*
 * Models a ©xyz box whose content is the value string written as raw ASCII bytes, with no version
 * or flags written; parsing reads only version and flags, not the value.
 */
package mp4.atoms;

import com.googlecode.mp4parser.AbstractFullBox;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import f.t.a.a.logging.DebugLog;

public final class XyzBox extends AbstractFullBox {

    /**
     * Value
     */
    public String value = null;

    public XyzBox() {
        super("©xyz");
    }

    /** Parse Details **/
    public final void _parseDetails(ByteBuffer byteBuffer) {
        parseVersionAndFlags(byteBuffer);
    }

    /** set value **/
    public final void setValue(String lValue) {
        this.value = lValue;
    }

    public final void getContent(ByteBuffer byteBuffer) {
        DebugLog.logDebug("xyz", "xyzValue: " + value + "   length: " + value.getBytes(StandardCharsets.US_ASCII).length);
        // value must be set first or getBytes throws NullPointerException; characters outside
        // ASCII are written as '?'.
        byteBuffer.put(value.getBytes(StandardCharsets.US_ASCII));
    }

    public final long getContentSize() {
        // Fixed at 22, which assumes value encodes to exactly 22 ASCII bytes.
        return 22L;
    }

    public final String toString() {
        return "xyzBox[]";
    }
}
