/*
 * File helpers that report any failure as false instead of throwing.
 */
package app.camera.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bytes to files, making the parent folder first, and deletes files or folders.
 */
public class FileSaver {

    public static boolean save(File file, byte[] data) {
        if (data == null) {
            return false;
        }
        File folder = file.getParentFile();
        // The result of mkdirs is ignored; if the folder can't be made, the FileOutputStream
        // constructor throws and save returns false.
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            os.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // A failed close is swallowed, so true means the write call finished, not that the
            // close succeeded.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static boolean delete(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder; their
        // results are ignored, so a child that stays behind shows only as false from the final
        // delete.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
