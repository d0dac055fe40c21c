package panorama.info.inject;

import app.panorama.data.RepositoryBundle;
import com.brivolin.app.activity.panoramas.info.PanoramaInfoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the panorama info screen's panorama repository from its provider.
 */
public final class PanoramaInfoActivity_MembersInjector implements MembersInjector<PanoramaInfoActivity> {
  public final Provider<RepositoryBundle> presenterProvider;

  public PanoramaInfoActivity_MembersInjector(Provider<RepositoryBundle> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PanoramaInfoActivity> create(Provider<RepositoryBundle> presenterProvider) {
    return new PanoramaInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PanoramaInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PanoramaInfoActivity instance, RepositoryBundle presenter) {
    instance.presenter = presenter;
  }
}
