/*
 * Groups the app's top-level data dependencies in one object: users, tours, panoramas, groups,
 * layers, items, pages, arrow connections, street view, nadirs and the provider pair.
 * AppModule.createComponent builds it with @Singleton scope, and AppProvisionFactory calls that
 * method. Every field is public final, so each reference is fixed at construction and can be read
 * directly or through its getter. Each getter only returns the stored field.
 */
package app.data;

import app.di.provider.ProviderPair;
import app.item.ItemController;
import app.layer.remote.LayerBundle;
import app.nadir.repository.NadirSources;
import app.page.PageController;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.local.PanoramaDependencies;
import app.streetview.google.StreetViewDaoHolder;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;

public class AppComponent {

    public final UserRepository users;
    public final TourRepositoryBundle tours;
    public final RepositoryBundle panoramas;
    public final GroupBundle groups;
    public final LayerBundle layers;
    public final ItemController items;
    public final PageController pages;
    /**
     * The PanoramaDependencies object is exposed under the name arrowConnections, both here and in
     * getArrowConnections.
     */
    public final PanoramaDependencies arrowConnections;
    public final StreetViewDaoHolder streetView;
    public final NadirSources nadirs;
    public final ProviderPair providerPair;

    /**
     * The parameter order here starts with users, while AppModule.createComponent starts with
     * tours, so callers must match arguments by type. No argument is checked for null.
     */
    public AppComponent(UserRepository users, TourRepositoryBundle tours, RepositoryBundle panoramas, GroupBundle groups, LayerBundle layers,
                 ItemController items, PageController pages, PanoramaDependencies arrowConnections,
                 StreetViewDaoHolder streetView, NadirSources nadirs, ProviderPair providerPair) {
        this.users = users;
        this.tours = tours;
        this.panoramas = panoramas;
        this.groups = groups;
        this.layers = layers;
        this.items = items;
        this.pages = pages;
        this.arrowConnections = arrowConnections;
        this.streetView = streetView;
        this.nadirs = nadirs;
        this.providerPair = providerPair;
    }

    public ProviderPair getProviderPair() {
        return providerPair;
    }

    public StreetViewDaoHolder getStreetView() {
        return streetView;
    }

    public LayerBundle getLayers() {
        return layers;
    }

    public NadirSources getNadirs() {
        return nadirs;
    }

    public PanoramaDependencies getArrowConnections() {
        return arrowConnections;
    }

    public GroupBundle getGroups() {
        return groups;
    }

    public RepositoryBundle getPanoramas() {
        return panoramas;
    }

    public ItemController getItems() {
        return items;
    }

    public PageController getPages() {
        return pages;
    }

    public TourRepositoryBundle getTours() {
        return tours;
    }

    public UserRepository getUsers() {
        return users;
    }
}
