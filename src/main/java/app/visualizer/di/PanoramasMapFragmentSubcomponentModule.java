/*
 * Declares a Dagger subcomponent for PanoramasMapFragment and registers its factory in the
 * class-keyed Android injector factory map.
 */
package app.visualizer.di;

import com.brivolin.app.activity.edit_area.visualizer.map.PanoramasMapFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.class)
public abstract class PanoramasMapFragmentSubcomponentModule {
    @Binds
    @IntoMap
    @ClassKey(PanoramasMapFragment.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PanoramasMapFragmentSubcomponent.PanoramasMapFragmentBuilder builder);

    @Subcomponent
    public interface PanoramasMapFragmentSubcomponent extends AndroidInjector<PanoramasMapFragment> {
        /**
         * Dagger generates the implementation. Its create method takes the fragment instance and
         * returns the injector for it.
         */
        @Subcomponent.Factory
        interface PanoramasMapFragmentBuilder extends AndroidInjector.Factory<PanoramasMapFragment> {}
    }
}
