/*
 * Makes Dagger generate a subcomponent for VisualizerBuildFragment that installs
 * VisualizerFragmentsModule, which gives its child fragments their injectors.
 */
package app.visualizer.di;

import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;

import dagger.Module;

import dagger.android.ContributesAndroidInjector;

@Module
public abstract class VisualizerBuildFragmentModule {
    @ContributesAndroidInjector(modules = VisualizerFragmentsModule.class)
    public abstract VisualizerBuildFragment bindVisualizerBuildFragment();
}
