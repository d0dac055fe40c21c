/*
 * Drives UserRemote's account calls, and some Retrofit services directly, over HTTP against an
 * in-process BackendServer. Each test gets a fresh server and a fresh in-memory Room database.
 * Results arrive through CallbackProbe, whose await yields either the success value (null for Void
 * calls) or the ErrorCode the call failed with; this is why the helpers return Object. Calls that
 * need an account only work after register and then signIn. signIn stores the tokens in the
 * UserCache that the session wraps.
 */
package app.user.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.room.Room;
import app.api.endpoint.AccountEndpoints;
import app.api.purchase.NamedPurchase;
import app.api.purchase.TariffPlan;
import app.api.purchase.TourIdHolder;
import app.api.purchase.TourPurchase;
import app.api.request2.AgencyProfile;
import app.api.request2.InvoiceCustomer;
import app.api.request2.OperatorDetails;
import app.api.request2.PasswordChange;
import app.api.request2.UserRegistration;
import app.callback.CallbackProbe;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.invoice.page.Invoice;
import app.invoice.page.InvoicePage;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model.tour.CustomTourDetails;
import app.panorama.model5.User;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.CheckoutRemoteService;
import com.brivolin.app.resource.database.remote_dao.TourRemoteService;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
import com.brivolin.stub.backend.BackendServer;
import com.google.gson.GsonBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import f.w.a.l.auth.AuthInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Account jobs against the stand-in backend: create an account, sign in, forgotten and changed password, profile,
 * billing data, sign out, purchase history with its invoices, and the licence a tour is bought with.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRemoteTest {
  private BackendServer backend;
  private ViewmakeDatabase db;
  private UserCache users;
  private UserRepository session;
  private OkHttpClient client;
  private Retrofit retrofit;
  private UserRemote remote;

  @Before
  public void start() throws Exception {
    // The server is started before Retrofit below is built from its baseUrl().
    backend = new BackendServer(0);
    backend.start();
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewmakeDatabase.class)
        .allowMainThreadQueries().build();
    users = new UserCache(db.getSyncDao());
    // the signed-in calls carry the stored user's token, as the app's interceptor adds it
    session = new UserRepository(users, null, new UserRecordCache(db.getSyncDao()));
    // The lambda reads the session field when a request runs, so the interceptor uses the
    // repository built just above.
    client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(() -> session)).build();
    // JSON as the app's ApiModule writes it: null fields are sent as null
    retrofit = new Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
        .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create())).build();
    remote = new UserRemote(retrofit.create(UserRemoteService.class));
  }

  @After
  public void stop() {
    // The database closes before the server stops; since both are made anew per test, no account
    // or credit carries over to the next one.
    db.close();
    backend.stop();
  }

  /**
   * Registers a fixed profile with both consents set and returns the probe's outcome, so callers
   * can test for an ErrorCode. The raw ResultCallback cast lets a CallbackProbe<Object> be passed
   * whatever result type register declares.
   */
  private Object register(String email) throws InterruptedException {
    UserRegistration registration = new UserRegistration();
    registration.setFirstName("Ada");
    registration.setLastName("Lovelace");
    registration.setEmail(email);
    registration.setPassword("analytical-engine");
    registration.setCountry("IT");
    registration.setProvince("MI");
    registration.setPrivacyAccepted(true);
    registration.setTermsAccepted(true);
    CallbackProbe<Object> outcome = new CallbackProbe<>();
    remote.register(registration, (ResultCallback) outcome);
    return outcome.await();
  }

  /**
   * Returns OAuthTokens on success or an ErrorCode, such as LOGIN_ERROR_WRONG_CREDENTIALS when the
   * password does not match.
   */
  private Object login(String email, String password) throws InterruptedException {
    CallbackProbe<OAuthTokens> outcome = new CallbackProbe<>();
    remote.login(email, password, outcome);
    return outcome.await();
  }

  @Test
  public void createAccountThenSignIn() throws Exception {
    Object created = register("ada@example.org");
    // The outcome's text is the failure message, so a refused registration shows which ErrorCode
    // came back.
    assertFalse(String.valueOf(created), created instanceof ErrorCode);
    // A second registration with the same email must be refused with this specific code.
    assertEquals(ErrorCode.ERROR_REGISTER_EMAIL_ALREADY_REGISTERED, register("ada@example.org"));

    Object tokens = login("ada@example.org", "analytical-engine");
    assertTrue(String.valueOf(tokens), tokens instanceof OAuthTokens);
    assertNotNull(((OAuthTokens) tokens).getAccessToken());
    assertNotNull(((OAuthTokens) tokens).getRefreshToken());
  }

  @Test
  public void wrongPasswordIsRefused() throws Exception {
    register("ada@example.org");
    assertEquals(ErrorCode.LOGIN_ERROR_WRONG_CREDENTIALS, login("ada@example.org", "difference-engine"));
  }

  /**
   * Logs in and saves a User holding both tokens, so later signed-in calls carry them. The cast
   * throws if login returned an ErrorCode, which fails the test here rather than at a later call.
   */
  private void signIn(String email, String password) throws InterruptedException {
    OAuthTokens tokens = (OAuthTokens) login(email, password);
    User user = new User();
    user.setEmail(email);
    user.setAccessToken(tokens.getAccessToken());
    user.setRefreshToken(tokens.getRefreshToken());
    CallbackProbe<User> saved = new CallbackProbe<>();
    users.saveUser(user, saved);
    assertTrue(saved.await() instanceof User);
  }

  @Test
  public void refreshAnswersWhenTheServerFails() throws Exception {
    // the token call lands on a path the server does not know, so it answers 404
    UserRemote down = new UserRemote(new Retrofit.Builder().baseUrl(backend.baseUrl() + "down/").client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(UserRemoteService.class));
    // Only a refresh token is set; whatever its value, the 404 must map to ERROR_UNDEFINED.
    User user = new User();
    user.setRefreshToken("any");
    CallbackProbe<OAuthTokens> outcome = new CallbackProbe<>();
    down.refreshAccessToken(user, outcome);
    assertEquals(ErrorCode.ERROR_UNDEFINED, outcome.await());
  }

  @Test
  public void changePasswordNeedsTheOldOne() throws Exception {
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    PasswordChange change = new PasswordChange();
    change.setOldPassword("difference-engine");
    change.setNewPassword("notes-on-the-engine");
    CallbackProbe<Void> refused = new CallbackProbe<>();
    remote.modifyPassword(change, refused);
    // The wrong old password gets its own error. The password must also stay unchanged, or the
    // corrected attempt below would fail.
    assertEquals(ErrorCode.ERROR_MODIFY_PASSWORD_WRONG_PASSWORD, refused.await());

    // The same request is resent with only the old password corrected; success comes back as null
    // because the callback is Void.
    change.setOldPassword("analytical-engine");
    CallbackProbe<Void> done = new CallbackProbe<>();
    remote.modifyPassword(change, done);
    assertNull(done.await());
    // After the change only the new password signs in.
    assertTrue(login("ada@example.org", "notes-on-the-engine") instanceof OAuthTokens);
    assertEquals(ErrorCode.LOGIN_ERROR_WRONG_CREDENTIALS, login("ada@example.org", "analytical-engine"));
  }

  @Test
  public void billingDataIsMissingUntilSaved() throws Exception {
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    CallbackProbe<InvoiceCustomer> none = new CallbackProbe<>();
    remote.fetchBillingInfo(none);
    // A signed-in account with nothing saved answers ERROR_NO_BILLING_INFO rather than an empty
    // record.
    assertEquals(ErrorCode.ERROR_NO_BILLING_INFO, none.await());

    InvoiceCustomer billing = new InvoiceCustomer();
    billing.setCompanyName("Analytical Tours");
    billing.setCity("Milano");
    billing.setCountry("IT");
    CallbackProbe<InvoiceCustomer> saved = new CallbackProbe<>();
    remote.saveBillingInfo(billing, true, saved);
    // On failure the message shows the ErrorCode that came back in place of the saved record.
    assertTrue(String.valueOf(saved.await()), saved.await() instanceof InvoiceCustomer);
    CallbackProbe<InvoiceCustomer> read = new CallbackProbe<>();
    remote.fetchBillingInfo(read);
    // The read returns the fields just saved, checked here by city.
    assertEquals("Milano", ((InvoiceCustomer) read.await()).getCity());
  }

  @Test
  public void forgottenPasswordIsSentOnlyForAKnownEmail() throws Exception {
    register("ada@example.org");
    CallbackProbe<Void> sent = new CallbackProbe<>();
    remote.recoverPassword("ada@example.org", sent);
    // Success is a null outcome, and the server must now hold a recovery token for that email.
    assertNull(sent.await());
    assertNotNull(backend.recoveryToken("ada@example.org"));

    CallbackProbe<Void> unknown = new CallbackProbe<>();
    remote.recoverPassword("babbage@example.org", unknown);
    // An unregistered email gets the generic ERROR_UNDEFINED, not a specific code.
    assertEquals(ErrorCode.ERROR_UNDEFINED, unknown.await());
  }

  @Test
  public void editedProfileIsWhatTheServerShowsNext() throws Exception {
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    OperatorDetails details = new OperatorDetails();
    details.setName("Augusta Ada");
    details.setSurname("King");
    details.setAgency("Analytical Tours");
    details.setCity("London");
    details.setCountry("GB");
    CallbackProbe<AgencyProfile> saved = new CallbackProbe<>();
    // OperatorDetails carries name, surname and agency, which the read-back AgencyProfile reports
    // as first name, last name and agency name.
    remote.modifyProfile(details, saved);
    assertTrue(String.valueOf(saved.await()), saved.await() instanceof AgencyProfile);

    CallbackProbe<AgencyProfile> read = new CallbackProbe<>();
    remote.fetchInformation(read);
    AgencyProfile profile = (AgencyProfile) read.await();
    assertEquals("Augusta Ada", profile.getFirstName());
    assertEquals("King", profile.getLastName());
    assertEquals("Analytical Tours", profile.getAgencyName());
    assertEquals("London", profile.getCity());
    // The email was not part of the edit and stays as registered.
    assertEquals("ada@example.org", profile.getEmail());
  }

  @Test
  public void signOutLeavesTheDemoUserSignedIn() throws Exception {
    CallbackProbe<User> demo = new CallbackProbe<>();
    app.account.mapping.AccountUtils.loginDemo(session, demo);  // what the splash screen stores on a first start
    // Awaited so the demo user is stored before the real account is saved.
    demo.await();
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    CallbackProbe<User> out = new CallbackProbe<>();
    users.clearCurrent(out);  // what the tour list's "log out" item runs
    // Clearing hands back the user that was signed out, the one signIn saved.
    assertEquals("ada@example.org", ((User) out.await()).getEmail());
    CallbackProbe<User> current = new CallbackProbe<>();
    users.loadCurrent(current);
    // Afterwards the current user is the demo one, whose id is 0.
    assertEquals(Long.valueOf(0), ((User) current.await()).getId());
  }

  @Test
  public void aNewUserSavedSignedOutIsStoredAsTheSignedInOne() throws Exception {
    User user = new User();
    user.setEmail("ada@example.org");
    user.setLogged(false);
    CallbackProbe<User> saved = new CallbackProbe<>();
    // Although logged is false, the saved user is the one loadCurrent returns, as no other user is
    // stored in this fresh database.
    users.saveUser(user, saved);
    saved.await();
    CallbackProbe<User> current = new CallbackProbe<>();
    users.loadCurrent(current);
    assertEquals("ada@example.org", ((User) current.await()).getEmail());
  }

  /** The checkout's request for a one-year licence of a new tour in the given pack. */
  private static NamedPurchase newTour(String name, TariffPlan plan) {
    NamedPurchase purchase = new NamedPurchase();
    purchase.setName(name);
    // The purchase type is the pack's plan type, and a count of 1 buys a single licence.
    purchase.setType(plan.getPlanType());
    purchase.setCount(1);
    return purchase;
  }

  /** Pays a new tour's licence with the account's credits; returns the tour id. */
  private static long buyTour(CheckoutRemoteService checkout, String name, TariffPlan plan) throws Exception {
    // execute() runs the call synchronously on the test thread; the HTTP code becomes the failure
    // message.
    retrofit2.Response<TourIdHolder> bought = checkout.payByCredits(newTour(name, plan)).execute();
    assertTrue(String.valueOf(bought.code()), bought.isSuccessful());
    // body() is read only after the success check, since Retrofit gives no parsed body for an
    // error answer.
    return bought.body().getTourId();
  }

  @Test
  public void purchaseHistoryListsAPaymentWithItsPdfInvoice() throws Exception {
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    CallbackProbe<InvoicePage> before = new CallbackProbe<>();
    remote.fetchPurchaseHistory(before);
    // A new account starts with an empty first page of history.
    assertEquals(0, ((InvoicePage) before.await()).getData().size());

    // Five credits are granted so the first listed pack can be paid for.
    backend.grantCredits("ada@example.org", 5);
    CheckoutRemoteService checkout = retrofit.create(CheckoutRemoteService.class);
    TariffPlan plan = checkout.getPacketList().execute().body().get(0);
    buyTour(checkout, "Villa Lovelace", plan);
    CallbackProbe<InvoicePage> after = new CallbackProbe<>();
    remote.fetchPurchaseHistory(after);
    InvoicePage page = (InvoicePage) after.await();
    assertEquals(1, page.getData().size());
    // The page's data size and its paging total must agree: one purchase, one invoice.
    assertEquals(1, page.getPaging().getTotal());
    Invoice invoice = page.getData().get(0);
    assertNotNull(invoice.getFullNumber());

    // the purchase list's download: the app's path, with the signed-in user's token
    Request pdf = new Request.Builder().header("Authorization", "Bearer")
        .url(backend.baseUrl() + AccountEndpoints.INVOICE_PDF.replace("__ID__", String.valueOf(invoice.getId()))).build();
    // The try-with-resources block closes the response, releasing its connection even if an assert
    // fails.
    try (Response response = client.newCall(pdf).execute()) {
      assertEquals(200, response.code());
      assertEquals("application/pdf", response.body().contentType().toString());
      // ISO-8859-1 maps each byte to one char, so the binary content decodes without loss and the
      // check sees the raw first four bytes.
      assertTrue(new String(response.body().bytes(), "ISO-8859-1").startsWith("%PDF"));
    }
  }

  @Test
  public void tourDetailsShowTheLicenceUntilItRunsOutAndIsRenewed() throws Exception {
    register("ada@example.org");
    signIn("ada@example.org", "analytical-engine");
    CheckoutRemoteService checkout = retrofit.create(CheckoutRemoteService.class);
    TourRemoteService tours = retrofit.create(TourRemoteService.class);
    TariffPlan plan = checkout.getPacketList().execute().body().get(0);
    assertEquals(400, checkout.payByCredits(newTour("Villa Lovelace", plan)).execute().code());  // no credits yet
    // The refused purchase must leave no tour behind.
    assertEquals(0, tours.fetchToursPaginated(10, 1).execute().body().size());

    backend.grantCredits("ada@example.org", 5);
    // After the grant the same purchase succeeds and yields the new tour's id.
    long tourId = buyTour(checkout, "Villa Lovelace", plan);
    CustomTourDetails details = tours.fetchTour(tourId).execute().body();
    assertEquals(1, details.getLicenseYears());
    assertFalse(details.isLicenseExpired());
    assertTrue(details.isInUpgradePeriod());
    assertEquals(plan.getYearCount(), details.getMaxPanoramas());  // "npano": the pack's panoramas
    // The licence records the credits it was paid with, which is the pack's credit count.
    assertEquals(plan.getCreditCount(), details.getLastLicenseCredits());

    // expireLicence ends the licence on the server, so renewal can be tested without waiting for
    // it to run out.
    backend.expireLicence(tourId);
    assertTrue(tours.fetchTour(tourId).execute().body().isLicenseExpired());
    TourPurchase renewal = new TourPurchase();
    renewal.setTourId(tourId);
    renewal.setType(plan.getPlanType());
    renewal.setCount(1);
    // Renewal is a TourPurchase naming the existing tour, and success is a 204 with no body.
    assertEquals(204, checkout.renewByCredits(renewal).execute().code());
    assertFalse(tours.fetchTour(tourId).execute().body().isLicenseExpired());
    // The purchase and the renewal each cost the pack's credit count: with a two-credit pack, 5 −
    // 2 × 2 = 1 credit is left.
    assertEquals(5 - 2 * plan.getCreditCount(), backend.credits("ada@example.org"));
  }
}
