/*
 * Resolves only when both counts are equal, and then always returns primary.
 */
package app.choice;

public class EqualityChoice extends Choice {

    public EqualityChoice(String primary, Integer primaryCount, String secondary, Integer secondaryCount, SelectionListener listener) {
        super(primary, primaryCount, secondary, secondaryCount, listener);
    }

    @Override
    public String resolve(String selected, String secondarySelected) {
        // Unlike ThresholdChoice, this compares secondarySelected, not selected, with primary;
        // selected is ignored.
        boolean isPrimaryResolved = secondarySelected.equals(primary);
        // Integer.equals compares values, so two distinct boxed 5s match; a null primaryCount
        // throws.
        if (primaryCount.equals(secondaryCount)) {

            if(isPrimaryResolved) {
                listener.onSelected(primaryCount, true);
            }else{
                listener.onSelected(primaryCount, false);
            }

            return primary;
        }

        return null;
    }
}
