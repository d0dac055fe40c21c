/*
 * Runs the Street View flows against the test backend that ServiceJobs runs. A shadow of the place
 * picker always returns one fixed place. publish opens a tour's publish screen and uses pickPlace
 * to answer the sign-in and the place picker. The tests cover several cases: refusal without the
 * account's Street View flag, the list of cloud projects, a project call when no Google account is
 * linked, and importing a project. They also cover publishing, showing a project's photos and
 * importing a picked place. downloadOnPush delivers the push a finished import sends, accepts it
 * and runs the importer. The test then loads the resulting tour by the project's id.
 */
package com.brivolin.app.activity.google_street_view_publish_area;

import static com.brivolin.app.services.ServiceJobs.bound;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.callback.CallbackProbe;
import app.callback.ErrorCode;
import app.testsupport.FrescoForTests;
import app.testsupport.OpenCvShadows;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import app.api.model.UserAccount;
import app.panorama.model5.PendingTourDownload;
import app.panorama.model5.Tour;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.services.push_notifications.PushNotificationService;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.robolectric.android.controller.ServiceController;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.api.model.PlaceUpdate;
import app.api.model.Viewmake;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramasGroup;
import app.panorama.model5.User;
import app.streetview.project.photos.PhotoViewHolder;
import android.view.View;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.services.tour_uploader.TourUploaderServiceTest;
import app.camera.control.PlaceFactory;
import app.streetview.project.list.ProjectViewHolder;
import com.brivolin.app.R;
import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest;
import com.brivolin.app.activity.payment.CheckoutActivityTest;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Street View: publishing a tour needs the account's Street View flag; the cloud screen lists the account's projects and imports one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StreetViewTest.PickedPlace.class, OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})  // the tile service starts OpenCV
public class StreetViewTest {

  // Each test signs in its own account on the backend, which this starts once for the whole class.
  @BeforeClass
  public static void startBackend() throws Exception {
    ServiceJobs.startBackend();
  }

  @AfterClass
  public static void stopBackend() {
    ServiceJobs.stopBackend();
  }

  /** The place the user picks: the picker's answer would be fetched from Google's Places service, which is not reachable here. */
  @Implements(Autocomplete.class)
  public static class PickedPlace {
    /**
     * Ignores the intent it is given, so any result from the picker turns into this one place.
     * That is why pickPlace can answer with an empty intent.
     */
    @Implementation
    protected static Place getPlaceFromIntent(Intent intent) {
      return Place.builder().setId("place-villa").setDisplayName("Villa").setLocation(new LatLng(45.46, 9.19)).build();
    }
  }

  /** Opens the publish screen from a new local tour's screen, then answers Google's sign-in and the place picker as the user does. */
  private static PublishOnStreetViewActivity publish(String email) throws Exception {
    // Signs the account in and creates a local tour with 3 panoramas. The same 3 is then passed on
    // as the number of panoramas the tour screen must list.
    return publish(email, CheckoutActivityTest.localTour(ServiceJobs.signIn(email), null, 3), 3);
  }

  // Opens the tour screen, waits for its panorama list and taps the publish button. It then
  // answers the two screens the publish screen starts for a result.
  private static PublishOnStreetViewActivity publish(String email, long tourId, int panoramas) throws Exception {
    ViewSelectedTourActivity tour = ViewSelectedTourActivityTest.open(tourId, panoramas);
    until(() -> tour.panoramas.size() == panoramas);  // the publish button hands on the count of the listed panoramas
    PublishOnStreetViewActivity screen = ViewSelectedTourActivityTest.tap(tour,
        R.id.btn_viewmake_publish_on_google, PublishOnStreetViewActivity.class);
    ShadowActivity shadow = shadowOf(screen);
    // Both answers have to be given before the publish screen can decide between refusing and
    // offering to pay.
    pickPlace(shadow, email);
    return screen;
  }

  /** Answers Google's sign-in and then the place picker, as the user does. */
  private static void pickPlace(ShadowActivity shadow, String email) throws Exception {
    // Waits for the sign-in screen that the publish screen starts for a result.
    until(() -> shadow.peekNextStartedActivityForResult() != null);
    // The account is built from a JSON string whose identifier and server auth code both include
    // the email, so each account signs in differently.
    GoogleSignInAccount account = GoogleSignInAccount.zaa(  // as Google's sign-in screen hands it back
        "{\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g-" + email + "\",\"serverAuthCode\":\"code-" + email + "\"}");
    // Taking the started intent off the queue and answering it delivers RESULT_OK to the screen
    // that started it.
    shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putExtra("googleSignInAccount", account));
    until(() -> shadow.peekNextStartedActivityForResult() != null);  // the place picker
    // An empty result is enough, because PickedPlace ignores the intent and returns its fixed
    // place.
    shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
  }

  @Test
  public void publishingIsRefusedWithoutTheAccountsStreetViewFlag() throws Exception {
    // This account never had the Street View flag set, so the screen closes itself and shows the
    // refusal toast.
    PublishOnStreetViewActivity denied = publish("nosv@example.org");
    until(denied::isFinishing);
    assertTrue(denied.isFinishing());
    assertEquals(denied.getString(R.string.street_view_access_denied), ShadowToast.getTextOfLatestToast());

    ServiceJobs.signIn("sv@example.org");
    // The flag is set for the second account only, so the second publish goes on to the payment
    // offer.
    ServiceJobs.backend.setStreetViewAccess("sv@example.org", true);
    PublishOnStreetViewActivity allowed = publish("sv@example.org");
    until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_publish_by_credits) != null);
    assertFalse(allowed.isFinishing());  // it offers to pay the publication
    // No credits have been granted to this account, so the pay-by-credits button is disabled.
    assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.btn_publish_by_credits).isEnabled());  // no credits
  }

  @Test
  public void theCloudScreenListsTheProjectsTheStreetViewBackendKeeps() throws Exception {
    ServiceJobs.signIn("cloud@example.org");
    ServiceJobs.backend.setStreetViewAccess("cloud@example.org", true);
    // The one credit granted here pays for the project created below.
    ServiceJobs.backend.grantCredits("cloud@example.org", 1);
    CallbackProbe<Viewmake> paid = new CallbackProbe<>();
    // The venue uses the same name, place id and location that PickedPlace returns.
    ServiceJobs.app().streetView.getDao().payByCredits(
        PlaceFactory.createVenue("Villa", null, 3, "place-villa", new LatLng(45.46, 9.19), null), paid);
    // The probe can deliver an error code as well as a result, so its value is used as the failure
    // message when it is not a Viewmake.
    assertTrue(String.valueOf(paid.await()), paid.await() instanceof Viewmake);

    bound(QuaviVioService.class);  // the screen binds the importer
    StreetViewCloudActivity cloud = Robolectric.buildActivity(StreetViewCloudActivity.class).setup().get();
    // The project list and its adapter are created after the screen is set up, so they are waited
    // for before the item count is read.
    until(() -> cloud.projectList != null && cloud.projectList.projectAdapter != null
        && cloud.projectList.projectAdapter.getItemCount() == 1);
    RecyclerView rows = cloud.projectList.projectRecyclerView;
    rows.measure(0, 0);
    // Laying out the list creates the holder for position 0, so its title can be read.
    rows.layout(0, 0, 1000, 1000);
    // The only project is the one paid for above, named Villa.
    assertEquals("Villa", ((ProjectViewHolder) rows.findViewHolderForAdapterPosition(0)).getTitle());
  }

  @Test
  public void aProjectCallWithoutALinkedGoogleAccountAsksForGoogleAgain() throws Exception {
    ServiceJobs.signIn("nogoogle@example.org");  // its token is refreshed once, then the 401 reaches the call
    CallbackProbe<Void> deleted = new CallbackProbe<>();
    ServiceJobs.app().streetView.getDao().deleteStreetViewProject(1L, deleted);
    // The call fails with this code instead of an HTTP error, which lets the app send the user to
    // Google again.
    assertEquals(ErrorCode.GOOGLE_ACCESS_EXPIRED, deleted.await());
  }

  @Test
  public void aCloudProjectNotOnThePhoneIsImportedAndThePushDownloadsIt() throws Exception {
    ServiceJobs.signIn("import@example.org");
    ServiceJobs.backend.setStreetViewAccess("import@example.org", true);
    ServiceJobs.backend.grantCredits("import@example.org", 1);
    CallbackProbe<UserAccount> linked = new CallbackProbe<>();  // the Google account the user linked when publishing
    // The account must be linked before payment and import, so the probe is waited on before going
    // further.
    ServiceJobs.app().streetView.getDao().postAuthCode(PlaceFactory.createQuery("code-import"), linked);
    linked.await();
    CallbackProbe<Viewmake> paid = new CallbackProbe<>();
    ServiceJobs.app().streetView.getDao().payByCredits(
        PlaceFactory.createVenue("Garden", null, 1, "place-garden", new LatLng(45.46, 9.19), null), paid);
    // The project id returned by payment is the id that the push and the pending download use
    // later.
    long projectId = ((Viewmake) paid.await()).getId();

    // These services are bound ahead so the screens can bind them during the flow.
    for (Class<? extends Service> type : List.of(TilesGeneratorService.class, DrabeRoService.class, TourUploaderService.class)) bound(type);
    // The importer's controller is kept so downloadOnPush can start it with the intent the app
    // sends.
    ServiceController<QuaviVioService> importer = bound(QuaviVioService.class);
    ViewTourListActivity list = Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
    list.navigationView.getMenu().performIdentifierAction(R.id.google_street_view_cloud_menu_item, 0);
    // The cloud screen is built from the intent started by the drawer's menu item.
    StreetViewCloudActivity cloud = Robolectric.buildActivity(StreetViewCloudActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    // Waits until the map has been handed to the screen and the loading dialog has closed. After
    // that, the project list is filled.
    until(() -> cloud.googleMap != null && !cloud.loadingDialog.isShowing());  // the map is handed over, the loading ends
    assertFalse(cloud.loadingDialog.isShowing());
    assertTrue(cloud.findPlaceButton.hasOnClickListeners());
    RecyclerView rows = cloud.projectList.projectRecyclerView;
    rows.measure(0, 0);
    rows.layout(0, 0, 1000, 1000);
    ((ProjectViewHolder) rows.findViewHolderForAdapterPosition(0)).getContainer().performClick();
    cloud.projectList.actionsButton.performClick();
    // Running the main looper lets the options sheet fragment attach, so findFragmentByTag can
    // find it.
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView options = (RecyclerView) cloud.getSupportFragmentManager().findFragmentByTag(StreetViewCloudActivity.PROJECT_OPTIONS_TAG).getView();
    options.measure(0, 0);
    options.layout(0, 0, 1000, 1000);
    // Row 1 of the options list is Import, and it opens a confirmation dialog.
    options.findViewHolderForAdapterPosition(1).itemView.performClick();  // "Import"
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    until(() -> cloud.importDoneDialog != null && cloud.importDoneDialog.isShowing());
    assertTrue(cloud.importDoneDialog.isShowing());  // "Import requested."
    // Garden is the venue name paid for above, so the downloaded tour carries the project's name.
    assertEquals("Garden", downloadOnPush(importer, projectId).getName());

    cloud.projectList.actionsButton.performClick();
    // Row 2 of the options is the delete request.
    option(cloud, 2).performClick();  // "Ask to delete"
    until(() -> cloud.eliminationDialog != null && cloud.eliminationDialog.isShowing());
    cloud.eliminationDialog.getActionButton(DialogAction.POSITIVE).performClick();
    // Deleting removes the row and its map marker. The backend's list is checked afterwards to
    // confirm it is gone there too.
    until(() -> cloud.projectList.projectAdapter.getItemCount() == 0);
    assertTrue(cloud.markerMap.isEmpty());  // its row and its marker are gone
    CallbackProbe<List<PlaceUpdate>> left = new CallbackProbe<>();
    ServiceJobs.app().streetView.getDao().listStreetViewProjects(left);
    // The backend's own project list is empty as well, so the deletion reached the server and not
    // just the screen.
    assertTrue(((List<?>) left.await()).isEmpty());
  }

  @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)  // Fresco shows a picture once its view is drawn visible
  public void aPublishedProjectShowsItsPhotosAndItsPlaceIsImported() throws Exception {
    // The photo cells use Fresco to load their thumbnails, so it is set up before the cloud screen
    // shows them.
    FrescoForTests.initialize(RuntimeEnvironment.getApplication());  // the photo cells load their thumbnails
    User user = ServiceJobs.signIn("photos@example.org");
    ServiceJobs.backend.setStreetViewAccess("photos@example.org", true);
    ServiceJobs.backend.grantCredits("photos@example.org", 1);
    // A tour with one panorama whose picture is in the app's files, so the upload has one photo to
    // send.
    Tour tour = new Tour();  // with one panorama, a picture in the app's files
    tour.setName("Villa");
    tour.setUserId(user.getId());
    CallbackProbe<Tour> stored = new CallbackProbe<>();
    ServiceJobs.app().getTours().getTourRepository().insertTour(tour, stored);
    long tourId = ((Tour) stored.await()).getId();
    PanoramasGroup group = new PanoramasGroup();
    group.setName("Rooms");
    group.setColor("#3F51B5");
    CallbackProbe<PanoramasGroup> grouped = new CallbackProbe<>();
    ServiceJobs.app().getGroups().getRepository().createGroup(group, tourId, grouped);
    Panorama panorama = new Panorama();
    panorama.setGroupId(((PanoramasGroup) grouped.await()).getId());
    panorama.setFolder(TourUploaderServiceTest.folderWith("panorama.jpg", "jpg"));
    // The panorama is inserted off the main thread.
    ServiceJobs.offMain(() -> ServiceJobs.app().getPanoramas().getItemStore().insertItem(panorama));
    for (Class<? extends Service> type : List.of(TilesGeneratorService.class, DrabeRoService.class, TourUploaderService.class)) bound(type);
    ServiceController<QuaviVioService> importer = bound(QuaviVioService.class);
    // The tour id and panorama count of 1 are passed in, so the tour screen waits for that single
    // panorama.
    publish("photos@example.org", tourId, 1);
    until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_publish_by_credits) != null);
    // The account's one credit pays for publishing, and paying starts the upload.
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_publish_by_credits).performClick();  // paid with the credit, then uploaded
    Intent[] upload = new Intent[1];
    // Polls the started-service intents until the uploader's appears with a tour id. Intents
    // without that extra are skipped.
    until(() -> (upload[0] = ServiceJobs.started(TourUploaderService.class)) != null && upload[0].hasExtra(TourUploaderService.EXTRA_TOUR_ID));
    // The upload is run by hand with the intent the app sent, and its notification shows when it
    // is done.
    Robolectric.buildService(TourUploaderService.class, upload[0]).create().startCommand(0, 1);
    ServiceJobs.awaitNotification(TourUploaderService.NOTIFICATION_ID, "Tour uploaded");
    // The uploaded tour now carries its Street View project id, read off the main thread.
    long projectId = ServiceJobs.offMain(() -> ServiceJobs.app().getTours().getTourLocalDataSource().getTourById(tourId)).getStreetViewId();
    // Marks the project as published on the backend, so its photos are listed.
    ServiceJobs.backend.finishPublication(projectId, true);  // Google has published the photos

    ViewTourListActivity list = Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
    list.navigationView.getMenu().performIdentifierAction(R.id.google_street_view_cloud_menu_item, 0);
    StreetViewCloudActivity cloud = Robolectric.buildActivity(StreetViewCloudActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    until(() -> cloud.googleMap != null && !cloud.loadingDialog.isShowing());
    View screen = cloud.getWindow().getDecorView();
    // The window is laid out so row 0 exists before it is clicked.
    ViewTourListActivityTest.layOut(screen);
    cloud.projectList.projectRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
    // Clicking the project fills the photo list, and a second layout creates its holder.
    ViewTourListActivityTest.layOut(screen);
    assertEquals(1, cloud.projectList.photoRecyclerView.getAdapter().getItemCount());
    PhotoViewHolder photo = (PhotoViewHolder) cloud.projectList.photoRecyclerView.findViewHolderForAdapterPosition(0);
    // Waits until the picture has loaded, because a placeholder alone would also give the cell an
    // image view.
    until(() -> photo.getPhotoView().getSimpleDraweeView().getHierarchy().hasImage());  // the photo's thumbnail, not the placeholder
    assertTrue(photo.getPhotoView().getSimpleDraweeView().getHierarchy().hasImage());

    // Empties the queue of screens started for a result, so pickPlace waits for the ones the
    // find-place button starts.
    while (shadowOf(cloud).getNextStartedActivityForResult() != null) {}  // the screens started so far, as the app's record holds them
    cloud.findPlaceButton.performClick();  // the user's photos at a place they pick become a project, imported as a tour
    pickPlace(shadowOf(cloud), "photos@example.org");
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    until(() -> cloud.importDoneDialog != null && cloud.importDoneDialog.isShowing());
    // The pending download for the selected project records which tour the project's photos went
    // to.
    PendingTourDownload queued = ServiceJobs.offMain(() -> ServiceJobs.app().getPages().getRepository().dao.getBySteetViewId(cloud.selectedProject.getId()));
    assertEquals(cloud.selectedProject.getExternalId(), queued.getTempCustomTourId());  // the tour the project's photos went to
    // The imported tour holds the one panorama of the published photo.
    Tour imported = downloadOnPush(importer, cloud.selectedProject.getId());  // the place's photo, in a tour on the phone
    assertEquals(1, ServiceJobs.offMain(() -> ServiceJobs.app().getPanoramas().getRepository().dao.getTourPanoramaList(imported.getId())).size());
  }

  /** The backend's push once the project is a tour, as Firebase delivers it: the user accepts, the importer downloads the tour. */
  private static Tour downloadOnPush(ServiceController<QuaviVioService> importer, long projectId) throws Exception {
    // The pending download is read before the push, so its id can be matched with the id the
    // importer is started with.
    PendingTourDownload queued = ServiceJobs.offMain(() -> ServiceJobs.app().getPages().getRepository().dao.getBySteetViewId(projectId));
    Bundle push = new Bundle();
    // The bundle holds notification keys, the import click action and the project id, as the push
    // service reads them.
    push.putString("gcm.n.e", "1");
    push.putString("gcm.notification.click_action", "com.brivolin.app.FIREBASE_IMPORT_ACTION");
    push.putString("projectId", String.valueOf(projectId));
    Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(new RemoteMessage(push));
    // The push service posts its notification under NOTIFICATION_ID, and its content intent is the
    // one a user's tap would send.
    Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(PushNotificationService.NOTIFICATION_ID);
    // The accept screen is built from the notification's saved intent, and accepting starts the
    // importer.
    Robolectric.buildActivity(FirebaseImportActionActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup().get().acceptDownload.performClick();
    Intent[] started = new Intent[1];
    until(() -> (started[0] = ServiceJobs.started(QuaviVioService.class)) != null  // the screens' binds are listed too
        && started[0].hasExtra(QuaviVioService.EXTRA_PENDING_DOWNLOAD_ID));
    // The default of -1 makes the check fail if the importer intent has no pending download id.
    assertEquals((long) queued.getId(), started[0].getLongExtra(QuaviVioService.EXTRA_PENDING_DOWNLOAD_ID, -1));
    // The importer bound earlier runs with the app's own intent, and its notification shows when
    // it is done.
    importer.withIntent(started[0]).startCommand(0, 1);
    ServiceJobs.awaitNotification(QuaviVioService.NOTIFICATION_ID, "Tour imported");
    CallbackProbe<Tour> local = new CallbackProbe<>();
    // The imported tour is loaded by the project's id.
    ServiceJobs.app().getTours().getTourRepository().loadTourById(projectId, local);
    return (Tour) local.await();
  }

  /** A row of the project's options sheet, as the user sees it. */
  private static View option(StreetViewCloudActivity cloud, int row) {
    // Running the main looper attaches the options sheet, and the layout creates the holder for
    // the requested row.
    shadowOf(Looper.getMainLooper()).idle();
    View sheet = cloud.getSupportFragmentManager().findFragmentByTag(StreetViewCloudActivity.PROJECT_OPTIONS_TAG).getView();
    ViewTourListActivityTest.layOut(sheet);
    return ((RecyclerView) sheet).findViewHolderForAdapterPosition(row).itemView;
  }
}
