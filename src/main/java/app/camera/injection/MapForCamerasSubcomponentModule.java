/*
 * Declares a Dagger subcomponent that injects MapForCamerasView and binds its factory into a
 * class-keyed map, where a dispatching Android injector looks up the factory for that view.
 */
package app.camera.injection;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.class})
public abstract class MapForCamerasSubcomponentModule {

    @Subcomponent
    public interface MapForCamerasSubcomponent extends dagger.android.AndroidInjector<MapForCamerasView> {
        @Subcomponent.Factory
        interface MapForCamerasSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<MapForCamerasView> {
        }
    }


    // Puts the subcomponent factory into the map under the view's class key; the dispatching
    // injector finds it by that key.
    @dagger.Binds
    @dagger.multibindings.ClassKey(MapForCamerasView.class)
    @dagger.multibindings.IntoMap
    public abstract dagger.android.AndroidInjector.Factory<?> bindMapForCamerasInjectorFactory(MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder builder);

}
