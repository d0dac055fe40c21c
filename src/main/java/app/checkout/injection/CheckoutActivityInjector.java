package app.checkout.injection;

import com.brivolin.app.activity.payment.CheckoutActivity;

import app.api2.FlowRunner;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

import g.g_2;

import n.b.c_2;

/**
 * Fills CheckoutActivity's fields from providers; the provider names do not match the fields they
 * fill.
 */
public final class CheckoutActivityInjector implements g_2<CheckoutActivity> {
  public final c_2<TourRepositoryBundle> presenterProvider;
  public final c_2<UserRepository> billingPresenterProvider;
  public final c_2<FlowRunner> analyticsProvider;

  public CheckoutActivityInjector(
      c_2<TourRepositoryBundle> presenterProvider,
      c_2<UserRepository> billingPresenterProvider,
      c_2<FlowRunner> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.billingPresenterProvider = billingPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static g_2<CheckoutActivity> create(
      c_2<TourRepositoryBundle> presenterProvider,
      c_2<UserRepository> billingPresenterProvider,
      c_2<FlowRunner> analyticsProvider) {
    return new CheckoutActivityInjector(
        presenterProvider, billingPresenterProvider, analyticsProvider);
  }

  /**
   * Each provider is asked once per injected instance, in this order.
   */
  @Override
  public void a(CheckoutActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectBillingPresenter(instance, billingPresenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(
      CheckoutActivity instance, TourRepositoryBundle presenter) {
    // The "presenter" provider fills projectApi.
    instance.projectApi = presenter;
  }

  public static void injectBillingPresenter(
      CheckoutActivity instance, UserRepository billingPresenter) {
    instance.userApi = billingPresenter;
  }

  public static void injectAnalytics(CheckoutActivity instance, FlowRunner analytics) {
    // The "analytics" provider fills orderApi.
    instance.orderApi = analytics;
  }
}
