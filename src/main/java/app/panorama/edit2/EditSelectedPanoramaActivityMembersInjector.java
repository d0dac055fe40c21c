/*
 * Dagger members injector that sets the panoramaRepository field of EditSelectedPanoramaActivity.
 * injectMembers asks the stored provider for a RepositoryBundle on each call. It hands that bundle
 * to the static injectPanoramaRepository, which can also be called directly with any bundle.
 */
package app.panorama.edit2;

import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;

import app.panorama.data.RepositoryBundle;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a RepositoryBundle from the provider into EditSelectedPanoramaActivity.panoramaRepository.
 */
public final class EditSelectedPanoramaActivityMembersInjector implements MembersInjector<EditSelectedPanoramaActivity> {
  public final Provider<RepositoryBundle> panoramaRepositoryProvider;

  public EditSelectedPanoramaActivityMembersInjector(Provider<RepositoryBundle> panoramaRepositoryProvider) {
    this.panoramaRepositoryProvider = panoramaRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<EditSelectedPanoramaActivity> create(Provider<RepositoryBundle> panoramaRepositoryProvider) {
    return new EditSelectedPanoramaActivityMembersInjector(panoramaRepositoryProvider);
  }

  @Override
  public void injectMembers(EditSelectedPanoramaActivity instance) {
    // get is called once per injection, so whether activities share one bundle depends on the
    // provider.
    injectPanoramaRepository(instance, panoramaRepositoryProvider.get());
  }

  public static void injectPanoramaRepository(EditSelectedPanoramaActivity instance, RepositoryBundle panoramaRepository) {
    instance.panoramaRepository = panoramaRepository;
  }
}
