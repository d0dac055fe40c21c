/*
 * Drives one stitching job. The constructor checks OpenCV and builds the image source, the layer
 * manager, the tile renderer and the coordinator; it builds the layers before the processors,
 * because the processors ask the layers for group sizes. start opens the source, loads it at the
 * renderer's tile size, points the processors at the destination and runs the layer walk
 * synchronously, which calls onTile for each step. Progress goes to the listener from 0 to 100,
 * and release frees the image, processor and renderer resources.
 */
package f.w.a.stitch;

import app.tile.decode.TileRenderer;

public class StitchController implements TileCallback{

    public static final int MAX_PROGRESS = 100;

    public ImageSource imageSource;
    public LayerManager layerManager;
    public ProgressListener listener;
    public TileCoordinator coordinator;

    public TileRenderer bridge;
    public boolean openCvFailed;
    public boolean ready;

    public StitchController(ProgressListener listener) {
        this.listener = listener;
        ready = false;
        init();

    }

    private void init() {
        checkOpenCv();
        imageSource = new ImageSource();
        layerManager = new LayerManager();
        bridge = new TileRenderer(imageSource, imageSource);
        coordinator = new TileCoordinator(imageSource, bridge, layerManager);
        layerManager.start();
        coordinator.initProcessors();
    }

    private void checkOpenCv() {
        // A failed OpenCV load is only recorded to Crashlytics; construction goes on, and callers
        // check hasOpenCvError.
        openCvFailed = !org.opencv.android.OpenCVLoader.initDebug();
        if(openCvFailed) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Impossibile inizializzare openCV"));
        }
    }

    public void start(String sourceUri, String destinationPath, String cachePath, boolean fullRender) {
        listener.onProgress(0);
        bridge.open(sourceUri, cachePath, fullRender);
        imageSource.load(sourceUri, bridge.getTileSize().width, bridge.getTileSize().height,fullRender);

        coordinator.setup(destinationPath, bridge.getTileSize().width, bridge.getTileSize().height);
        layerManager.run(this);

        listener.onProgress(MAX_PROGRESS);
        imageSource.releaseMat();
    }

    public boolean hasOpenCvError() {
        return openCvFailed;
    }

    @Override
    public void onTile(int zoomIndex, Tile t, Tile best, Tile selected, int progress) {
        coordinator.process(zoomIndex, t, best, selected);

        listener.onProgress(progress);
    }

    public void release() {
        imageSource.close();
        coordinator.release();
        bridge.release();
    }
}
