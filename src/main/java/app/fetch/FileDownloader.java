/*
 * Streams an HTTP response body into a file and reports each outcome to a DownloadTask.
 * call.execute blocks, so the download runs on the thread that calls download, which is the task's
 * run method. Progress percentages go to onProgress while bytes arrive. The end result goes to
 * onHttpSuccess, onHttpError or onNetworkError.
 */
package app.fetch;

import app.callback.DownloadTask;
import app.callback.ErrorCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class FileDownloader {

    public static void download(Call<ResponseBody> call, File file, DownloadTask task) {
        long total = 0;
        try {
            // A non-2xx status does not throw; it is handled in the else branch.
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                // contentLength can be -1 or 0 when the length is unknown, so progress is
                // published only when the length is known.
                long lenghtOfFile = body.contentLength();
                InputStream input = body.byteStream();
                FileOutputStream output = new FileOutputStream(file);

                // The file is copied in chunks of up to 8192 bytes.
                byte[] data = new byte[8192];
                int count;

                while ((count = input.read(data)) > -1) {
                    output.write(data, 0, count);
                    total += count;
                    // publishing the progress....
                    if (lenghtOfFile > 0) {
                        // For example, 4096 bytes of 8192 gives (4096*100)/8192 = 50. The long
                        // division drops fractions before the float conversion.
                        task.onProgress((total * 100) / lenghtOfFile);
                    }
                }

                output.flush();
                output.close();
                input.close();
                // Reported only after the streams are flushed and closed, so the file is complete
                // when the task sees it.
                task.onHttpSuccess(response.code(), file);
            } else {
                task.onHttpError(response.code());
            }
        } catch (IOException e) {
            // Every I/O failure, whether in the request or while writing, maps to the same code,
            // and a partly written file is left in place.
            task.onNetworkError(ErrorCode.ERROR_UNDEFINED);
        }
    }

}
