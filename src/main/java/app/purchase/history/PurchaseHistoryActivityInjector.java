package app.purchase.history;

import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;

import app.user.repo.UserRepository;

import g.g_2;

import n.b.c_2;

/**
 * Fills PurchaseHistoryActivity's userRepository from its provider.
 */
public final class PurchaseHistoryActivityInjector
    implements g_2<PurchaseHistoryActivity> {
  public final c_2<UserRepository> presenterProvider;

  public PurchaseHistoryActivityInjector(c_2<UserRepository> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<PurchaseHistoryActivity> create(
      c_2<UserRepository> presenterProvider) {
    return new PurchaseHistoryActivityInjector(presenterProvider);
  }

  @Override
  public void a(PurchaseHistoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PurchaseHistoryActivity instance, UserRepository presenter) {
    instance.userRepository = presenter;
  }
}
