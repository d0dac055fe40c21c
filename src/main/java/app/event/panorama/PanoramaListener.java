/*
 * Listener for Panorama entities that clears the remote flag of synched panoramas; save persists
 * through PanoramaDao.updatePanorama, delete does not.
 */
package app.event.panorama;

import app.event.Listener;
import app.panorama.dao.PanoramaDao;
import app.panorama.model5.Panorama;

public class PanoramaListener implements Listener<Panorama> {

    public PanoramaDao dao;

    public PanoramaListener(PanoramaDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSave(Panorama entity) {

        if (!entity.isRemote() && entity.isSynched()) {
            entity.setRemote(false);
            dao.updatePanorama(entity);
        }
    }

    @Override
    public void onDelete(Panorama entity) {
        if (entity.isSynched()) {
            // Only the in-memory entity changes here; no DAO call follows.
            entity.setRemote(false);
        }
    }
}
