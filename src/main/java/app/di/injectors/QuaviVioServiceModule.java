/*
 * Binds a subcomponent factory for QuaviVioService under that class key. A service instance is
 * injected by looking up its own class, and each lookup builds a new subcomponent that has parent
 * bindings only.
 */
package app.di.injectors;

import com.brivolin.app.services.tour_importer.QuaviVioService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injector subcomponent for QuaviVioService. The component must install this module for the
 * service's factory lookup to succeed.
 */
@Module(subcomponents = {QuaviVioServiceModule.QuaviVioServiceSubcomponent.class})
public abstract class QuaviVioServiceModule {

    // The parameter type tells Dagger which generated factory becomes the map value for this key.
    @Binds
    @IntoMap
    @ClassKey(QuaviVioService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(QuaviVioServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface QuaviVioServiceSubcomponent extends AndroidInjector<QuaviVioService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QuaviVioService> {
        }
    }
}
