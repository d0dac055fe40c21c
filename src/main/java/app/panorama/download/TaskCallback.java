package app.panorama.download;

/**
 * Events from the download tasks. onError and onComplete receive the task's startId, the message
 * arg1 it was created with.
 */
public interface TaskCallback {

    void onStarted();

    void onItemDone(long id);

    void onError(int startId);

    void onProgress(int percent);

    void onComplete(int startId);

}
