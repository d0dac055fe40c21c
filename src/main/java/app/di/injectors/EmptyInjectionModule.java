/*
 * Declares a Dagger module with no bindings; installing it adds nothing.
 */
package app.di.injectors;

import dagger.Module;

@Module
public abstract class EmptyInjectionModule {
}
