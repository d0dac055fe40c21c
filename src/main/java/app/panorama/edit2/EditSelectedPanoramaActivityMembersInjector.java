package app.panorama.edit2;

import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;

import app.panorama.data.RepositoryBundle;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects a RepositoryBundle from the provider into EditSelectedPanoramaActivity.presenter.
 */
public final class EditSelectedPanoramaActivityMembersInjector implements MembersInjector<EditSelectedPanoramaActivity> {
  public final Provider<RepositoryBundle> presenterProvider;

  public EditSelectedPanoramaActivityMembersInjector(Provider<RepositoryBundle> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditSelectedPanoramaActivity> create(Provider<RepositoryBundle> presenterProvider) {
    return new EditSelectedPanoramaActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditSelectedPanoramaActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditSelectedPanoramaActivity instance, RepositoryBundle presenter) {
    instance.presenter = presenter;
  }
}
