/*
 * Plain holder that bundles the local repository, the remote arrow data source and the local data
 * store, so one injected object gives access to all three. PanoramaModule builds it as a
 * singleton, and the getters return the same references that were passed to the constructor.
 */
package app.panorama.local;

public class PanoramaDependencies {

    public PanoramaLocalRepository repository;

    public PanoramaArrowRemoteDataSource remoteArrow;

    public PanoramaLocalDataStore localStore;

    /**
     * No null checks are done here. Whatever the module passes in is stored and returned unchanged
     * by the getters.
     */
    public PanoramaDependencies(PanoramaLocalRepository repository,PanoramaArrowRemoteDataSource remoteArrow,PanoramaLocalDataStore localStore) {
        this.repository = repository;
        this.remoteArrow = remoteArrow;
        this.localStore = localStore;
    }

    public PanoramaLocalRepository getRepository() {
        return repository;
    }

    public PanoramaLocalDataStore getLocalStore() {
        return localStore;
    }

    public PanoramaArrowRemoteDataSource getRemoteArrow() {
        return remoteArrow;
    }
}
