/*
 * Immutable pair of a string key and the callback task to run for it.
 */
package app.gl.texture;

import app.callback.SuccessCallback;

public class LoadRequest {
    public final String key;
    public final SuccessCallback<Void> task;

    public LoadRequest(String key, SuccessCallback<Void> task){
        this.key = key;
        this.task = task;
    }

    public SuccessCallback<Void> getTask() {
        return task;
    }

    public String getKey() {
        return key;
    }
}
