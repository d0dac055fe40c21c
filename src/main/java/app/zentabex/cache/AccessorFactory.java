/*
 * Picks a concrete DataAccessor for a path according to its SourceType: a local file, a parsed
 * content URI, an HTTP URL or a packaged asset. Each SourceType carries a fixed integer code, so a
 * choice can be stored as an int and restored with fromCode.
 */
package app.zentabex.cache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class AccessorFactory {
    public enum SourceType {
        FILE(0),
        URI(1),
        URL(2),
        ASSERT(3);

        public int code;

        SourceType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Codes 0 to 3 map back to their constants; any other value, such as 7 or -1, falls back
         * to FILE instead of failing.
         */
        public static SourceType fromCode(int code) {
            switch (code) {
                case 0:
                    return FILE;
                case 1:
                    return URI;
                case 2:
                    return URL;
                case 3:
                    return ASSERT;
                default:
                    return FILE;
            }
        }
    }

    /**
     * Accessors are returned unopened; callers must call open before size, seek or read.
     */
    public static DataAccessor createAccessor(Context context, String path, SourceType sourceType) {
        switch (sourceType) {
            case FILE:
                return new FileAccessor(new File(path));
            case URI:
                return new UriByteStream(context, Uri.parse(path));
            case URL:
                return new HttpAccessor(path);
            case ASSERT:
                return new AssetAccessor(context, path);
        }
        return null;
    }
}
