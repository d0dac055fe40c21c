package engine.display.gl.stitch.data;

public class StitchDataFactory {

    public static StitchData create(String offset, String convertedOffset) {
        return new StitchData(offset, convertedOffset);
    }
}
