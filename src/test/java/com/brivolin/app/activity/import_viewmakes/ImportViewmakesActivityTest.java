/*
 * Tests the screen that lists a user's tours held online, reached from the tour list's navigation
 * menu. The first test stores and uploads a tour, deletes it on the phone through the list's
 * selection and delete dialog, then imports it back. It hands the importer service the start
 * intent the screen asked for and checks the local database for the tour, its panoramas, groups
 * and arrow photos. The second test puts one panorama online through the data source's upload and
 * create calls, then follows the screen's actions sheet to the panorama list and to the web
 * preview. Services are bound before the tour list is built, and database reads run off the main
 * thread through offMain.
 */
package com.brivolin.app.activity.import_viewmakes;

import static com.brivolin.app.services.ServiceJobs.bound;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.layOut;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest.tapRow;
import static com.brivolin.app.services.ServiceJobs.app;
import static com.brivolin.app.services.ServiceJobs.awaitNotification;
import static com.brivolin.app.services.ServiceJobs.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.view.View;
import app.panorama.model5.Panorama;
import android.webkit.WebView;
import android.widget.TextView;
import app.callback.CallbackProbe;
import app.camera.control.PanoramaUtils;
import app.panorama2.PanoInfo;
import app.panorama2.UploadResult;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import com.afollestad.materialdialogs.DialogAction;
import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import com.brivolin.app.services.tour_uploader.TourUploaderServiceTest;
import java.io.File;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** Tours made online, from the tour list's menu: the screen lists them; a tour's actions import it, show its panoramas or preview it online. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})  // the tile service starts OpenCV
public class ImportViewmakesActivityTest {
  @BeforeClass
  public static void start() throws Exception {
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stop() {
    ServiceJobs.stopBackend();
  }

  /** A tour of two panoramas that the app uploaded, then removed from the phone, comes back with its panoramas. */
  @Test
  public void importsATourMadeOnline() throws Exception {
    // Stores a tour with panoramas for this user and returns its local id; upload then puts it
    // online, so the same tour exists both on the phone and on the backend.
    long localId = TourUploaderServiceTest.storedTourWithPanoramas("ada@example.org", "Villa Online");
    TourUploaderServiceTest.upload(localId);
    // Read after the upload, so uploaded carries the user id and custom tour id that the imported
    // copy is later matched against.
    Tour uploaded = offMain(() -> app().getTours().getTourLocalDataSource().getTourById(localId));
    // These services are bound before the tour list is built so the activity has services to
    // connect to. Only the importer's controller is kept, because its start command is driven by
    // hand below.
    for (Class<? extends Service> type : List.of(TilesGeneratorService.class, DrabeRoService.class, TourUploaderService.class)) bound(type);
    ServiceController<QuaviVioService> importer = bound(QuaviVioService.class);
    ViewTourListActivity list = Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
    // The adapter may still be null right after setup, so the wait checks for it before counting
    // the one uploaded tour.
    until(() -> list.tourAdapter != null && list.tourAdapter.getItemCount() == 1);
    // Lays the recycler out so visibleItems has bound holders to press.
    layOut(list.recyclerView);
    list.tourAdapter.visibleItems.get(0).getHolder().getCardView().performLongClick();  // removed from the phone
    shadowOf(list).clickMenuItem(R.id.app_bar_delete_viewmake);
    // Confirming the dialog deletes the tour on the phone. The list must reach zero before the
    // import, so only the import can bring the tour back.
    list.deleteDialog.getActionButton(DialogAction.POSITIVE).performClick();
    until(() -> list.tourAdapter.getItemCount() == 0);

    // Acts on the menu item directly, takes the intent it starts, and builds the import screen
    // from that intent.
    list.navigationView.getMenu().performIdentifierAction(R.id.import_viewmake_menu_item, 0);
    Intent opened = shadowOf(list).getNextStartedActivity();
    ImportViewmakesActivity screen = Robolectric.buildActivity(ImportViewmakesActivity.class, opened).setup().get();
    until(() -> screen.adapter.getItemCount() == 1);
    assertEquals("Villa Online", screen.adapter.visibleItems.get(0).getTour().getName());
    layOut(screen.findViewById(R.id.rv_imported_tours));
    // A tap on the thumbnail opens the tour's actions sheet, and the import row is picked by its
    // label.
    screen.adapter.visibleItems.get(0).getHolder().getThumbnail().performClick();
    tapRow(screen.tourActionsSheet, screen.getString(R.string.import_viewmakes_action_import));
    Intent[] started = new Intent[1];  // skips the services the tour list started
    // Each pass pulls one more started service. Intents without the pending-download extra are
    // dropped until the importer's own start shows up, and started[0] then holds it.
    until(() -> (started[0] = shadowOf(screen).getNextStartedService()) != null
        && started[0].hasExtra(QuaviVioService.EXTRA_PENDING_DOWNLOAD_ID));
    FrescoForTests.initialize(RuntimeEnvironment.getApplication());  // the importer makes the panoramas' thumbnails
    // Delivers the screen's start intent to the bound importer as start id 1. The finished state
    // is then read from the notification it posts.
    importer.withIntent(started[0]).startCommand(0, 1);
    awaitNotification(QuaviVioService.NOTIFICATION_ID, "Tour imported");

    // Tours are looked up with the uploaded tour's user id as the group. Exactly one must come
    // back with the same name and custom tour id, which ties it to the uploaded tour even though
    // its local id is new.
    List<Tour> tours = offMain(() -> app().getTours().getTourLocalDataSource().getToursByGroup(uploaded.getUserId()));
    assertEquals(1, tours.size());
    assertEquals("Villa Online", tours.get(0).getName());
    assertEquals(uploaded.getCustomTourId(), tours.get(0).getCustomTourId());
    long imported = tours.get(0).getId();
    // Panoramas are listed by the imported tour's new local id, not the deleted one.
    List<Panorama> panoramas = offMain(() -> app().getPanoramas().getRepository().dao.getTourPanoramaList(imported));
    assertEquals(2, panoramas.size());
    for (Panorama panorama : panoramas) {
      assertTrue(new File(panorama.getFolder(), "panorama.jpg").length() > 0);
      assertEquals("Garden", offMain(() -> app().getGroups().getDataSource().getGroup(panorama.getGroupId())).getName());
      assertNotNull(panorama.getLayerId());
      assertNotNull(panorama.getNadirId());
    }
    // The arrow photos are also keyed by the new local id; exactly one must be stored.
    assertEquals(1, offMain(() -> app().getArrowConnections().getLocalStore().getPhotos(imported)).size());
  }


  @Test
  public void opensAnOnlineToursPanoramasAndPreview() throws Exception {
    // Signs the user in and creates a bought tour on the backend. Its remote id is used for the
    // upload, the panorama and the expected preview address.
    User user = ServiceJobs.signIn("mary@example.org");
    long remoteId = ServiceJobs.buyTour("mary@example.org", "Villa Somerville");
    // A 64 by 32 all-black RGB picture written as JPEG is enough to upload.
    File jpeg = File.createTempFile("front-door", ".jpg");  // a panorama put online through the app's upload calls
    ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
    CallbackProbe<UploadResult> uploaded = new CallbackProbe<>();
    // The upload comes first because the panorama's photo reference is built from the upload id,
    // together with the name the panorama list later shows.
    app().getPanoramas().getDataSource().uploadPanoramaImage(remoteId, jpeg, uploaded);
    CallbackProbe<PanoInfo> created = new CallbackProbe<>();
    app().getPanoramas().getDataSource().createPanorama(remoteId, PanoramaUtils.createPhotoRef(uploaded.result().getUploadId(), "Front door"), created);
    // The creation's result is read before any screen is built.
    created.result();
    // Here the importer is bound along with the rest, since this test never starts it by hand.
    for (Class<? extends Service> type : List.of(TilesGeneratorService.class, DrabeRoService.class, TourUploaderService.class, QuaviVioService.class)) bound(type);
    ViewTourListActivity list = Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
    list.navigationView.getMenu().performIdentifierAction(R.id.import_viewmake_menu_item, 0);
    ImportViewmakesActivity screen = Robolectric.buildActivity(ImportViewmakesActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    until(() -> screen.adapter.getItemCount() == 1);
    layOut(screen.findViewById(R.id.rv_imported_tours));  // binds the card's views

    // This time the actions sheet is opened through the card's actions button instead of the
    // thumbnail.
    screen.adapter.visibleItems.get(0).getHolder().getActionsButton().performClick();
    tapRow(screen.tourActionsSheet, screen.getString(R.string.import_viewmakes_action_panoramas));
    // The panorama list is built from the intent the sheet started. It must load its thumbnails
    // before the title and the first row's name are checked.
    PanoramaThumbnailListActivity panoramas = Robolectric.buildActivity(PanoramaThumbnailListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    until(() -> panoramas.thumbnails != null);
    assertEquals("Villa Somerville", panoramas.getTitle().toString());
    layOut(panoramas.panoramaList);
    assertEquals("Front door", ((TextView) panoramas.panoramaList.getChildAt(0).findViewById(R.id.tv_pano_name)).getText().toString());

    // The sheet is opened again for the second action.
    screen.adapter.visibleItems.get(0).getHolder().getActionsButton().performClick();
    tapRow(screen.tourActionsSheet, screen.getString(R.string.import_viewmakes_action_preview));
    OnlinePreviewActivity preview = Robolectric.buildActivity(OnlinePreviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    WebView page = preview.findViewById(R.id.online_preview_webview);
    until(() -> shadowOf(page).getLastLoadedUrl() != null);
    assertEquals("Villa Somerville", preview.getTitle().toString());
    // The preview must load the backend's tour page for the remote id and send the user's access
    // token as a bearer Authorization header.
    assertEquals(ServiceJobs.backend.baseUrl() + "tour/" + remoteId, shadowOf(page).getLastLoadedUrl());
    assertEquals("Bearer " + user.getAccessToken(), shadowOf(page).getLastAdditionalHttpHeaders().get("Authorization"));
  }
}
