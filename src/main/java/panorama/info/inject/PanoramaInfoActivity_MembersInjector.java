/*
 * Injects a RepositoryBundle into the panorama info activity's panoramaRepository field.
 * injectMembers asks the provider for a value on every call, so whether the screen gets a new or a
 * shared bundle depends on the provider.
 */
package panorama.info.inject;

import app.panorama.data.RepositoryBundle;
import com.brivolin.app.activity.panoramas.info.PanoramaInfoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the panorama info screen's panorama repository from its provider.
 */
public final class PanoramaInfoActivity_MembersInjector implements MembersInjector<PanoramaInfoActivity> {
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public PanoramaInfoActivity_MembersInjector(Provider<RepositoryBundle> panoramaRepositoryProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
  }

  public static MembersInjector<PanoramaInfoActivity> create(Provider<RepositoryBundle> panoramaRepositoryProvider) {
    return new PanoramaInfoActivity_MembersInjector(panoramaRepositoryProvider);
  }

  @Override
  public void injectMembers(PanoramaInfoActivity instance) {
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance. The field must be accessible from
   * this class for the assignment to compile.
   */
  public static void injectPanoramaRepository(PanoramaInfoActivity instance, RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }
}
