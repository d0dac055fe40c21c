/*
 * Dagger factory that supplies PanoramaFolderDao by delegating to
 * DatabaseProviderModule.provideDatabaseDao. get() resolves the ViewmakeDatabase first. The static
 * provideDatabaseDao then asks the module for the DAO and throws NullPointerException with the
 * shown message if the module returns null.
 */
package app.di.provider;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PanoramaFolderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseDaoFactory implements Factory<PanoramaFolderDao> {
    public final DatabaseProviderModule module;
    public final Provider<ViewmakeDatabase> databaseProvider;

    public DatabaseDaoFactory(DatabaseProviderModule module, Provider<ViewmakeDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseDaoFactory create(DatabaseProviderModule module, Provider<ViewmakeDatabase> databaseProvider) {
        return new DatabaseDaoFactory(module, databaseProvider);
    }

    /**
     * Static so the DAO can be obtained from an existing module and database without constructing
     * this factory.
     */
    public static PanoramaFolderDao provideDatabaseDao(DatabaseProviderModule instance, ViewmakeDatabase database) {
        return Preconditions.checkNotNull(
                instance.provideDatabaseDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PanoramaFolderDao get() {
        return provideDatabaseDao(module, databaseProvider.get());
    }
}
