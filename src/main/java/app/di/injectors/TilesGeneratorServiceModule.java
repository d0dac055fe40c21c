/*
 * Registers TilesGeneratorService for injection. The nested subcomponent factory is mapped under
 * the service class, and injecting an instance creates a subcomponent that fills its fields.
 */
package app.di.injectors;

import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.class})
public abstract class TilesGeneratorServiceModule {

    @Binds
    @IntoMap
    @ClassKey(TilesGeneratorService.class)
    public abstract AndroidInjector.Factory<?> bindInjectorFactory(TilesGeneratorServiceSubcomponent.Factory factory);

    // This subcomponent installs no modules of its own and relies on parent bindings.
    @Subcomponent
    public interface TilesGeneratorServiceSubcomponent extends AndroidInjector<TilesGeneratorService> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TilesGeneratorService> {
        }
    }
}
