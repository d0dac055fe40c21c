/*
 * Listens for PanoramaArrowConnection entities; for a synched one it calls setRemote(false) and
 * saves it with PanoramaArrowConnectionDao.update.
 */
package app.event.nadir;

import app.event.Listener;
import app.panorama.dao.PanoramaArrowConnectionDao;
import app.panorama.model5.PanoramaArrowConnection;

public class NadirListener implements Listener<PanoramaArrowConnection> {

    public PanoramaArrowConnectionDao dao;

    public NadirListener(PanoramaArrowConnectionDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSave(PanoramaArrowConnection entity) {

        // On save, a connection already marked remote is skipped even when synched.
        if (!entity.isRemote() && entity.isSynched()) {
            entity.setRemote(false);
            dao.update(entity);
        }
    }

    @Override
    public void onDelete(PanoramaArrowConnection entity) {
        // On delete the remote flag is not checked, so every synched connection is written.
        if (entity.isSynched()) {
            entity.setRemote(false);
            dao.update(entity);
        }
    }
}
