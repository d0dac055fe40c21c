/*
 * Dagger module whose abstract method has Dagger generate an Android injector subcomponent for
 * MapForCamerasView.
 */
package app.camera.injection;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MapForCamerasBindingModule {

    @ContributesAndroidInjector
    public abstract MapForCamerasView bindMapForCamerasView();

}
