package f.w.a.error;

import app.callback.ErrorCode;

import net.melsatia.BaseTask;

/**
 * Holds the data of a communication that is in an error state.
 * */
public class CommunicationError {

    /**
     * Given name to a communication that has occurred an exception
     */
    public final String name;

    /**
     * Error state for this communication
     * */
    public final ErrorCode state;

    /**
     * The runnable task that reports error
     * */
    public final BaseTask reason;

    /**
     * Holds the task so it can be rerun after the error.
     */
    public CommunicationError(String name, ErrorCode state, BaseTask reason) {
        this.name = name;
        this.state = state;
        this.reason = reason;
    }

    public BaseTask getReason() {
        return reason;
    }

    public String getName() {
        return name;
    }

    public ErrorCode getState() {
        return state;
    }
}
