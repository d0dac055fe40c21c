package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent factory for PanoramaConnectionsView with the class-keyed dispatching
 * injector.
 */
@Module(subcomponents = PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.class)
public abstract class PanoramaConnectionsFragmentModule {

    @Subcomponent
    public interface PanoramaConnectionsSubcomponent extends AndroidInjector<PanoramaConnectionsView> {

        @Subcomponent.Factory
        interface PanoramaConnectionsSubcomponentBuilder extends AndroidInjector.Factory<PanoramaConnectionsView> {

        }
    }

    /**
     * The builder type must belong to the subcomponent declared in this module's subcomponents
     * list, or Dagger cannot bind it.
     */
    @Binds
    @IntoMap
    @ClassKey(PanoramaConnectionsView.class)
    public abstract AndroidInjector.Factory<?> bindPanoramaConnectionsFragment(PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder builder);

}
