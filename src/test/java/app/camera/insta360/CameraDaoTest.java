/*
 * Drives CameraDao against a CameraServer stub of kind ONE_X, through the same Retrofit and module
 * wiring the app uses. Three paths are covered: set the mode, shoot, and poll the command id until
 * a file URL appears; queue that file as a type-3 pending download and fetch it; and list the
 * gallery and queue a selection. It also checks the errors the dao reports when the camera port
 * refuses connections or answers with something that is not HTTP. Each test restores the system
 * properties, because the failure tests redirect the camera port through them.
 */
package app.camera.insta360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import app.callback.CallbackProbe;
import app.callback.ErrorCode;
import app.camera.control.CameraRequests;
import app.camera.control.SessionMapper;
import app.camera.model.ExportResult;
import app.camera.model.FileEntry;
import app.camera.model.TaskResponse;
import app.di.insta360.EmulatorNetworkModule;
import app.insta360.gallery.adapter.MediaItem;
import app.item.ImportQueue;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import com.brivolin.stub.camera.CameraServer;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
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
 * Insta360 ONE X jobs through CameraDao and CameraRequests as its camera and gallery screens use
 * them (those screens are driven in Insta360OneXScreensTest; connecting goes through the vendored SDK's
 * native driver and stitching through the native export, neither of which can run here): set the
 * photo mode, shoot and poll until the picture is ready, queue it (pending download type 3) and
 * fetch it as the export task does; browse the gallery and queue a selection; a camera that does
 * not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraDaoTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * A clone taken when the test instance is built, before any test changes properties; stop() puts
   * it back so a port set in one test cannot leak into the next.
   */
  private final Properties saved = (Properties) System.getProperties().clone();
  private CameraServer camera;
  private ImportQueue queue;

  @Before
  public void start() throws Exception {
    camera = new CameraServer(CameraServer.Kind.ONE_X, 0, 0);
    camera.start();
    // Must come before dao(), because dao() reads the base URL through provideBaseUrl when it
    // builds Retrofit.
    camera.pointAppAtThis();
    queue = new ImportQueue();
  }

  @After
  public void stop() {
    // The queue is closed first, then the camera stub is stopped, then the properties are
    // restored, so nothing still bound to the stub runs after its port is gone.
    queue.close();
    camera.stop();
    System.setProperties(saved);
  }

  /** The dao as the app wires it: EmulatorNetworkModule's Retrofit on CameraHosts, CameraModule's service. */
  private static CameraDao dao() {
    EmulatorNetworkModule net = new EmulatorNetworkModule();
    Retrofit retrofit = net.provideRetrofit(net.provideOkHttpClient(), net.provideBaseUrl());
    // Goes through provideCameraDaoHolder and getDao rather than using the CameraDao directly, so
    // the test gets the dao that the holder hands out.
    return new CameraModule().provideCameraDaoHolder(new CameraDao(new CameraModule().provideInsta360Service(retrofit))).getDao();
  }

  private File download(CameraDao dao, String path) throws Exception {
    CallbackProbe<File> done = new CallbackProbe<>();
    // Each download goes to a new empty temporary file; result() fails the test if an ErrorCode
    // arrives instead of the file.
    dao.downloadImage(path, tmp.newFile(), done);
    return done.result();
  }

  private static boolean isJpeg(File file) throws Exception {
    byte[] bytes = Files.readAllBytes(file.toPath());
    // Requires more than 100 bytes that begin with 0xFF 0xD8, the JPEG start-of-image marker, so
    // an empty file or an error body fails the check.
    return bytes.length > 100 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
  }

  @Test
  public void shootPollUntilReadyQueueTheImportAndDiscard() throws Exception {
    CameraDao dao = dao();
    CallbackProbe<Void> mode = new CallbackProbe<>();
    dao.setCameraMode(CameraRequests.setOptionsCommand(false, null, null), mode);
    // The mode call answers with no body, so the probe gives null rather than timing out.
    assertNull(mode.result());

    CallbackProbe<TaskResponse> shot = new CallbackProbe<>();
    dao.takePicture(CameraRequests.takePictureCommand(), shot);
    TaskResponse started = shot.result();
    // Taking a picture only starts a command; the picture is there once its id is polled.
    assertEquals("inProgress", started.getState());
    assertNotNull(started.getId());

    // the screen polls the command by its id until it is done
    CallbackProbe<TaskResponse> status = new CallbackProbe<>();
    dao.checkCommandStatus(CameraRequests.fileRequest(started.getId()), status);
    TaskResponse ready = status.result();
    assertEquals("done", ready.getState());
    String fileUrl = ready.getResults().getFileUrl();
    // The URL is passed as the assertion message, so a failure shows the URL that was received.
    assertTrue(fileUrl, fileUrl.contains("Camera01/"));

    // import: queued as a type-3 download named after the file
    Panorama picture = new Panorama();
    // Everything after "Camera01/" becomes the name, for example ".../Camera01/IMG_0001.jpg" gives
    // IMG_0001.jpg, which the queue later reports as the panorama name.
    picture.setDescription(fileUrl.split("Camera01/")[1]);
    picture.setDownloadLink(fileUrl);
    CallbackProbe<Long> queued = new CallbackProbe<>();
    // buildRecord with type 3 and the queue's tour id; listItems(3) below reads back only records
    // of that type.
    queue.items.getRepository().saveItem(SessionMapper.buildRecord(picture, 3, queue.tourId), queued);
    assertNotNull(queued.result());
    List<PendingDownload> pending = queue.items.getReader().listItems(3);
    assertEquals(1, pending.size());
    assertEquals("IMG_0001.jpg", pending.get(0).getPanoramaName());
    // The stored panorama path is the camera URL, fetched the same way the export task does.
    assertTrue(isJpeg(download(dao, pending.get(0).getPanoramaPath())));

    // discarding the preview deletes the picture on the camera
    CallbackProbe<Void> deleted = new CallbackProbe<>();
    dao.deleteFile(CameraRequests.deleteFilesCommand(Collections.singletonList(fileUrl)), deleted);
    assertNull(deleted.result());
    // Asks the stub directly, so the check does not depend on another listing through the dao.
    assertTrue(camera.fileNames().isEmpty());
  }

  @Test
  public void browseTheGalleryAndQueueTheSelectedPhotos() throws Exception {
    // Shoots on the stub itself, so the listing already holds two files before any dao call.
    camera.takePicture();
    camera.takePicture();
    CameraDao dao = dao();
    CallbackProbe<ExportResult> list = new CallbackProbe<>();
    dao.getFilesList(CameraRequests.listFilesCommand(), list);
    List<MediaItem> gallery = new ArrayList<>();
    for (FileEntry entry : list.result().getEntries()) {
      // Uri.getPath drops the scheme and host, so only entries whose path contains Camera01/
      // become gallery items.
      String path = Uri.parse(entry.getFileUrl()).getPath();
      if (path != null && path.contains("Camera01/")) {
        // The current size is the new item's index, so the items are numbered 0 and 1 in listing
        // order.
        gallery.add(new MediaItem(gallery.size(), path));
      }
    }
    assertEquals(2, gallery.size());

    List<PendingDownload> selected = new ArrayList<>();
    for (MediaItem item : gallery) {
      Panorama panorama = new Panorama();
      panorama.setDescription(item.getName());
      panorama.setDownloadLink(item.getPath());
      selected.add(SessionMapper.buildRecord(panorama, 3, queue.tourId));
    }
    CallbackProbe<Void> queued = new CallbackProbe<>();
    queue.items.getRepository().saveItems(selected, queued);
    assertNull(queued.result());
    List<PendingDownload> pending = queue.items.getReader().listItems(3);
    List<String> paths = new ArrayList<>();
    for (PendingDownload p : pending) {
      paths.add(p.getPanoramaPath());
      // the export task fetches the camera path against the camera's address
      assertTrue(isJpeg(download(dao, p.getPanoramaPath())));
    }
    // Compares order as well as content, so the queue must return records in the order they were
    // saved, matching the camera's listing order.
    assertEquals(camera.fileNames(), paths);
  }

  @Test
  public void aCameraThatDoesNotAnswerGivesTheScreensErrors() throws Exception {
    // Binding to port 0 takes a free port and the try block closes it at once, so later
    // connections to that port are refused.
    try (ServerSocket socket = new ServerSocket(0)) {
      System.setProperty("camera.onex.port", String.valueOf(socket.getLocalPort()));
    }
    CameraDao dao = dao();
    CallbackProbe<Void> mode = new CallbackProbe<>();
    dao.setCameraMode(CameraRequests.setOptionsCommand(false, null, null), mode);
    // await rather than result, because an ErrorCode is the expected answer here.
    assertTrue(mode.await() instanceof ErrorCode);
    // a refused take-picture is not the wrong-mode case, so the screen shows its network error
    CallbackProbe<TaskResponse> shot = new CallbackProbe<>();
    dao.takePicture(CameraRequests.takePictureCommand(), shot);
    Object shotError = shot.await();
    // The error must differ from ERROR_WRONG_SHOOTING_MODE, because the screen reacts to that code
    // in its own way.
    assertTrue(shotError instanceof ErrorCode && shotError != ErrorCode.ERROR_WRONG_SHOOTING_MODE);
    CallbackProbe<ExportResult> list = new CallbackProbe<>();
    dao.getFilesList(CameraRequests.listFilesCommand(), list);
    // The listing call maps a refused connection to ERROR_THETA_LOST_CONNECTION, a more specific
    // code than the two calls above.
    assertEquals(ErrorCode.ERROR_THETA_LOST_CONNECTION, list.await());
  }

  @Test
  public void aCameraThatAnswersGarbledGivesTheScreenAnError() throws Exception {
    // The socket stays open for the whole try block, so the dao connects and receives the garbled
    // reply instead of a refusal.
    try (ServerSocket socket = new ServerSocket(0)) {
      System.setProperty("camera.onex.port", String.valueOf(socket.getLocalPort()));
      new Thread(() -> {
        try (Socket client = socket.accept()) {
          // A single read of up to 8192 bytes is enough to take in the request before the non-HTTP
          // line is written back and the connection closes.
          client.getInputStream().read(new byte[8192]);
          client.getOutputStream().write("garbled\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        } catch (Exception ignored) {
        }
      }).start();
      CallbackProbe<Void> mode = new CallbackProbe<>();
      // The dao is built inside the try block, after the port property is set and while the
      // listener is still open.
      dao().setCameraMode(CameraRequests.setOptionsCommand(false, null, null), mode);
      // A reply that cannot be parsed as HTTP gives ERROR_UNDEFINED, not the connection-lost code.
      assertEquals(ErrorCode.ERROR_UNDEFINED, mode.await());
    }
  }
}
