/*
 * Dagger members injector for NewTourStepperActivity that holds five providers and writes one
 * value from each into the activity's fields. injectMembers calls every provider's get() once per
 * injection and passes each result to a static setter. Those setters are bare field assignments
 * and can be called directly with prepared values. The constructor and create take the providers
 * in the same order, so a new dependency must be added to both parameter lists, to the fields and
 * to injectMembers.
 */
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
 * Fills five fields on NewTourStepperActivity.
 */
public final class NewTourStepperMembersInjector implements
    MembersInjector<NewTourStepperActivity> {
  public final Provider<TourRepositoryBundle> tourRepositoryProvider;

  public final Provider<GroupBundle> groupRepositoryProvider;

  /**
   * Supplies a NadirSources value, which injectTourLocalSource stores in the activity's
   * tourLocalSource field.
   */
  public final Provider<NadirSources> tourLocalSourceProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<FlowRunner> flowRunnerProvider;

  public NewTourStepperMembersInjector(
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<GroupBundle> groupRepositoryProvider,
      Provider<NadirSources> tourLocalSourceProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<FlowRunner> flowRunnerProvider) {
    this.tourRepositoryProvider = tourRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.tourLocalSourceProvider = tourLocalSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.flowRunnerProvider= flowRunnerProvider;
  }

  public static MembersInjector<NewTourStepperActivity> create(
      Provider<TourRepositoryBundle> tourRepositoryProvider,
      Provider<GroupBundle> groupRepositoryProvider,
      Provider<NadirSources> tourLocalSourceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FlowRunner> flowRunnerProvider) {
    return new NewTourStepperMembersInjector(tourRepositoryProvider,
        groupRepositoryProvider, tourLocalSourceProvider, userRepositoryProvider,flowRunnerProvider);
  }

  @Override
  public void injectMembers(NewTourStepperActivity instance) {
    // Injection runs in a fixed order: tour, group, local source, user, flow runner. An exception
    // from any provider leaves the remaining fields unset.
    injectTourRepository(instance, tourRepositoryProvider.get());
    injectGroupRepository(instance, groupRepositoryProvider.get());
    injectTourLocalSource(instance, tourLocalSourceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFlowRunner(instance, flowRunnerProvider.get());
  }

  public static void injectTourRepository(NewTourStepperActivity instance,
      TourRepositoryBundle tourRepository) {
    instance.tourRepository = tourRepository;
  }

  public static void injectGroupRepository(NewTourStepperActivity instance,
      GroupBundle groupRepository) {
    instance.groupRepository = groupRepository;
  }

  public static void injectTourLocalSource(NewTourStepperActivity instance,
      NadirSources tourLocalSource) {
    instance.tourLocalSource = tourLocalSource;
  }

  public static void injectUserRepository(NewTourStepperActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Stores the argument as given, with no null check.
   */
  public static void injectFlowRunner(NewTourStepperActivity instance,
      FlowRunner flowRunner) {

    instance.flowRunner = flowRunner;
  }
}
