/*
 * Dagger factory for StreetViewDaoHolder. Each get() takes a StreetViewDao from daoProvider and
 * delegates to StreetViewModule.provideStreetViewDaoHolder, and the factory itself caches nothing.
 * provideDaoHolder checks the module's result with Preconditions.checkNotNull, which throws a
 * NullPointerException with the given message if it is null.
 */
package app.streetview.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StreetViewDaoHolderFactory implements Factory<StreetViewDaoHolder> {
  public final StreetViewModule module;

  public final Provider<StreetViewDao> daoProvider;

  public StreetViewDaoHolderFactory(StreetViewModule module, Provider<StreetViewDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public StreetViewDaoHolder get() {
    return provideDaoHolder(module, daoProvider.get());
  }

  public static StreetViewDaoHolderFactory create(StreetViewModule module,
      Provider<StreetViewDao> daoProvider) {
    return new StreetViewDaoHolderFactory(module, daoProvider);
  }

  public static StreetViewDaoHolder provideDaoHolder(StreetViewModule module, StreetViewDao dao) {
    return Preconditions.checkNotNull(module.provideStreetViewDaoHolder(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
