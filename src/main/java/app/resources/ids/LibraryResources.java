package app.resources.ids;

// Class containing IDs declared in library's R.java to be referenced from within the library.

import com.brivolin.app.R;

public final class LibraryResources {

    /**
     * Aliases the library's color ID so code in this package can refer to it without importing the
     * generated R class.
     */
    public static final class ColorIds {
        public static final int black = R.color.black;
    }

    public static final class LibraryStrings {
        public static final int libs_export_content = R.string.libs_export_content;
        public static final int libs_export_title = R.string.libs_export_title;
    }
}
