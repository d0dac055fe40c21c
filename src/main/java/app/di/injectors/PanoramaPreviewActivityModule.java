/*
 * Registers the injector for PanoramaPreviewActivity. The bound factory, keyed by that class,
 * builds a subcomponent that fills the activity's fields from parent bindings.
 */
package app.di.injectors;

import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.class})
public abstract class PanoramaPreviewActivityModule {

    @Binds
    @IntoMap
    @ClassKey(PanoramaPreviewActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PanoramaPreviewActivitySubcomponent.Factory factory);

    // This subcomponent lists no modules of its own.
    @Subcomponent
    public interface PanoramaPreviewActivitySubcomponent extends AndroidInjector<PanoramaPreviewActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PanoramaPreviewActivity> {
        }
    }
}
