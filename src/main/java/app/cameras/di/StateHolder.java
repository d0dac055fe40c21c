package app.cameras.di;

/** Holds a load status */
public class StateHolder
{
    /**
     * Load states of a StateHolder.
     */
    public enum LoadStatus
    {
        /** Still waiting */
        WAITING,
        /* Ready */
        READY,
        /* Failed */
        FAILED;

        private LoadStatus()
        {

        }

    }

    /** Defines the current status */
    public final LoadStatus status;

    /**
     * Status is final; a change needs a new holder.
     */
    public StateHolder(LoadStatus status)
    {
        this.status = status;
    }

    public LoadStatus getStatus()
    {
        return status;
    }
}
