/*
 * Listener for Tour entities that clears the synched flag and saves the tour with
 * TourDao.updateTour, only while the tour is synched.
 */
package app.event.image;

import app.event.Listener;
import app.panorama.dao.TourDao;
import app.panorama.model5.Tour;

public class PanoramaImageListener implements Listener<Tour> {

    public TourDao dao;

    public PanoramaImageListener(TourDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSave(Tour entity) {
        if (!entity.isRemote() && entity.isSynched()) {
            // Once cleared, isSynched() is false, so repeating the save or delete callback writes
            // nothing more.
            entity.setSynched(false);
            dao.updateTour(entity);
        }
    }

    @Override
    public void onDelete(Tour entity) {
        if (entity.isSynched()) {
            entity.setSynched(false);
            dao.updateTour(entity);
        }
    }
}
