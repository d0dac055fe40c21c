/*
 * Registers the subcomponent that injects MapForCamerasView. Its factory is bound into the
 * multibound map under the MapForCamerasView class key, so a dispatching injector can find it when
 * a MapForCamerasView asks to be injected.
 */
package app.camera.inject;

import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.class)
public abstract class MapForCamerasSubcomponentModule {
    @Binds
    @IntoMap
    @ClassKey(MapForCamerasView.class)
    public abstract AndroidInjector.Factory<?> bindSubcomponentBuilder(MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder builder);

    @Subcomponent
    public interface MapForCamerasSubcomponent extends AndroidInjector<MapForCamerasView> {
        /**
         * Declares no methods of its own; create is inherited from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface MapForCamerasSubcomponentBuilder extends AndroidInjector.Factory<MapForCamerasView> {
        }
    }
}
