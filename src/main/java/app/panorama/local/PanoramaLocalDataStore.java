/*
 * Synchronous access to stored arrow connections for a tour through PanoramaArrowConnectionDao.
 * Every method calls the DAO on the calling thread, with no callback or scheduler, unlike
 * PanoramaLocalRepository, which wraps the same DAO in async tasks.
 */
package app.panorama.local;

import app.panorama.dao.PanoramaArrowConnectionDao;
import app.panorama.model5.PanoramaArrowConnection;

import java.util.List;

import javax.inject.Inject;

public class PanoramaLocalDataStore {

    public PanoramaArrowConnectionDao dao;

    @Inject
    public PanoramaLocalDataStore(PanoramaArrowConnectionDao dao) {
        this.dao = dao;
    }

    /**
     * Returns the ids produced by insertAll, so callers can match them to the links they passed
     * in.
     */
    public List<Long> insertPhotos(final List<PanoramaArrowConnection> links) {
        return dao.insertAll(links);
    }

    public void updatePhotos(final List<PanoramaArrowConnection> links) {
        dao.updateAll(links);
    }

    public void deletePhotos(final List<PanoramaArrowConnection> links) {
        dao.deleteAll(links);
    }

    /**
     * Uses findByTour, while getPhotosOf uses listByTour. They are separate DAO queries even
     * though both take only a tour id.
     */
    public List<PanoramaArrowConnection> getPhotos(long tourId) {
        return dao.findByTour(tourId);
    }

    public List<PanoramaArrowConnection> getPhotosOf(long tourId) {
        return dao.listByTour(tourId);
    }
}
