/*
 * Deletes the temporary share directory reported by the cache service, if one exists, then reports
 * completion. The work runs synchronously inside start, and no service connection is used.
 */
package app.task;

import android.content.Context;

import app.api.ServiceLocator;
import f.w.a.error.tasks.ServiceConnectionRegistry;

public class CacheClearTask implements Task {

    public Context context;

    public CompletionListener listener;

    public CacheClearTask(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        if (ServiceLocator.getCacheService().hasTempShareDir(context)) {
            String path = ServiceLocator.getCacheService().getTempShareDir(context);
            ServiceLocator.getCacheService().deleteDirectory(path);
        }

        // The listener must be set before start, because onFinish is called whether or not a
        // directory was deleted.
        listener.onFinish();
    }

    @Override
    public void setCallback(ServiceConnectionRegistry registry) {}

    @Override
    public void setListener(CompletionListener completionListener) {
        listener = completionListener;
    }
}
