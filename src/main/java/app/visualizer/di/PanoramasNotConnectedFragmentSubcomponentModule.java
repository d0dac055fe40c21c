/*
 * Provides a Dagger subcomponent that injects PanoramasNotConnectedFragment and binds its factory
 * into the class-keyed map used to dispatch injection.
 */
package app.visualizer.di;

import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.class)
public abstract class PanoramasNotConnectedFragmentSubcomponentModule {
    /**
     * Binds the concrete factory to the wildcard factory type so it fits the map's value type.
     */
    @Binds
    @IntoMap
    @ClassKey(PanoramasNotConnectedFragment.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PanoramasNotConnectedFragmentSubcomponent.PanoramasNotConnectedFragmentBuilder builder);

    /**
     * Declares no modules, so it can inject only bindings the parent component already exposes.
     */
    @Subcomponent
    public interface PanoramasNotConnectedFragmentSubcomponent extends AndroidInjector<PanoramasNotConnectedFragment> {
        @Subcomponent.Factory
        interface PanoramasNotConnectedFragmentBuilder extends AndroidInjector.Factory<PanoramasNotConnectedFragment> {}
    }
}
