/*
 * Declares a subcomponent that injects VisualizerBuildFragment and registers its factory under
 * that class key.
 */
package app.visualizer.di;

import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent.class)
public abstract class VisualizerBuildFragmentSubcomponentModule {
    @Binds
    @IntoMap
    @ClassKey(VisualizerBuildFragment.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(VisualizerBuildFragmentSubcomponent.VisualizerBuildFragmentBuilder builder);

    /**
     * Installing VisualizerFragmentsModule here makes the four child fragment injector factories
     * part of this subcomponent, so the fragment's dispatching injector can find them.
     */
    @Subcomponent(modules = VisualizerFragmentsModule.class)
    public interface VisualizerBuildFragmentSubcomponent extends AndroidInjector<VisualizerBuildFragment> {
        @Subcomponent.Factory
        interface VisualizerBuildFragmentBuilder extends AndroidInjector.Factory<VisualizerBuildFragment> {}
    }
}
