/*
 * Declares a subcomponent that injects VisualizerBuilderFragment and binds its factory into the
 * Android injector map under that fragment class.
 */
package app.visualizer.di;

import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.class)
public abstract class VisualizerBuilderFragmentSubcomponentModule {
    /**
     * The map key is the fragment class, so the dispatcher picks this factory when it is asked to
     * inject a VisualizerBuilderFragment.
     */
    @Binds
    @IntoMap
    @ClassKey(VisualizerBuilderFragment.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(VisualizerBuilderFragmentSubcomponent.VisualizerBuilderFragmentBuilder builder);

    @Subcomponent
    public interface VisualizerBuilderFragmentSubcomponent extends AndroidInjector<VisualizerBuilderFragment> {
        @Subcomponent.Factory
        interface VisualizerBuilderFragmentBuilder extends AndroidInjector.Factory<VisualizerBuilderFragment> {}
    }
}
