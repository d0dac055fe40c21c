package com.brivolin.app.activity.tours.list;

import static com.brivolin.app.services.ServiceJobs.bound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import android.widget.TextView;
import app.panorama.model5.User;
import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;
import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterServiceTest;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;
import android.os.SystemClock;
import app.account.mapping.AccountUtils;
import app.callback.CallbackProbe;
import app.callback.ResultCallback;
import app.panorama.model5.Tour;
import app.tour.list.TourListItem;
import app.tour.repository.TourRepository;
import com.afollestad.materialdialogs.DialogAction;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import java.util.List;
import java.util.ArrayList;
import io.reactivex.plugins.RxJavaPlugins;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.testsupport.FrescoForTests;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import app.testsupport.OpenCvShadows;
import org.robolectric.shadows.ShadowToast;

/** The tour list for the demo user: browse, search, filter, delete several, share, export. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})  // the tile service starts OpenCV
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // Fresco shows the cards' pictures
public class ViewTourListActivityTest {
  private ViewTourListActivity list;

  @BeforeClass
  public static void startBackend() throws Exception {
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    ServiceJobs.stopBackend();
  }

  /** Lays a view out on a phone's screen (1080 x 1920), which binds a list's rows. */
  public static void layOut(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
  }

  /** A view drawn as its picture fades in, frame after frame. */
  public static Bitmap drawnFadedIn(View view) {
    Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    for (int frame = 0; frame < 10; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      view.draw(new Canvas(drawn));
    }
    return drawn;
  }

  public static Object await(Consumer<ResultCallback<Object>> call) throws InterruptedException {
    CallbackProbe<Object> probe = new CallbackProbe<>();
    call.accept(probe);
    Object value = probe.await();
    return value == null ? "done" : value;
  }

  public static void until(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /** The demo user, as the splash screen stores it when nobody signed in; tours belong to a stored user. */
  public static void demoUser() throws InterruptedException {
    await(cb -> AccountUtils.loginDemo(((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.users, (ResultCallback) cb));
  }

  /** A signed-in user, stored as the login screen stores it. */
  public static User signIn(String email) throws InterruptedException {
    User user = new User();
    user.setEmail(email);
    return (User) await(cb -> ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.users.getUserCache().saveUser(user, (ResultCallback) cb));
  }

  /** A finger's tap in the middle of the view as the screen shows it: it reaches whatever lies on top there. */
  public static void touch(View view) {
    View screen = view.getRootView();
    layOut(screen);
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lays the screen out and taps the shown view with exactly this text (or the row holding it), as a user does. */
  public static void tap(Activity screen, String text) {
    View root = screen.getWindow().getDecorView();
    layOut(root);
    ArrayList<View> found = new ArrayList<>();
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    found.removeIf(v -> !text.contentEquals(((TextView) v).getText()));
    View view = found.get(0);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
  }

  public static Tour tour(String name, boolean remote, String url) throws InterruptedException {
    Tour tour = new Tour();
    tour.setUserId(0L);
    tour.setName(name);
    tour.setRemote(remote);
    tour.setViewmakeUrl(url);
    TourRepository tours = ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.tours.getTourRepository();
    return (Tour) await(cb -> tours.insertTour(tour, (ResultCallback) cb));
  }

  /** Stores the demo user (as the splash screen does) and three of its tours, then opens the list. */
  @Before
  public void openList() throws Exception {
    demoUser();
    tour("Castle courtyard", false, null);
    tour("Harbour walk", true, "https://tours.example/t/harbour");
    tour("Castle towers", true, null);
    list = open();
    until(() -> list.tourAdapter != null && list.tourAdapter.getItemCount() == 3);
  }

  public static ViewTourListActivity open() {
    // the tour list and the cleanup bind these services
    for (Class<? extends Service> type : List.of(TilesGeneratorService.class, DrabeRoService.class, TourUploaderService.class)) bound(type);
    return Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
  }

  private TreeSet<String> shown() {
    TreeSet<String> names = new TreeSet<>();
    for (int i = 0; i < list.tourAdapter.getItemCount(); i++) names.add(list.tourAdapter.visibleItems.get(i).getTour().getName());
    return names;
  }

  private TourListItem row(String name) {
    for (int i = 0; i < list.tourAdapter.visibleItems.size(); i++) {
      TourListItem item = list.tourAdapter.visibleItems.get(i);
      if (!item.getTour().getName().equals(name)) continue;
      list.recyclerView.scrollToPosition(i);  // binds the row's views
      layOut(list.recyclerView);
      return item;
    }
    throw new AssertionError(name);
  }

  private void filter(int radio) throws InterruptedException {
    shadowOf(list).clickMenuItem(R.id.app_bar_filter);
    list.filterView.findViewById(radio).performClick();
    list.filterDialog.getActionButton(DialogAction.POSITIVE).performClick();
    settle();
  }

  public static void settle() throws InterruptedException {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void browseSearchAndFilter() throws Exception {
    FrescoForTests.initialize(list);
    picture(row("Castle courtyard").getTour().getId());
    assertEquals("[Castle courtyard, Castle towers, Harbour walk]", shown().toString());
    tap(list, list.getString(R.string.search));  // one tap opens the field
    assertFalse(list.searchView.isIconified());
    list.searchView.setQuery("castle", false);
    until(() -> list.tourAdapter.getItemCount() == 2);
    assertEquals("[Castle courtyard, Castle towers]", shown().toString());
    until(() -> image(row("Castle courtyard")).hasImage());
    list.searchView.setQuery("towers", false);  // its card takes the courtyard's place
    until(() -> list.tourAdapter.getItemCount() == 1);
    settle();
    assertFalse(image(row("Castle towers")).hasImage());  // a tour without panoramas: no other tour's picture
    list.searchView.setQuery("", false);
    until(() -> list.tourAdapter.getItemCount() == 3);
    ArrayList<View> collapse = new ArrayList<>();  // closed with the toolbar's back arrow, the list follows the stored tours again
    list.getWindow().getDecorView().findViewsWithText(collapse, list.getString(androidx.appcompat.R.string.abc_toolbar_collapse_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    collapse.get(0).performClick();
    tour("Lighthouse", false, null);
    until(() -> list.tourAdapter.getItemCount() == 4);
    assertEquals(4, list.tourAdapter.getItemCount());

    filter(R.id.radiobtn_filter_local);
    assertEquals("[Castle courtyard, Lighthouse]", shown().toString());
    filter(R.id.radiobtn_filter_remote);
    assertEquals("[Castle towers, Harbour walk]", shown().toString());
    filter(R.id.radiobtn_filter_all);
    assertEquals(4, list.tourAdapter.getItemCount());
  }

  /** Two tours with pictures go, and the app goes on. */
  @Test
  public void deleteSeveralToursAtOnce() throws Exception {
    FrescoForTests.initialize(list);
    List<Throwable> crashes = new ArrayList<>();
    RxJavaPlugins.setErrorHandler(crashes::add);  // on a phone these end the app
    picture(row("Castle courtyard").getTour().getId());
    picture(row("Harbour walk").getTour().getId());
    assertTrue(titleContrast() >= 3);  // the bar's title reads on its colour before, in and after selection mode
    row("Castle courtyard").getHolder().getCardView().performLongClick();  // enters selection mode; the cards load their pictures
    assertTrue(titleContrast() >= 3);
    until(() -> image(row("Harbour walk")).hasImage());
    row("Harbour walk").getHolder().getCardView().performClick();
    shadowOf(list).clickMenuItem(R.id.app_bar_delete_viewmake);
    list.deleteDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(() -> list.tourAdapter.getItemCount() == 1);
    settle();
    RxJavaPlugins.reset();
    assertEquals("[]", crashes.toString());
    assertEquals("[Castle towers]", shown().toString());
    assertEquals(list.getString(R.string.snackbar_viewmake_removed), ShadowToast.getTextOfLatestToast());
    assertEquals(list.getString(R.string.title_activity_tour_list), list.getSupportActionBar().getTitle());  // out of selection mode
    assertTrue(titleContrast() >= 3);
  }

  /** The contrast ratio of the toolbar's title on the toolbar's colour (WCAG: 3 for large text). */
  private double titleContrast() {
    Toolbar bar = list.findViewById(R.id.toolbar);
    ArrayList<View> title = new ArrayList<>();
    bar.findViewsWithText(title, bar.getTitle(), View.FIND_VIEWS_WITH_TEXT);
    return ColorUtils.calculateContrast(((TextView) title.get(0)).getCurrentTextColor(), ((ColorDrawable) bar.getBackground()).getColor());
  }

  private static GenericDraweeHierarchy image(TourListItem row) {
    return row.getHolder().getPreviewImage().getSimpleDraweeView().getHierarchy();
  }

  /** A panorama with its picture in a new group of the tour. */
  private static void picture(long tourId) throws Exception {
    ViewmakeApplication app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    PanoramasGroup group = new PanoramasGroup();
    await(cb -> app.appComponent.groups.getRepository().createGroup(group, tourId, (ResultCallback) cb));
    File folder = ServiceLocator.getCacheService().createRandomDir(app);
    ImageIO.write(new BufferedImage(512, 256, BufferedImage.TYPE_INT_RGB), "jpg", new File(ServiceLocator.getCacheService().getPanoramaPath(folder.getPath())));
    Panorama panorama = new Panorama();
    panorama.setGroupId(group.getId());
    panorama.setFolder(folder.getPath());
    ServiceJobs.offMain(() -> app.appComponent.panoramas.getItemStore().insertItem(panorama));
  }

  /** Which of log in, sign up, account and log out the drawer shows. */
  private String accountItems() {
    String shown = "";
    for (int id : new int[] {R.id.log_in, R.id.register, R.id.nav_menu_account_settings, R.id.log_out}) shown += list.navigationView.getMenu().findItem(id).isVisible() + " ";
    return shown.trim();
  }

  /** The drawer header's account toggle hides a guest's account items (log in, sign up) and shows them again; a signed-in user's are account and log out. */
  @Test
  public void headerToggleHidesAndShowsTheAccountItems() throws Exception {
    android.view.Menu menu = list.navigationView.getMenu();
    View toggle = list.navigationView.findViewById(R.id.nav_header_ib_toggle_account_menu);
    until(() -> menu.findItem(R.id.register).isVisible());  // a guest's account items show
    assertEquals("true true false false", accountItems());
    toggle.performClick();
    assertEquals("false false false false", accountItems());
    list.navigationView.findViewById(R.id.nav_header_toggle_account_menu).performClick();  // its row, with the word
    assertEquals("true true false false", accountItems());

    signIn("ada@example.org");
    list = open();
    until(() -> !list.isLoggedOut);
    assertEquals("false false false false", accountItems());  // collapsed for a signed-in user
    list.navigationView.findViewById(R.id.nav_header_toggle_account_menu).performClick();
    assertEquals("false false true true", accountItems());
  }

  /** Export on a tour's sheet writes it as Documents/demo.zip. */
  @Test
  public void exportATourAsAZip() throws Exception {
    shadowOf(list.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    row("Harbour walk").getHolder().getOptionsButton().performClick();
    ViewSelectedTourActivityTest.tapRow(list.tourActionsSheet, list.getString(R.string.viewmake_bottom_sheet_export));
    SyraNexExporterServiceTest.runUntilStopped(Robolectric.buildService(SyraNexExporterService.class, ServiceJobs.started(SyraNexExporterService.class)).create().startCommand(0, 1));
    File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "demo.zip");
    try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
      assertEquals("tour.json", in.getNextEntry().getName());
    }
  }

  private void share(String name) throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idle();  // the sheet a previous share closed is gone
    row(name).getHolder().getOptionsButton().performClick();  // the row's action sheet
    ViewSelectedTourActivityTest.tapRow(list.tourActionsSheet, list.getString(R.string.viewmake_bottom_sheet_share));
  }

  /** The chooser itself is not reached here: Robolectric's intent resolution needs a newer Guava than the app's. */
  @Test
  public void shareOnlyAnOnlineToursLink() throws Exception {
    share("Castle courtyard");
    assertEquals(list.getString(R.string.action_denied_dialog_content), ShadowToast.getTextOfLatestToast());
    share("Castle towers");
    assertEquals(list.getString(R.string.no_tour_link), ShadowToast.getTextOfLatestToast());
    ShadowToast.reset();
    share("Harbour walk");
    assertEquals(null, ShadowToast.getTextOfLatestToast());
  }

  /** A tour's sheet open as the phone turns: the screen comes back, without the sheet. */
  @Test
  public void aTourSheetOpenAsThePhoneTurnsIsClosed() throws Exception {
    org.robolectric.android.controller.ActivityController<ViewTourListActivity> screen = Robolectric.buildActivity(ViewTourListActivity.class).setup();
    list = screen.get();
    until(() -> list.tourAdapter != null && list.tourAdapter.getItemCount() == 3);
    row("Harbour walk").getHolder().getOptionsButton().performClick();
    shadowOf(Looper.getMainLooper()).idle();
    list = screen.recreate().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.ui.template.dialog.ListDialogFragment));
  }

  /** A delete of several called off, then one tour deleted from its sheet: the list stays, without asking to exit. */
  @Test
  public void deleteOneTourAfterCallingOffADeleteOfSeveral() throws Exception {
    row("Castle courtyard").getHolder().getCardView().performLongClick();  // selection mode, the tour selected
    shadowOf(list).clickMenuItem(R.id.app_bar_delete_viewmake);
    list.deleteDialog.getActionButton(DialogAction.NEGATIVE).performClick();
    list.onBackPressed();  // leaves selection mode
    row("Harbour walk").getHolder().getOptionsButton().performClick();
    ViewSelectedTourActivityTest.tapRow(list.tourActionsSheet, list.getString(R.string.viemake_bottom_sheet_delete));
    list.deleteDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(() -> list.tourAdapter.getItemCount() == 2);
    assertEquals("[Castle courtyard, Castle towers]", shown().toString());
    assertFalse(list.exitDialog.isShowing());
  }
}
