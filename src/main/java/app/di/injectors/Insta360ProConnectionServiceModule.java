/*
 * Registers an injector for Insta360ProConnectionService. The nested subcomponent factory becomes
 * the map entry keyed by that service class, and it is used when an instance of the service is
 * injected.
 */
package app.di.injectors;

import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.class})
public abstract class Insta360ProConnectionServiceModule {

    // Lookup uses the exact runtime class, so a subclass of this service needs its own binding.
    @Binds
    @IntoMap
    @ClassKey(Insta360ProConnectionService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(Insta360ProConnectionServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface Insta360ProConnectionServiceSubcomponent extends AndroidInjector<Insta360ProConnectionService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<Insta360ProConnectionService> {
        }
    }
}
