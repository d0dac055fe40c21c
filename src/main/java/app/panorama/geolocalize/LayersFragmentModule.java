package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a subcomponent factory for LayersView with the class-keyed dispatching injector.
 */
@Module(subcomponents = LayersFragmentModule.LayersSubcomponent.class)
public abstract class LayersFragmentModule {

    @Subcomponent
    public interface LayersSubcomponent extends AndroidInjector<LayersView> {

        @Subcomponent.Factory
        interface LayersSubcomponentBuilder extends AndroidInjector.Factory<LayersView> {

        }
    }

    /**
     * A second binding with the LayersView key elsewhere in the same component would be a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(LayersView.class)
    public abstract AndroidInjector.Factory<?> bindLayersFragment(LayersSubcomponent.LayersSubcomponentBuilder builder);

}
