/*
 * Groups the layer repository, remote source and data source into one object, so a consumer can
 * take a single dependency instead of three. LayerModule builds it, and each part can be reached
 * by its public field or by its getter.
 */
package app.layer.remote;

public class LayerBundle {
    public LayerRepository layerRepository;
    public LayerRemoteSource remoteSource;
    public LayerDataSource dataSource;

    public LayerBundle(LayerRepository layerRepository, LayerRemoteSource remoteSource, LayerDataSource dataSource) {
        this.layerRepository = layerRepository;
        this.remoteSource = remoteSource;
        this.dataSource = dataSource;
    }

    public LayerRepository getLayerRepository() {
        return layerRepository;
    }

    public LayerDataSource getDataSource() {
        return dataSource;
    }

    public LayerRemoteSource getRemoteSource() {
        return remoteSource;
    }
}
