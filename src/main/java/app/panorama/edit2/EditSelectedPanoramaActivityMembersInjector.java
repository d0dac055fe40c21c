package app.panorama.edit2;

import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;

import app.panorama.data.RepositoryBundle;
import g.g_2;
import n.b.c_2;

/**
 * Injects a RepositoryBundle from the provider into EditSelectedPanoramaActivity.presenter.
 */
public final class EditSelectedPanoramaActivityMembersInjector implements g_2<EditSelectedPanoramaActivity> {
  public final c_2<RepositoryBundle> presenterProvider;

  public EditSelectedPanoramaActivityMembersInjector(c_2<RepositoryBundle> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<EditSelectedPanoramaActivity> create(c_2<RepositoryBundle> presenterProvider) {
    return new EditSelectedPanoramaActivityMembersInjector(presenterProvider);
  }

  @Override
  public void a(EditSelectedPanoramaActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditSelectedPanoramaActivity instance, RepositoryBundle presenter) {
    instance.presenter = presenter;
  }
}
