/*
 * Wires the task graph by hand. The Builder collects the three modules, initialize creates one
 * provider per binding, and getTasks returns the five tasks as an immutable set. Every provider is
 * wrapped in DoubleCheck, so each binding is created at most once per component instance, and
 * repeated getTasks calls return the same task objects. All task factories share the app and
 * context providers, so every task sees the same AppComponent and Context.
 */
package app.di2;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import app.data.AppComponent;
import app.task.Task;
import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;

import java.util.Set;

import javax.inject.Provider;

public final class DaggerTaskComponent implements TaskComponent {
  public Provider<AppComponent> appDependencyProvider;

  public Provider<Context> contextProvider;

  public Provider<Task> syncTaskProvider;

  public Provider<Task> tileSyncTaskProvider;

  public Provider<Task> tileCountTaskProvider;

  public Provider<Task> cacheClearTaskProvider;

  public Provider<Task> emptyTilesTaskProvider;

  public DaggerTaskComponent(
      TaskModule taskModuleParam,
      AppModule appModuleParam,
      ContextModule contextModuleParam) {

    initialize(taskModuleParam, appModuleParam, contextModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final TaskModule taskModuleParam,
      final AppModule appModuleParam,
      final ContextModule contextModuleParam) {
    // The AppComponent and Context providers must be created first, because the task factories
    // below read these fields. Reordering would hand them null providers.
    this.appDependencyProvider = DoubleCheck.provider(AppDependencyFactory.create(appModuleParam));
    this.contextProvider = DoubleCheck.provider(ContextProvider.create(contextModuleParam));
    this.syncTaskProvider = DoubleCheck.provider(SyncTaskFactory.create(taskModuleParam, appDependencyProvider, contextProvider));
    this.tileSyncTaskProvider = DoubleCheck.provider(TileSyncTaskFactory.create(taskModuleParam, appDependencyProvider, contextProvider));
    this.tileCountTaskProvider = DoubleCheck.provider(TileCountTaskFactory.create(taskModuleParam, appDependencyProvider, contextProvider));
    // Cache clearing takes only the Context provider.
    this.cacheClearTaskProvider = DoubleCheck.provider(CacheClearTaskFactory.create(taskModuleParam, contextProvider));
    this.emptyTilesTaskProvider = DoubleCheck.provider(EmptyTilesTaskFactory.create(taskModuleParam, appDependencyProvider, contextProvider));
  }

  @Override
  public Set<Task> getTasks() {
    // Each get builds its task on first use. ImmutableSet keeps insertion order, so tasks iterate
    // as sync, tile sync, tile count, cache clear, empty tiles.
    return ImmutableSet.<Task>of(syncTaskProvider.get(), tileSyncTaskProvider.get(), tileCountTaskProvider.get(), cacheClearTaskProvider.get(), emptyTilesTaskProvider.get());
  }

  public static final class Builder {
    public TaskModule taskModule;

    public AppModule appModule;

    public ContextModule contextModule;

    public Builder() {
    }
    /**
     * Each setter rejects null with a NullPointerException and returns the builder for chaining.
     */
    public Builder setTaskModule(TaskModule taskModule) {
      this.taskModule = checkNotNull(taskModule);
      return this;
    }
    public Builder setAppModule(AppModule appModule) {
      this.appModule = checkNotNull(appModule);
      return this;
    }
    public Builder setContextModule(ContextModule contextModule) {
      this.contextModule = checkNotNull(contextModule);
      return this;
    }
    /**
     * TaskModule has no state, so a fresh one is created when none was set.
     * checkBuilderRequirement throws IllegalStateException if the app or context module is
     * missing.
     */
    public TaskComponent build() {
      if (taskModule == null) {
        this.taskModule = new TaskModule();
      }
      checkBuilderRequirement(appModule, AppModule.class);
      checkBuilderRequirement(contextModule, ContextModule.class);
      return new DaggerTaskComponent(taskModule, appModule, contextModule);
    }
  }
}
