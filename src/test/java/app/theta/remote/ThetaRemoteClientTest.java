/*
 * Drives ThetaRemoteClient against a CameraServer started fresh for every test, with a new
 * ImportQueue beside it, and checks each camera and gallery job through CallbackProbe results.
 * Each test builds its own client through client(), so system properties set before that call
 * decide where it connects. The server, the queue and the system properties are all reset after
 * each test.
 */
package app.theta.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import app.callback.CallbackProbe;
import app.callback.ErrorCode;
import app.camera.control.CameraCommands;
import app.camera.control.SessionMapper;
import app.camera.injection.EmbeddedJpegStream;
import app.core.OscClient;
import app.di.local.LocalModule;
import app.item.ImportQueue;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import app.theta.capture.CaptureTask;
import app.theta.capture.MediaFile;
import com.brivolin.stub.camera.CameraServer;
import core.mobile.app.ui.theta.gallery.GalleryImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;

/**
 * Ricoh Theta jobs through ThetaRemoteClient, CameraCommands and OscClient as its camera and
 * gallery screens use them: open a session, watch the
 * live preview, shoot and wait for the picture, queue it (pending download type 0) and download it;
 * browse the gallery and queue a selection; a camera that does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ThetaRemoteClientTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Snapshot of the system properties taken when the test instance is built; stop() puts it back
   * so the camera.theta.port set by the unreachable-camera test does not leak into later tests.
   */
  private final Properties saved = (Properties) System.getProperties().clone();
  private CameraServer camera;
  private ImportQueue queue;

  @Before
  public void start() throws Exception {
    camera = new CameraServer(CameraServer.Kind.THETA, 0, 0);
    camera.start();
    camera.pointAppAtThis();
    queue = new ImportQueue();
  }

  @After
  public void stop() {
    queue.close();
    camera.stop();
    System.setProperties(saved);
  }

  /** The client as the app wires it: LocalModule's Retrofit on CameraHosts, ThetaModule's service. */
  private static ThetaRemoteClient client() {
    // Builds the chain the app's modules provide: an HTTP client and a base URL feed Retrofit,
    // which backs the remote service the client wraps.
    LocalModule local = new LocalModule();
    Retrofit retrofit = local.provideRetrofit(local.provideClient(), local.provideBaseUrl());
    return new ThetaRemoteClient(new ThetaModule().provideRemoteService(retrofit));
  }

  private File download(ThetaRemoteClient client, String url) throws Exception {
    CallbackProbe<File> done = new CallbackProbe<>();
    client.downloadImage(url, tmp.newFile(), done);
    return done.result();
  }

  private static boolean isJpeg(File file) throws Exception {
    // More than 100 bytes and a first byte pair of 0xFF 0xD8, the JPEG start-of-image marker,
    // count as a JPEG. The & 0xFF masks are needed because Java bytes are signed, so 0xFF reads as
    // -1 and would never equal 0xFF unmasked.
    byte[] bytes = Files.readAllBytes(file.toPath());
    return bytes.length > 100 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
  }

  @Test
  public void openASessionWatchThePreviewShootAndQueueTheImport() throws Exception {
    ThetaRemoteClient client = client();
    CallbackProbe<CaptureTask> session = new CallbackProbe<>();
    client.startSession(CameraCommands.buildStartSession(), session);
    // The session id from startSession must be fed into the set-options call that follows; a null
    // id fails here instead of later.
    String sessionId = session.result().getResults().getSessionId();
    assertNotNull(sessionId);
    CallbackProbe<Void> version = new CallbackProbe<>();
    client.setApiVersion(CameraCommands.buildSetOptions(sessionId, 2), version);
    assertNull(version.result());
    CallbackProbe<Void> imageMode = new CallbackProbe<>();
    client.applyOptions(CameraCommands.buildSetImageOptions(), imageMode);
    assertNull(imageMode.result());

    // the live preview: one frame out of the camera's MJPEG stream
    try (InputStream stream = OscClient.getLivePreviewStream()) {
      Bitmap frame = new EmbeddedJpegStream(stream).decodeThumbnail();
      assertNotNull(frame);
      assertEquals(640, frame.getWidth());
    }

    CallbackProbe<CaptureTask> shot = new CallbackProbe<>();
    client.takePicture(CameraCommands.buildTakePicture(), shot);
    CaptureTask running = shot.result();
    // takePicture answers at once with a running task; checkStatus, asked with that task's id,
    // reports it done and carries the new file's URL.
    assertEquals("inProgress", running.getState());
    CallbackProbe<CaptureTask> status = new CallbackProbe<>();
    client.checkStatus(CameraCommands.buildOption(running.getId()), status);
    CaptureTask done = status.result();
    assertEquals("done", done.getState());
    String pictureUrl = done.getResults().getFileUrl();

    // import: queued as a type-0 download named after the file, then downloaded from the camera
    Panorama panorama = new Panorama();
    // The description is the URL's last path segment: for a URL ending in /R0000001.JPG it is
    // R0000001.JPG, which the queue reports back as the panorama name.
    panorama.setDescription(pictureUrl.substring(pictureUrl.lastIndexOf('/') + 1));
    panorama.setDownloadLink(pictureUrl);
    CallbackProbe<Long> queued = new CallbackProbe<>();
    queue.items.getRepository().saveItem(SessionMapper.buildRecord(panorama, 0, queue.tourId), queued);
    assertNotNull(queued.result());
    List<PendingDownload> pending = queue.items.getReader().listItems(0);
    assertEquals(1, pending.size());
    assertEquals("R0000001.JPG", pending.get(0).getPanoramaName());
    // The record's panorama path holds the download link and is used as the URL to fetch the
    // picture from the camera.
    assertTrue(isJpeg(download(client, pending.get(0).getPanoramaPath())));
  }

  @Test
  public void browseTheGalleryQueueTheSelectionAndDeleteOnTheCamera() throws Exception {
    // Two pictures are made on the CameraServer directly, before the client exists, so the listing
    // holds exactly two entries.
    camera.takePicture();
    camera.takePicture();
    ThetaRemoteClient client = client();
    CallbackProbe<CaptureTask> list = new CallbackProbe<>();
    client.listFiles(CameraCommands.buildListFiles(0, 100, 0), list);
    List<GalleryImage> gallery = new ArrayList<>();
    for (MediaFile file : list.result().getResults().getEntries()) {
      gallery.add(new GalleryImage(file, 0, false));
    }
    assertEquals(2, gallery.size());

    List<PendingDownload> selected = new ArrayList<>();
    for (GalleryImage image : gallery) {
      // Each gallery entry's image source becomes a pending download of type 0 for the queue's
      // tour, and all are saved in one call.
      selected.add(SessionMapper.buildRecord(image.getImageSource(), 0, queue.tourId));
    }
    CallbackProbe<Void> queued = new CallbackProbe<>();
    queue.items.getRepository().saveItems(selected, queued);
    assertNull(queued.result());
    List<PendingDownload> pending = queue.items.getReader().listItems(0);
    assertEquals(2, pending.size());
    for (PendingDownload p : pending) {
      assertTrue(isJpeg(download(client, p.getPanoramaPath())));
    }

    CallbackProbe<Void> deleted = new CallbackProbe<>();
    // Deleting the first queued URL leaves one of the two files on the camera.
    client.deleteFile(CameraCommands.buildDelete(new String[] {pending.get(0).getPanoramaPath()}), deleted);
    assertNull(deleted.result());
    assertEquals(1, camera.fileNames().size());
  }

  @Test
  public void aCameraThatDoesNotAnswerGivesALostConnection() throws Exception {
    // Binds a free port and closes it again at the end of the try block, so the port set for the
    // camera has no listener and every connection is refused.
    try (ServerSocket socket = new ServerSocket(0)) {
      System.setProperty("camera.theta.port", String.valueOf(socket.getLocalPort()));
    }
    // The client is built only after the property is set, so it targets the closed port.
    ThetaRemoteClient client = client();
    CallbackProbe<CaptureTask> session = new CallbackProbe<>();
    client.startSession(CameraCommands.buildStartSession(), session);
    // Any ErrorCode is accepted for the session; the calls after it must report the
    // lost-connection code specifically.
    assertTrue(session.await() instanceof ErrorCode);
    CallbackProbe<CaptureTask> shot = new CallbackProbe<>();
    client.takePicture(CameraCommands.buildTakePicture(), shot);
    assertEquals(ErrorCode.ERROR_THETA_LOST_CONNECTION, shot.await());
    CallbackProbe<CaptureTask> list = new CallbackProbe<>();
    client.listFiles(CameraCommands.buildListFiles(0, 100, 0), list);
    assertEquals(ErrorCode.ERROR_THETA_LOST_CONNECTION, list.await());
    // the camera screen shows its connection error when the live preview cannot be opened
    try {
      // Opening the stream is expected to throw IOException; close() only runs, and fail() only
      // fires, if it opened.
      OscClient.getLivePreviewStream().close();
      fail("the preview opened on a camera that is not there");
    } catch (IOException expected) {
      // what the screen catches
    }
  }
}
