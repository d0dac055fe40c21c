package app.di.injectors;

import com.brivolin.app.services.app_integrity.AppIntegrityService;

import g.a_2;
import g.h_2;
import g.k_2;
import g.l.d_2;

/**
 * Each AppIntegrityService gets its own subcomponent, built through the builder bound below.
 */
@h_2(subcomponents = {AppIntegrityModule.AppIntegritySubcomponent.class})
public abstract class AppIntegrityModule {

  @k_2
  public interface AppIntegritySubcomponent extends d_2<AppIntegrityService> {

    @k_2.b_2
    interface AppIntegritySubcomponentBuilder extends d_2.b_2<AppIntegrityService> {}
  }

  // Binds the subcomponent builder into a map keyed by AppIntegrityService.class, so the injector
  // for that type is looked up by its class.
  @a_2
  @g.n.a_2(AppIntegrityService.class)
  @g.n.d_2
  public abstract g.l.d_2.b_2<?> createAppIntegrityService(
      AppIntegritySubcomponent.AppIntegritySubcomponentBuilder builder);
}
