package app.cameras.di;

/**
 * Receives load status changes.
 */
public interface StateListener
{
    /** Called with the new state */
    void onStateChanged(StateHolder state);
}
