/*
 * Entry point for the native test suite: runTest wipes and recreates the fixed output directory,
 * then runs the native test main with the given arguments and returns its status.
 */
package com.melsatra.arcompose.test;

import com.melsatra.nativeutils.Log;

import app.gl.capture.NativeLibsLoader;

import java.io.File;

public class TestMain {
    public static final String OUTPUT_DIR = "/sdcard/arcompose_out";

    static {
        NativeLibsLoader.loadNativeLibs();
    }

    public static int runTest(String[] argv) {
        prepareOutputDir();
        // run native test
        int ret = nativeMain(argv);
        Log.c("test", "test result: " + ret);
        return ret;
    }

    public static void prepareOutputDir() {
        // Deleting first means that each run starts from an empty directory.
        deleteRecursively(new File(OUTPUT_DIR));
        new File(OUTPUT_DIR).mkdirs();
        // mkdirs alone does not prove success, so the directory's existence is checked directly.
        if (!new File(OUTPUT_DIR).isDirectory()) {
            throw new RuntimeException("cannot create directory: " + OUTPUT_DIR);
        }
    }

    /**
     * Deletes children depth-first, then the file itself. Only the final delete decides the return
     * value, so failures on children are ignored, and a missing path returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
        return file.delete();
    }

    public static native int nativeMain(String[] args);
}
