/*
 * Dagger MembersInjector for PublishOnStreetViewActivity. injectMembers takes one value from each
 * of five providers and writes it into the activity's fields, and the static inject methods set
 * one field each from a given value. The provider names, field names and types do not line up, so
 * trace each one by its assignment: UserRepository goes into streetViewApi, TourRepositoryBundle
 * into publicationApi, StreetViewDaoHolder into paymentApi, FlowRunner into purchaseApi and
 * PublicationTypeResolver into subscriptionManager.
 */
package app.streetview.publish;

import app.api2.FlowRunner;
import app.streetview.google.StreetViewDaoHolder;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;
import publication.resolver.PublicationTypeResolver;

import com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishOnStreetViewActivityInjector implements MembersInjector<PublishOnStreetViewActivity> {
  public final Provider<UserRepository> streetViewPresenterProvider;

  public final Provider<TourRepositoryBundle> photoPresenterProvider;

  public final Provider<StreetViewDaoHolder> projectPresenterProvider;

  public final Provider<FlowRunner> flowRunnerProvider;

  public final Provider<PublicationTypeResolver> editorPresenterProvider;

  /**
   * The constructor and create take the providers in a fixed order: UserRepository,
   * TourRepositoryBundle, StreetViewDaoHolder, FlowRunner, PublicationTypeResolver. Each has a
   * distinct type, so passing two of them in the wrong order fails to compile.
   */
  public PublishOnStreetViewActivityInjector(Provider<UserRepository> streetViewPresenterProvider,
      Provider<TourRepositoryBundle> photoPresenterProvider,
      Provider<StreetViewDaoHolder> projectPresenterProvider,
      Provider<FlowRunner> flowRunnerProvider,
      Provider<PublicationTypeResolver> editorPresenterProvider) {
    this.streetViewPresenterProvider = streetViewPresenterProvider;
    this.photoPresenterProvider = photoPresenterProvider;
    this.projectPresenterProvider = projectPresenterProvider;
    this.flowRunnerProvider = flowRunnerProvider;
    this.editorPresenterProvider = editorPresenterProvider;
  }

  public static MembersInjector<PublishOnStreetViewActivity> create(
      Provider<UserRepository> streetViewPresenterProvider,
      Provider<TourRepositoryBundle> photoPresenterProvider,
      Provider<StreetViewDaoHolder> projectPresenterProvider,
      Provider<FlowRunner> flowRunnerProvider,
      Provider<PublicationTypeResolver> editorPresenterProvider) {
    return new PublishOnStreetViewActivityInjector(streetViewPresenterProvider, photoPresenterProvider, projectPresenterProvider, flowRunnerProvider, editorPresenterProvider);
  }

  /**
   * Each call takes values from the providers again. Whether those are new objects or shared ones
   * depends on how the providers are bound.
   */
  @Override
  public void injectMembers(PublishOnStreetViewActivity instance) {
    instance.streetViewApi = streetViewPresenterProvider.get() ;
    instance.publicationApi = photoPresenterProvider.get() ;
    // paymentApi receives the StreetViewDaoHolder, the same type that
    // StreetViewCloudActivityInjector puts into projectRepository.
    instance.paymentApi = projectPresenterProvider.get() ;
    instance.purchaseApi = flowRunnerProvider.get() ;
    instance.subscriptionManager = editorPresenterProvider.get() ;
  }

  public static void injectStreetViewApi(PublishOnStreetViewActivity instance, UserRepository streetViewApi) {
    instance.streetViewApi = streetViewApi;
  }

  public static void injectPublicationApi(PublishOnStreetViewActivity instance, TourRepositoryBundle publicationApi) {
    instance.publicationApi = publicationApi;
  }

  public static void injectPaymentApi(PublishOnStreetViewActivity instance, StreetViewDaoHolder paymentApi) {
    instance.paymentApi = paymentApi;
  }

  public static void injectPurchaseApi(PublishOnStreetViewActivity instance, FlowRunner purchaseApi) {
    instance.purchaseApi = purchaseApi;
  }

  public static void injectSubscriptionManager(PublishOnStreetViewActivity instance, PublicationTypeResolver subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
