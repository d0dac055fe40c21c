/*
 * Listener that writes a PanoramasGroup back through PanoramaGroupDao.updateGroup after calling
 * setRemote(false), but only for synched groups.
 */
package app.event.group;

import app.event.Listener;
import app.panorama.dao.PanoramaGroupDao;
import app.panorama.model5.PanoramasGroup;

public class GroupListener implements Listener<PanoramasGroup> {

    public PanoramaGroupDao dao;

    public GroupListener(PanoramaGroupDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSave(PanoramasGroup entity) {
        // Save acts only on a group that is synched and not remote; delete below drops the remote
        // check.
        if (!entity.isRemote() && entity.isSynched()) {
            entity.setRemote(false);
            dao.updateGroup(entity);
        }
    }

    @Override
    public void onDelete(PanoramasGroup entity) {
        if (entity.isSynched()) {
            entity.setRemote(false);
            dao.updateGroup(entity);
        }
    }
}
