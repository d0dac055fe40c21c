/*
 * Asks Dagger to generate an injector for MapForCamerasView through contributeMapForCamerasView.
 */
package app.camera.inject;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MapForCamerasModule {

    @ContributesAndroidInjector
    public abstract MapForCamerasView contributeMapForCamerasView();
}
