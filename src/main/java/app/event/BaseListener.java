/*
 * Abstract Listener base holding an EventBus; EventBus.createListener passes itself as that bus.
 */
package app.event;

public abstract class BaseListener<T> implements Listener<T> {

    public EventBus bus;

    public BaseListener(EventBus bus) {
        this.bus = bus;
    }
}
