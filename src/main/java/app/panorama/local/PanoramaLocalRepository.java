/*
 * Asynchronous front for the arrow connection DAO. Writes and single lookups run inside
 * AsyncResultTask via ThreadUtils.runAsync and report through ResultCallback. Observing queries
 * instead return LiveData straight from the DAO, or Flowable switched to IO for work and the main
 * thread for results. Inserts write the generated id back into the passed objects before reporting
 * them, so callers get the same instances with their ids set.
 */
package app.panorama.local;

import androidx.lifecycle.LiveData;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.PanoramaArrowConnectionDao;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaArrowConnection;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PanoramaLocalRepository {

    public PanoramaArrowConnectionDao dao;

    @Inject
    public PanoramaLocalRepository(PanoramaArrowConnectionDao dao) {
        this.dao = dao;
    }

    /**
     * Looks up an existing link between the two panoramas and inserts the passed one only when
     * none is found. Repeated calls for the same pair therefore report the stored link instead of
     * creating a copy.
     */
    public void findOrCreatePhoto(final PanoramaArrowConnection link, final ResultCallback<PanoramaArrowConnection> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PanoramaArrowConnection>(callback) {
            @Override
            public void run() {
                // The first and second ids are passed in that order, so whether a reversed pair
                // counts as the same link depends on the DAO query.
                PanoramaArrowConnection result = getDao().findBetween(link.getFirstPanoramaId(), link.getSecondPanoramaId());
                if (result == null) {
                    // The new id is written into the caller's object, and that object becomes the
                    // result.
                    link.setId(getDao().insert(link));
                    result = link;
                }
                onSuccess(result);
            }
        });
    }

    /**
     * Package-private accessor that every task uses to reach the DAO.
     */
    PanoramaArrowConnectionDao getDao() {
        return dao;
    }

    public void updatePhoto(final PanoramaArrowConnection link, final ResultCallback<PanoramaArrowConnection> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PanoramaArrowConnection>(callback) {
            @Override
            public void run() {
                // Reports the same object it was given, without reading it back from the DAO.
                getDao().update(link);
                onSuccess(link);
            }
        });
    }

    public void insertPhoto(final PanoramaArrowConnection link, final ResultCallback<PanoramaArrowConnection> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PanoramaArrowConnection>(callback) {
            @Override
            public void run() {
                long id = getDao().insert(link);
                link.setId(id);
                onSuccess(link);
            }
        });
    }

    /**
     * Returns the DAO's LiveData as is, with no scheduler changes applied here.
     */
    public LiveData<List<PanoramaArrowConnection>> observePhotos(long tourId) {
        return dao.liveByTour(tourId);
    }

    public void insertPhotos(final List<PanoramaArrowConnection> links, final ResultCallback<List<PanoramaArrowConnection>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<PanoramaArrowConnection>>(callback) {
            @Override
            public void run() {
                List<Long> ids = getDao().insertAll(links);
                // Ids are assigned by position, so the i-th id goes to the i-th link. The loop is
                // bounded by the number of ids returned, not by the size of the list.
                for (int i = 0; i < ids.size(); ++i) {
                    long id = ids.get(i);
                    links.get(i).setId(id);
                }
                onSuccess(links);
            }
        });
    }

    public Flowable<List<PanoramaArrowConnection>> fetchPhotos(long tourId) {
        // The query runs on the IO scheduler and each emitted list arrives on the Android main
        // thread.
        return dao.observeByTour(tourId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Flowable<List<PanoramaArrowConnection>> fetchPhotosOf(Panorama panorama) {
        // Same threading as fetchPhotos, but filtered by the panorama's id instead of a tour.
        return dao.observeByPanorama(panorama.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void removeLink(Panorama panorama, Panorama panorama1, ResultCallback<Boolean> callback) {
        // Convenience overload that takes both panoramas' ids in the given order and forwards to
        // removeLinkById.
        removeLinkById(panorama.getId(), panorama1.getId(), callback);
    }

    public void removeLinkById(final long firstId, final long secondId, final ResultCallback<Boolean> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Boolean>(callback) {
            @Override
            public void run() {
                // Always reports true once the delete returns, whether or not a matching link
                // existed.
                getDao().deleteBetween(firstId, secondId);
                onSuccess(true);
            }
        });
    }

    public void deleteItem(final Panorama landmark, final ResultCallback<Panorama> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Panorama>(callback) {
            @Override
            public void run() {
                // Removes the panorama's stored connections, not the panorama itself, and then
                // hands back the same Panorama object.
                getDao().deleteByPanorama(landmark.getId());
                onSuccess(landmark);
            }
        });

    }

    public void updateLink(final long firstId, final long secondId, final boolean lock, final ResultCallback<Void> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                // Sets the locked flag on the link between the two ids and reports success with a
                // null value.
                getDao().setLocked(firstId,secondId,lock);
                onSuccess(null);
            }
        });
    }
}
