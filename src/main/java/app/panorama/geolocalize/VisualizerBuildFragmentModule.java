package app.panorama.geolocalize;

import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;

import app.visualizer.di.VisualizerFragmentsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.class)
public abstract class VisualizerBuildFragmentModule {

    /**
     * Installs VisualizerFragmentsModule in this subcomponent only, so those bindings are visible
     * while injecting VisualizerBuildFragment and not in the parent component.
     */
    @Subcomponent(modules = {VisualizerFragmentsModule.class})
    public interface VisualizerBuildSubcomponent extends AndroidInjector<VisualizerBuildFragment> {

        @Subcomponent.Factory
        interface VisualizerBuildSubcomponentBuilder extends AndroidInjector.Factory<VisualizerBuildFragment> {

        }
    }

    @Binds
    @IntoMap
    @ClassKey(VisualizerBuildFragment.class)
    public abstract AndroidInjector.Factory<?> bindVisualizerBuildFragment(VisualizerBuildSubcomponent.VisualizerBuildSubcomponentBuilder builder);

}
