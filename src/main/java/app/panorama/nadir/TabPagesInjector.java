/*
 * Dagger members injector that fills TabPagerAdapter.pages. injectMembers takes the map from its
 * provider on each call and assigns it through the static injectPages, which component code can
 * also call directly.
 */
package app.panorama.nadir;

import java.util.Map;

import javax.inject.Provider;

public final class TabPagesInjector implements dagger.MembersInjector<TabPagerAdapter> {

    public final Provider<Map<Integer, TabPage>> pagesProvider;

    public TabPagesInjector(Provider<Map<Integer, TabPage>> pagesProvider) {
        super();
        this.pagesProvider = pagesProvider;
    }

    public static dagger.MembersInjector<TabPagerAdapter> create(Provider<Map<Integer, TabPage>> pagesProvider) {
        return new TabPagesInjector(pagesProvider);
    }

    @Override
    public void injectMembers(TabPagerAdapter instance) {
        injectPages(instance, pagesProvider.get());
    }

    public static void injectPages(TabPagerAdapter instance, Map<Integer, TabPage> pages) {
        instance.pages = pages;
    }
}
