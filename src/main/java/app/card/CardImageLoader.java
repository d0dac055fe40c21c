/*
 * Queues panorama card-image requests and starts a shared worker that drains them one at a time,
 * delivering each image Uri to the caller's callback. The queue and worker are built together in
 * the constructor; release stops the worker and then empties the queue.
 */
package app.card;

import android.net.Uri;

import app.callback.SuccessCallback;
import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaLoadRequest;
import app.nadir.repository.NadirSources;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;

import javax.inject.Inject;

public class CardImageLoader
{
    public ImageWorker worker;
    public EntryQueue  queue;

    @Inject
    public CardImageLoader(RepositoryBundle itemRepository, NadirSources fileRepository,
                           TourRepositoryBundle settings) {

        queue = new EntryQueue();
        worker = new ImageWorker(queue, settings, fileRepository, itemRepository);
    }

    public void load(Panorama panorama, SuccessCallback<Uri> callback) {
        // The queue drops a request whose panorama id is already queued, so the callback passed
        // with a dropped request is never invoked.
        queue.enqueue(new PanoramaLoadRequest(panorama, callback));
        worker.start();
    }

    @Deprecated
    public void load(Panorama panorama, boolean forceReload, SuccessCallback<Uri> callback) {
        queue.enqueue(new PanoramaLoadRequest(panorama, forceReload, callback));
        worker.start();
    }

    public void release() {
        worker.stop();
        queue.clear();
    }
}
