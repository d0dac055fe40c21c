package app.tours.stepper;

import com.brivolin.app.activity.tours.create.NewTourStepperActivity;

import app.api2.FlowRunner;
import app.panorama.group3.GroupBundle;
import app.nadir.repository.NadirSources;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills five fields on NewTourStepperActivity. Several parameter names do not match the fields
 * they set: the GroupBundle goes to userRepository, the UserRepository to tourListProvider, and
 * the FlowRunner to activeTourUpdater.
 */
public final class NewTourStepperMembersInjector implements
    MembersInjector<NewTourStepperActivity> {
  public final Provider<TourRepositoryBundle> presenterProvider;

  public final Provider<GroupBundle> dataSourceProvider;

  public final Provider<NadirSources> locationRepositoryProvider;

  public final Provider<UserRepository> scheduleProvider;

  public final Provider<FlowRunner> helperProvider;

  /**
   * Keep the argument order as the types dictate. The names describe nothing about the targets.
   */
  public NewTourStepperMembersInjector(
      Provider<TourRepositoryBundle> presenterProvider,
      Provider<GroupBundle> dataSourceProvider,
      Provider<NadirSources> locationRepositoryProvider,
      Provider<UserRepository> scheduleProvider, Provider<FlowRunner> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.scheduleProvider = scheduleProvider;
    this.helperProvider= helperProvider;
  }

  public static MembersInjector<NewTourStepperActivity> create(
      Provider<TourRepositoryBundle> presenterProvider,
      Provider<GroupBundle> dataSourceProvider,
      Provider<NadirSources> locationRepositoryProvider,
      Provider<UserRepository> scheduleProvider,
      Provider<FlowRunner> helperProvider) {
    return new NewTourStepperMembersInjector(presenterProvider,
        dataSourceProvider, locationRepositoryProvider, scheduleProvider,helperProvider);
  }

  @Override
  public void injectMembers(NewTourStepperActivity instance) {
    // The calls are independent of one another. Each provider is read exactly once per activity
    // injection.
    injectPresenter(instance, presenterProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectTourLocalSource(instance, locationRepositoryProvider.get());
    injectUserRepository(instance, scheduleProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPresenter(NewTourStepperActivity instance,
      TourRepositoryBundle presenter) {
    instance.tourRepository = presenter;
  }

  public static void injectDataSource(NewTourStepperActivity instance,
      GroupBundle dataSource) {
    // A GroupBundle is stored in the field named userRepository.
    instance.userRepository = dataSource;
  }

  public static void injectTourLocalSource(NewTourStepperActivity instance,
      NadirSources locationRepository) {
    instance.tourLocalSource = locationRepository;
  }

  public static void injectUserRepository(NewTourStepperActivity instance,
      UserRepository schedule) {
    // A UserRepository is stored in the field named tourListProvider.
    instance.tourListProvider = schedule;
  }

  public static void injectHelper(NewTourStepperActivity instance,
      FlowRunner helper) {

    instance.activeTourUpdater = helper;
  }
}
