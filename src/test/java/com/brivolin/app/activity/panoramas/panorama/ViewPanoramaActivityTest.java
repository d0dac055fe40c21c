/*
 * Exercises the nadir logo flows of the panorama screen under Robolectric. openPanorama stores one
 * panorama with a plain blue 2048x1024 picture, binds the tile service and turns the fast tile
 * setting on. It then opens the panorama screen from its tour card, leaving app, tour, panorama,
 * tiles and panoramaScreen in fields for the tests and helpers. Logos are made from generated PNGs
 * returned as picked gallery results, and cutTiles replays each service start the screens
 * requested against the bound controller. Stored state is read off the main thread through
 * offMain, and pictures are checked by colour ranges at sampled pixels.
 */
package com.brivolin.app.activity.panoramas.panorama;

import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.await;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.services.ServiceJobs.bound;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ServiceLocator;
import app.callback.ResultCallback;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.Tour;
import app.panorama.ui.PanoramaCardHolder;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import com.afollestad.materialdialogs.DialogAction;
import com.brivolin.app.R;
import com.brivolin.app.ViewmakeApplication;
import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.StepEditLogo;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A panorama's nadir logo: two logos made on the logo screen get their tiles, one is put on the panorama, the other deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})
public class ViewPanoramaActivityTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private ViewmakeApplication app;
  private Tour tour;
  private Panorama panorama;
  private ServiceController<TilesGeneratorService> tiles;
  // Set by openPanorama; kept so the editor test and backFromEditor stop and restart the same
  // screen.
  private ActivityController<ViewPanoramaActivity> panoramaScreen;
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** A logo of the user's own: a disc of one colour on white, as a PNG. */
  private Uri logo(String name, int rgb) throws Exception {
    // A 300x200 image with a disc of radius 80 centred at (150,100): (150,100) takes the colour,
    // while (0,0) is white because 150²+100²=32500 exceeds 6400.
    BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 200; y++) {
      for (int x = 0; x < 300; x++) image.setRGB(x, y, (x - 150) * (x - 150) + (y - 100) * (y - 100) < 80 * 80 ? rgb : 0xffffff);
    }
    // Names must differ within a test, as newFile refuses a file that already exists.
    File file = tmp.newFile(name + ".png");
    ImageIO.write(image, "png", file);
    return Uri.fromFile(file);
  }

  /** Lays the list out and clicks the image of its item at that position. */
  private static void clickItem(RecyclerView list, int position) {
    // The list is laid out first so a holder exists at that position;
    // findViewHolderForAdapterPosition gives null for items not laid out.
    ViewTourListActivityTest.layOut(list);
    list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_nadir_icon).performClick();
  }

  private static List<Nadir> logos(long tourId) throws Exception {
    // The local source is queried on a worker thread through offMain, which hands the list back to
    // the test.
    return offMain(() -> ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.getNadirs().getLocalSource().findListByParent(tourId));
  }

  /** A tour with one panorama, opened from the tour screen as its card does. */
  /**
   * ButterKnife takes one tap a frame: a tap turns its process-wide flag off until a post on the main looper turns
   * it on again. Robolectric drops what an earlier test left on the looper, so the flag starts on again here, as it
   * does in a new process.
   */
  public static void tapsAccepted() throws Exception {
    // The flag is static, so the field is written with a null target; setAccessible lets the
    // reflective write through whatever access the field declares.
    java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
  }

  // Must run first in each test, since it sets every field the helpers use; taps are re-enabled
  // before the card is clicked.
  private ViewPanoramaActivity openPanorama() throws Exception {
    tapsAccepted();
    ViewTourListActivityTest.demoUser();
    tour = tour("Old mill", false, null);
    app = (ViewmakeApplication) RuntimeEnvironment.getApplication();
    FrescoForTests.initialize(app);  // the logo pictures
    PanoramasGroup group = new PanoramasGroup();
    await(cb -> app.appComponent.groups.getRepository().createGroup(group, tour.getId(), (ResultCallback) cb));
    // The folder and the picture path both come from the cache service, so the app finds the
    // picture where it looks for it.
    File folder = ServiceLocator.getCacheService().createRandomDir(app);
    BufferedImage picture = new BufferedImage(2048, 1024, BufferedImage.TYPE_INT_RGB);  // blue, 2:1 as the gallery's, wider than a card
    for (int y = 0; y < 1024; y++) for (int x = 0; x < 2048; x++) picture.setRGB(x, y, 0x3366cc);
    ImageIO.write(picture, "jpg", new File(ServiceLocator.getCacheService().getPanoramaPath(folder.getPath())));
    panorama = new Panorama();
    panorama.setGroupId(group.getId());
    panorama.setDescription("Gate");
    panorama.setFolder(folder.getPath());
    // offMain runs the insert off the main thread and returns the new id to set on the panorama.
    panorama.setId(offMain(() -> app.appComponent.panoramas.getItemStore().insertItem(panorama)));
    // Bound before the screens open, so cutTiles can run the starts they request.
    tiles = bound(TilesGeneratorService.class);
    // the fast tile setting (the other one draws through Canvas, which Robolectric's legacy graphics only records)
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putBoolean(app.getString(R.string.pref_settings_elaboration_turbo_mode_key), true).commit();

    ViewSelectedTourActivity tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    RecyclerView cards = tourScreen.findViewById(R.id.rv_panorama_cards);
    until(() -> cards.getChildCount() == 1);
    cards.getChildAt(0).findViewById(R.id.panorama_card_view).performClick();  // the panorama's card
    // Stored in the field, not a local, because the editor test and backFromEditor pause and
    // restart this controller.
    panoramaScreen = Robolectric.buildActivity(ViewPanoramaActivity.class, shadowOf(tourScreen).getNextStartedActivity()).setup();
    return panoramaScreen.get();
  }

  /** Back from an editor the screen restarts and reloads its picture; it is drawn at every turn of the looper until the new one shows. */
  static Bitmap backFromEditor(ActivityController<ViewPanoramaActivity> screen) throws InterruptedException {
    // The drawable before the restart is the reference; only a different object counts as the
    // reloaded picture.
    Object before = screen.get().panoramaView.getDrawable();
    screen.restart().resume();
    // The 64x32 canvas is only a target for the draw calls in the poll below.
    Canvas frame = new Canvas(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
    until(() -> {
      screen.get().panoramaView.draw(frame);
      return screen.get().panoramaView.getDrawable() != before;
    });
    assertNotSame(before, screen.get().panoramaView.getDrawable());
    // The bitmap is returned for pixel checks; the cast needs the loaded drawable to be a
    // BitmapDrawable.
    return ((BitmapDrawable) screen.get().panoramaView.getDrawable()).getBitmap();
  }

  /** Runs the tile service for the starts the screens asked for. */
  private void cutTiles() {
    // Each getNextStartedService call takes one start off the shadow's queue, so the loop ends
    // once all are consumed and starts for other services are dropped.
    for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
      // startCommand runs the service's start handling with the recorded intent, flags 0 and start
      // id 1.
      if (started.getComponent().getClassName().equals(TilesGeneratorService.class.getName())) tiles.withIntent(started).startCommand(0, 1);
    }
  }

  @Test
  public void makeTwoLogosPutOneOnThePanoramaDeleteTheOther() throws Exception {
    // the panorama's nadir dialog leads to the logo screen
    ViewPanoramaActivity screen = openPanorama();
    // The nadir button opens the dialog, whose negative button leads to the logo screen.
    screen.findViewById(R.id.ib_add_nadir).performClick();
    screen.nadirDialog.getActionButton(DialogAction.NEGATIVE).performClick();
    ManageDorlazaActivity logoScreen = Robolectric.buildActivity(ManageDorlazaActivity.class,
        shadowOf(screen).getNextStartedActivity()).setup().get();
    // With no logos made yet, the empty-state text is visible.
    TextView empty = logoScreen.findViewById(R.id.tv_dorlaza_empty);
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(logoScreen.getString(R.string.manage_nadirs_empty), empty.getText().toString());

    // two logos picked from the gallery, each unwrapped into its own folder and cut into tiles
    int[] colours = {0x00c000, 0x0000c0};
    // Each pass taps Add, checks the gallery intent, answers it with a PNG in a new colour and
    // waits until the list holds i+1 logos.
    for (int i = 0; i < 2; i++) {
      logoScreen.findViewById(R.id.btn_add_nadir).performClick();
      Intent pick = shadowOf(logoScreen).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
      shadowOf(logoScreen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(logo("logo" + i, colours[i])));
      // An effectively final copy of the count for the lambda, since i changes with the loop.
      int shown = i + 1;
      until(() -> logoScreen.adapter.getItemCount() == shown);
    }
    assertEquals(View.GONE, empty.getVisibility());
    // No tiles exist until the recorded starts are run here.
    cutTiles();
    List<Nadir> made = logos(tour.getId());
    assertEquals(2, made.size());
    // Each logo gets its own folder, so their tiles stay apart.
    assertNotEquals(made.get(0).getFolder(), made.get(1).getFolder());
    for (Nadir nadir : made) {
      File cut = new File(ServiceLocator.getCacheService().getTilesNadirPath(nadir.getFolder()));
      // The tile count is polled before it is asserted, as cutting may still be writing files.
      until(() -> cut.list() != null && cut.list().length == 46);
      assertEquals(46, cut.list().length);  // the tiles the bottom strip reaches
      assertEquals(15, nadir.getHeight());  // the bottom cap, as the bundled logo's
      assertTrue(new File(ServiceLocator.getCacheService().getNadirThumbnailPath(nadir.getFolder())).exists());
    }
    logoScreen.finish();

    // back on the panorama, the first logo is chosen in the dialog (item 0 is "none")
    Nadir first = made.get(0).getId() < made.get(1).getId() ? made.get(0) : made.get(1);
    // Three dialog items: none plus the two logos.
    until(() -> screen.nadirAdapter.getItemCount() == 3);
    clickItem(screen.nadirDialog.getRecyclerView(), 1);
    // The panorama's stored nadir id changes asynchronously after the tap.
    until(() -> first.getId().equals(storedNadir(panorama.getId())));
    assertEquals(first.getId(), storedNadir(panorama.getId()));
    // the panorama's nadir tiles: the logo's middle is at the bottom of the strip
    Mat half = Imgcodecs.imread(new File(ServiceLocator.getCacheService().getTilesNadirPath(first.getFolder()), "0_0_1.png").getPath());
    // Mat.get takes row then column, so this samples row 505 at column 256; with green at index 1,
    // the logo colour 0x00c000 would read as (0,192,0).
    double[] centre = half.get(505, 256);
    assertTrue(java.util.Arrays.toString(centre), centre[1] > 150 && centre[0] < 60 && centre[2] < 60);

    // the other logo is deleted on the logo screen
    screen.nadirDialog.getActionButton(DialogAction.NEGATIVE).performClick();
    // The dialog is still open, so its negative button opens the logo screen again.
    ManageDorlazaActivity again = Robolectric.buildActivity(ManageDorlazaActivity.class,
        shadowOf(screen).getNextStartedActivity()).setup().get();
    until(() -> again.adapter.getItemCount() == 2);
    RecyclerView list = again.findViewById(R.id.rv_dorlaza);
    // other is the position of the logo not on the panorama: when item 0 is the chosen one, it is
    // 1, otherwise 0.
    int other = again.adapter.items.get(0).getPage().getId().equals(first.getId()) ? 1 : 0;
    // The kept logo is tapped first so the checks below fail if the mark does not move to the
    // second tap.
    clickItem(list, 1 - other);
    clickItem(list, other);  // the mark moves to the logo tapped last, the one Delete removes
    // Laid out again so both holders exist; a marked item has a background and an unmarked one has
    // none.
    ViewTourListActivityTest.layOut(list);
    assertNotNull(list.findViewHolderForAdapterPosition(other).itemView.findViewById(R.id.iv_nadir_icon).getBackground());
    assertNull(list.findViewHolderForAdapterPosition(1 - other).itemView.findViewById(R.id.iv_nadir_icon).getBackground());
    again.findViewById(R.id.btn_delete_nadir).performClick();
    until(() -> again.adapter.getItemCount() == 1);
    // The remaining logo must be the one on the panorama.
    assertEquals(first.getId(), logos(tour.getId()).get(0).getId());
    assertEquals(1, logos(tour.getId()).size());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the editor shows the picked file (ImageDecoder)
  @Config(qualifiers = "w360dp-h640dp-xxhdpi")  // a phone's card
  public void aNewLogoFromTheEditorGoesOnThePanorama() throws Exception {
    ViewPanoramaActivity screen = openPanorama();
    until(() -> screen.panoramaView.getDrawable() != null);
    screen.findViewById(R.id.ib_add_nadir).performClick();
    screen.nadirDialog.getActionButton(DialogAction.NEUTRAL).performClick();  // "New nadir"
    // The editor is started for a result, so its intent is kept to route the answer back.
    Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
    // The panorama screen is stopped as it would be under the editor, so backFromEditor can
    // restart it.
    panoramaScreen.pause().stop();  // under the editor
    EditPanoramaNadirActivity editor = Robolectric.buildActivity(EditPanoramaNadirActivity.class, edit).setup().get();
    editor.findViewById(R.id.btn_import_logo).performClick();
    Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
    shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(logo("logo", 0x00c000)));
    // The button at child 1 of the stepper's child 1 is used as Next for every step.
    Button next = (Button) ((ViewGroup) editor.stepper.getChildAt(1)).getChildAt(1);
    next.performClick();  // to "Edit logo": the logo is shown and fitted
    // After the first Next the fragment at index 0 is taken as the Edit logo step.
    StepEditLogo fit = (StepEditLogo) editor.getSupportFragmentManager().getFragments().get(0);
    // Layout is requested on each poll so the image view gets measured while the test waits for
    // fittedBitmap.
    until(() -> {
      fit.ivEditPano.requestLayout();
      return fit.fittedBitmap != null;
    });
    next.performClick();  // to "Place logo"
    next.performClick();  // done: the nadir is made
    until(editor::isFinishing);
    // The tiles are cut before the result reaches the panorama screen.
    cutTiles();
    // The editor's code and data are handed to the panorama screen by hand, as between the other
    // separately built screens.
    shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    // The stored nadir id appears asynchronously after the result is handled.
    until(() -> storedNadir(panorama.getId()) != null);
    Bitmap shown = backFromEditor(panoramaScreen);
    List<Nadir> made = logos(tour.getId());  // the new logo, given the panorama's tour
    assertEquals(1, made.size());
    assertEquals(made.get(0).getId(), storedNadir(panorama.getId()));
    assertEquals(15, made.get(0).getHeight());  // the bottom cap, as the bundled logo's
    File cut = new File(ServiceLocator.getCacheService().getTilesNadirPath(made.get(0).getFolder()));
    until(() -> cut.list() != null && cut.list().length == 46);
    assertEquals(46, cut.list().length);  // the tiles the bottom strip reaches

    // the panorama's screen and its card on the tour screen: the blue picture, the logo's green middle along the bottom
    assertPictureAboveLogo(shown);
    // A new tour screen is built to check the card's thumbnail as well.
    ViewSelectedTourActivity tourScreen = Robolectric.buildActivity(ViewSelectedTourActivity.class,
        new Intent().putExtra("tourId", tour.getId())).setup().get();
    RecyclerView cards = tourScreen.findViewById(R.id.rv_panorama_cards);
    // The card is ready once its drawee has an image; drawn earlier, it would lack the picture.
    until(() -> cards.getChildCount() == 1 && ((PanoramaCardHolder) cards.getChildViewHolder(cards.getChildAt(0))).progressBar.getSimpleDraweeView().getHierarchy().hasImage());
    View card = cards.getChildAt(0).findViewById(R.id.fake_pano);
    Bitmap drawn = ViewTourListActivityTest.drawnFadedIn(card);
    assertPictureAboveLogo(drawn);
    // the logo taken off in the panorama's dialog ("none"): the panorama's screen shows the plain picture, as the card does
    Object withLogo = screen.panoramaView.getDrawable();
    screen.findViewById(R.id.ib_add_nadir).performClick();
    // Position 0 is none.
    clickItem(screen.nadirDialog.getRecyclerView(), 0);
    until(() -> screen.panoramaView.getDrawable() != withLogo);
    Bitmap plain = ((BitmapDrawable) screen.panoramaView.getDrawable()).getBitmap();
    // Three rows above the bottom at x 5, where the logo showed before; it must now be the
    // picture's blue.
    int bottom = plain.getPixel(5, plain.getHeight() - 3);
    assertTrue(Integer.toHexString(bottom), Color.blue(bottom) > 150 && Color.red(bottom) < 100);
  }

  // Samples x 5 at half height, which must be the blue picture, and three rows above the bottom,
  // which must be the logo's green; ranges instead of exact values allow for JPEG compression and
  // scaling.
  private static void assertPictureAboveLogo(Bitmap shown) {
    int above = shown.getPixel(5, shown.getHeight() / 2), bottom = shown.getPixel(5, shown.getHeight() - 3);
    assertTrue(Integer.toHexString(above), Color.blue(above) > 150 && Color.red(above) < 100);
    assertTrue(Integer.toHexString(bottom), Color.green(bottom) > 150 && Color.red(bottom) < 100 && Color.blue(bottom) < 100);
  }

  /** A finger on the middle of the view where the screen shows it: the view on top there gets the tap. */
  private static void touch(Activity screen, int id) {
    // A real touch instead of performClick, so a view covering the button would take the tap and
    // the test would fail.
    ViewTourListActivityTest.touch(screen.findViewById(id));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // the click, and the edit bar's slide
  }

  /** On a phone's screen the picture fills it; Edit brings the Blur and Logo buttons, each opening its screen. */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xxhdpi")
  public void editThenBlurAndLogoAreTapped() throws Exception {
    // The phone qualifiers fix the screen size, so the picture can be compared with the content
    // view.
    ViewPanoramaActivity screen = openPanorama();
    // Idling finishes layout before sizes are read.
    shadowOf(Looper.getMainLooper()).idle();
    View content = screen.findViewById(android.R.id.content);
    View picture = screen.findViewById(R.id.iv_fullscreen_pano);
    // Width and height are joined in one string so a failure shows both.
    assertEquals(content.getWidth() + "x" + content.getHeight(), picture.getWidth() + "x" + picture.getHeight());
    touch(screen, R.id.ib_edit_pano);
    assertTrue(screen.isEditing);
    touch(screen, R.id.ib_add_nadir);
    assertTrue(screen.nadirDialog.isShowing());
    // Dismissed so the dialog does not cover the Blur button.
    screen.nadirDialog.dismiss();
    touch(screen, R.id.ib_add_blur);
    assertEquals(EditPanoramaBlurActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  // Gives null while the panorama has no nadir; checked exceptions from offMain become an
  // AssertionError so the helper can be called inside until's lambdas.
  private static Long storedNadir(long panoramaId) {
    try {
      return offMain(() -> ((ViewmakeApplication) RuntimeEnvironment.getApplication()).appComponent.panoramas.getItemStore().findItemByIdLocal(panoramaId).getNadirId());
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
