/*
 * Holds a tour name and a TourLocation in a ViewModel, so both outlive configuration changes of
 * the owning screen. The setters accept any value, null included.
 */
package app.tours.stepper;

import androidx.lifecycle.ViewModel;

import app.panorama.model5.TourLocation;

public class TourStepperViewModel extends ViewModel {

  public String tourName;
  public TourLocation tourLocation;

  public void setTourName(String tourName) {
    this.tourName = tourName;
  }

  public String getTourName() {
    return tourName;
  }

  public TourLocation getTourLocation() {
    return tourLocation;
  }

  public void setTourLocation(TourLocation tourLocation) {
    this.tourLocation = tourLocation;
  }
}
