/*
 * Makes PanoramaVisualizerActivity injectable. The nested factory is placed in the injector map
 * under that class, and injecting an instance builds a subcomponent from it.
 */
package app.di.injectors;

import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.class})
public abstract class PanoramaVisualizerActivityModule {

    // Because the method is abstract with no body, Dagger supplies the generated factory as the
    // map value.
    @Binds
    @IntoMap
    @ClassKey(PanoramaVisualizerActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PanoramaVisualizerActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PanoramaVisualizerActivitySubcomponent extends AndroidInjector<PanoramaVisualizerActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PanoramaVisualizerActivity> {
        }
    }
}
