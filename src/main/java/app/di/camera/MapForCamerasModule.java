/*
 * Asks Dagger to generate an AndroidInjector subcomponent and its map binding for
 * MapForCamerasView.
 */
package app.di.camera;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MapForCamerasModule {

  @ContributesAndroidInjector
  public abstract MapForCamerasView provideMapForCamerasView();
}
