/*
 * Supplies the member injector for FetchPanoramaGPSDataActivity: a child subcomponent plus a map
 * binding from the activity's class to that subcomponent's factory.
 */
package app.di.injectors;

import com.brivolin.app.activity.panoramas.info.FetchPanoramaGPSDataActivity;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.class
        }
)
public abstract class FetchPanoramaGPSDataActivityModule {

    @ClassKey(FetchPanoramaGPSDataActivity.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindFetchPanoramaGPSDataActivityInjector(FetchPanoramaGPSDataActivitySubcomponent.Builder builder);

    // No modules are listed, so every injected member must come from the parent's bindings or the
    // bound activity instance.
    @Subcomponent
    public interface FetchPanoramaGPSDataActivitySubcomponent extends AndroidInjector<FetchPanoramaGPSDataActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<FetchPanoramaGPSDataActivity> {}
    }

}
