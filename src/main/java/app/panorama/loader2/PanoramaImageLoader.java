/*
 * Builds a preview bitmap for a panorama by turning each cached image into an RxJava Single that
 * decodes it with Fresco, zipping them, and drawing every result in order onto one canvas of the
 * requested size. The panorama comes first, an optional thumbnail second, and a nadir overlay or a
 * transparent 1x1 placeholder last, so later layers paint over earlier ones. Subscription happens
 * on the io scheduler and the result is observed on the main thread. Only one request is live at a
 * time: load and cancel dispose the previous subscription, and the bitmap field tracks the last
 * delivered result for recycling.
 */
package app.panorama.loader2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import app.api.ServiceLocator;
import app.callback.SuccessCallback;
import app.camera.control.MediaFactory;
import app.model.tour.changes.PanoramaBitmap;
import app.nadir.repository.NadirSources;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.tour.repository.TourRepositoryBundle;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.common.executors.UiThreadImmediateExecutorService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PanoramaImageLoader {

    /**
     * Tour repository bundle handed, together with panoramaInfo, to MediaFactory to resolve which
     * nadir, if any, the overlay layer draws.
     */
    public TourRepositoryBundle source;

    /**
     * Nadir sources passed alongside source to MediaFactory.resolveMediaForTask when the overlay
     * layer is built.
     */
    public NadirSources panoramaInfo;

    /**
     * Subscription of the latest compose; load disposes it before starting another, and cancel
     * disposes it too.
     */
    public Disposable disposable;

    /**
     * Last result handed to the callback; owned here and recycled once the next one is handed over,
     * or on cancel.
     */
    public Bitmap bitmap;

    public PanoramaImageLoader(TourRepositoryBundle source, NadirSources panoramaInfo) {
        this.source = source;
        this.panoramaInfo = panoramaInfo;
    }

    /**
     * Frees the last delivered bitmap's pixels, so nothing may draw it after this runs, because
     * drawing a recycled Bitmap throws.
     */
    private void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Disposing the zipped Single stops a pending result from reaching the callback; the reference
     * itself is kept and checked with isDisposed next time.
     */
    private void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Disposes the previous request, so only the latest result reaches the callback; the image
     * handed over before stays valid until the new one has been handed over, then it is recycled.
     */
    public void load(Panorama panorama, final SuccessCallback<Bitmap> result, final int previewWidth, final int previewHeight) {
        disposeRequest();

        // List order is draw order: the panorama at the bottom, then the thumbnail if added, then
        // the overlay on top.
        final List<Single<PanoramaBitmap>> sources = new ArrayList<>();
        sources.add(loadOriginal(panorama, previewWidth, previewHeight));
        final File thumbFile = new File(ServiceLocator.getCacheService().getThumbnailPath(panorama.getFolder()));
        // The thumbnail layer is only added when its file exists and no card logo strip is baked
        // into it (the overlay draws the panorama's current logo), so two or three layers get
        // zipped.
        if (thumbFile.exists() && (panorama.getViewInfo() == null || panorama.getViewInfo().getCurrentNadirId() == null)) {
            sources.add(loadThumbnail(panorama, previewWidth, previewHeight));
        }
        sources.add(loadOverlay(panorama, previewWidth, previewHeight));

        // Draw every layer, in list order, onto one bitmap of the preview size
        disposable = Single.zip(sources, sources1 -> {
            // For example, a 1080 by 540 preview gets a 1080 by 540 ARGB_8888 canvas, and each
            // layer's full source rect is scaled into its bounds, so full-size layers stretch over
            // the whole canvas.
            final Bitmap result1 = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(result1);
            // The zip function receives the source results as an Object array in the same order as
            // the list, hence the cast back to PanoramaBitmap.
            for (Object source1 : sources1) {
                PanoramaBitmap panoramaBitmap = (PanoramaBitmap) source1;
                canvas.drawBitmap(panoramaBitmap.getBitmap(), new Rect(0, 0, panoramaBitmap.getBitmap().getWidth(), panoramaBitmap.getBitmap().getHeight()), panoramaBitmap.getBounds(), null);
                // A decoded layer's image reference is closed once drawn; the 1-pixel overlay made when
                // there is no logo has none.
                CloseableReference.closeSafely(panoramaBitmap.getBitmapRef());
            }
            return result1;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(composed -> {
                    // The callback gets the new image before the previous one is recycled, so it
                    // can switch over first, and it must drop this bitmap before the next load
                    // delivers or cancel runs; on an error only a warning is logged and the
                    // callback is not called.
                    result.onSuccess(composed);
                    recycleBitmap();
                    bitmap = composed;
                }, throwable -> Log.w("PanoramaImageLoader", "Preview compose failed", throwable));
    }

    /**
     * Decodes the cached full panorama file, resized toward the preview size, into a layer that
     * covers the whole preview.
     */
    private Single<PanoramaBitmap> loadOriginal(final Panorama panorama, final int previewWidth, final int previewHeight) {
        final File file = new File(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()));
        return loadUri(Uri.fromFile(file), previewWidth, previewHeight);
    }

    /**
     * Single that resolves the nadir when subscribed and emits either its decoded image as a strip
     * along the bottom or a transparent placeholder covering the preview.
     */
    private Single<PanoramaBitmap> loadOverlay(final Panorama panorama, final int previewWidth, final int previewHeight) {
        return Single
                .create((SingleOnSubscribe<PanoramaBitmap>) emitter -> {
                    // This lookup runs when the zip subscribes to the sources, on the io scheduler
                    // thread chosen in load.
                    final Nadir nadir = MediaFactory.resolveMediaForTask(source, panoramaInfo, panorama);
                    if (nadir != null) {
                        // The nadir height is a percentage of the preview height, drawn at the bottom edge
                        int height = nadir.getHeight() * previewHeight / 100;
                        // Multiplying before dividing avoids early truncation: with a nadir height
                        // of 20 and a 540-pixel preview, height is 20 * 540 / 100 = 108, so the
                        // bounds span y 432 to 540 across the full width.
                        final Rect bounds = new Rect(0, previewHeight - height, previewWidth, previewHeight);
                        final File file = new File(ServiceLocator.getCacheService().getNadirPath(nadir.getFolder()));
                        decodeInto(Uri.fromFile(file), bounds, emitter, previewWidth, previewHeight);
                    } else {
                        // With no nadir, a 1x1 transparent bitmap stretched over the whole preview
                        // keeps the layer list the same shape while drawing nothing visible.
                        final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.TRANSPARENT);
                        PanoramaBitmap panoramaBitmap = new PanoramaBitmap();
                        panoramaBitmap.setBitmap(bitmap);
                        panoramaBitmap.setBounds(createBounds(previewWidth, previewHeight));
                        emitter.onSuccess(panoramaBitmap);
                    }
                });
    }

    /**
     * Stops any pending compose and recycles the last delivered bitmap, so whoever displays that
     * bitmap must stop using it first.
     */
    public void cancel() {
        disposeRequest();
        recycleBitmap();
    }

    private Single<PanoramaBitmap> loadThumbnail(final Panorama panorama, final int previewWidth, final int previewHeight) {
        final File file = new File(ServiceLocator.getCacheService().getThumbnailPath(panorama.getFolder()));
        return loadUri(Uri.fromFile(file), previewWidth, previewHeight);
    }

    /**
     * Wraps a Fresco decode in a Single; the decode starts only when the Single is subscribed,
     * once per subscription.
     */
    private Single<PanoramaBitmap> loadUri(final Uri uri, final int previewWidth, final int previewHeight) {
        return Single.create((SingleOnSubscribe<PanoramaBitmap>) emitter -> loadUriInto(uri, emitter, previewWidth, previewHeight));
    }

    /**
     * Full-preview rectangle, used as the destination for layers that cover the whole canvas.
     */
    private Rect createBounds(int previewWidth, int previewHeight) {
        return new Rect(0, 0, previewWidth, previewHeight);
    }

    private void loadUriInto(final Uri uri, final SingleEmitter<PanoramaBitmap> emitter, final int previewWidth, final int previewHeight) {
        final Rect bounds = createBounds(previewWidth, previewHeight);
        decodeInto(uri, bounds, emitter, previewWidth, previewHeight);
    }

    /**
     * Asks Fresco's image pipeline for the decoded image at the uri, with resize options set to
     * the preview size, and emits it as a layer drawn into the given bounds.
     */
    private void decodeInto(final Uri uri, final Rect bounds, final SingleEmitter<PanoramaBitmap> emitter, final int previewWidth, final int previewHeight) {
        final ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions.forDimensions(previewWidth, previewHeight))
                .build();
        final DataSubscriber<CloseableReference<CloseableImage>> subscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                final PanoramaBitmap panoramaBitmap = new PanoramaBitmap();
                final CloseableReference<CloseableImage> reference = dataSource.getResult();
                // The image reference is kept open in the layer so its bitmap stays valid until
                // it has been drawn, then the compose closes it.
                panoramaBitmap.setBitmapRef(reference);
                panoramaBitmap.setBounds(bounds);
                emitter.onSuccess(panoramaBitmap);
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        };
        final ImagePipeline pipeline = Fresco.getImagePipeline();
        // This loader is passed as the caller context, and the data source is subscribed on
        // Fresco's UI-thread executor, so onNewResultImpl runs on the main thread.
        final DataSource<CloseableReference<CloseableImage>> dataSource = pipeline.fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance());
    }
}
