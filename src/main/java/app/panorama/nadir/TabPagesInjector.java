package app.panorama.nadir;

import java.util.Map;

import n.b.c_2;

/**
 * Puts the provided page map into the adapter's pages field.
 */
public final class TabPagesInjector implements g.g_2<TabPagerAdapter> {

    public final c_2<Map<Integer, TabPage>> pagesProvider;

    public TabPagesInjector(c_2<Map<Integer, TabPage>> pagesProvider) {
        super();
        this.pagesProvider = pagesProvider;
    }

    public static g.g_2<TabPagerAdapter> create(c_2<Map<Integer, TabPage>> pagesProvider) {
        return new TabPagesInjector(pagesProvider);
    }

    @Override
    public void a(TabPagerAdapter instance) {
        // Gets a new map from the provider on each injection.
        injectPages(instance, pagesProvider.get());
    }

    public static void injectPages(TabPagerAdapter instance, Map<Integer, TabPage> pages) {
        instance.pages = pages;
    }
}
