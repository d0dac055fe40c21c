/*
 * Runs one file download and holds its result until the caller asks for it. run passes the
 * Retrofit call, the target file and this task to FileDownloader.download, which calls back into
 * the task on the same thread. Progress goes straight to the listener. Success and errors are only
 * stored in downloadedFile, failed and error. notifyResult must be called after run returns to
 * deliver that stored outcome to the listener.
 */
package app.callback;

import app.fetch.FileDownloader;

import java.io.File;

import retrofit2.Call;

import okhttp3.ResponseBody;

public abstract class DownloadTask implements Runnable, ProgressCallback<File>, NetworkCallback<File> {
    public Call<ResponseBody> call;
    public ProgressCallback<File> listener;
    public File downloadedFile;
    public File targetFile;
    public boolean failed;
    public ErrorCode error;

    public DownloadTask(ProgressCallback<File> listener, Call<ResponseBody> call, File targetFile) {
        this.listener = listener;
        this.call = call;
        this.targetFile = targetFile;
        // Starts as not failed, so notifyResult reports success unless an error callback has set
        // this.
        this.failed = false;
    }

    @Override
    public void onNetworkError(ErrorCode code) {
        error = code;
        failed = true;
    }

    public void notifyError() {
        // Passes whichever code the last of onError and onNetworkError stored.
        listener.onError(error);
    }

    @Override
    public void run() {
        FileDownloader.download(call, targetFile, this);
    }

    @Override
    public void onSuccess(File result) {
        downloadedFile = result;
    }

    @Override
    public void onProgress(float percentage) {
        listener.onProgress(percentage);
    }

    public void notifySuccess() {
        // Gives null if onSuccess was never called, for example when notifyResult runs before run.
        listener.onSuccess(downloadedFile);
    }

    @Override
    public void onError(ErrorCode code) {
        error = code;
        failed = true;
    }

    public void notifyResult() {
        // Reads only the flag, so an error recorded after a success still wins.
        if(failed) {
            notifyError();
        } else {
            notifySuccess();
        }
    }
}
