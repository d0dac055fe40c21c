package app.tours.list.event;

/** Listener for actions on the items of the tour list */
public interface ActionListener
{
    /**
     * Called for every item action; the event carries the type and the tour.
     */
    void onAction(ActionEvent event);
}
