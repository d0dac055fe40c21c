/*
 * Dagger module that has dagger-android generate an injector subcomponent for LayerFragment.
 */
package app.panorama;

import com.brivolin.app.activity.panorama_visualizer.layer.LayerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LayerFragmentModule {

	@ContributesAndroidInjector()
	public abstract LayerFragment provideLayerFragment();
}
