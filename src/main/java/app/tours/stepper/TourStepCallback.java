/*
 * Callback that receives the Nadir value for a changed step.
 */
package app.tours.stepper;

import app.panorama.model5.Nadir;

public interface TourStepCallback {

  void onStepChanged(Nadir step);
}
