/*
 * Builds the full set of loaders for syncing one tour and starts them as a LoaderGroup. start
 * registers twelve loaders under keys 0 to 11 and then calls super.start(), so every loader is in
 * place before the group runs.
 */
package app.panorama.sync2;

import android.content.Context;

import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.service.loader.LoaderGroup;

public class PanoramaTaskSet extends LoaderGroup {

    public Context context;
    public User remoteSource;
    public Tour source;
    public boolean useRemote;

    public PanoramaTaskSet(Context context, User remoteSource, Tour source, boolean useRemote) {
        this.context = context;
        this.remoteSource = remoteSource;
        this.source = source;
        this.useRemote = useRemote;
    }

    /**
     * The useRemote flag goes to three loaders: the details loader, the record sync and the image
     * downloader. The context goes to the file task and the image downloader.
     */
    @Override
    public void start() {
        loaders.append(0, new PanoramaDetailsLoader(source, useRemote));
        loaders.append(1, new SceneDownloadTask(source));
        loaders.append(2, new PhotoDownloadTask(source));
        loaders.append(3, new PanoramaRecordSync(source, useRemote));
        loaders.append(4, new PanoramaFileTask(context));
        loaders.append(5, new PanoramaListLoader(source));
        loaders.append(6, new PanoramaFilterTask());
        loaders.append(7, new DownloadCopyTask(source));
        loaders.append(8, new PanoramaUpdateTask());
        loaders.append(9, new PanoramaImageDownloader(context, useRemote));
        loaders.append(10, new PanoramaBlurTask());
        loaders.append(11, new TourDataTask(source));
        super.start();
    }
}
