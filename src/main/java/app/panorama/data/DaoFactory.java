package app.panorama.data;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PanoramaDao;

import n.b.c_2;

import g.m.t_2;

/**
 * Asks the database provider on every get call and delegates to AppModule.provideDao.
 */
public final class DaoFactory implements g.m.h_2<PanoramaDao> {
  public final AppModule module;

  public final c_2<ViewmakeDatabase> databaseProvider;

  public DaoFactory(AppModule module, c_2<ViewmakeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PanoramaDao get() {
    return provideDao(module, databaseProvider.get());
  }

  public static DaoFactory create(AppModule module,
      c_2<ViewmakeDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }

  public static PanoramaDao provideDao(AppModule instance, ViewmakeDatabase database) {
    // A null DAO from the module is rejected here with the given message instead of being passed
    // on.
    return t_2.a(instance.provideDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
