/*
 * Holds loaders in a SparseArray keyed by int and calls a ReadyCallback once none of them is
 * loading. start registers the group as each loader's CompletionListener, so every deliver
 * triggers onComplete. onComplete checks all loaders and runs the task at most once before
 * dropping it. setTask also marks every loader dismissed, so from then on their callbacks receive
 * only onSuccess.
 */
package app.service.loader;

import android.util.SparseArray;

import app.tour.upload.tasks.AttachCallback;
import app.tour.upload.tasks.CompletionListener;
import app.tour.upload.tasks.ReadyCallback;

public abstract class LoaderGroup implements CompletionListener {

    public ReadyCallback task;
    public SparseArray<AbstractLoader> loaders = new SparseArray<>();

    private void attachToLoaders() {
        int size = loaders.size();
        // get(i) looks loaders up by key i, so these loops cover every loader only when the keys
        // run from 0 to size - 1.
        for (int i=0; i < size; i++) loaders.get(i).setCancelable(this);
    }


    public AbstractLoader getLoader(int key) {
        return loaders.get(key);
    }


    public void start() {
        attachToLoaders();
    }

    public boolean isAnyLoading() {
        int size = loaders.size();
        boolean anyLoading = false;
        for (int i=0; i < size; i++) {
            AbstractLoader loader = loaders.get(i);
            // The OR accumulates over all loaders, so a single loading loader keeps the result
            // true.
            anyLoading |= loader.isLoading();
        }
        return anyLoading;
    }

    @Override
    public void onComplete() {
        if (!isAnyLoading()) {
            if (task != null) {
                task.onReady();
                task = null;
            }
        }
    }

    public void setTask(ReadyCallback task) {
        this.task = task;
        int size = loaders.size();
        for (int i=0; i < size; i++)
            loaders.get(i).setDismissed(true);
    }


    public void forEachLoaderOfType(AttachCallback callback, Class type) {
        int size = loaders.size();
        for (int i=0; i < size;i++) {
           AbstractLoader loader = loaders.get(i);
           // isAssignableFrom also matches subclasses and implementers; passing
           // AbstractLoader.class matches every loader.
           if (type.isAssignableFrom(loader.getClass()))
               callback.onAttach(loader);
        }
    }


}
