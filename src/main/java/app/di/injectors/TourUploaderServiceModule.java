/*
 * Registers TourUploaderService for Dagger Android injection with a hand-written subcomponent and
 * a map binding keyed by the service class, the same shape the activity modules use.
 */
package app.di.injectors;

import com.brivolin.app.services.tour_uploader.TourUploaderService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
        subcomponents = {
                TourUploaderServiceModule.TourUploaderServiceSubcomponent.class
        }
)
public abstract class TourUploaderServiceModule {

    // ServiceProviderModule also keys TourUploaderService, so a component can install just one of
    // the two modules.
    @ClassKey(TourUploaderService.class)
    @Binds @IntoMap
    public abstract AndroidInjector.Factory<?>
    bindTourUploaderServiceInjector(TourUploaderServiceSubcomponent.Builder builder);

    @Subcomponent
    public interface TourUploaderServiceSubcomponent extends AndroidInjector<TourUploaderService> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<TourUploaderService> {}
    }

}
