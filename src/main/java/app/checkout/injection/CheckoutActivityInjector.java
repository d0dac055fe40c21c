/*
 * Dagger members injector for CheckoutActivity. It stores three providers when constructed, and
 * injectMembers takes one value from each and hands it to a static helper that writes it into the
 * activity's projectApi, userApi or orderApi field. The activity is in another package, so those
 * fields must be public for the helpers to compile.
 */
package app.checkout.injection;

import com.brivolin.app.activity.payment.CheckoutActivity;

import app.api2.FlowRunner;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivityInjector implements MembersInjector<CheckoutActivity> {
  public final Provider<TourRepositoryBundle> presenterProvider;
  public final Provider<UserRepository> billingPresenterProvider;
  public final Provider<FlowRunner> analyticsProvider;

  public CheckoutActivityInjector(
      Provider<TourRepositoryBundle> presenterProvider,
      Provider<UserRepository> billingPresenterProvider,
      Provider<FlowRunner> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.billingPresenterProvider = billingPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<TourRepositoryBundle> presenterProvider,
      Provider<UserRepository> billingPresenterProvider,
      Provider<FlowRunner> analyticsProvider) {
    return new CheckoutActivityInjector(
        presenterProvider, billingPresenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // The get() calls run in the order of the helpers below. If a provider throws, the fields
    // after it are left unset.
    injectPresenter(instance, presenterProvider.get());
    injectBillingPresenter(instance, billingPresenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(
      CheckoutActivity instance, TourRepositoryBundle presenter) {
    instance.projectApi = presenter;
  }

  public static void injectBillingPresenter(
      CheckoutActivity instance, UserRepository billingPresenter) {
    instance.userApi = billingPresenter;
  }

  public static void injectAnalytics(CheckoutActivity instance, FlowRunner analytics) {
    instance.orderApi = analytics;
  }
}
