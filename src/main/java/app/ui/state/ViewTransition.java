/*
 * Records a move between two ViewMode values. previous and next both start null, so a new
 * transition has neither end set.
 */
package app.ui.state;

public class ViewTransition {

    public ViewMode previous;
    public ViewMode next;

    public ViewMode getNext() {
        return next;
    }

    public ViewMode getPrevious() {
        return previous;
    }

    public void setNext(ViewMode next) {
        this.next = next;
    }

    public void setPrevious(ViewMode previous) {
        this.previous = previous;
    }

}
