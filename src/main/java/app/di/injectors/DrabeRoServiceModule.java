package app.di.injectors;

import com.brivolin.app.services.tour_downloader.DrabeRoService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector subcomponent for DrabeRoService. Without it in the installed component,
 * injection fails at runtime because no factory is found.
 */
@Module(subcomponents = {DrabeRoServiceModule.DrabeRoServiceSubcomponent.class})
public abstract class DrabeRoServiceModule {

    // Keyed by service class; duplicate keys in one component are rejected.
    @Binds
    @IntoMap
    @ClassKey(DrabeRoService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(DrabeRoServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface DrabeRoServiceSubcomponent extends AndroidInjector<DrabeRoService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DrabeRoService> {
        }
    }
}
