/*
 * Module for the name step. provideStartCreationText reads a string resource through the Context.
 * provideTourName takes that string, marked by TourNameQualifier, as the title of a new
 * StepFragmentTourName.
 */
package app.tours.stepper.di;

import android.content.Context;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.create.StepFragmentTourName;

import app.panorama.nadir.TabPage;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public class TourNameModule {

  @Provides
  @IntKey(0)
  @IntoMap
  @Singleton
  public TabPage provideTourName(@TourNameQualifier String stepName) {
    StepFragmentTourName tourName = new StepFragmentTourName();
    tourName.setTitle(stepName);
    return tourName;
  }

  @TourNameQualifier
  @Provides
  @Singleton
  public String provideStartCreationText(Context context) {
    return context.getString(R.string.new_tour_start_creation_text);
  }

}
