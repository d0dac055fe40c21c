/*
 * Robolectric tests of the checkout screen against a stub backend server that is started once for
 * the class. Helpers build each test's state. signedIn registers and logs a user in through the
 * app's remote user repository, then stores them with a chosen local credit count. billing saves
 * billing data, localTour stores a tour with panoramas, and paidTour buys a tour online and stores
 * it under its online id. Each test opens the checkout from the tour screen's sync button and
 * polls the main looper until a dialog or layout shows. It then checks the backend's credit
 * balance and the stored tour after the chosen path.
 */
package com.brivolin.app.activity.payment;

import static com.brivolin.app.services.ServiceJobs.bound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.analytics2.AnalyticsTracker;
import app.api.request2.InvoiceCustomer;
import app.callback.CallbackProbe;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.panorama.model.tour.LicenseInfo;
import app.request.payment.tour.TourPaymentRequest;
import app.api.request2.UserRegistration;
import app.user.repo.UserRepository;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import com.brivolin.stub.backend.BackendServer;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checkout of a tour: the screen decides between free sync, payment, renewal and what it can't do (no billing data, too few credits). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {
  /**
   * Kept to grant credits, read balances and expire licences on the server side, separate from the
   * app's local user copy.
   */
  private static BackendServer backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    ServiceJobs.startBackend();  // its buyTour pays a tour online through the app's checkout call
    backend = ServiceJobs.backend;
  }

  @AfterClass
  public static void stopBackend() {
    ServiceJobs.stopBackend();
  }

  @Before
  public void bindUploader() {
    // the checkout binds the tour uploader to start the upload once the tour may go online
    bound(TourUploaderService.class);
  }

  private static ViewmakeApplication app() {
    return (ViewmakeApplication) RuntimeEnvironment.getApplication();
  }

  /**
   * Hands a fresh probe to a callback-style call and blocks on it for the value; callers give T
   * explicitly because the lambda alone does not fix it.
   */
  private static <T> T result(java.util.function.Consumer<CallbackProbe<T>> call) throws InterruptedException {
    CallbackProbe<T> probe = new CallbackProbe<>();
    call.accept(probe);
    return probe.result();
  }

  /** A registered, logged-in user (as the login screen stores it) with the given credits in the app's copy. */
  public static User signedIn(String email, long credits) throws InterruptedException {
    UserRepository users = app().appComponent.users;
    UserRegistration registration = new UserRegistration();
    registration.setFirstName("Ada");
    registration.setLastName("Lovelace");
    registration.setEmail(email);
    registration.setPassword("analytical-engine");
    registration.setCountry("IT");
    registration.setProvince("MI");
    registration.setPrivacyAccepted(true);
    registration.setTermsAccepted(true);
    CallbackProbe<Object> registered = new CallbackProbe<>();
    users.getUserRemote().register(registration, (app.callback.ResultCallback) registered);
    // Only completion is awaited, not success.
    registered.await();  // an account that exists already (second call) answers with an error: the login below holds
    OAuthTokens tokens = CheckoutActivityTest.<OAuthTokens>result(p -> users.getUserRemote().login(email, "analytical-engine", p));
    User user = new User();
    user.setEmail(email);
    user.setName("Ada");
    // This sets only the app's stored copy; the backend balance changes separately, so a test
    // granting credits must call both grantCredits and signedIn.
    user.setCredits(credits);
    user.setAccessToken(tokens.getAccessToken());
    user.setRefreshToken(tokens.getRefreshToken());
    // The returned user is the cached one; localTour reads its id as the tour's owner.
    return CheckoutActivityTest.<User>result(p -> users.getUserCache().saveUser(user, p));
  }

  private static void billing() throws InterruptedException {
    // An empty InvoiceCustomer is enough to get past the checkout's missing-billing dialog, as the
    // first test relies on.
    CheckoutActivityTest.<InvoiceCustomer>result(p -> app().appComponent.users.getUserRemote().saveBillingInfo(new InvoiceCustomer(), true, p));
  }

  /** A tour of the owner with the given number of panoramas. */
  public static long localTour(User owner, Long customTourId, int panoramas) throws Exception {
    Tour tour = new Tour();
    tour.setName("Villa");
    tour.setUserId(owner.getId());
    tour.setCustomTourId(customTourId);
    // The tour is inserted first because its generated id is what the panoramas are attached to,
    // each named "Room".
    long tourId = CheckoutActivityTest.<Tour>result(p -> app().appComponent.tours.getTourRepository().insertTour(tour, p)).getId();
    String[] names = new String[panoramas];
    Arrays.fill(names, "Room");
    ViewSelectedTourActivityTest.panoramas(tourId, names);
    return tourId;
  }

  /**
   * At most 500 rounds, each advancing the main looper clock by 20 ms and sleeping 10 ms, so about
   * 10 s of looper time; the final assert turns a timeout into a test failure.
   */
  private static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(10);
    }
    assertTrue("the checkout screen did not get there", done.getAsBoolean());
  }

  /**
   * Dialog fields stay null until the screen creates them, so a plain isShowing call would throw.
   */
  private static boolean shown(MaterialDialog dialog) {
    return dialog != null && dialog.isShowing();
  }

  private static boolean visible(CheckoutActivity checkout, int layout) {
    return checkout.findViewById(layout).getVisibility() == View.VISIBLE;
  }

  /** Opens the checkout from the tour screen's sync button. */
  private static CheckoutActivity open(long tourId, int panoramas) throws InterruptedException {
    return ViewSelectedTourActivityTest.tap(ViewSelectedTourActivityTest.open(tourId, panoramas), R.id.btn_viewmake_sync, CheckoutActivity.class);
  }

  @Test
  public void newTourNeedsBillingDataAndEnoughCreditsThenIsPaidByCredits() throws Exception {
    User user = signedIn("new@example.org", 0);
    long tourId = localTour(user, null, 3);

    CheckoutActivity checkout = open(tourId, 3);
    // Without billing data the first checkout stops at its dialog; a new screen is opened after
    // billing is saved rather than reusing this one.
    until(() -> shown(checkout.noBillingDialog));

    billing();
    CheckoutActivity poor = open(tourId, 3);
    until(() -> poor.selectedPack != null && visible(poor, R.id.layout_new_tour));
    // The tour has no online id (null customTourId), so the cloud dialog is expected.
    assertTrue(shown(poor.cloudDialog));  // a tour that isn't online yet
    poor.findViewById(R.id.btn_checkout_pay_by_credits).performClick();
    // With 0 local credits, paying by credits stops at the low-credits dialog.
    assertTrue(shown(poor.lowCreditsDialog));

    backend.grantCredits("new@example.org", 100);
    // Signing in again refreshes the stored user with 100 credits; the repeated registration only
    // fails, and the login still succeeds.
    signedIn("new@example.org", 100);
    CheckoutActivity paying = open(tourId, 3);
    until(() -> paying.selectedPack != null && visible(paying, R.id.layout_new_tour));
    paying.findViewById(R.id.btn_checkout_pay_by_credits).performClick();
    assertTrue(shown(paying.confirmCreditsDialog));
    paying.confirmCreditsDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(paying::isFinishing);
    // The backend balance drops by exactly the chosen pack's credit count, for example 100 - 5 =
    // 95 for a 5-credit pack.
    assertEquals(100 - paying.selectedPack.getCreditCount(), backend.credits("new@example.org"));
    // findTour yields an Rx source, so its success is forwarded into the probe.
    Tour paid = CheckoutActivityTest.<Tour>result(p -> app().appComponent.tours.getTourRepository().findTour(tourId).subscribe(p::onSuccess));
    assertTrue(paid.isRemote());
    assertTrue(paid.getCustomTourId() != null);
  }

  /** With billing data, a tour paid online (SD licence for 10 panoramas, 1 year, 1 of 5 credits) and kept locally under its online id. */
  private static long[] paidTour(String email, int panoramas) throws Exception {
    signedIn(email, 0);
    billing();
    long remoteId = ServiceJobs.buyTour(email, "Villa");
    // The user is stored again with the backend's balance after the purchase, so the local copy
    // matches it; the array holds the local id, then the online id.
    return new long[] {localTour(signedIn(email, backend.credits(email)), remoteId, panoramas), remoteId};
  }

  @Test
  public void aPaidTourWithinItsAllowanceSyncsForFree() throws Exception {
    long tourId = paidTour("sync@example.org", 3)[0];
    CheckoutActivity checkout = open(tourId, 3);
    until(() -> visible(checkout, R.id.layout_sync_tour_without_payment));
    assertFalse(visible(checkout, R.id.layout_new_tour));
    View sync = checkout.findViewById(R.id.layout_sync_tour_without_payment);
    // 3 panoramas under the licence's 10 shows as "3/10" on the free-sync layout.
    assertEquals("3/10", ((TextView) sync.findViewById(R.id.tv_checkout_number)).getText().toString());
    checkout.findViewById(R.id.btn_checkout_free_sync).performClick();
    until(checkout::isFinishing);
    assertTrue(shadowOf(app()).getAllStartedServices().stream()
        .anyMatch(upload -> upload.getLongExtra(TourUploaderService.EXTRA_TOUR_ID, -1) == tourId));
    // Free sync spends nothing: 5 credits minus the 1 spent on the purchase leaves 4.
    assertEquals(4, backend.credits("sync@example.org"));
  }

  @Test
  public void morePanoramasThanThePaidLicenceAllowsAreAnUpgradeAtTheBackendsPrice() throws Exception {
    // 12 panoramas exceed the 10 the licence allows, which turns the checkout into an upgrade.
    long tourId = paidTour("upgrade@example.org", 12)[0];
    CheckoutActivity checkout = open(tourId, 12);
    // the licence was bought in the last 30 days: the next pack (25 panoramas) costs the backend's difference, 39 - 19 euro
    until(() -> shown(checkout.supplementCostDialog) && checkout.totalPrice == 20f);
    assertFalse(checkout.payByCashButton.isEnabled());
    Bundle[] logged = new Bundle[1];
    // Swaps the order flow's tracker for one that keeps the last logged bundle, so the event's
    // flags can be read after payment.
    checkout.orderApi.stepRunner.analytics = new AnalyticsTracker(null) {
      @Override public void logEvent(String event, Bundle bundle) { logged[0] = bundle; }
    };
    checkout.payByCreditsButton.performClick();
    checkout.confirmCreditsDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(checkout::isFinishing);
    // The upgrade costs one more credit, 4 - 1 = 3.
    assertEquals(3, backend.credits("upgrade@example.org"));
    // the payment is logged as an upgrade, not as a licence renewal
    assertTrue(logged[0].getBoolean(TourPaymentRequest.IS_UPGRADE_KEY));
    assertFalse(logged[0].getBoolean(TourPaymentRequest.IS_LICENSE_RENEW_KEY));
  }

  @Test
  public void anExpiredLicenceIsRenewedInsteadOfSyncedForFree() throws Exception {
    long[] tour = paidTour("expired@example.org", 3);
    // Expires the licence on the backend by its online id; the checkout has to see this and offer
    // a renewal instead of free sync.
    backend.expireLicence(tour[1]);
    CheckoutActivity checkout = open(tour[0], 3);
    until(() -> checkout.selectedPack != null && visible(checkout, R.id.layout_new_tour));
    assertTrue(shown(checkout.expiredLicenseDialog));
    assertFalse(visible(checkout, R.id.layout_sync_tour_without_payment));
    checkout.payByCreditsButton.performClick();
    checkout.confirmCreditsDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(checkout::isFinishing);
    assertEquals(3, backend.credits("expired@example.org"));
    // Asked from the backend through the app's remote repository, so the check covers the server's
    // licence and not a local copy.
    LicenseInfo licence = CheckoutActivityTest.<LicenseInfo>result(p -> app().appComponent.tours.getTourRemoteRepository().fetchUpgradeTour(tour[1], p));
    assertFalse(licence.isLicenseExpired());
  }
}
