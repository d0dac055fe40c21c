/*
 * Holds the three user data sources, the async UserCache, the synchronous UserRecordCache and the
 * network UserRemote, and returns each unchanged through its getter.
 */
package app.user.repo;

public class UserRepository {

    public UserCache userCache;
    public UserRecordCache recordCache;
    public UserRemote userRemote;

    /**
     * Arguments arrive as cache, remote, record cache, the order UserModule.provideUserRepository
     * passes them.
     */
    public UserRepository(UserCache userRecord, UserRemote userRemote, UserRecordCache recordCache) {
        this.userCache = userRecord;
        this.userRemote = userRemote;
        this.recordCache = recordCache;
    }

    public UserCache getUserCache() {
        return userCache;
    }

    public UserRecordCache getRecordCache() {
        return recordCache;
    }

    public UserRemote getUserRemote() {
        return userRemote;
    }
}
