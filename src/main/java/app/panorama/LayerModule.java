/*
 * Dagger module that registers a LayerFragment injector by hand. The builder of LayerSubcomponent
 * is bound into the class-keyed injector map under LayerFragment, so dagger-android finds it when
 * the fragment asks to be injected.
 */
package app.panorama;

import com.brivolin.app.activity.panorama_visualizer.layer.LayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LayerModule.LayerSubcomponent.class)
public abstract class LayerModule {
  @Binds
  @IntoMap
  @ClassKey(LayerFragment.class)
  public abstract AndroidInjector.Builder<?>
  bindLayerFragment(LayerSubcomponent.LayerSubcomponentBuilder builder);

  @Subcomponent
  public interface LayerSubcomponent extends AndroidInjector<LayerFragment> {
    @Subcomponent.Builder
    abstract class LayerSubcomponentBuilder extends AndroidInjector.Builder<LayerFragment> {}
  }
}
