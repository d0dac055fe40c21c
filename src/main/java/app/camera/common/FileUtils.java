/*
 * A null-tolerant existence check: a null file counts as absent.
 */
package app.camera.common;

import java.io.File;

public class FileUtils {

    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
