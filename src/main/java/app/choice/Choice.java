/*
 * Base class for a two-option choice. It holds a primary and a secondary label, each with a count,
 * plus a listener to notify. Subclasses implement resolve, which uses the counts to decide whether
 * there is a result and reports it to the listener.
 */
package app.choice;

public abstract class Choice {
    public String primary;
    public Integer primaryCount;
    public String secondary;
    public Integer secondaryCount;

    /**
     * The subclasses call this from resolve whenever their count rule holds, so it must be
     * non-null by then.
     */
    public SelectionListener listener;

    public Choice(String primary, Integer primaryCount, String secondary, Integer secondaryCount, SelectionListener listener) {
        this.primary = primary;
        this.primaryCount = primaryCount;
        this.secondary = secondary;
        this.secondaryCount = secondaryCount;
        this.listener = listener;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setPrimaryCount(Integer primaryCount) {
        this.primaryCount = primaryCount;
    }

    public String getPrimary() {
        return primary;
    }

    public Integer getPrimaryCount() {
        return primaryCount;
    }

    public Integer getSecondaryCount() {
        return secondaryCount;
    }

    public SelectionListener getListener() {
        return listener;
    }

    public void setSecondaryCount(Integer secondaryCount) {
        this.secondaryCount = secondaryCount;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The shown subclasses return null when their count rule does not hold.
     */
    public abstract String resolve(String selected, String secondarySelected);
}
