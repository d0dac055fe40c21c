/*
 * Declares the logo injection graph built from the edit, context, import and place modules, with
 * one entry point that fills a TabPagerAdapter's steps.
 */
package app.panorama.logo.di;

import app.panorama.nadir.TabPagerAdapter;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {EditLogoModule.class, ContextModule.class, ImportLogoModule.class, EditLogoModule.class, PlaceLogoModule.class})
@Singleton
public interface LogoComponent {
    void inject(TabPagerAdapter activity);
}
