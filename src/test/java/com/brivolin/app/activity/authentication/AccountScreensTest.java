/*
 * Drives the account screens the way a user does, starting from the tour list's navigation menu
 * and following each started activity's intent with Robolectric. The helpers chain: tourList
 * builds the list once its tile service is bound, fromMenu selects a menu item and open builds the
 * activity it started, and accountScreen goes one step further through the account settings
 * preferences. signUpAndIn walks the whole sign-up form and then the login screen, and currentUser
 * reads back the cached signed-in user. The backend runs once per class through ServiceJobs, while
 * Firebase is initialised and deleted around each test.
 */
package com.brivolin.app.activity.authentication;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.app;
import static com.brivolin.app.services.ServiceJobs.bound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceFragment;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import app.callback.CallbackProbe;
import app.callback.ErrorCode;
import app.model.tour.changes.OAuthTokens;
import app.panorama.model5.User;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivolin.app.R;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;
import com.brivolin.app.activity.settings.AccountSettingsActivity;
import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import app.testsupport.OpenCvShadows;

/** Accounts from the tour list's menu: sign up (outside Italy, any Italian province) and sign in, change the password, purchase history. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})  // the tile service starts OpenCV
public class AccountScreensTest {
  // Started once for the class, so accounts made in one test stay on the backend for the later
  // tests in this class.
  @BeforeClass
  public static void startBackend() throws Exception {
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    ServiceJobs.stopBackend();
  }

  @Before
  public void startFirebase() {
    // what the manifest's FirebaseInitProvider does on a phone (the login screen asks for the device's instance id)
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
  }

  @After
  public void stopFirebase() {
    FirebaseApp.getInstance().delete();  // the screens' other tests run without it, in this JVM
  }

  // Takes the activity that from started last and checks its class before building it with
  // setup(), so a wrong screen fails here with both names. If nothing was started, next is null
  // and the lookup throws.
  private static <T extends Activity> T open(Activity from, Class<T> type) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  // Built without an intent, as the app's first screen after the splash would be.
  private static ViewTourListActivity tourList() {
    bound(TilesGeneratorService.class);  // the tour list binds it
    return Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
  }

  // Calls the list's own onNavigationItemSelected with the menu item, then expects the started
  // activity to be of the given type.
  private static <T extends Activity> T fromMenu(ViewTourListActivity list, int item, Class<T> type) {
    list.onNavigationItemSelected(list.navigationView.getMenu().findItem(item));
    return open(list, type);
  }

  // The preference is found by the string behind the key resource, and its intent is checked and
  // built directly, with no click on the preference.
  private static <T extends Activity> T accountScreen(ViewTourListActivity list, int key, Class<T> type) {
    AccountSettingsActivity settings = fromMenu(list, R.id.nav_menu_account_settings, AccountSettingsActivity.class);
    PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    Intent intent = prefs.findPreference(settings.getString(key)).getIntent();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  // Sets the text straight on the field, with no key events, so watchers see one change.
  private static void type(Activity screen, int id, String text) {
    ((EditText) screen.findViewById(id)).setText(text);
  }

  // True only when the input type is exactly the text class with the password variation, so any
  // added flag makes it false.
  private static boolean hidden(Activity screen, int id) {
    return ((EditText) screen.findViewById(id)).getInputType()
        == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
  }

  /** Fills the sign-up form as a new user does and signs in from the login screen it leads to; returns the tour list. */
  private static ViewTourListActivity signUpAndIn(String email, String country, String province) throws Exception {
    ViewTourListActivityTest.demoUser();  // nobody signed in, as after a new install or a sign-out
    SignUpActivity form = fromMenu(tourList(), R.id.register, SignUpActivity.class);
    // Waits until the form's progress dialog no longer shows before any field is touched.
    until(() -> !form.progressDialog.isShowing());
    assertTrue(hidden(form, R.id.et_sign_up_password) && hidden(form, R.id.et_sign_up_repeat_password));
    TextView terms = form.findViewById(R.id.terms_link);
    // The terms text must carry exactly one link span over its whole length.
    assertEquals(1, ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class).length);
    type(form, R.id.et_sign_up_name, "Ingrid");
    type(form, R.id.et_sign_up_surname, "Berg");
    type(form, R.id.et_sign_up_email, email);
    type(form, R.id.et_sign_up_password, "fjord-1234");
    type(form, R.id.et_sign_up_repeat_password, "fjord-1234");
    ((Spinner) form.findViewById(R.id.sp_sign_up_nation)).setSelection(form.countryCodes.indexOf(country) + 1, false);
    // Spinner positions are list indexes plus one. For example, a country at index 2 in
    // countryCodes is selected as position 3, and the wait ends when the form's nationIndex
    // becomes 2.
    until(() -> form.nationIndex == form.countryCodes.indexOf(country));
    // The province spinner must show only when a province is given; in these tests that is only
    // for Italy.
    assertEquals(province != null, form.findViewById(R.id.sp_sign_up_province).getVisibility() == View.VISIBLE);
    if (province != null) {
      ((Spinner) form.findViewById(R.id.sp_sign_up_province)).setSelection(form.provinceCodes.indexOf(province) + 1, false);
      until(() -> form.provinceIndex == form.provinceCodes.indexOf(province));
    }
    // Both consent boxes must have a label before they are checked, since the form is sent with
    // both ticked.
    for (int box : new int[] {R.id.checkbox_sign_in_terms, R.id.checkbox_privacy}) {
      CheckBox check = form.findViewById(box);
      assertFalse(check.getText().toString().isEmpty());
      check.setChecked(true);
    }
    form.findViewById(R.id.btn_sign_in).performClick();
    // Waits for a MaterialDialog whose title is the registration-completed text. Its positive
    // button then leads on to the login screen that open expects.
    until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
        && form.getString(R.string.sign_up_registration_completed_title).equals(
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

    LoginActivity login = open(form, LoginActivity.class);
    assertTrue(hidden(login, R.id.et_password));
    LinearLayout forgot = login.findViewById(R.id.ll_forgot_psw);
    assertEquals(login.getString(R.string.forgot_password_title), ((TextView) forgot.getChildAt(0)).getText().toString());
    forgot.performClick();  // a tap on its text goes to the area
    // The recovery dialog's content is checked and dismissed, so it does not cover the login that
    // follows.
    MaterialDialog recovery = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals(login.getString(R.string.forgot_password_content), recovery.getContentView().getText().toString());
    recovery.dismiss();
    type(login, R.id.et_email, email);
    type(login, R.id.et_password, "fjord-1234");
    login.findViewById(R.id.btn_login).performClick();
    // The login screen finishing marks a successful sign-in, and the tour list it started is what
    // the caller gets.
    until(login::isFinishing);
    return open(login, ViewTourListActivity.class);
  }

  // CallbackProbe collects the cache's asynchronous answer, and result() waits for it, which is
  // why InterruptedException is declared.
  private static User currentUser() throws InterruptedException {
    CallbackProbe<User> user = new CallbackProbe<>();
    app().users.getUserCache().loadCurrent(user);
    return user.result();
  }

  @Test
  public void newAccountsOutsideItalyAndInAnyItalianProvinceSignIn() throws Exception {
    // The first account has no province, and the sign-up form hides the province spinner for it.
    signUpAndIn("ingrid@example.no", "NO", null);
    assertEquals("ingrid@example.no", currentUser().getEmail());
    assertEquals("NO", currentUser().getCountry());

    // A second sign-up after the first replaces the current user, since signUpAndIn resets to
    // nobody signed in first.
    ViewTourListActivity list = signUpAndIn("carla@example.it", "IT", "CO");
    assertEquals("carla@example.it", currentUser().getEmail());
    assertEquals("CO", currentUser().getProvince());

    AccountModifyBillingInformationActivity billing = accountScreen(list, R.string.pref_account_billing_key,
        AccountModifyBillingInformationActivity.class);
    // The billing screen fills its fields in steps, and only at LOAD_STEPS is the province spinner
    // set from the stored code. Here CO is shown as the name Como.
    until(() -> billing.loadStep == AccountModifyBillingInformationActivity.LOAD_STEPS);
    assertEquals("Como", billing.provinciaSpinner.getSelectedItem());
    // Tapping private and then agency must leave only agency checked, so the two radios exclude
    // each other.
    billing.privateRadio.performClick();
    billing.agencyRadio.performClick();
    assertTrue(billing.agencyRadio.isChecked());
    assertFalse(billing.privateRadio.isChecked());
  }

  @Test
  public void passwordIsChangedOnlyWithTheRightOldOne() throws Exception {
    // Signs in directly through ServiceJobs, without the sign-up screens, so this test starts from
    // a known account.
    ServiceJobs.signIn("ada@example.org");
    AccountModifyPasswordActivity screen = accountScreen(tourList(), R.string.pref_account_password_key,
        AccountModifyPasswordActivity.class);
    until(() -> screen.profile != null);
    assertTrue(hidden(screen, R.id.et_old_password) && hidden(screen, R.id.et_new_password));
    type(screen, R.id.et_old_password, "not-my-password");
    type(screen, R.id.et_new_password, "difference-engine");
    type(screen, R.id.et_repeat_new_password, "difference-engine");
    // A wrong old password must bring the wrong-password toast and leave the screen open.
    screen.modifyButton.performClick();
    String wrong = screen.getString(R.string.activity_user_account_modify_password_wrong_old_password);
    until(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(wrong, ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());

    // Only the old password is corrected; the new and repeated fields keep the text typed above.
    type(screen, R.id.et_old_password, "analytical-engine");
    screen.modifyButton.performClick();
    until(screen::isFinishing);
    assertTrue(screen.isFinishing());
    // Logs in against the backend with the old and the new password. Only the new one must be
    // accepted, which shows the change reached the server.
    for (String[] tried : new String[][] {{"analytical-engine", "refused"}, {"difference-engine", "signed in"}}) {
      CallbackProbe<OAuthTokens> tokens = new CallbackProbe<>();
      app().users.getUserRemote().login("ada@example.org", tried[0], tokens);
      Object answer = tokens.await();
      // The answer is mapped to a label so that a failure shows which outcome came back. Anything
      // other than tokens or an error code reads as a question mark.
      assertEquals(tried[1], answer instanceof OAuthTokens ? "signed in" : answer instanceof ErrorCode ? "refused" : "?");
    }
  }

  @Test
  public void purchaseHistoryListsThePaidLicencesAndDownloadsAnInvoice() throws Exception {
    // Two paid tours give two rows, the count the wait below expects before the rows are laid out.
    ServiceJobs.signIn("grace@example.org");
    ServiceJobs.buyTour("grace@example.org", "Villa Uno");
    ServiceJobs.buyTour("grace@example.org", "Villa Due");
    PurchaseHistoryActivity screen = accountScreen(tourList(), R.string.pref_account_purchases_key,
        PurchaseHistoryActivity.class);
    until(() -> screen.recyclerView != null && screen.recyclerView.getAdapter().getItemCount() == 2);
    ViewTourListActivityTest.layOut(screen.recyclerView);
    View row = screen.recyclerView.getChildAt(0);
    String number = ((TextView) row.findViewById(R.id.tv_purchase_number)).getText().toString();
    // The number must be digits, a slash and more digits, with four digits before the slash.
    assertTrue(number, number.matches("\\d{4}/\\d+"));
    assertTrue(((TextView) row.findViewById(R.id.tv_purchase_amount)).getText().toString().endsWith("credits"));
    ((Button) row.findViewById(R.id.btn_download_pdf)).performClick();

    // The phone's DownloadManager fetches the queued request: its address, header and file are the app's.
    DownloadManager downloads = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
    DownloadManager.Request request = shadowOf(downloads).getRequest(screen.downloadId);
    assertNotNull(request);
    File file = new File(shadowOf(request).getDestination().getPath());
    // The file is named after the number with its slash turned into a dash. For example, 1234/7
    // becomes 1234-7.pdf.
    assertEquals(number.replace('/', '-') + ".pdf", file.getName());
    HttpURLConnection pdf = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
    // The request's own headers are copied onto the connection, so the fetch is made with the
    // credentials the app queued.
    for (Pair<String, String> header : shadowOf(request).getRequestHeaders()) pdf.setRequestProperty(header.first, header.second);
    assertEquals(200, pdf.getResponseCode());
    assertEquals("application/pdf", pdf.getContentType());
    file.getParentFile().mkdirs();
    try (InputStream in = pdf.getInputStream()) { Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING); }
    // ISO-8859-1 maps each byte to one character, so the PDF signature at the start is compared
    // without decoding errors.
    assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF-"));
  }
}
