/*
 * Registers an AndroidInjector subcomponent for MapForCamerasView: the subcomponent's factory is
 * bound into Dagger's class-keyed multibinding map, where a DispatchingAndroidInjector looks it up
 * by the view's class to inject that instance. Dagger generates the subcomponent and factory
 * implementations from these declarations.
 */
package app.di.camera;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        CameraSubcomponentsModule.MapForCamerasSubcomponent.class,
    })
public abstract class CameraSubcomponentsModule {

    @Subcomponent
    public interface MapForCamerasSubcomponent extends AndroidInjector<MapForCamerasView> {
        @Subcomponent.Factory
        interface MapForCamerasSubcomponentBuilder
                extends AndroidInjector.Factory<MapForCamerasView> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MapForCamerasView.class)
    public abstract AndroidInjector.Factory<?> bindMapForCamerasInjectorFactory(
            MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder builder);
}
