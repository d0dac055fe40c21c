/*
 * Local tour storage on top of TourDao, with three styles of access. Write and one-shot read
 * methods hand their DAO call to ThreadUtils.runAsync inside an AsyncResultTask built with the
 * caller's callback, and report the result through the task's onSuccess. The find methods return
 * RxJava Singles that subscribe on the io scheduler and deliver on the Android main thread, while
 * the observe methods return the DAO's LiveData as is.
 */
package app.tour.repository;

import androidx.lifecycle.LiveData;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.TourDao;
import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;

public class TourRepository {

    public TourDao tourDao;

    @Inject
    public TourRepository(TourDao tourDao) {
        this.tourDao = tourDao;
    }

    /** delete tour from database */
    public void deleteTour(final Tour tour, ResultCallback<Tour> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Tour>(callback) {
            @Override
            public void run() {
                tourDao.deleteTour(tour);
                // The same Tour object passed in is reported back, not a reloaded copy.
                onSuccess(tour);
            }
        });
    }

    /** insert tour into database and store the generated id on it */
    public void insertTour(final Tour tour, ResultCallback<Tour> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Tour>(callback) {
            @Override
            public void run() {
                // insertTour's return value becomes the entity's id, so the callback receives the
                // caller's own object now carrying its database id.
                tour.setId(tourDao.insertTour(tour));
                onSuccess(tour);
            }
        });
    }

    /** update existing tour in database */
    public void updateTour(final Tour tour, ResultCallback<Tour> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Tour>(callback) {
            @Override
            public void run() {
                tourDao.updateTour(tour);
                onSuccess(tour);
            }
        });
    }

    /** find a tour by its id**/
    public Single<Tour> findTour(long tourId) {
        // Scheduler calls are chained on the Single returned by the DAO; the same chain is repeated in
        // findTourDetails, so change both together.
        return tourDao.getTourByUser(tourId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** find a tour by its id asynchronously **/
    public Single<Tour> findTourDetails(long tourId) {
        // Unlike findTour, this queries through observeTourByPanorama; both take the same long
        // argument but use different DAO methods.
        return tourDao.observeTourByPanorama(tourId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * The LiveData comes straight from the DAO, so no threading is added here.
     */
    public LiveData<List<Tour>> observeTours(long nestId) {
        return tourDao.observeToursForUser(nestId);
    }

    public void loadAllTours(ResultCallback<List<Tour>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Tour>>(callback) {
            @Override
            public void run() {
                onSuccess(tourDao.getAllTours());
            }
        });
    }

    public void loadTourById(long tourId, ResultCallback<Tour> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Tour>(callback) {
            @Override
            public void run() {
                // Looks up through getTourByStreetViewId, not getTour, so the id is matched by
                // that DAO query.
                onSuccess(tourDao.getTourByStreetViewId(tourId));
            }
        });
    }

    /**
     * observeTourById and observeTourByKey take the same argument type but use observeTourByUser
     * and observeTour respectively.
     */
    public LiveData<Tour> observeTourById(long tourId) {
        return tourDao.observeTourByUser(tourId);
    }

    public LiveData<Tour> observeTourByKey(long tourId) {
        return tourDao.observeTour(tourId);
    }

    public LiveData<List<Tour>> observeToursByOwner(long userId) {
        return tourDao.observeRemoteToursForUser(userId);
    }

    public void removeTourById(long tourId, ResultCallback<Tour> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Tour>(callback) {
            @Override
            public void run() {
                Tour tour = tourDao.getTour(tourId);
                // A missing tour skips the delete but still reports success, passing null to the
                // callback.
                if (tour != null) {
                    tourDao.deleteTour(tour);
                }
                onSuccess(tour);
            }
        });
    }


    /** check for existing tour in local database **/
    public void isTourAvailable(Tour tour, List<Long> tourIds, ResultCallback<Boolean> callback) {
        ThreadUtils
                .runAsync(new AsyncResultTask<Boolean>(callback) {
                    @Override
                    public void run() {
                        // Counts rows matching the tour's id and the given id list; a count of
                        // zero reports true and any match reports false, so a count of 2 yields
                        // false.
                        int count = tourDao.countPanoramasByIds(
                                tour.getId(), tourIds);
                        onSuccess(count == 0);
                    }
                });
    }

    /** check for existing tour in local database **/
    public void hasPurchases(Tour tour, ResultCallback<Boolean> callback) {
        ThreadUtils
                .runAsync(new AsyncResultTask<Boolean>(callback) {
                    @Override
                    public void run() {
                        // Counts tours sharing this tour's custom tour id; one or more reports
                        // true.
                        int count = tourDao.countToursByCustomId(
                                tour.getCustomTourId());
                        onSuccess(count > 0);
                    }
                });
    }

    public LiveData<List<Tour>> observeLocalTours(long nestId) {
        return tourDao.observeLocalToursForUser(nestId);
    }

    public void loadToursInRange(Long distance, Long offsetId, ResultCallback<List<Panorama>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<Panorama>>(callback) {
            @Override
            public void run() {
                // Both arguments are boxed Longs passed straight to the DAO, so null values are
                // not checked here.
                onSuccess(tourDao.getPanoramasByNadirAndTour(distance, offsetId));
            }
        });
    }
}
