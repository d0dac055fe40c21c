/*
 * Downloads a URL with HTTP GET into a given file. openStream encodes the URL and returns the body
 * stream only for 2xx responses, and writeStream copies that stream to the file. downloadToFile
 * deletes the partial file and returns null whenever the copy does not complete.
 */
package app.footage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    /**
     * file must be non-null, because its path is logged before the try. If openStream yields null,
     * reading fails inside writeStream, so the empty file it just created is deleted and null is
     * returned.
     */
    public File downloadToFile(Context context, String path, File file) {
        boolean success = false;
        DebugLog.logInfo("fdl", "download file url:" + path + " local path:" + file.getAbsolutePath());
        InputStream inputStream = null;
        try {
            inputStream = openStream(path);
            success = writeStream(file, inputStream);
            if (!success) {
                if (file.exists()) {
                    file.delete();
                }

                file = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }

    private InputStream openStream(String path) {
        InputStream inputStream = null;
        try {
            String encodeUrl = UrlEncoder.encode(path);
            DebugLog.logInfo("fdl", "URLEncoder:" + encodeUrl);
            URL url = new URL(encodeUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Any status outside 200 to 299 leaves the stream null, and the caller then treats the
            // download as failed.
            if (connection.getResponseCode() >= HttpURLConnection.HTTP_OK && connection.getResponseCode() < HttpURLConnection.HTTP_MULT_CHOICE) {
                inputStream = connection.getInputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputStream;
    }

    private boolean writeStream(File file, InputStream in) {
        boolean success = false;
        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(file);
                int bytesRead = 0;
                byte[] buffer = new byte[10 * 1024];
                // read returns -1 at end of stream; the loop also stops on a zero-byte read.
                while ((bytesRead = in.read(buffer)) > 0) {
                    os.write(buffer, 0, bytesRead);
                }
                os.flush();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }
}
