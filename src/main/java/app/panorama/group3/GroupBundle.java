/*
 * Holds the group repository, remote source and data source together, so one injected object gives
 * access to both local and remote group operations. GroupModule creates it, and each part is
 * exposed both as a public field and through a getter.
 */
package app.panorama.group3;

public class GroupBundle {
    public GroupRepository repository;
    public GroupRemoteSource remoteSource;
    public GroupDataSource dataSource;

    public GroupBundle(GroupRepository repository, GroupRemoteSource remoteSource, GroupDataSource dataSource) {
        this.repository = repository;
        this.remoteSource = remoteSource;
        this.dataSource = dataSource;
    }

    public GroupRepository getRepository() {
        return repository;
    }

    public GroupDataSource getDataSource() {
        return dataSource;
    }

    public GroupRemoteSource getRemoteSource() {
        return remoteSource;
    }
}
