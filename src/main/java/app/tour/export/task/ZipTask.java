/*
 * Final export step. It writes demo.zip into the public Documents directory with a "tour.json"
 * entry and, for each panorama, "<id>/panorama.jpg", "<id>/thumbnail" and each file of its tiles
 * folder under "<id>/tiles/". The tour JSON arrives through acceptTourJson and the AppComponent
 * through onResult; both must be set before markLoading. Any IOException delivers ERROR_UNDEFINED,
 * and success delivers a null value with no error.
 */
package app.tour.export.task;

import android.os.Environment;

import app.callback.ErrorCode;
import app.data.AppComponent;
import app.panorama.model5.Panorama;
import app.service.loader.AbstractLoader;
import app.service.loader.ResultListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;

public class ZipTask extends AbstractLoader<Void> implements TourJsonReceiver, ResultListener {

  public static final String TOUR_JSON_NAME = "tour.json";
  public static final String ZIP_NAME = "demo.zip";

  public JSONObject tourJson;

  /**
   * Wraps zipStream, so its writes land in whichever zip entry is currently open.
   */
  public DataOutputStream zipWriter;

  public ZipOutputStream zipStream;

  public List<Panorama> panoramas;

  public AppComponent appComponent;

  public long tourId;

  public ZipTask( long tourId) {

    this.tourId = tourId;
  }

  /**
   * Copies the file in 8192-byte chunks until read returns -1; a 20000-byte file goes in as 8192,
   * 8192 and 3616 bytes.
   */
  private void copyFile(File file) throws IOException {
      FileInputStream fi = new FileInputStream(file);
      byte[] bb = new byte[8192];
      int len = 0;
      while ((len = fi.read(bb)) > -1){
          zipWriter.write(bb, 0, len);
      }
      fi.close();
  }

  private void addPanoramaEntries() throws IOException {
      int panoramasLength = panoramas.size();
      for (int i = 0; i < panoramasLength; i++) {
        Panorama panorama = panoramas.get(i);
        // The panorama's folder holds panorama.jpg, thumbnail and a tiles subfolder.
        File panoramaTilesFolder = new File(panorama.getFolder());
        String panoFolderName = String.valueOf(panorama.getId());
        ZipEntry panoramaEntry = new ZipEntry(panoFolderName + "/panorama.jpg");
        zipStream.putNextEntry(panoramaEntry);
        File panoramaFile = new File(panoramaTilesFolder, "panorama.jpg");
        // A missing panorama.jpg or thumbnail raises FileNotFoundException, an IOException, which
        // ends the whole export with an error.
        copyFile(panoramaFile);
        zipStream.closeEntry();
        ZipEntry thumbnail = new ZipEntry(panoFolderName + "/thumbnail");
        zipStream.putNextEntry(thumbnail);
        File thumbnailFile = new File(panoramaTilesFolder, "thumbnail");
        copyFile(thumbnailFile);
        zipStream.closeEntry();
        File tilesFolder = new File(panoramaTilesFolder, "tiles");
        File[] tiles = tilesFolder.listFiles();
        // listFiles returns null when the folder is missing or unreadable; that case is treated as
        // zero tiles.
        int tilesLength = tiles == null ? 0 : tiles.length;
        for (int ii = 0; ii < tilesLength; ii++) {
          File file = tiles[ii];
          // Tile entries keep their file names under the panorama id, so names only need to be
          // unique within one panorama.
          ZipEntry ze = new ZipEntry(panoFolderName + "/tiles/" + file.getName());
          zipStream.putNextEntry(ze);
          copyFile(file);
          zipStream.closeEntry();
        }
      }
    }

  @Override
  public void markLoading() {
    super.markLoading();
    try {
      panoramas = appComponent.getPanoramas().getRepository().dao.getTourPanoramaList(tourId);
      File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
      // The fixed name means each export writes over the previous demo.zip, because
      // FileOutputStream truncates an existing file.
      File zip = new File(downloads, ZIP_NAME);
      // Creates the Documents directory if it is missing; the result of mkdirs is not checked.
      zip.getParentFile().mkdirs();
      zipStream = null;
      zipStream = new ZipOutputStream(new FileOutputStream(zip));
      ZipEntry ze = new ZipEntry(TOUR_JSON_NAME);
      zipStream.putNextEntry(ze);
      // The writer is created once and reused by copyFile for every later entry.
      zipWriter = new DataOutputStream(zipStream);
      // The tour JSON is stored as UTF-8.
      zipWriter.write(tourJson.toString().getBytes("UTF-8"));
      // tour.json is closed before any panorama entry is opened, since a zip stream writes one
      // entry at a time.
      zipStream.closeEntry();
      addPanoramaEntries();
      // Closing writes the archive's central directory, without which the zip cannot be read.
      zipStream.close();
      // The result type is Void, so success carries a null value and a null error.
      deliver(null, null);
    } catch (IOException e) {
        e.printStackTrace();
      deliver(null, ErrorCode.ERROR_UNDEFINED);
    }
  }

  @Override
  public void acceptTourJson(JSONObject tourJson) {
    // Keeps the reference it is given; the handler passes its live result object.
    this.tourJson = tourJson;
  }

  @Override
  public void onResult(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
