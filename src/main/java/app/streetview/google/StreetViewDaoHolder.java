/*
 * Carries one StreetViewDao, set at construction and returned by getDao.
 */
package app.streetview.google;

public class StreetViewDaoHolder {

    public StreetViewDao dao;

    public StreetViewDaoHolder(StreetViewDao dao) {
        this.dao = dao;
    }

    public StreetViewDao getDao() {
        return dao;
    }
}
