/*
 * Tracks GL textures by string key as they move from requested to uploaded to released. Each
 * request method first checks readyList and, on a hit, registers callbacks and notifies at once.
 * Otherwise it parks a holder in pendingList and either queues the key in uploadKeys or asks the
 * TileLoader to fetch, whose result comes back through onResourceReady and queues the key then.
 * flush, called on the GL thread, uploads up to UPLOADS_PER_FRAME keys, moving each holder to
 * readyList and notifying, then frees holders passed to enqueue.
 */
package app.gl.texture;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import app.camera.control.ItemFactory;
import app.engine.EngineState;
import app.render.event.ImageRequest;
import app.render.event.LoadListener;
import app.render.event.LoadStatus;
import app.render.event.LoadStatusListener;
import app.render.event.ResourceListener;
import app.state.AppStateHolder;
import app.tile.provider.TileLoader;
import app.tile.provider.TileRequest;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

import static android.opengl.GLES20.*;

public class TextureManager implements ResourceListener{
    /**
     * UPLOADS_PER_FRAME caps uploads per flush: with 1, five queued keys need five flushes.
     */
    public static final int MAX_TEXTURES = 32,UPLOADS_PER_FRAME = 1;

    /**
     * A key's holder sits in pendingList until uploadPending moves it to readyList; both lists
     * look holders up by the key put assigns.
     */
    public TextureList pendingList;
    public TextureList readyList;

    /**
     * uploadQueue collects holders handed to enqueue for release on the next flush; uploadKeys
     * lists, in order, the pending keys the next uploadPending should try.
     */
    public TextureQueue uploadQueue;
    public ArrayList<String> uploadKeys;

    /**
     * Each map keeps one listener per key, so a second registration for a key replaces the first;
     * entries are removed when they fire.
     */
    public HashMap<String, LoadStatusListener> uploadCallbacks;
    public HashMap<String, LoadStatusListener> crashCallbacks;

    public TileLoader requester;
    public org.greenrobot.eventbus.EventBus pool;

    public TextureManager(){
        // Registers itself with the engine state, through which TextureGroup reaches enqueue and
        // enqueueAll.
        EngineState.getInstance().setRenderer(this);

        pendingList = new TextureList();
        readyList = new TextureList();
        uploadQueue = new TextureQueue();
        uploadKeys = new ArrayList<>();
        uploadCallbacks = new HashMap<>();
        crashCallbacks = new HashMap<>();

        requester = new TileLoader();

        pool = (org.greenrobot.eventbus.EventBus) AppStateHolder.getInstance().get(AppStateHolder.STATE_EVENT_BUS);
    }

    /**
     * On a ready hit the texture is reused and the upload listener fires at once. Otherwise the
     * given request is stored and the key is queued immediately, so the next flush uploads it if
     * its Bitmap is present or reloads it if not.
     */
    public synchronized void addTexture(String key, TileRequest bitmap, EnumSet<ImageRequest.NotifyFlag> flags,
                                        LoadStatusListener callback)
    {
        TextureHolder texture = readyList.findByKey(key);
        if(texture == null) {
            TextureHolder holder = new TextureHolder();
            holder.setBitmap(bitmap);

            pendingList.put(key, holder);
            uploadKeys.add(key);

            registerCallbacks(key, flags, callback);
        }
        else{
            //register callback while not enqueuing
            //so that the slot can be reassigned if needed
            registerCallbacks(key, flags, callback);
            notifyUploaded(key, texture);
        }
    }

    /**
     * Same as addTexture but with a PlaceholderTexture, whose Bitmap uploadPending does not
     * recycle.
     */
    public synchronized void addPlaceholder(String key, TileRequest bitmap, int placeholderRes,
                                            EnumSet<ImageRequest.NotifyFlag> flags, LoadStatusListener callback)
    {
        TextureHolder texture = readyList.findByKey(key);
        if(texture == null) {
            TextureHolder holder = new PlaceholderTexture(placeholderRes);
            holder.setBitmap(bitmap);

            pendingList.put(key, holder);
            uploadKeys.add(key);

            registerCallbacks(key, flags, callback);
        }
        else{
            //register callback while not enqueuing
            //so that the slot can be reassigned if needed
            registerCallbacks(key, flags, callback);
            notifyUploaded(key, texture);
        }
    }

    /**
     * flags must be non-null; a set with neither flag registers nothing, so no callback will fire.
     */
    private void registerCallbacks(String key, EnumSet<ImageRequest.NotifyFlag> flags, LoadStatusListener callback) {
        if (flags.contains(ImageRequest.NotifyFlag.NOTIFY_ON_UPLOADED))
            uploadCallbacks.put(key, callback);

        if (flags.contains(ImageRequest.NotifyFlag.NOTIFY_ON_DECODE_CRASHED))
            crashCallbacks.put(key, callback);
    }

    /**
     * The entry is removed before the call so each registration fires once. LoadListener instances
     * run on an RxJava computation thread; other listeners run on the caller's thread while this
     * manager's lock, held by every caller, is still taken.
     */
    private void notifyUploaded(final String key, final TextureHolder texture) {
        final LoadStatusListener listener = uploadCallbacks.get(key);
        if(listener != null) {
            uploadCallbacks.remove(key);

            if(listener instanceof LoadListener){
                io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        listener.onLoadStatus(new LoadStatus(LoadStatus.LoadStatusType.STATUS_UPLOADED, key, texture));
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe();
            }
            else
                listener.onLoadStatus(new LoadStatus(LoadStatus.LoadStatusType.STATUS_UPLOADED, key, texture));

        }
    }

    /**
     * A key missing from pendingList means its holder was removed or never requested, and the
     * result is dropped; otherwise a null request counts as a failed decode, and any other result
     * queues the key for upload.
     */
    @Override
    public void onResourceReady(String key, TileRequest request) {
        TextureHolder item = pendingList.findByKey(key);
        if(item != null) {
            item.setBitmap(request);
            if(!handleDecodeFailure(item))
                uploadKeys.add(key);
        }
    }

    /**
     * Removes the pending holder and fires its crash listener once; an upload listener for the key
     * stays registered. Returns true on failure.
     */
    private boolean handleDecodeFailure(TextureHolder item) {
        boolean failed = false;

        if(item.getBitmap() == null) {
            failed = true;

            pendingList.removeByKey(item.getKey());

            LoadStatusListener listener = crashCallbacks.get(item.getKey());
            if(listener != null) {
                crashCallbacks.remove(item.getKey());
                listener.onLoadStatus(new LoadStatus(LoadStatus.LoadStatusType.STATUS_DECODE_CRASHED, item.getKey(), item));
            }
        }
       return failed;
    }

    public void enqueue(TextureHolder item){
        uploadQueue.add(item);
    }

    public void enqueueAll(List<TextureHolder> holders) {
        uploadQueue.addAll(holders);
    }

    /**
     * Uploads first and then frees queued holders, so a holder uploaded and queued in the same
     * flush is freed right away.
     */
    public synchronized void flush(){
        uploadPending();
        releaseQueue();
    }

    /**
     * Walks backwards so removeAt never shifts an unvisited entry; only holders still in readyList
     * are taken out of it and released, while others just leave the queue.
     */
    private synchronized void releaseQueue() {
        int count = uploadQueue.size(), index = count - 1;
        int readyIndex;
        TextureHolder holder;

        if(count > 0) {
            for (int i = index; i >= 0; i--) {
                holder = uploadQueue.get(i);
                if ((readyIndex = readyList.indexOf(holder)) != -1) {
                    readyList.removeAt(readyIndex);
                    holder.release();
                }
                uploadQueue.removeAt(i);
            }
        }
    }

    /**
     * With uploadKeys [a, b] only a is tried: a null request leaves a queued for the next flush; a
     * missing or recycled Bitmap drops a and reloads it through onResourceReady; otherwise a is
     * uploaded, moved to readyList and notified, and b waits.
     */
    public synchronized void uploadPending(){
        int count = Math.min(UPLOADS_PER_FRAME, uploadKeys.size()), i;
        TextureHolder item;
        String key;

        if(count > 0) {
            ArrayList<String> uploaded = new ArrayList<>(count);

            for (i = 0; i < count; i++) {
                key = uploadKeys.get(i);
                item = pendingList.findByKey(key);

                if(item.getBitmap() != null) {
                    if (item.getBitmap().getBitmap() == null) {
                        uploadKeys.remove(key);
                        requester.load(item.getKey(), item.getBitmap(), this);
                        continue;
                    }
                    else if(item.getBitmap().getBitmap().isRecycled()){
                        uploadKeys.remove(key);
                        requester.load(item.getKey(), item.getBitmap(), this);
                        continue;
                    }
                } else{
                    continue;
                }

                uploadBitmap(item, item.getBitmap().getBitmap());

                // UrlTexture buffers go back to the loader under their url; plain holders recycle
                // the Bitmap because the GL copy replaces it; placeholder and sized holders keep
                // theirs.
                if(item instanceof UrlTexture) {
                    requester.returnBuffer(((UrlTexture)item).getUrl(), item.getBitmap().getBuffer());
                }
                else if (!(item instanceof PlaceholderTexture)
                        && !(item instanceof SizedTexture)) {
                    item.getBitmap().getBitmap().recycle();
                }

                // The holder moves to readyList before notifying, so a listener that requests the
                // same key gets a ready hit.
                pendingList.removeByKey(key);
                readyList.put(key, item);

                notifyUploaded(key, item);

                uploaded.add(key);
            }

            // Keys are removed after the loop so the index i stays valid while it runs.
            uploadKeys.removeAll(uploaded);
        }
    }

    /**
     * Clamp-to-edge keeps linear filtering from sampling the opposite border at a tile's edges; no
     * mipmaps are built.
     */
    private void uploadBitmap(TextureHolder target, final Bitmap bitmap) {
        int[] texture = new int[1];

        glGenTextures(1, texture, 0);
        glBindTexture(GL_TEXTURE_2D, texture[0]);

        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);

        // Clamp on wrap
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        // Fitering mode
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);

        glBindTexture(GL_TEXTURE_2D, 0);

        target.setTextureId(texture[0]);
    }

    /**
     * The placeholder is parked without queueing its key; it is queued only once TileLoader
     * answers through onResourceReady.
     */
    public synchronized void requestBitmap(String key, TileRequest request, int placeholderRes, EnumSet<ImageRequest.NotifyFlag> flags,
                                           LoadStatusListener callback)
    {
        TextureHolder item = readyList.findByKey(key);

        if(item == null) {
            TextureHolder target = new PlaceholderTexture(placeholderRes);
            pendingList.put(key, target);

            requester.requestTile(key, request, this);

            registerCallbacks(key, flags, callback);
        }
        else {
            registerCallbacks(key, flags, callback);
            notifyUploaded(key, item);
        }

    }

    /**
     * put sets holder.key to url first, so the labeled item is created with url as its key.
     */
    public synchronized void requestFile(String url, String parent, EnumSet<ImageRequest.NotifyFlag> flags,
                                         LoadStatusListener callback)
    {
        TextureHolder holder = readyList.findByKey(url);
        if(holder == null) {
            holder = new TextureHolder();

            pendingList.put(url, holder);

            requester.load(url, ItemFactory.createLabeledItem(parent, holder.key), this);
            registerCallbacks(url, flags, callback);
        }
        else {
            registerCallbacks(url, flags, callback);
            notifyUploaded(url, holder);
        }
    }

    public TileLoader getRequester() {
        return requester;
    }

    /**
     * The UrlTexture keeps url and region while the tile itself is requested under key; after
     * upload its buffer is returned under url.
     */
    public synchronized void requestUrl(String key, String parent, String url, int x, int y, int width, int height,
                                        EnumSet<ImageRequest.NotifyFlag> flags, LoadStatusListener callback)
    {
        TextureHolder item = readyList.findByKey(key);

        if(item == null) {
            TextureHolder target = new UrlTexture(url, width, height, x, y);
            pendingList.put(key, target);

            requester.requestTile(key, ItemFactory.createLabeledItem(parent, key), this);

            registerCallbacks(key, flags, callback);
        }
        else {
            // As in requestBitmap, the callback is registered before notifying.
            registerCallbacks(key, flags, callback);
            notifyUploaded(key, item);
        }
    }

    /**
     * The SizedTexture stores w, h, x and y with argb8888 as its flipped flag, and the range item
     * asks the loader to decode that rectangle of path.
     */
    public synchronized void requestDecode(String key, String path, int x, int y, int w, int h, boolean argb8888,
                                           EnumSet<ImageRequest.NotifyFlag> flags, LoadStatusListener callback)
    {
        TextureHolder item = readyList.findByKey(key);

        if(item == null) {
            TextureHolder target = new SizedTexture(w, h, x, y, argb8888);
            pendingList.put(key, target);

            requester.load(key, ItemFactory.createRangeItem(path, key, x, y, w, h, argb8888), this);

            registerCallbacks(key, flags, callback);
        }
        else {
            registerCallbacks(key, flags, callback);
            notifyUploaded(key, item);
        }
    }

    /**
     * Releases ready, pending and queued holders in that order.
     */
    public void releaseAll() {
        readyList.releaseAll();
        pendingList.releaseAll();
        uploadQueue.releaseAll();
    }

}
