/*
 * Drives OscCameraClient against a CameraServer stub of kind PRO, wired through LanNetworkModule
 * and RemoteModule as the app wires it. Connecting yields a fingerprint, and every later call
 * sends that fingerprint. The camera state number is followed through preview, capture and
 * stitching. A picture is found in a listing by its PIC folder and pano.jpg name, queued as a
 * type-2 pending download of the tour, and fetched from the files URL. A closed port checks that
 * connect, state and download all answer with an ErrorCode.
 */
package app.camera.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.callback.CallbackProbe;
import app.callback.ErrorCode;
import app.camera.common.CameraHosts;
import app.camera.control.SessionMapper;
import app.device.model.FileRef;
import app.device.model.RecordParams;
import app.device.model.TaskStatus;
import app.device.state.StateEnvelope;
import app.gallery.GalleryFile;
import app.item.ImportQueue;
import app.item.ItemController;
import app.network.lan.LanNetworkModule;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import com.brivolin.stub.camera.CameraServer;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Insta360 Pro jobs through the app's own camera classes as its screens use them (the screens
 * themselves are driven in Insta360ProScreensTest): connect,
 * preview, take a photo and follow the camera state to the stitched picture, queue it for import
 * (pending download type 2) and download it as the downloader does; browse the camera's gallery and
 * queue a selection; a camera that does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OscCameraClientTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * A copy taken when the test instance is built; stop() restores it, because the failure test
   * redirects both camera ports through system properties.
   */
  private final Properties saved = (Properties) System.getProperties().clone();
  private CameraServer camera;
  private ImportQueue queue;
  /**
   * Both are taken from the queue, so the records saved here are the ones its reader lists.
   */
  private ItemController downloads;
  private long tour;

  @Before
  public void start() throws Exception {
    camera = new CameraServer(CameraServer.Kind.PRO, 0, 0);
    camera.start();
    // Must run before client(), because the base URL is read when client() builds Retrofit.
    camera.pointAppAtThis();
    queue = new ImportQueue();
    downloads = queue.items;
    tour = queue.tourId;
  }

  @After
  public void stop() {
    queue.close();
    camera.stop();
    System.setProperties(saved);
  }

  /** The client as the app wires it: LanNetworkModule's Retrofit on CameraHosts, RemoteModule's service. */
  private static OscCameraClient client() {
    LanNetworkModule net = new LanNetworkModule();
    Retrofit retrofit = net.provideRetrofit(net.provideOkHttpClient(), net.provideBaseUrl());
    return new OscCameraClient(new RemoteModule().provideRemoteService(retrofit));
  }

  /**
   * Builds an OSC-style command with a name and a RecordParams holding only a path; callers pass
   * null when the command takes no path and set further parameters afterwards.
   */
  private static TaskStatus command(String name, String path) {
    TaskStatus command = new TaskStatus();
    command.setName(name);
    RecordParams parameters = new RecordParams();
    parameters.setPath(path);
    command.setParameters(parameters);
    return command;
  }

  /**
   * The fingerprint returned here identifies the session, and every later state, listing, preview
   * and delete call sends it.
   */
  private static String connect(OscCameraClient client) throws InterruptedException {
    CallbackProbe<TaskStatus> session = new CallbackProbe<>();
    client.connect(command("camera._connect", null), session);
    TaskStatus connected = session.result();
    assertEquals("done", connected.getState());
    assertNotNull(connected.getResults().getFingerprint());
    return connected.getResults().getFingerprint();
  }

  /**
   * Each call is one poll of the camera state, and the capture test relies on consecutive polls
   * seeing successive states.
   */
  private static StateEnvelope state(OscCameraClient client, String fingerprint) throws InterruptedException {
    CallbackProbe<StateEnvelope> state = new CallbackProbe<>();
    client.getState(fingerprint, state);
    return state.result();
  }

  private static List<FileRef> listFiles(OscCameraClient client, String fingerprint, String folder) throws InterruptedException {
    CallbackProbe<TaskStatus> list = new CallbackProbe<>();
    client.getFileList(command("camera.listFiles", folder), fingerprint, list);
    // The entries come from the results of a camera.listFiles command whose path parameter is the
    // folder to list.
    return list.result().getResults().getEntries();
  }

  /** The stitched pictures among the camera's entries, as the screens pick them: a PIC folder holding pano.jpg. */
  private static List<GalleryFile> panoramas(List<FileRef> entries) {
    List<GalleryFile> found = new ArrayList<>();
    for (FileRef ref : entries) {
      // Both tests must hold: the URL contains /PIC and the name is pano.jpg, so other files in a
      // capture folder are left out of the gallery.
      if (ref.getFileUrl().contains("/PIC") && ref.getName().equals("pano.jpg")) {
        found.add(new GalleryFile(ref.getFileUrl()));
      }
    }
    return found;
  }

  private File download(OscCameraClient client, String url) throws Exception {
    CallbackProbe<File> done = new CallbackProbe<>();
    // Saves into a new temporary file; result() throws if the client reports an ErrorCode.
    client.downloadImage(url, tmp.newFile(), done);
    return done.result();
  }

  private static boolean isJpeg(File file) throws Exception {
    byte[] bytes = Files.readAllBytes(file.toPath());
    // More than 100 bytes starting with 0xFF 0xD8, the JPEG start-of-image marker, so an empty
    // file or an error page fails.
    return bytes.length > 100 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
  }

  @Test
  public void connectShootFollowTheStitchAndQueueThePhotoForImport() throws Exception {
    OscCameraClient client = client();
    String fingerprint = connect(client);
    StateEnvelope idle = state(client, fingerprint);
    // The save folder reported in the idle state is the folder listed later to find the new
    // picture.
    String saveFolder = idle.getState().getExternalDevice().getSavePath();
    assertEquals(0, idle.getState().getCamState());

    CallbackProbe<TaskStatus> preview = new CallbackProbe<>();
    client.startPreview(command("camera._startPreview", null), fingerprint, preview);
    assertEquals("done", preview.result().getState());
    // State 8 right after startPreview is the same value the screen later waits for as preview.
    assertEquals(8, state(client, fingerprint).getState().getCamState());
    // then the screen's camera setup sends its settings one at a time, each to be answered "done"
    TaskStatus whiteBalance = command("camera._setOptions", null);
    whiteBalance.getParameters().setProperty("wb");
    // Sent through setOptions with the session fingerprint, as each setting the screen sends is.
    whiteBalance.getParameters().setValue(0);
    CallbackProbe<TaskStatus> setting = new CallbackProbe<>();
    client.setOptions(fingerprint, whiteBalance, setting);
    assertEquals("done", setting.result().getState());

    CallbackProbe<TaskStatus> shot = new CallbackProbe<>();
    client.takePicture(command("camera._takePicture", null), fingerprint, shot);
    assertEquals("done", shot.result().getState());
    // the screen waits for taking (10), stitching (40), then preview (8) before it loads the picture
    List<Integer> states = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      states.add(state(client, fingerprint).getState().getCamState());
    }
    // Exactly three polls in a row must see 10, 40 and 8, so the stub moves one step per getState
    // call after a shot.
    assertEquals(Arrays.asList(10, 40, 8), states);

    List<GalleryFile> pictures = panoramas(listFiles(client, fingerprint, saveFolder));
    assertEquals(1, pictures.size());
    // The last entry of the listing stands for the newest capture, as on the screen; with one
    // picture it is the only one.
    GalleryFile latest = pictures.get(pictures.size() - 1);
    // The thumbnail URL is a path, so the files URL from CameraHosts is put in front of it.
    assertTrue(isJpeg(download(client, CameraHosts.insta360ProFilesUrl() + latest.getThumbnailUrl())));

    // import: the capture folder's pano.jpg is queued as a type-2 download of the tour
    Panorama picture = new Panorama();
    picture.setDescription(latest.getFileName());
    // getPath gives the capture folder, so the queued link is that folder's pano.jpg, a path on
    // the files server.
    picture.setDownloadLink(latest.getPath() + "/pano.jpg");
    CallbackProbe<Long> queued = new CallbackProbe<>();
    downloads.getRepository().saveItem(SessionMapper.buildRecord(picture, 2, tour), queued);
    assertNotNull(queued.result());
    List<PendingDownload> pending = downloads.getReader().listItems(2);
    assertEquals(1, pending.size());
    // The tour id stored with the record must equal the one passed to buildRecord.
    assertEquals(Long.valueOf(tour), pending.get(0).getTourId());

    // the downloader fetches it from the camera's file server
    File photo = download(client, CameraHosts.insta360ProFilesUrl() + pending.get(0).getPanoramaPath());
    assertTrue(isJpeg(photo));
    // The queued path must equal the stub's first file name, so the downloader fetches the same
    // file the camera wrote.
    assertEquals(camera.fileNames().get(0), pending.get(0).getPanoramaPath());

    // discarding the preview deletes the capture folder
    CallbackProbe<TaskStatus> deleted = new CallbackProbe<>();
    // The delete gets the folder path, not the pano.jpg URL, so the whole capture folder goes and
    // the next listing finds no panorama.
    client.delete(deleteCommand(latest.getPath()), fingerprint, deleted);
    assertEquals("done", deleted.result().getState());
    assertTrue(panoramas(listFiles(client, fingerprint, saveFolder)).isEmpty());

    CallbackProbe<TaskStatus> stopped = new CallbackProbe<>();
    client.stopPreview(command("camera._stopPreview", null), fingerprint, stopped);
    assertEquals("done", stopped.result().getState());
    // Stopping the preview brings the state back to 0, the value seen before the preview started.
    assertEquals(0, state(client, fingerprint).getState().getCamState());
  }

  private static TaskStatus deleteCommand(String folder) {
    TaskStatus command = command("camera.delete", null);
    // Wrapped in a new ArrayList, so the list given to setFileUrls is a mutable one.
    command.getParameters().setFileUrls(new ArrayList<>(Arrays.asList(folder)));
    return command;
  }

  @Test
  public void browseTheGalleryAndQueueTheSelectedPhotos() throws Exception {
    camera.takePicture();
    camera.takePicture();
    OscCameraClient client = client();
    String fingerprint = connect(client);
    // The test lists /data directly instead of the folder from the camera state.
    List<GalleryFile> gallery = panoramas(listFiles(client, fingerprint, "/data"));
    assertEquals(2, gallery.size());
    for (GalleryFile file : gallery) {
      assertTrue(isJpeg(download(client, CameraHosts.insta360ProFilesUrl() + file.getThumbnailUrl())));
    }

    // both selected, each queued as its pano.jpg
    List<PendingDownload> selected = new ArrayList<>();
    for (GalleryFile file : gallery) {
      Panorama panorama = new Panorama();
      panorama.setDescription(file.getFileName());
      // getPanoUrl is used here, while the capture test adds "/pano.jpg" to getPath; the queued
      // paths must still equal the stub's file names below.
      panorama.setDownloadLink(file.getPanoUrl());
      selected.add(SessionMapper.buildRecord(panorama, 2, tour));
    }
    CallbackProbe<Void> queued = new CallbackProbe<>();
    downloads.getRepository().saveItems(selected, queued);
    assertNull(queued.result());
    List<PendingDownload> pending = downloads.getReader().listItems(2);
    assertEquals(2, pending.size());
    List<String> paths = new ArrayList<>();
    for (PendingDownload p : pending) {
      paths.add(p.getPanoramaPath());
      assertTrue(isJpeg(download(client, CameraHosts.insta360ProFilesUrl() + p.getPanoramaPath())));
    }
    // Compares order as well as content: the queue must return records in the order they were
    // saved, matching the stub's order.
    assertEquals(camera.fileNames(), paths);
  }

  @Test
  public void aCameraThatDoesNotAnswerGivesAnErrorAndNoSession() throws Exception {
    int closedPort;
    // Binding to port 0 takes a free port and closing it at once leaves that port refusing
    // connections.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    System.setProperty("camera.insta360pro.oscPort", String.valueOf(closedPort));
    // Both ports are redirected, so the file download below fails as well as the OSC calls.
    System.setProperty("camera.insta360pro.filesPort", String.valueOf(closedPort));
    OscCameraClient client = client();

    CallbackProbe<TaskStatus> session = new CallbackProbe<>();
    client.connect(command("camera._connect", null), session);
    assertTrue(session.await() instanceof ErrorCode);
    CallbackProbe<StateEnvelope> state = new CallbackProbe<>();
    // A made-up fingerprint is enough, because the request fails before any session check could
    // happen.
    client.getState("no-session", state);
    assertTrue(state.await() instanceof ErrorCode);
    CallbackProbe<File> photo = new CallbackProbe<>();
    client.downloadImage(CameraHosts.insta360ProFilesUrl() + "/data/PIC_1/pano.jpg", tmp.newFile(), photo);
    assertTrue(photo.await() instanceof ErrorCode);
  }
}
