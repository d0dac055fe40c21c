/*
 * Creates GroupRepository for Dagger. Each get() takes a PanoramaGroupDao from the provider and
 * passes it to newInstance, which calls the @Inject constructor and can also be used directly when
 * a DAO is at hand.
 */
package app.panorama.group3;

import app.panorama.dao.PanoramaGroupDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRepositoryFactory implements Factory<GroupRepository> {
  public final Provider<PanoramaGroupDao> daoProvider;

  public GroupRepositoryFactory(Provider<PanoramaGroupDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public GroupRepository get() {
    return newInstance(daoProvider.get());
  }

  public static GroupRepositoryFactory create(Provider<PanoramaGroupDao> daoProvider) {
    return new GroupRepositoryFactory(daoProvider);
  }

  public static GroupRepository newInstance(PanoramaGroupDao dao) {
    return new GroupRepository(dao);
  }
}
