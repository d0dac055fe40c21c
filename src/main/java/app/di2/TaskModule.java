/*
 * Dagger module that builds the five task objects, each annotated @Provides, @IntoSet and
 * @Singleton. Four of them receive the AppComponent and the Context; the cache clear task receives
 * only the Context. The factories in this package call these methods directly and null-check their
 * results.
 */
package app.di2;

import android.content.Context;

import app.data.AppComponent;
import app.task.CacheClearTask;
import app.task.EmptyTilesTask;
import app.task.SyncTask;
import app.task.Task;
import app.task.TileCountTask;
import app.task.TileSyncTask;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

@Module
public class TaskModule {

    @Provides
    @IntoSet
    @Singleton
    public Task provideSyncTask(AppComponent appComponent, Context context) {
        return new SyncTask(appComponent, context);
    }

    @Provides
    @IntoSet
    @Singleton
    public Task provideEmptyTilesTask(AppComponent appComponent, Context context) {
        return new EmptyTilesTask(appComponent, context);
    }

    @Provides
    @IntoSet
    @Singleton
    public Task provideTileCountTask(AppComponent appComponent, Context context) {
        return new TileCountTask(appComponent, context);
    }

    @Provides
    @IntoSet
    @Singleton
    public Task provideTileSyncTask(AppComponent appComponent, Context context) {
        return new TileSyncTask(appComponent, context);
    }

    /**
     * Only the Context is needed here, so CacheClearTaskFactory takes no AppComponent provider.
     */
    @Provides
    @IntoSet
    @Singleton
    public Task provideCacheClearTask(Context context) {
        return new CacheClearTask(context);
    }
}
