/*
 * Keeps RetryingStringTask instances in registration order; duplicates stay and nothing here
 * removes them.
 */
package net.melsatia;

import java.util.ArrayList;

public class TaskRegistry {

    public ArrayList<RetryingStringTask> listeners;

    public TaskRegistry() {
        listeners = new ArrayList<>();
    }

    public void register(RetryingStringTask task) {
        listeners.add(task);
    }

}
