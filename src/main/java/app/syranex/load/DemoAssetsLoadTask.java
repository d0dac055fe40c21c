/*
 * Extracts the bundled demo.zip asset into the cache, placing each panorama's files under that
 * panorama's storage folder, then delivers the panorama list it was given. The list must be
 * supplied through setPanoramas before markLoading, since each entry's top directory is looked up
 * in it by name. For each qualifying entry, markLoading calls extractEntry, which finds the
 * panorama, gives it a folder if it has none, and sends tiles, the full image and the thumbnail to
 * their cache paths. An IOException ends the load with ERROR_UNDEFINED.
 */
package app.syranex.load;

import android.content.Context;

import app.api.ServiceLocator;
import app.callback.ErrorCode;
import app.event2.PanoramaLookups;
import app.panorama.model5.Panorama;
import app.service.loader.AbstractLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DemoAssetsLoadTask extends AbstractLoader<List<Panorama>> implements PanoramasSetter {

    public Context context;
    public List<Panorama> panoramas;

    public DemoAssetsLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public void markLoading() {

        // loader
        super.markLoading();

        try {

            // zipped demo
            ZipInputStream is = new ZipInputStream(context.getAssets().open("demo.zip"));
            ZipEntry entry;

            // loop
            while ((entry = is.getNextEntry()) != null) {

                // exclude json data
                if(!entry.getName().equals("tour.json") && entry.getName().indexOf(File.separatorChar) >= 0) {
                    // Only entries inside a directory reach this call, so top-level files such as
                    // tour.json are skipped, and getTopDirectory always finds a separator.
                    extractEntry(entry.getName(), is, entry);
                }

            }

            // close
            is.close();

            // Delivers the same list that was set, with folders now assigned by extractEntry.
            deliver(panoramas, null);

        } catch (IOException e) {
            e.printStackTrace();
            deliver(null, ErrorCode.ERROR_UNDEFINED);
        }

    }

    @Override
    public void setPanoramas(List<Panorama> panoramas) {
        this.panoramas = panoramas;
    }

    private void extractEntry(String name, ZipInputStream is, ZipEntry e) throws IOException {

        // resolve top directory
        String topDirectory = getTopDirectory(name);
        // For example, "room1/tiles/0_0.jpg" gives the top directory "room1" and the file name
        // "0_0.jpg", and is written as a tile of the panorama named room1.
        Panorama panorama = PanoramaLookups.findNodeByName(topDirectory, panoramas);

        // assign folder
        assignStoragePath(panorama);

        // directory
        if(name.contains("/")) {

            // Any non-directory path containing "tiles" is treated as a tile. Other entries go to
            // the name switch, where names other than the two listed are ignored, as are directory
            // entries, whose file name is empty.
            if(name.contains("tiles") && !e.isDirectory()) {

                // write to folder
                ensurePanoramaCached(panorama);
                extractTile(panorama, getFileName(name), is, e);

            } else {

                switch (getFileName(name)) {
                    case "panorama.jpg":
                        extractPanorama(panorama, is, e);
                        break;
                    case "thumbnail":
                        extractThumbnail(panorama, is, e);
                        break;
                }

            }

        }

    }

    /**
     * Creates the tiles directory for the panorama's folder only when it does not exist yet, and
     * runs before each tile file is opened.
     */
    private void ensurePanoramaCached(Panorama panorama) {

        // ensure path
        String localPath = ServiceLocator.getCacheService().getTilesPath(panorama.getFolder());
        boolean exists = (new File(localPath)).exists();

        // path missing
        if(!exists) {
            ServiceLocator.getCacheService().createTilesDir(panorama.getFolder());
        }

    }

    private void extractThumbnail(Panorama panorama, ZipInputStream is, ZipEntry e) throws IOException {
        String writePath = ServiceLocator.getCacheService().getThumbnailPath(panorama.getFolder());
        OutputStream os = new FileOutputStream(writePath);
        // Reads from the zip stream positioned at this entry and leaves it open, since markLoading
        // still needs it for the next entry.
        ServiceLocator.getCacheService().copyStream(is, os, e.getSize(), null, false);
        os.close();
    }

    /**
     * Keeps an existing folder, so only the first entry seen for a panorama creates a random
     * directory, and later entries reuse it.
     */
    private void assignStoragePath(Panorama panorama) {
        if(panorama.getFolder() == null) {
            panorama.setFolder(ServiceLocator.getCacheService().createRandomDir(context).getPath());
        }
    }

    private String getFileName(String name) {
        return name.substring(name.lastIndexOf(File.separatorChar) + 1);
    }

    private void extractTile(Panorama panorama, String name, ZipInputStream is, ZipEntry e) throws IOException {
        String writePath = ServiceLocator.getCacheService().getTileFilePath(panorama.getFolder(), name);
        OutputStream os = new FileOutputStream(writePath);
        ServiceLocator.getCacheService().copyStream(is, os, e.getSize(), null, false);
        os.close();
    }

    private void extractPanorama(Panorama panorama, ZipInputStream is, ZipEntry e) throws IOException {

        // panorama path
        String writePath = ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder());

        // copy asset
        OutputStream os = new FileOutputStream(writePath);
        ServiceLocator.getCacheService().copyStream(is, os, e.getSize(), null, false);

        // order service
        ServiceLocator.getOrderService().updateExifInfo(panorama);

        // close
        os.close();

    }

    private String getTopDirectory(String name) {
        return name.substring(0, name.indexOf(File.separatorChar));
    }

}
