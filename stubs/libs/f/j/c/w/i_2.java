// Stand-in for an unidentified metadata-extractor directory (f.j.c.w.i_2) holding a panorama's heading and tilt.
package f.j.c.w;

import com.drew.metadata.Directory;
import com.drew.metadata.MetadataException;
import com.drew.metadata.TagDescriptor;

import java.util.HashMap;

public class i_2 extends Directory {

    public static final int TAG_HEADING = 1;
    public static final int TAG_TILT = 2;

    private static final HashMap<Integer, String> TAG_NAMES = new HashMap<>();

    static {
        TAG_NAMES.put(TAG_HEADING, "Heading");
        TAG_NAMES.put(TAG_TILT, "Tilt");
    }

    public i_2() {
        setDescriptor(new TagDescriptor<>(this));
    }

    /** Heading in degrees. */
    public int k() throws MetadataException {
        return getInt(TAG_HEADING);
    }

    /** Tilt in degrees. */
    public int j() throws MetadataException {
        return getInt(TAG_TILT);
    }

    @Override
    public String getName() {
        return "Panorama Orientation";
    }

    @Override
    protected HashMap<Integer, String> getTagNameMap() {
        return TAG_NAMES;
    }
}
