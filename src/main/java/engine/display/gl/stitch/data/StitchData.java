package engine.display.gl.stitch.data;

/**
 * The stitching offset of a live camera stream, with the camera's origin offset converted for it.
 */
public class StitchData {
    public final String offset;
    public final String convertedOffset;

    public StitchData(String offset, String convertedOffset) {
        this.offset = offset;
        this.convertedOffset = convertedOffset;
    }
}
