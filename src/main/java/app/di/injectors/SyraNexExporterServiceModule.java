package app.di.injectors;

import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector subcomponent for SyraNexExporterService. The component must install this module for
 * the service to find its factory at injection time.
 */
@Module(subcomponents = {SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.class})
public abstract class SyraNexExporterServiceModule {

    // Service class key; it must be unique within the component's injector map.
    @Binds
    @IntoMap
    @ClassKey(SyraNexExporterService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(SyraNexExporterServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface SyraNexExporterServiceSubcomponent extends AndroidInjector<SyraNexExporterService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SyraNexExporterService> {
        }
    }
}
