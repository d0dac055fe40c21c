/*
 * Dagger members injector for ViewProjectDetailsActivity. The constructor, or the static create,
 * stores one provider per repository type. injectMembers asks each provider for a value and writes
 * it to the matching activity field through a static inject method. Those static methods are plain
 * field assignments, so they can also be called on their own to set one field without touching the
 * others. Nothing is cached here: every injectMembers call invokes get() on all four providers.
 */
package app.tours.inject;

import com.brivolin.app.activity.tours.ViewProjectDetailsActivity;

import app.panorama.group3.GroupBundle;
import app.layer.remote.LayerBundle;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills four repository fields on a ViewProjectDetailsActivity.
 */
public final class ViewProjectDetailsMembersInjector implements MembersInjector<ViewProjectDetailsActivity> {
  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<RepositoryBundle> panoRepositoryProvider;

  public final Provider<GroupBundle> groupRepositoryProvider;

  public final Provider<LayerBundle> layerRepositoryProvider;

  public ViewProjectDetailsMembersInjector(Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<RepositoryBundle> panoRepositoryProvider,
      Provider<GroupBundle> groupRepositoryProvider, Provider<LayerBundle> layerRepositoryProvider) {
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.panoRepositoryProvider= panoRepositoryProvider;
    this.groupRepositoryProvider= groupRepositoryProvider;
    this.layerRepositoryProvider= layerRepositoryProvider;
  }

  public static MembersInjector<ViewProjectDetailsActivity> create(
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<RepositoryBundle> panoRepositoryProvider,
      Provider<GroupBundle> groupRepositoryProvider, Provider<LayerBundle> layerRepositoryProvider) {
    return new ViewProjectDetailsMembersInjector(tourRepositoryProvider,panoRepositoryProvider,groupRepositoryProvider,layerRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewProjectDetailsActivity instance) {
    // Fields are filled in a fixed order: tour, panorama, group, layer. If a provider throws, the
    // sequence stops and the later fields stay unset.
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectPanoRepository(instance, panoRepositoryProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
    injectLayerRepository(instance, layerRepositoryProvider.get());
  }

  public static void injectTourRepository(ViewProjectDetailsActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  /**
   * The argument is stored exactly as passed, with no null check, as in the other setters.
   */
  public static void injectPanoRepository(ViewProjectDetailsActivity instance,
      RepositoryBundle panoRepository) {
    instance.panoRepository = panoRepository;
  }

  public static void injectGroupRepository(ViewProjectDetailsActivity instance,
                                       GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;

  }

  public static void injectLayerRepository(ViewProjectDetailsActivity instance,
                                   LayerBundle layerRepository) {
    instance.layerRepository = layerRepository;
  }

}
