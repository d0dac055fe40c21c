/*
 * Declares a Dagger subcomponent that injects CarouselBuilderFragment. Its factory goes into the
 * map of Android injector factories keyed by the fragment's class.
 */
package app.visualizer.di;

import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.class)
public abstract class CarouselBuilderFragmentSubcomponentModule {
    /**
     * The ClassKey is the lookup key in that map, so a second binding with the same key in one
     * component would be a duplicate map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(CarouselBuilderFragment.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(CarouselBuilderFragmentSubcomponent.CarouselBuilderFragmentBuilder builder);

    @Subcomponent
    public interface CarouselBuilderFragmentSubcomponent extends AndroidInjector<CarouselBuilderFragment> {
        @Subcomponent.Factory
        interface CarouselBuilderFragmentBuilder extends AndroidInjector.Factory<CarouselBuilderFragment> {}
    }
}
