package app.di.injectors;

import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector subcomponent for SyraNexCreatorService. Without it in the installed component,
 * injection fails at runtime with no factory for the class.
 */
@Module(subcomponents = {SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.class})
public abstract class SyraNexCreatorServiceModule {

    // Keyed by service class; keys must stay unique within the component's map.
    @Binds
    @IntoMap
    @ClassKey(SyraNexCreatorService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(SyraNexCreatorServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface SyraNexCreatorServiceSubcomponent extends AndroidInjector<SyraNexCreatorService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SyraNexCreatorService> {
        }
    }
}
