/*
 * Wires member injection for the app integrity service: the subcomponent injects it, and its
 * factory goes into the class-keyed injector map.
 */
package app.di.injectors;

import com.brivolin.app.services.app_integrity.AppIntegrityService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AppIntegrityModule.AppIntegritySubcomponent.class})
public abstract class AppIntegrityModule {

  @Subcomponent
  public interface AppIntegritySubcomponent extends AndroidInjector<AppIntegrityService> {

    @Subcomponent.Factory
    interface AppIntegritySubcomponentBuilder extends AndroidInjector.Factory<AppIntegrityService> {}
  }

  // Keyed by the service class; dagger.android looks the factory up by that class, so without this
  // entry injecting the service finds none.
  @Binds
  @ClassKey(AppIntegrityService.class)
  @IntoMap
  public abstract AndroidInjector.Factory<?> createAppIntegrityService(
      AppIntegritySubcomponent.AppIntegritySubcomponentBuilder builder);
}
