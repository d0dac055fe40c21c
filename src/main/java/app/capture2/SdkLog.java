/*
 * Logs messages through DebugLog. When fileLogEnabled is set, it also appends a timestamped line
 * to one file per day under logDirectory. Each file write builds the line with formatLogLine, then
 * calls writeLog. writeLog picks today's file, makes sure its folder exists, runs trimLogCache to
 * wipe the whole folder once it reaches 1 MiB, and appends the line. The path helpers (size,
 * delete, parent path, create parent) take plain path strings and report failure through return
 * values rather than exceptions.
 */
package app.capture2;

import android.os.Environment;

import app.footage.DebugLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;

public class SdkLog {

    /**
     * Global switch read on every log call; while false, messages only go to DebugLog and no file
     * is touched.
     */
    public static boolean fileLogEnabled = false;

    /**
     * Ends with a separator so a bare date filename can be appended to it; it is not final, so
     * callers may point it elsewhere.
     */
    public static String logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".CamSDKLog"+ File.separator;

    /**
     * Each level method logs through DebugLog first, then, if enabled, writes the same message
     * tagged with its level word.
     */
    public static void logError(String tag, String msg) {
        DebugLog.logError(tag, msg);
        if(fileLogEnabled){
            writeLog(formatLogLine("error", tag, msg));
        }
    }
    public static void logInfo(String tag, String msg) {
        DebugLog.logInfo(tag, msg);
        if(fileLogEnabled){
            writeLog(formatLogLine("info", tag, msg));
        }
    }
    public static void logDebug(String tag, String msg) {
        DebugLog.logDebug(tag, msg);
        if(fileLogEnabled){
            writeLog(formatLogLine("debug", tag, msg));
        }
    }

    //计算指定文件或文件夹的总大小，单位为字节
    public static final long getPathSize(String strPath) {
        // Sums byte sizes recursively: a folder with a 100-byte file and a subfolder holding a
        // 50-byte file returns 150. A plain file returns its own length, and a folder whose
        // listFiles gives null counts as 0.
        if (strPath == null)
            return 0;

        long fileSize = 0L;

        File f = new File(strPath);
        if (f.isDirectory()) {
            File[] list = f.listFiles();
            if (list == null)
                return 0;
            for (int i = 0; i < list.length; i++) {
                fileSize += (list[i].isDirectory() ? getPathSize(list[i]
                        .getAbsolutePath()) : list[i].length());
            }
        } else
            fileSize = f.length();

        return fileSize;
    }

    //删除文件或文件夹
    public static final boolean deletePath(String strPath) {
        if (strPath == null)
            return false;

        File f = new File(strPath);
        if (!f.exists())
            return false;

        // A missing path has already returned false; files go to deleteFile and anything else that
        // exists goes to deleteDirectory.
        if (f.isFile())
            return deleteFile(strPath);
        else
            return deleteDirectory(strPath);
    }

    //删除文件
    public static final boolean deleteFile(String strFilePath) {
        if (strFilePath == null)
            return false;

        File f = new File(strFilePath);
        if (f.exists() && f.isFile()) {
            try {
                // This is the result of the delete itself; the method also returns false when the
                // path is missing or is a folder.
                return f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //删除文件夹
    public static final boolean deleteDirectory(String strDirPath) {
        if (strDirPath == null)
            return false;

        File f = new File(strDirPath);
        boolean bResult = false;

        if (f.exists() && f.isDirectory()) {
            File[] pFiles = f.listFiles();
            boolean bChildrenResult = true;

            for (int i = 0; i < pFiles.length; i++) {
                // Non-short-circuit &= makes every child get tried even after one fails, and keeps
                // the flag false once any child could not be removed.
                bChildrenResult &= pFiles[i].isDirectory() ? deleteDirectory(pFiles[i]
                        .getAbsolutePath()) : deleteFile(pFiles[i]
                        .getAbsolutePath());
            }

            try {
                // Single & runs the folder delete even when a child failed; bResult is true only
                // if every child and the folder itself were removed.
                bResult = bChildrenResult & f.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bResult;
    }

    public static String formatLogLine(String type, String tag, String value){
        // Builds the timestamp (yyyy-MM-dd HH:mm:ss), level, tag and message, separated by two
        // spaces and ended with CRLF; type info, tag Cam, message ok gives the timestamp, then "
        // info  Cam  ok\r\n".
        StringBuilder stringBuilder = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        stringBuilder.append(format.format(new java.sql.Date(System.currentTimeMillis())))
                .append("  ")
                .append(type)
                .append("  ")
                .append(tag)
                .append("  ")
                .append(value)
                .append("\r\n");
        return stringBuilder.toString();
    }

    //如果父文件夹不存在则创建该层文件夹
    public static final boolean createParentDir(String strPath) {
        String parentPath = getParentPath(strPath);
        if (parentPath == null)
            return false;

        File parentFile = new File(parentPath);
        // A failed mkdirs is only logged, so false comes back only for a null parent or a
        // SecurityException.
        try {
            if (!parentFile.exists())
                if (!parentFile.mkdirs())
                    DebugLog.logDebug("SDKLog", "create folder " + parentPath + " failed");

        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    //获取指定指定文件路径的文件夹的路径。
    public static final String getParentPath(String strFilePath) {
        if (strFilePath == null)
            return null;

        String parentPath = null;

        try {
            // Splits on the last forward slash, so logDirectory plus a date name yields
            // logDirectory without its trailing slash; a path with no slash yields null.
            int index = strFilePath.lastIndexOf("/");
            if (index > -1)
                parentPath = strFilePath.substring(0, index);
            else
                parentPath = null;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parentPath;
    }

    //Remove the log when the total size of log files is greater than a specified value for Android device
    public static void trimLogCache() {
        String logCacheDirectory = logDirectory;
        if (logCacheDirectory == null)
            return;

        // 1 * 1024 * 1024 = 1,048,576 bytes; at or above this, the whole log folder is deleted,
        // not just the oldest files.
        int CAPACITY_LOG_MAX = 1 * 1024 * 1024;
        if (getPathSize(logCacheDirectory) >= CAPACITY_LOG_MAX) {
            boolean bResult = deletePath(logCacheDirectory);

            DebugLog.logDebug("SDKLog", "the cache size is rearch max size, we will clear it, clear: " + bResult);
        }
    }

    public static String getTodayLogFile() {
        //One log file per day, named by the current date (yyyy-MM-dd).
        StringBuilder stringBuilder = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        stringBuilder.append(format.format(new java.sql.Date(System.currentTimeMillis())));
        String filename = stringBuilder.toString();
        // Every call also logs the computed name through DebugLog at error level.
        DebugLog.logError("msg", filename);
        return logDirectory + filename;
    }

    public static void writeLog(String logString) {
        String logFile = getTodayLogFile();
        boolean result = SdkLog.createParentDir(logFile);
        // A null parent or a SecurityException drops this message; there is no retry.
        if (!result) {
            DebugLog.logError("SDKLog", "save crash info: create crash file dir error !");
            return;
        }
        // Runs before the file is opened, so the size check covers the logs written so far, not
        // this line.
        trimLogCache();
        BufferedWriter bw = null;
        try {
            // Append mode keeps the earlier lines of today's file; a new writer using the default
            // charset is opened for each line.
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(logFile, true)));
            bw.write(logString);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedWriter flushes the buffered text to the file; without it the
            // line could be lost.
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
