/*
 * Gives PanoramaInfoActivity an injector. The subcomponent factory is bound under the activity's
 * class key and creates a fresh subcomponent for each instance injected.
 */
package app.di.injectors;

import com.brivolin.app.activity.panoramas.info.PanoramaInfoActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.class})
public abstract class PanoramaInfoActivityModule {

    // The parameter is spelled with its outer class name, but it refers to the same nested
    // factory.
    @Binds
    @IntoMap
    @ClassKey(PanoramaInfoActivity.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory factory);

    @Subcomponent
    public interface PanoramaInfoActivitySubcomponent extends AndroidInjector<PanoramaInfoActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PanoramaInfoActivity> {
        }
    }
}
