/*
 * Has Dagger generate an injector subcomponent for each of four visualizer fragments and register
 * their factories in the class-keyed map. It is installed in the VisualizerBuildFragment
 * subcomponent, so these fragments are injected from that scope.
 */
package app.visualizer.di;

import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;
import com.brivolin.app.activity.edit_area.visualizer.map.PanoramasMapFragment;

import dagger.Module;

import dagger.android.ContributesAndroidInjector;

@Module
public abstract class VisualizerFragmentsModule {

    /**
     * Each method only names a type; Dagger never calls it.
     */
    @ContributesAndroidInjector
    public abstract CarouselBuilderFragment provideCarouselBuilderFragment();

    @ContributesAndroidInjector
    public abstract PanoramasNotConnectedFragment providePanoramasNotConnectedFragment();

    @ContributesAndroidInjector
    public abstract VisualizerBuilderFragment provideVisualizerBuilderFragment();

    @ContributesAndroidInjector
    public abstract PanoramasMapFragment providePanoramasMapFragment();
}
