/*
 * Generates a thumbnail file for a media item by chaining the item's callback-based loads into one
 * RxJava pipeline and reporting the result to a listener. generateThumbnail first exits early for
 * unsupported, already saved or excluded items. It then runs loadExtraData, loadThumbnail, an
 * optional extra-thumbnail load and an optional gyro load, in that order, and gathers the bytes
 * into one ThumbnailData object that the attach helpers fill in. saveThumbnailFile then either
 * writes the raw thumbnail bytes or decodes two frames and writes them side by side as a JPEG,
 * after which ZentaBex stores extra buffers for that path. Loads run on the io scheduler, merges
 * run on a dedicated HandlerThread, and listener callbacks from the pipeline arrive on the main
 * thread.
 */
package app.camera.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.melsatra.arcompose.ImageDecoder;

import app.zentabex.cache.ZentaBex;
import app.camera.common.CameraRuntime;
import app.camera.common.FileSaver;
import app.camera.common.Logger;
import app.stitch.core.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkThumbnailManager {
    public static Logger LOG = Logger.getLogger(WorkThumbnailManager.class);
    /**
     * Created lazily by getInstance; the field is null until the first call.
     */
    public static WorkThumbnailManager instance;
    /**
     * Each manager owns one HandlerThread: the constructor starts it, and saveThumbnailFile runs
     * on it when two frames must be merged.
     */
    public ThumbnailThread thumbnailThread = new ThumbnailThread("WorkThumbnailManager");

    /**
     * Starting the thread here lets its looper get prepared, and that step creates the Handler
     * that execute posts to.
     */
    public WorkThumbnailManager() {
        thumbnailThread.start();
    }

    /**
     * Builds the manager, and with it its thread, on the first call that finds the field null, and
     * returns that instance on later calls.
     */
    public static WorkThumbnailManager getInstance() {
        if (instance == null) {
            instance = new WorkThumbnailManager();
        }
        return instance;
    }

    /**
     * Wraps the item's preview callback in an Observable. On subscribe it registers a listener
     * that emits the delivered bytes once and completes when the code equals ErrorCodes.SUCCESS
     * (0), and signals an error for any other code. An unsupported item is reported through
     * onError.
     */
    private Observable<byte[]> loadExtraThumbnail(MediaItem work) {
        return Observable.create(subscriber -> {
            if (!work.isSupported()) {
                subscriber.onError(new Exception("work is not valid"));
            }
            work.setPreviewListener((errorCode, data) -> {
                LOG.debug("get extra thumbnail data, errorCode: " + errorCode + ", work: " + work);
                if (errorCode == CameraRuntime.ErrorCodes.SUCCESS) {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("load extra thumbnail fail, work: " + work));
                }
            });
        });
    }

    /**
     * Uses the same pattern as loadExtraThumbnail, but through the raw-data listener; the bytes it
     * emits become ThumbnailData.thumbnail.
     */
    private Observable<byte[]> loadThumbnail(MediaItem work) {
        return Observable.create(subscriber -> {
            if (!work.isSupported()) {
                subscriber.onError(new Exception("work is not valid"));
            }
            work.setRawListener((errorCode, data) -> {
                LOG.debug("get thumbnail data, errorCode: " + errorCode + ", work: " + work);
                if (errorCode == CameraRuntime.ErrorCodes.SUCCESS) {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("load thumbnail fail, work: " + work));
                }
            });
        });
    }

    /**
     * Mutable holder passed along the pipeline. A field stays null when its load step is skipped,
     * and a null extraThumbnail selects both the io scheduler and the single-image save path.
     */
    public static class ThumbnailData {
        public byte[] thumbnail;
        public byte[] gyroData;
        public byte[] extraThumbnail;
    }

    /**
     * The attach helpers set one field on the given holder and return the same object, so map
     * steps can carry a single ThumbnailData through the chain.
     */
    public static ThumbnailData attachThumbnail(ThumbnailData data, byte[] thumbnail) {
        data.thumbnail = thumbnail;
        return data;
    }

    public static ThumbnailData attachExtraThumbnail(ThumbnailData data, byte[] extraThumbnail) {
        data.extraThumbnail = extraThumbnail;
        return data;
    }

    /**
     * Emits a single null as a go signal rather than as data. Encrypted items skip the export
     * listener and signal at once; other items wait for the export callback, whose bytes are
     * dropped, and fail on a nonzero code.
     */
    private Observable<Void> loadExtraData(MediaItem work) {
        return Observable.create(subscriber -> {
            if (!work.isSupported()) {
                subscriber.onError(new Exception("work is not valid"));
            }
            if (work.isEncrypted()) {
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                work.setExportListener((errorCode, data) -> {
                    LOG.debug("get extraData, errorCode: " + errorCode + ", work: " + work);
                    if (errorCode == CameraRuntime.ErrorCodes.SUCCESS) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception("no extra data, work: " + work));
                    }
                });
            }
        });
    }

    public static ThumbnailData attachGyroData(ThumbnailData data, byte[] gyroData) {
        data.gyroData = gyroData;
        return data;
    }

    /**
     * Gyro bytes come from the item's frame listener and are requested only when the item reports
     * isExpanded.
     */
    private Observable<byte[]> loadGyroData(MediaItem work) {
        return Observable.create(subscriber -> {
            if (!work.isSupported()) {
                subscriber.onError(new Exception("work is not valid"));
            }
            work.setFrameListener((errorCode, data) -> {
                LOG.debug("get gyro data, errorCode: " + errorCode + ", work: " + work);
                if (errorCode == CameraRuntime.ErrorCodes.SUCCESS) {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Exception("load extra thumbnail fail, work: " + work));
                }
            });
        });
    }

    /**
     * Writes the thumbnail to work.getPath(). When an extra thumbnail is present on a selected,
     * processing item, it decodes both byte arrays as h264 frames, merges them and stores a JPEG
     * at quality 100; otherwise it hands the raw thumbnail bytes to FileSaver. Both successful
     * writes are followed by ZentaBex.writeExtraBuffer with the item's raw data and the gyro
     * bytes, which may be null.
     */
    private Observable<Void> saveThumbnailFile(MediaItem work, byte[] thumbnail, byte[] extraThumbnail, byte[] gyroData) {
        return Observable.create(subscriber -> {
            if (!work.isSupported()) {
                subscriber.onError(new Exception("work is not valid"));
            }
            String workPath = work.getPath();
            if (work.isSelected() && work.isProcessing() && extraThumbnail != null) {
                Bitmap bitmap1 = decodeFrame(thumbnail);
                FileOutputStream os = null;
                try {
                    File file = new File(workPath);
                    // An existing file counts as success and is left untouched, so a repeated call
                    // for the same path does not overwrite it.
                    if (file.exists()) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    // Missing parent directories are created before the stream is opened, because
                    // opening a FileOutputStream in a folder that does not exist fails with an
                    // IOException.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    os = new FileOutputStream(file);
                    Bitmap bitmap2 = decodeFrame(extraThumbnail);
                    Bitmap bitmap = mergeBitmaps(bitmap1, bitmap2);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();

                    // The three bitmaps are recycled as soon as the JPEG is in the stream, which
                    // frees their pixel memory without waiting for garbage collection.
                    bitmap1.recycle();
                    bitmap2.recycle();
                    bitmap.recycle();

                    ZentaBex.writeExtraBuffer(workPath, work.getRawData(), gyroData, null, 3);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    getLog().error(e.toString());
                    subscriber.onError(new Exception("save video thumbnail fail! work: " + work));
                } finally {
                    // Closing in finally also covers the IOException path; a failure while closing
                    // is ignored because the outcome has already been signalled.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                        }
                    }
                }
            } else if (FileSaver.save(new File(workPath), thumbnail)) {
                ZentaBex.writeExtraBuffer(workPath, work.getRawData(), gyroData, null, 3);
                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Exception("save file to path fail, work: " + work));
            }
        });
    }

    /**
     * Decodes one h264 frame with ImageDecoder and copies the returned pixel bytes into an
     * ARGB_8888 bitmap of the decoded width and height. copyPixelsFromBuffer needs width * height
     * * 4 bytes, for example 720 * 720 * 4 = 2,073,600 for a 720x720 frame, or it throws.
     */
    private Bitmap decodeFrame(byte[] data) {
        ImageDecoder.DecodedBytes decodedBytes = ImageDecoder.decode(data, 0, data.length, "h264", 720, 720, 0);
        Bitmap bitmap = Bitmap.createBitmap(decodedBytes.width, decodedBytes.height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(decodedBytes.data));
        return bitmap;
    }

    /**
     * Places the two bitmaps side by side: the result is as wide as both together and as tall as
     * the taller one, and bitmap2 is drawn starting at an x equal to bitmap1's width. For 720x720
     * and 720x360 inputs the result is 1440x720, and the area below the shorter image stays
     * unpainted.
     */
    private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap result = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth(), Math.max(bitmap1.getHeight(), bitmap2.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
        return result;
    }

    /**
     * Callbacks from the early checks run synchronously on the caller's thread, while callbacks
     * from the pipeline are delivered on the main thread.
     */
    public void generateThumbnail(MediaItem work, ThumbnailListener listener) {
        if (!work.isSupported()) {
            if (listener != null) {
                listener.onFailure(work);
            }
            return;
        }
        // A file already at the item's path is treated as a finished thumbnail, so onSuccess fires
        // without any loading.
        if (new File(work.getPath()).exists()) {
            if (listener != null) {
                listener.onSuccess(work);
            }
            return;
        }
        // If any of these four flags is true, nothing is generated and the listener gets neither
        // callback.
        if (work.isSeekable() || work.isStarred() || work.isVisible() || work.isValid()) {
            return;
        }

        // The thumbnail load starts only after the extra-data step emits its null signal, because
        // flatMap subscribes to loadThumbnail only at that point.
        loadExtraData(work)
                .flatMap(nothing -> loadThumbnail(work).subscribeOn(Schedulers.io()))
                .flatMap(thumbnailData -> {
                    // isSupported is checked again between stages because the loads run
                    // asynchronously and the item can change in the meantime; an error here skips
                    // the remaining stages and ends in onFailure.
                    if (!work.isSupported()) {
                        return Observable.<ThumbnailData>create(subscriber -> {
                            subscriber.onError(new Exception("work is not valid"));
                        });
                    }
                    ThumbnailData data = new ThumbnailData();
                    data.thumbnail = thumbnailData;
                    // The extra thumbnail is loaded only for items that are both selected and
                    // processing, which is the same condition saveThumbnailFile tests before
                    // merging.
                    if (work.isSelected() && work.isProcessing()) {
                        return loadExtraThumbnail(work)
                                .map(getAttachByteDataFunc(data))
                                .subscribeOn(Schedulers.io());
                    } else {
                        return Observable.<ThumbnailData>create(subscriber -> {
                            subscriber.onNext(data);
                            subscriber.onCompleted();
                        });
                    }
                })
                .flatMap(thumbnailData -> {
                    if (!work.isSupported()) {
                        return Observable.<ThumbnailData>create(subscriber -> {
                            subscriber.onError(new Exception("work is not valid"));
                        });
                    }
                    if (work.isExpanded()) {
                        return loadGyroData(work).map(getAttachGyroDataFunc(thumbnailData)).subscribeOn(Schedulers.io());
                    } else {
                        return Observable.<ThumbnailData>create(subscriber -> {
                            subscriber.onNext(thumbnailData);
                            subscriber.onCompleted();
                        });
                    }
                })
                .flatMap(thumbnailData -> {
                    // frames that have to be decoded and merged go to the dedicated thread
                    Scheduler scheduler = thumbnailData.extraThumbnail == null ? Schedulers.io() : Schedulers.from(thumbnailThread);
                    return saveThumbnailFile(work, thumbnailData.thumbnail, thumbnailData.extraThumbnail, thumbnailData.gyroData).subscribeOn(scheduler);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    // Success is reported from onCompleted rather than onNext, so it fires once,
                    // after the save step finishes.
                    @Override
                    public void onCompleted() {
                        if (listener != null) {
                            listener.onSuccess(work);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getLog().error(throwable.toString());
                        if (listener != null) {
                            listener.onFailure(work);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                    }
                });
    }

    /**
     * Static accessor for the shared logger, used by the error paths inside lambdas and the
     * anonymous observer.
     */
    public static Logger getLog() {
        return LOG;
    }

    private Func1<byte[], ThumbnailData> getAttachByteDataFunc(ThumbnailData data) {
        return new Func1<byte[], ThumbnailData>() {
            @Override
            public ThumbnailData call(byte[] bytes) {
                return attachExtraThumbnail(data, bytes);
            }
        };
    }

    private Func1<byte[], ThumbnailData> getAttachGyroDataFunc(ThumbnailData data) {
        return new Func1<byte[], ThumbnailData>() {
            @Override
            public ThumbnailData call(byte[] bytes) {
                return attachGyroData(data, bytes);
            }
        };
    }

    public interface ThumbnailListener {
        void onFailure(MediaItem item);

        void onSuccess(MediaItem item);
    }

    /**
     * Executor backed by a HandlerThread, so Schedulers.from can run work on this one thread in
     * the order it was submitted.
     */
    public static class ThumbnailThread extends HandlerThread implements Executor {
        public Handler handler;

        public ThumbnailThread(String name) {
            super(name);
        }

        /**
         * Posts to the handler created in onLooperPrepared, which stays null until the thread's
         * looper is ready; work must not be submitted before that point.
         */
        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }

        @Override
        public void onLooperPrepared() {
            // The no-argument Handler binds to the looper of the current thread, which here is
            // this HandlerThread, so posted commands run on it.
            handler = new Handler();
            super.onLooperPrepared();
        }
    }
}
