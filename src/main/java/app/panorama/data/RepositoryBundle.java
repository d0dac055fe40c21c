/*
 * Holds one ItemRepository, one LocalItemStore and one PanoramaRemoteDataSource together so they
 * can be injected as a single object.
 */
package app.panorama.data;

public class RepositoryBundle {
    public ItemRepository repository;
    public LocalItemStore itemStore;
    public PanoramaRemoteDataSource dataSource;

    /**
     * The parameters come in the order repository, remote, local, unlike the field order;
     * AppModule passes them in this same order.
     */
    public RepositoryBundle(ItemRepository aPanoramaRepository, PanoramaRemoteDataSource aRemoteDataSource, LocalItemStore aPanoramaLocalDataSource) {
        this.repository = aPanoramaRepository;
        this.dataSource = aRemoteDataSource;
        this.itemStore = aPanoramaLocalDataSource;
    }

    public ItemRepository getRepository() {
        return repository;
    }

    public LocalItemStore getItemStore() {
        return itemStore;
    }

    public PanoramaRemoteDataSource getDataSource() {
        return dataSource;
    }
}
