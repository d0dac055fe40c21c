package app.syranex.event;

/**
 * Receives lifecycle events such as start, finish or crash.
 */
public interface EventListener2 {

    /**
     * Called on event.
     *
     * @param e the incoming event
     */
    void onEvent(Event e);

}
