/*
 * Processes queued card-image requests one after another on the computation scheduler and delivers
 * each result Uri on the main thread. start sets busy and takes the first request; while busy
 * stays set, each finished job takes the next one, and an empty source clears busy. For each
 * panorama it resolves the nadir, re-renders the thumbnail only when that nadir differs from the
 * id recorded on the panorama, and otherwise falls back to the plain panorama or a bundled
 * drawable. stop clears busy, releases the renderer under its lock and disposes the current
 * subscription.
 */
package app.card;

import android.net.Uri;

import com.brivolin.app.R;

import app.callback.SuccessCallback;
import app.camera.control.MediaFactory;
import app.api.ServiceLocator;
import app.panorama.model5.AppliedNadir;
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaLoadRequest;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class ImageWorker
{
    public Disposable                disposable;
    public NadirSources      fileRepository;
    public RepositoryBundle  cardRepository;
    public TourRepositoryBundle settings;
    /**
     * volatile because it is written by start and stop and also by the background job when the
     * queue runs empty.
     */
    public volatile boolean  busy;
    public EntrySource       entrySource;
    /**
     * One renderer is shared by all jobs; render and release both lock on it, so stop cannot
     * recycle bitmaps in the middle of a render.
     */
    public CardImageRenderer renderer;

    public ImageWorker(EntrySource entrySource, TourRepositoryBundle settings,
                       NadirSources fileRepository, RepositoryBundle cardRepository) {
        this.entrySource = entrySource;
        this.settings = settings;
        this.fileRepository = fileRepository;
        this.cardRepository = cardRepository;
        busy = false;
        renderer = new CardImageRenderer();
    }

    private void loadCardImage(Panorama panorama, SuccessCallback<Uri> callback) {

        disposable = Single
                .fromCallable(() -> {
                    Uri result = null;

                    boolean notify = false;
                    boolean hasNadir = true;
                    File file;

                    // reload existing info or create a new AppliedNadir
                    AppliedNadir viewInfo = panorama.getViewInfo();

                    if (viewInfo == null) {
                        viewInfo = new AppliedNadir();
                        panorama.setViewInfo(viewInfo);
                    }

                    // get correct nadir
                    Nadir nadir = MediaFactory.resolveMediaForTask(settings, fileRepository, panorama);

                    // let's see if the nadir has changed
                    if (nadir != null && viewInfo.getCurrentNadirId() == null) {
                        // With no recorded id, any resolved nadir triggers a render; with a
                        // recorded id, only a different id does. A null nadir leaves notify false
                        // and switches to the panorama-image fallback.
                        notify = true;
                    } else if (nadir != null && viewInfo.getCurrentNadirId() != null) {
                        notify = !nadir.getId()
                                       .equals(viewInfo.getCurrentNadirId());
                    } else {
                        hasNadir = false;
                    }

                    // re-render image
                    if (notify) {
                        // The nadir id is recorded only when both input files were there to
                        // render, so a call after a missing file retries.
                        synchronized (renderer) {
                            notify = renderer.render(panorama, nadir);
                        }
                        if (notify) {
                            viewInfo.setCurrentNadirId(nadir.getId());
                            // Persists the panorama, so the recorded nadir id lets a later load
                            // skip re-rendering.
                            cardRepository.getItemStore()
                                          .updateItem(panorama);
                        }
                    }

                    // return the correct image
                    if (hasNadir) {
                        file = new File(ServiceLocator.getCacheService()
                                                      .getThumbnailPath(panorama.getFolder()));

                        if (notify) {
                            // The thumbnail keeps the same path after a re-render, so the Fresco
                            // cache entry for that Uri is evicted and the new image shows.
                            scanFile(file);
                        }
                    } else {
                        file = new File(ServiceLocator.getCacheService()
                                                      .getPanoramaPath(panorama.getFolder()));
                    }

                    if (file.exists()) {
                        result = Uri.fromFile(file);
                    } else {
                        // When the chosen file is absent, the result is a res-scheme Uri whose
                        // path is the default card drawable's resource id.
                        result = new Uri.Builder().scheme("res")
                                                  .path(String.valueOf(R.drawable.default_card_image))
                                                  .build();
                    }

                    // The next request is started from this background thread before the current
                    // result is emitted, so jobs chain without going back through start; once stop
                    // clears busy, the chain ends after the current job.
                    if (busy) {
                        processNext();
                    }

                    return result;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess);
    }

    private void processNext() {
        PanoramaLoadRequest request = entrySource.nextEntry();

        if (request != null) {
            Panorama panorama = request.getPanorama();

            loadCardImage(panorama, request.getUriRequest());
        } else {
            // Clearing busy lets the next start call begin processing again.
            busy = false;
        }
    }

    public void start() {
        // A call while busy does nothing, because the running chain will pick up newly queued
        // requests.
        if (!busy) {
            busy = true;

            processNext();
        }
    }

    public void stop() {
        busy = false;

        synchronized (renderer) {
            renderer.release();
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void scanFile(File file) {
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().evictFromCache(Uri.fromFile(file));
    }
}
