package app.base.module;

import app.di.modules.AnalyticsModule;

import g.h_2;

/**
 * Pulls the analytics bindings into any component that installs this module.
 */
@h_2(
    includes = {
        AnalyticsModule.class
    }
)
public class BaseModule {
}
