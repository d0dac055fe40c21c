/*
 * Factory for the cache-clearing Task, which needs only a Context and no AppComponent. Each get
 * pulls a Context from the injected provider and passes it to TaskModule.provideCacheClearTask.
 */
package app.di2;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.task.Task;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheClearTaskFactory implements Factory<Task> {
  public final TaskModule module;

  public final Provider<Context> contextProvider;

  public CacheClearTaskFactory(TaskModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheClearTaskFactory create(
      TaskModule module,
      Provider<Context> contextProvider) {
    return new CacheClearTaskFactory(module, contextProvider);
  }

  public static Task provideCacheClearTask(
      TaskModule instance,
      Context context) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message.
    return checkNotNull(instance.provideCacheClearTask(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Task get() {
    // DaggerTaskComponent wraps this factory in DoubleCheck, so get runs once per component.
    return provideCacheClearTask(module, contextProvider.get());
  }
}
