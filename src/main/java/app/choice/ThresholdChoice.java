/*
 * Resolves only when primaryCount is strictly below secondaryCount, and returns the option
 * opposite the selected one.
 */
package app.choice;

public class ThresholdChoice extends Choice {
    public ThresholdChoice(String primary, Integer primaryCount, String secondary, Integer secondaryCount, SelectionListener listener) {
        super(primary, primaryCount, secondary, secondaryCount, listener);
    }

    @Override
    public String resolve(String selected, String secondarySelected) {
        boolean isPrimaryResolved = selected.equals(primary);
        String secondaryChoice = isPrimaryResolved
                ? secondary
                : primary;

        // For example, with counts 2 and 5 and selected equal to primary, the listener gets (2,
        // true) and secondary is returned.
        if (primaryCount < secondaryCount) {
            if (isPrimaryResolved) {
                listener.onSelected(primaryCount, true);
            } else {
                listener.onSelected(secondaryCount, false);
            }

            return secondaryChoice;
        }

        return null;
    }
}
