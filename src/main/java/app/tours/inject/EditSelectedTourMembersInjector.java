/*
 * Dagger members injector that writes a TourRepositoryBundle into the tourRepository field of an
 * EditSelectedTourActivity. The static create wraps a provider. injectMembers takes one value from
 * it and hands that value to the static injectTourRepository, which can also be called directly
 * with a ready value.
 */
package app.tours.inject;

import com.brivolin.app.activity.tours.EditSelectedTourActivity;

import app.tour.repository.TourRepositoryBundle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSelectedTourMembersInjector implements MembersInjector<EditSelectedTourActivity> {
  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public EditSelectedTourMembersInjector(Provider<TourRepositoryBundle> tourRepositoryProvider) {
    this.tourRepositoryProvider = tourRepositoryProvider;
  }

  public static MembersInjector<EditSelectedTourActivity> create(
      Provider<TourRepositoryBundle> tourRepositoryProvider) {
    return new EditSelectedTourMembersInjector(tourRepositoryProvider);
  }

  @Override
  public void injectMembers(EditSelectedTourActivity instance) {
    // get() runs on every injection, so whether two activities share one bundle depends on how the
    // provider is scoped.
    injectTourRepository(instance, tourRepositoryProvider.get());
  }

  public static void injectTourRepository(EditSelectedTourActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }
}
