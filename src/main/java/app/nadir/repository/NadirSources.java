/*
 * Bundles the repository, remote source and local source so that one injected object reaches all
 * three; the getters return the references given to the constructor.
 */
package app.nadir.repository;

public class NadirSources {
  public NadirRepository repository;
  public NadirRemoteSource remoteSource;
  public NadirLocalSource localSource;

  public NadirSources(NadirRepository repository, NadirRemoteSource remoteSource, NadirLocalSource localSource) {
    this.repository = repository;
    this.remoteSource = remoteSource;
    this.localSource = localSource;
  }

  public NadirRepository getRepository() {
    return repository;
  }

  public NadirLocalSource getLocalSource() {
    return localSource;
  }

  public NadirRemoteSource getRemoteSource() {
    return remoteSource;
  }
}
