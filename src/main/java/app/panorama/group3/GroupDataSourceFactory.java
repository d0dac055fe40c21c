/*
 * Creates GroupDataSource for Dagger. Each get() obtains a PanoramaGroupDao from the provider and
 * passes it to newInstance, which calls the @Inject constructor and so needs no null check.
 */
package app.panorama.group3;

import app.panorama.dao.PanoramaGroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDataSourceFactory implements Factory<GroupDataSource> {
  public final Provider<PanoramaGroupDao> daoProvider;

  public GroupDataSourceFactory(Provider<PanoramaGroupDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public GroupDataSource get() {
    return newInstance(daoProvider.get());
  }

  public static GroupDataSourceFactory create(Provider<PanoramaGroupDao> daoProvider) {
    return new GroupDataSourceFactory(daoProvider);
  }

  public static GroupDataSource newInstance(PanoramaGroupDao dao) {
    return new GroupDataSource(dao);
  }
}
