/*
 * Carries one CameraDao, set at construction and returned by getDao.
 */
package app.camera.insta360;

public class CameraDaoHolder {

    public CameraDao dao;

    public CameraDaoHolder(CameraDao dao) {
        this.dao = dao;
    }

    public CameraDao getDao() {
        return dao;
    }
}
