package app.user.repo;

import app.callback.AsyncResultTask;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.UserDao;
import app.panorama.model5.User;

import javax.inject.Inject;

/**
 * Keeps the single logged-in user in the local store; every public method runs its DAO work off
 * the caller's thread via ThreadUtils.runAsync and reports through the callback.
 */
public class UserCache {

    public UserDao dao;

    @Inject
    public UserCache(UserDao dao) {
        this.dao = dao;
    }

    /**
     * Returns the user record that is marked as logged in.
     */
    private User fetchCurrent() {
        return dao.findLoggedInUser();
    }

    /**
     * Despite the name, this logs the current user out: it clears the logged flag and writes that
     * back, and does nothing when no user is logged in.
     */
    private void persistCurrent() {
        final User current = dao.findLoggedInUser();
        if(current != null) {
            current.setLogged(false);
            dao.updateUser(current);
        }
    }

    /**
     * Logs the current user out and then logs the demo user (id 0) back in, passing the former user,
     * or null if none, to the callback.
     */
    public void clearCurrent(ResultCallback<User> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<User>(callback) {
            @Override
            public void run() {
                User current = getCurrentRecord(UserCache.this);
                if(current != null) {
                    current.setLogged(false);
                    getDao(UserCache.this).updateUser(current);
                }
                // Runs even when no user was logged in, so the demo user is logged in in every case.
                getDao(UserCache.this).setDefaultUserLogged();
                onSuccess(current);
            }
        });
    }

    /**
     * Makes the given user the only logged-in one, reusing the stored id when the email already
     * exists so no duplicate row is inserted.
     */
    public void saveUser(final User user, ResultCallback<User> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<User>(callback) {
            @Override
            public void run() {
                // Must come first, so the previous user is logged out before this one is marked
                // logged in.
                flushCurrent(UserCache.this);
                User persisted = getDao(UserCache.this).findUserByEmail(user.getEmail());
                if(persisted != null) {
                    user.setId(persisted.getId());
                    user.setLogged(true);
                    getDao(UserCache.this).updateUser(user);
                } else {
                    // The logged flag is set before the row is written, so the stored row is the
                    // logged-in one; the id from the insert is then set on the returned object.
                    user.setLogged(true);
                    long id = getDao(UserCache.this).insertUser(user);
                    user.setId(id);
                }
                onSuccess(user);
            }
        });
    }

    /**
     * Returns the logged-in user through the callback, or an error if there is none.
     */
    public void loadCurrent(ResultCallback<User> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<User>(callback) {
            @Override
            public void run() {
                User user = getDao(UserCache.this).findLoggedInUser();
                // Passes the found user, or an error when none is logged in.
                Object[] callbackResult = new Object[]{user != null, user};
                if ((Boolean) callbackResult[0]) {
                    onSuccess((User) callbackResult[1]);
                } else {
                    onError(ErrorCode.ERROR_UNDEFINED);
                }
            }
        });
    }

    public void updateUser(User user, ResultCallback<User> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<User>(callback) {
            @Override
            public void run() {
                getDao(UserCache.this).updateUser(user);
                onSuccess(user);
            }
        });
    }

    /**
     * Hands the logged-in user, or null, straight to the callback.
     */
    public void reloadCurrent(ResultCallback<User> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<User>(callback) {
            @Override
            public void run() {
                User user = getDao(UserCache.this).findLoggedInUser();
                onSuccess(user);
            }
        });
    }

    /**
     * Marks the logged-in user, if any, as logged out.
     */
    public static void flushCurrent(UserCache cache) {
        cache.persistCurrent();
    }

    /**
     * Static accessors let the anonymous task classes reach the DAO and the current record through
     * an explicit instance.
     */
    public static UserDao getDao(UserCache object_instance) {
        return object_instance.dao;
    }

    public static User getCurrentRecord(UserCache object_instance) {
        return object_instance.fetchCurrent();
    }
}
