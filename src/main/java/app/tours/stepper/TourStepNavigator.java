/*
 * Navigation contract with goBack and goNext, no arguments, no results.
 */
package app.tours.stepper;

public interface TourStepNavigator {

    void goBack();

    void goNext();
}
