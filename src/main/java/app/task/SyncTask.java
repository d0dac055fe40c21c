/*
 * Runs a TourInitializer with the stored AppComponent, Context and service registry, and reports
 * completion when the initializer signals done.
 */
package app.task;

import android.content.Context;

import app.data.AppComponent;
import app.core.TourInitializer;
import app.callback.ErrorCode;
import f.w.a.error.tasks.ServiceConnectionRegistry;
import app.tour.upload.tasks.CompletableCallback;

public class SyncTask implements Task {

    public AppComponent appComponent;

    public Context context;

    public ServiceConnectionRegistry callback;

    public CompletionListener listener;


    public SyncTask(AppComponent appComponent, Context context) {
        this.appComponent = appComponent;
        this.context = context;
    }

    @Override
    public void start() {
        // setCallback must be called before start, because the registry is handed to the
        // initializer when it is constructed.
        new TourInitializer(appComponent, context, callback).setCallback(new CompletableCallback<Void>() {
            // Only onDone finishes the task. onSuccess and onError are empty, so completion is
            // reported the same way on success or error.
            @Override
            public void onDone() {
                listener.onFinish();
            }

            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });
    }

    @Override
    public void setCallback(ServiceConnectionRegistry registry) {
        callback = registry;
    }

    @Override
    public void setListener(CompletionListener completionListener) {
        listener = completionListener;
    }
}
