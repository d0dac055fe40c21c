/*
 * Bundles the analytics bindings, so components installing this module receive them too.
 */
package app.base.module;

import app.di.modules.AnalyticsModule;

import dagger.Module;

@Module(
    includes = {
        AnalyticsModule.class
    }
)
public class BaseModule {
}
