/*
 * Listener that calls setRemote(false) on a synched Layer and persists it via LayerDao.update,
 * whose changed-row count is ignored.
 */
package app.event.layer;

import app.event.Listener;
import app.panorama.dao.LayerDao;
import app.panorama.model5.Layer;

public class LayerListener implements Listener<Layer> {

    public LayerDao dao;

    public LayerListener(LayerDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSave(Layer entity) {
        // Only non-remote synched layers are written on save; onDelete handles any synched layer.
        if (!entity.isRemote() && entity.isSynched()) {
            entity.setRemote(false);
            dao.update(entity);
        }
    }

    @Override
    public void onDelete(Layer entity) {
        if (entity.isSynched()) {
            entity.setRemote(false);
            dao.update(entity);
        }
    }
}
