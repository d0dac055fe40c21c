/*
 * Dagger-style factory that hands out the AppComponent held by an AppModule; get delegates to the
 * static provideDependency, which throws a NullPointerException with the given message if the
 * module holds null.
 */
package app.di2;

import static dagger.internal.Preconditions.checkNotNull;

import app.data.AppComponent;

import dagger.internal.Factory;

public final class AppDependencyFactory implements Factory<AppComponent> {
  public final AppModule module;

  public AppDependencyFactory(AppModule module) {
    this.module = module;
  }

  public static AppDependencyFactory create(AppModule module) {
    return new AppDependencyFactory(module);
  }

  public static AppComponent provideDependency(AppModule instance) {
    return checkNotNull(instance.getDependency(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppComponent get() {
    return provideDependency(module);
  }
}
