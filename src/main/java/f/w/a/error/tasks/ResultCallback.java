package f.w.a.error.tasks;

/**
 * Listeners return code to bundling task
 * */
public interface ResultCallback {

    /**
     * Return code of listeners at the end of performed operations in a task
     * */
    void onResult(int sessionId);

}
