package app.tours.inject;

import com.brivolin.app.activity.tours.ViewProjectDetailsActivity;

import app.panorama.group3.GroupBundle;
import app.layer.remote.LayerBundle;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four repository fields on a ViewProjectDetailsActivity. The parameter names do not match
 * the types they carry, so go by the types when wiring these fields.
 */
public final class ViewProjectDetailsMembersInjector implements MembersInjector<ViewProjectDetailsActivity> {
  public final Provider<TourRepositoryBundle> presenterProvider;

  public final Provider<RepositoryBundle> tourRepositoryProvider;

  public final Provider<GroupBundle> dataSourceProvider;

  public final Provider<LayerBundle> helperProvider;

  /**
   * The argument order must match the field types (TourRepositoryBundle, RepositoryBundle,
   * GroupBundle, LayerBundle). Swapping two providers of the same generic shape would not compile,
   * but reordering the names alone misleads.
   */
  public ViewProjectDetailsMembersInjector(Provider<TourRepositoryBundle> presenterProvider,
      Provider<RepositoryBundle> tourRepositoryProvider,
      Provider<GroupBundle> dataSourceProvider, Provider<LayerBundle> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.tourRepositoryProvider= tourRepositoryProvider;
    this.dataSourceProvider= dataSourceProvider;
    this.helperProvider= helperProvider;
  }

  public static MembersInjector<ViewProjectDetailsActivity> create(
      Provider<TourRepositoryBundle> presenterProvider,
      Provider<RepositoryBundle> tourRepositoryProvider,
      Provider<GroupBundle> dataSourceProvider, Provider<LayerBundle> helperProvider) {
    return new ViewProjectDetailsMembersInjector(presenterProvider,tourRepositoryProvider,dataSourceProvider,helperProvider);
  }

  @Override
  public void injectMembers(ViewProjectDetailsActivity instance) {
    // Each field is set independently, so the order of these four calls carries no dependency.
    // Each provider is queried once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectRepository(instance, tourRepositoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPresenter(ViewProjectDetailsActivity instance,
      TourRepositoryBundle presenter) {
    instance.tourRepository = presenter;
  }

  /**
   * The RepositoryBundle lands in panoRepository, not tourRepository, despite the provider's field
   * name.
   */
  public static void injectRepository(ViewProjectDetailsActivity instance,
      RepositoryBundle panoRepository) {
    instance.panoRepository = panoRepository;
  }

  public static void injectDataSource(ViewProjectDetailsActivity instance,
                                       GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;

  }

  public static void injectHelper(ViewProjectDetailsActivity instance,
                                   LayerBundle layerRepository) {
    instance.layerRepository = layerRepository;
  }

}
