/*
 * Factory for the empty-tiles Task. Each get pulls an AppComponent and a Context from its
 * providers and passes both to TaskModule.provideEmptyTilesTask. The static provide method wraps
 * that call in checkNotNull, so a null result throws a NullPointerException with the given
 * message.
 */
package app.di2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.data.AppComponent;
import app.task.Task;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyTilesTaskFactory implements Factory<Task> {
  public final TaskModule module;

  public final Provider<AppComponent> appComponentProvider;

  public final Provider<Context> contextProvider;

  public EmptyTilesTaskFactory(
      TaskModule module,
      Provider<AppComponent> appComponentProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.contextProvider = contextProvider;
  }

  public static EmptyTilesTaskFactory create(
      TaskModule module,
      Provider<AppComponent> appComponentProvider,
      Provider<Context> contextProvider) {
    return new EmptyTilesTaskFactory(module, appComponentProvider, contextProvider);
  }

  public static Task provideEmptyTilesTask(
      TaskModule instance,
      AppComponent appComponent,
      Context context) {
    return checkNotNull(instance.provideEmptyTilesTask(appComponent, context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Task get() {
    // Both providers are read on each call. Under DoubleCheck in DaggerTaskComponent, this runs
    // once per component, so a single task instance is shared.
    return provideEmptyTilesTask(module, appComponentProvider.get(), contextProvider.get());
  }
}
