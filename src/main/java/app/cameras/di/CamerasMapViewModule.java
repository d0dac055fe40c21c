/*
 * Makes Dagger generate an injector subcomponent and its factory binding for MapForCamerasView.
 */
package app.cameras.di;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

@dagger.Module
public abstract class CamerasMapViewModule
{
    @dagger.android.ContributesAndroidInjector
    public abstract MapForCamerasView provideMapView();
}
