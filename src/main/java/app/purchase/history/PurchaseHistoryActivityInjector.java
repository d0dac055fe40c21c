/*
 * Dagger members injector for PurchaseHistoryActivity with a single provider. injectMembers gets a
 * UserRepository from it and stores it in the activity's purchaseRepository field, which must be
 * public because the activity is in another package.
 */
package app.purchase.history;

import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;

import app.user.repo.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseHistoryActivityInjector
    implements MembersInjector<PurchaseHistoryActivity> {
  public final Provider<UserRepository> presenterProvider;

  public PurchaseHistoryActivityInjector(Provider<UserRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchaseHistoryActivity> create(
      Provider<UserRepository> presenterProvider) {
    return new PurchaseHistoryActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseHistoryActivity instance) {
    // Calls get() again on every injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PurchaseHistoryActivity instance, UserRepository presenter) {
    instance.purchaseRepository = presenter;
  }
}
