/*
 * Module for the position step. provideGeolocalizeText reads a string resource through the
 * Context. provideTourPosition takes that string, marked by TourPositionQualifier, as the title of
 * a new StepFragmentTourPosition.
 */
package app.tours.stepper.di;

import android.content.Context;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.create.StepFragmentTourPosition;

import app.panorama.nadir.TabPage;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public class TourPositionModule {

  @Provides
  @IntKey(1)
  @IntoMap
  @Singleton
  public TabPage provideTourPosition(@TourPositionQualifier String positionName) {
    StepFragmentTourPosition stepFragmentTourPosition = new StepFragmentTourPosition();
    stepFragmentTourPosition.setTitle(positionName);
    return stepFragmentTourPosition;
  }

  @TourPositionQualifier
  @Provides
  @Singleton
  public String provideGeolocalizeText(Context context) {
    return context.getString(R.string.general_strings_geolocalize);
  }
}
