/*
 * Decodes tile images on RxJava's computation scheduler and lends each decode a pooled
 * ReusableBitmap from the pool named by the request's key. Pools are made and removed through
 * BatchRequest events or direct calls to onRequestBitmapBatch. A request whose pool is full waits
 * in pendingRequests until returnBuffer frees a buffer and replays the queue. Receivers of a
 * result must pass its buffer to returnBuffer, or the pool stays exhausted. The constructor
 * registers this instance as the engine's program, which is how TileSession and TileStitcher reach
 * it.
 */
package app.tile.provider;

import android.graphics.Bitmap;

import app.engine.EngineState;
import app.gl.texture.BitmapTextureLoader;
import app.render.batch.BatchListener;
import app.render.batch.BatchRequest;
import app.render.batch.CreateBatchRequest;
import app.render.batch.DeleteBatchRequest;
import app.render.event.ResourceListener;
import app.state.AppStateHolder;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Action;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TileLoader implements BatchListener {

    public BitmapPoolMap bitmapPools;
    public EventBus eventBus;
    public ArrayList<PendingRequest> pendingRequests;
    public boolean stopped = false;

    public TileLoader() {
        EngineState.getInstance().setProgram(this);
        this.bitmapPools = new BitmapPoolMap();
        this.pendingRequests = new ArrayList<>();
        this.eventBus = (EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
        this.eventBus.register(this);
    }

    @Override
    @Subscribe
    public void onRequestBitmapBatch(BatchRequest event) {
        switch (event.getType()) {
            case DELETE_BATCH:
                bitmapPools.removePool(((DeleteBatchRequest) event).getKey());
                break;
            case CREATE_BATCH:
                bitmapPools.ensurePool(((CreateBatchRequest)event).getKey(),
                        ((CreateBatchRequest)event).getColumns(),
                        ((CreateBatchRequest)event).getWidth(),
                        ((CreateBatchRequest)event).getHeight());
                break;
        }
    }

    public void decodeAsync(String batchKey, TileRequest request, ReusableBitmap bitmapBuffer, ResourceListener callback) {
        decodeWithBuffer(batchKey, request, bitmapBuffer, callback);
    }

    /**
     * A request whose key has no pool is dropped without a callback. The method is synchronized
     * with flushPending so the pool and the queue change together.
     */
    public synchronized void requestTile(String subBatchKey, TileRequest request, ResourceListener callback) {
        if (bitmapPools.hasPool(request.getKey())) {
            ReusableBitmap bitmapBuffer = bitmapPools.acquire(request.getKey());
            if (bitmapBuffer == null) {
                pendingRequests.add(new PendingRequest(subBatchKey, request, callback));
            } else {
                decodeWithBuffer(subBatchKey, request, bitmapBuffer, callback);
            }
        }
    }

    public void load(String batchKey, TileRequest request, ResourceListener callback) {
        // Decodes without a pooled buffer, so nothing needs returning.
        decodeWithBuffer(batchKey, request, null, callback);
    }

    /**
     * Runs on the computation scheduler, so the release and the replay of queued requests happen
     * after this call returns.
     */
    public void returnBuffer(String batchKey, ReusableBitmap bitmapBuffer) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                bitmapPools.release(batchKey, bitmapBuffer);
                flushPending();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe();
    }

    public void decodeWithBuffer(String batchKey, TileRequest request, ReusableBitmap bitmapBuffer, ResourceListener callback) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                Bitmap bitmap;
                try {
                // Four cases. A region with no decoder is decoded from its path, and a region with
                // a decoder goes through that decoder with the buffer. A whole file uses the
                // buffer's options when a buffer is given; otherwise it is decoded plainly.
                if (request instanceof RegionTileRequest) {
                    RegionTileRequest regionTile = (RegionTileRequest) request;
                    if (regionTile.getDecoder() == null) {
                        bitmap = BitmapTextureLoader.getInstance()
                                .decodeRegion(regionTile.getPath(), regionTile.getX(), regionTile.getY(),
                                        regionTile.getWidth(), regionTile.getHeight(), regionTile.isScaled());
                    } else {
                        bitmap = BitmapTextureLoader.getInstance()
                                .decodeRegionWith(regionTile.getDecoder(), bitmapBuffer,
                                        regionTile.getX(), regionTile.getY(),
                                        regionTile.getWidth(), regionTile.getHeight());
                    }
                } else {
                    if (bitmapBuffer != null) {
                        bitmap = BitmapTextureLoader.getInstance().decodeWithOptions(request.getPath(), bitmapBuffer);
                    } else {
                        bitmap = BitmapTextureLoader.getInstance().decodeFile(request.getPath());
                    }
                }
                } catch (Exception e) {
                    // A decode that throws is reported like one that finds no image, with no
                    // bitmap, so the callback can return the buffer.
                    bitmap = null;
                }
                request.setBitmap(bitmap);
                // The buffer travels with the request so the receiver can give it back through
                // returnBuffer.
                request.setBuffer(bitmapBuffer);
                // Once stopped is set, the decode still runs but the callback is skipped.
                if (!stopped) {
                    callback.onResourceReady(batchKey, request);
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe();
    }

    public BitmapPool getPool(String batchKey) {
        return bitmapPools.getPool(batchKey);
    }

    /**
     * Queued requests are discarded without callbacks. Pooled bitmaps are recycled, but the pools
     * stay in the map.
     */
    public void shutdown() {
        eventBus.unregister(this);
        pendingRequests.clear();
        bitmapPools.recycleAll();
    }

    private synchronized void flushPending() {
        // Walks the queue from the end and removes each entry before replaying it. An entry that
        // finds the pool full again is appended past the current index and is not retried in this
        // pass. requestTile takes the same monitor, which the holding thread may re-enter.
        for (int i = pendingRequests.size() - 1; i >= 0; i--) {
            PendingRequest request = pendingRequests.remove(i);
            requestTile(request.getKey(), request.getRequest(), request.getCallback());
        }
    }

}
