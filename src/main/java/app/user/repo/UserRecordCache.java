/*
 * Thin synchronous wrapper over UserDao: each method makes one dao call and returns its result on
 * the calling thread, with no threading or caching of its own.
 */
package app.user.repo;

import app.panorama.dao.UserDao;
import app.panorama.model5.User;

import javax.inject.Inject;

public class UserRecordCache {

    public UserDao dao;

    @Inject
    public UserRecordCache(UserDao dao) {
        this.dao = dao;
    }

    public void save(User user) {
        dao.updateUser(user);
    }

    public User getLatest() {
        return dao.findDefaultUser();
    }

    public User getCurrent() {
        return dao.findLoggedInUser();
    }

    public User getById(long resourceId) {
        return dao.findUserById(resourceId);
    }
}
