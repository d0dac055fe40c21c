/*
 * Streams a file as an OkHttp request body typed image/jpg, reporting upload percentage to a
 * callback after every chunk written to the sink.
 */
package f.w.a.l.auth;

import app.panorama2.UploadResult;
import app.callback.ProgressCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okio.BufferedSink;

public class FileProgressBody extends RequestBody {

    public File file;

    public ProgressCallback<UploadResult> progressListener;

    public FileProgressBody(File file, ProgressCallback<UploadResult> progressListener) {
        this.file = file;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        // Reporting the exact size lets OkHttp send a Content-Length rather than chunked encoding.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/jpg"); //IMAGE
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        byte[] bytes = new byte[8192* 10];
        FileInputStream fileInputStream = new FileInputStream(file);
        // Counters are local, so every writeTo call reopens the file and restarts progress from
        // zero.
        long uploaded = 0;

        int read = 0;
        try {
            // Chunks are 81920 bytes; multiplying before dividing keeps integer precision, e.g. a
            // 200000-byte file reports 40 after the first chunk (8192000 / 200000 = 40.96,
            // truncated).
            while ((read = fileInputStream.read(bytes)) > -1) {
                sink.write(bytes, 0, read);
                uploaded += read;
                // update progress
                progressListener.onProgress(100 * uploaded / total);
            }
        } finally {
            fileInputStream.close();
        }
    }
}
