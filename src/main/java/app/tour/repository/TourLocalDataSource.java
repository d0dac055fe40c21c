/*
 * Thin synchronous wrapper over TourDao: each method forwards one call to the injected DAO and
 * returns its result unchanged. It adds no threading of its own, so the caller decides which
 * thread runs each query.
 */
package app.tour.repository;

import app.panorama.dao.TourDao;
import app.panorama.model5.Tour;

import java.util.List;

import javax.inject.Inject;

public class TourLocalDataSource {

    public TourDao tourDao;

    @Inject
    public TourLocalDataSource(TourDao tourDao) {
        this.tourDao = tourDao;
    }

    public long insertTour(Tour tour) {
        return tourDao.insertTour(tour);
    }

    public void deleteTour(Tour tour) {
        tourDao.deleteTour(tour);
    }

    public List<Tour> getToursByGroup(long groupId) {
        return tourDao.getToursForUser(groupId);
    }

    public Tour getTourById(long tourId) {
        return tourDao.getTour(tourId);
    }

    public Tour getTourByRemoteId(long streetViewExternalId) {
        return tourDao.getTourByPanorama(streetViewExternalId);
    }
}
