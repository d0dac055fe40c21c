/*
 * Import event of type CRASHED_RETRY that carries how many retries have been made.
 */
package app.tour.upload.state;

public class CrashedRetryEvent extends ImportEvent {

    public final int retryCount;

    public CrashedRetryEvent(int retryCount) {
        super(EventType.CRASHED_RETRY);
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
