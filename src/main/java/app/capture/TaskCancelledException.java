/*
 * Checked exception thrown to end a task's run sequence early.
 */
package app.capture;

public class TaskCancelledException extends Exception {

    public TaskCancelledException(String message) {
        super(message);
    }

}
