/*
 * Opens a tour's details the way a user does. The tour list is built, the named row is found among
 * the adapter's visible items, its options button opens the action sheet, and the Info row is
 * tapped. The intent that this records is used to build ViewProjectDetailsActivity. One test
 * checks the panorama count, link, HTML code, QR code and clipboard copy of a synced tour. The
 * other checks the licence fields of a tour bought on the backend. The backend, demo user and tour
 * helpers come from the tour list test.
 */
package com.brivolin.app.activity.tours;

import static com.brivolin.app.services.ServiceJobs.bound;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.tour;
import static com.brivolin.app.activity.tours.list.ViewTourListActivityTest.until;
import static com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import app.callback.ResultCallback;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.tour.list.TourListItem;
import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import com.brivolin.app.services.ServiceJobs;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import app.testsupport.OpenCvShadows;

/** A tour's details from the tour list's "Info": counts, and for a synced tour its link, HTML code and licence. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {OpenCvShadows.Loader.class, OpenCvShadows.BitmapUtils.class})  // the tile service starts OpenCV
public class ViewProjectDetailsActivityTest {
  @BeforeClass public static void startBackend() throws Exception { ViewTourListActivityTest.startBackend(); }
  @AfterClass public static void stopBackend() { ViewTourListActivityTest.stopBackend(); }

  /** Opens the tour list, then the named tour's details from its row's action sheet ("Info"). */
  private static ViewProjectDetailsActivity openInfo(String name) throws Exception {
    for (Class<? extends Service> type : List.of(TilesGeneratorService.class, DrabeRoService.class, TourUploaderService.class)) bound(type);
    ViewTourListActivity list = Robolectric.buildActivity(ViewTourListActivity.class).setup().get();
    // Rows arrive asynchronously, so the list is polled until the named tour is among the visible
    // items.
    until(() -> row(list, name) != null);
    ViewTourListActivityTest.layOut(list.recyclerView);  // binds the rows; an empty tour's preview stops loading
    View loader = row(list, name).getHolder().getPreviewImage().pbLoader;
    // Info is tapped only after the preview loader is gone, so the row is fully bound first.
    until(() -> loader.getVisibility() == View.GONE);
    assertEquals(View.GONE, loader.getVisibility());

    row(list, name).getHolder().getOptionsButton().performClick();  // the row's action sheet
    tapRow(list.tourActionsSheet, list.getString(R.string.viewmake_bottom_sheet_info));
    // The Info tap only records the started intent, and the details activity is built from that
    // exact intent.
    return Robolectric.buildActivity(ViewProjectDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
  }

  // Returns null while the adapter or its visible items are not set yet, so polling before the
  // first load does not throw.
  private static TourListItem row(ViewTourListActivity list, String name) {
    if (list.tourAdapter == null || list.tourAdapter.visibleItems == null) return null;
    // The first row with an exactly equal name wins, so a duplicate name would hide any later row.
    for (TourListItem item : list.tourAdapter.visibleItems) if (item.getTour().getName().equals(name)) return item;
    return null;
  }

  @Test
  public void detailsWithLinkQrAndHtmlCode() throws Exception {
    ViewTourListActivityTest.demoUser();
    tour("Harbour walk", true, "https://tours.example/t/harbour");  // neither tour has panoramas yet
    // A second tour puts more than one row in the list, so the lookup has to pick by name.
    tour("Castle courtyard", false, null);
    ViewProjectDetailsActivity details = openInfo("Harbour walk");
    // Waits for both the panorama count and the loaded tour, since these fields fill
    // asynchronously.
    until(() -> details.numberOfPanos.getText().length() > 0 && details.tour != null);
    assertEquals("Harbour walk", details.projectName.getText().toString());
    // Zero, because neither tour has panoramas.
    assertEquals("0", details.numberOfPanos.getText().toString());
    assertTrue(details.btnOnlineInfos.isEnabled());
    details.getOnlineContentListener();  // the button's handler: ButterKnife's click debounce is static, kept from earlier tests
    // The online section shows because the tour was stored as remote with a URL.
    assertEquals(View.VISIBLE, details.clOnlineInfos.getVisibility());
    assertEquals("https://tours.example/t/harbour", details.link.getText().toString());
    assertTrue(details.htmlCode.getText().toString().startsWith("<iframe src=\"https://tours.example/t/harbour\""));
    // The QR image is read back pixel by pixel and decoded with ZXing, so the check is on its
    // content, not on its exact bitmap.
    Bitmap qr = ((BitmapDrawable) details.qrCode.getDrawable()).getBitmap();  // the QR code reads as the link
    int[] pixels = new int[qr.getWidth() * qr.getHeight()];
    qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
    assertEquals("https://tours.example/t/harbour", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    // A long click on the link row must put the link on the clipboard.
    details.findViewById(R.id.cl_project_link).performLongClick();
    ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("https://tours.example/t/harbour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  /** A tour bought online (SD, 10 panoramas, 1 year): the details show its licence as the backend holds it. */
  @Test
  public void licenceOfAnOnlineTour() throws Exception {
    // The id returned by buyTour is set as the tour's custom id, which ties the local tour to the
    // purchase the backend holds.
    User user = ServiceJobs.signIn("villa@example.org");
    Tour villa = new Tour();
    villa.setName("Villa");
    villa.setUserId(user.getId());
    villa.setRemote(true);
    villa.setViewmakeUrl("https://tours.example/t/villa");
    villa.setCustomTourId(ServiceJobs.buyTour("villa@example.org", "Villa"));
    // Inserted through the tour repository and awaited, so the tour exists before the list loads.
    ViewTourListActivityTest.await(cb -> ServiceJobs.app().tours.getTourRepository().insertTour(villa, (ResultCallback) cb));

    ViewProjectDetailsActivity details = openInfo("Villa");
    // The licence fields fill asynchronously, so the test waits for the years field before reading
    // all three.
    until(() -> details.yearsOfLicense.getText().length() > 0);
    assertEquals("10", details.panosPack.getText().toString());
    assertEquals("SD", details.quality.getText().toString());
    assertEquals("1 year", details.yearsOfLicense.getText().toString());
  }
}
