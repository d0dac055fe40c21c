/*
 * Holds one ThetaLocalRepository and one ThetaRemoteClient together, so a single injected object
 * reaches both; the fields are public and can be reassigned.
 */
package app.theta.remote;

public class ThetaBundle {
    public ThetaLocalRepository repository;
    public ThetaRemoteClient client;

    public ThetaBundle(ThetaLocalRepository repository, ThetaRemoteClient client) {
        this.repository = repository;
        this.client = client;
    }

    public ThetaLocalRepository getRepository() {
        return repository;
    }

    public ThetaRemoteClient getClient() {
        return client;
    }
}
