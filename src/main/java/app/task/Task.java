/*
 * Contract for a background job: set the listener, and the registry where used, before calling
 * start.
 */
package app.task;

import f.w.a.error.tasks.ServiceConnectionRegistry;

public interface Task {
    void start();

    void setCallback(ServiceConnectionRegistry registry);

    void setListener(CompletionListener completionListener);
}
