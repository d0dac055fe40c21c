package app.tours.list.event;

import app.panorama.model5.Tour;

/** Base action event for actions that should be called in the tour list */
public class ActionEvent
{
    /** Subtype of actions that we support */
    public enum ActionType2
    {
        /** Open this tour */
        OPEN;

        private ActionType2()
        {

        }
    }

    /** What kind of action should be executed ? */
    public final ActionType2 type;
    /** Tour the action applies to */
    public final Tour tour;

    /**
     * Both values are final, so an event cannot be retargeted after creation.
     */
    public ActionEvent(ActionType2 type, Tour tour)
    {
        this.type = type;
        this.tour = tour;
    }

    public Tour getTour()
    {
        return tour;
    }

    public ActionType2 getType()
    {
        return type;
    }
}
