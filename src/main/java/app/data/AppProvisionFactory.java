/*
 * Creates AppComponent instances for Dagger by pulling each dependency from its Provider and
 * passing them to AppModule.createComponent. The constructor and createFactory only store the
 * module and the providers, so nothing is resolved until get() runs. get() delegates to the static
 * provideComponent, which invokes the module method and refuses a null result. This class keeps no
 * cached component: every get() call asks the module to build a new one, and any @Singleton reuse
 * has to come from whoever holds this factory.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppProvisionFactory implements Factory<AppComponent> {
    /**
     * The module instance whose createComponent does the actual construction; get() passes it to
     * the static provideComponent.
     */
    public final AppModule module;
    /**
     * Each provider below is asked for its value once per get() call, in the order the arguments
     * appear there.
     */
    public final Provider<TourRepositoryBundle> toursProvider;
    public final Provider<LayerBundle> layersProvider;
    public final Provider<ItemController> itemsProvider;
    public final Provider<UserRepository> usersProvider;
    public final Provider<RepositoryBundle> panoramasProvider;
    public final Provider<GroupBundle> groupsProvider;
    public final Provider<PanoramaDependencies> arrowConnectionsProvider;
    public final Provider<PageController> pagesProvider;
    public final Provider<StreetViewDaoHolder> streetViewProvider;
    public final Provider<NadirSources> nadirsProvider;
    public final Provider<ProviderPair> providerPairProvider;

    /**
     * Stores the references without null checks, so a null provider surfaces only when get() calls
     * it.
     */
    public AppProvisionFactory(AppModule module,
                               Provider<TourRepositoryBundle> toursProvider,
                               Provider<LayerBundle> layersProvider,
                               Provider<ItemController> itemsProvider,
                               Provider<UserRepository> usersProvider,
                               Provider<RepositoryBundle> panoramasProvider,
                               Provider<GroupBundle> groupsProvider,
                               Provider<PanoramaDependencies> arrowConnectionsProvider,
                               Provider<PageController> pagesProvider,
                               Provider<StreetViewDaoHolder> streetViewProvider,
                               Provider<NadirSources> nadirsProvider,
                               Provider<ProviderPair> providerPairProvider) {
        this.module = module;
        this.toursProvider = toursProvider;
        this.layersProvider = layersProvider;
        this.itemsProvider = itemsProvider;
        this.usersProvider = usersProvider;
        this.panoramasProvider = panoramasProvider;
        this.groupsProvider = groupsProvider;
        this.arrowConnectionsProvider = arrowConnectionsProvider;
        this.pagesProvider = pagesProvider;
        this.streetViewProvider = streetViewProvider;
        this.nadirsProvider = nadirsProvider;
        this.providerPairProvider = providerPairProvider;
    }

    /**
     * Static equivalent of the constructor. Its parameter order is tours, layers, items, users,
     * panoramas, groups, arrowConnections, pages, streetView, nadirs, providerPair, which mirrors
     * AppModule.createComponent rather than AppComponent's constructor.
     */
    public static AppProvisionFactory createFactory(AppModule module,
                                                    Provider<TourRepositoryBundle> toursProvider,
                                                    Provider<LayerBundle> layersProvider,
                                                    Provider<ItemController> itemsProvider,
                                                    Provider<UserRepository> usersProvider,
                                                    Provider<RepositoryBundle> panoramasProvider,
                                                    Provider<GroupBundle> groupsProvider,
                                                    Provider<PanoramaDependencies> arrowConnectionsProvider,
                                                    Provider<PageController> pagesProvider,
                                                    Provider<StreetViewDaoHolder> streetViewProvider,
                                                    Provider<NadirSources> nadirsProvider,
                                                    Provider<ProviderPair> providerPairProvider) {
        return new AppProvisionFactory(module, toursProvider, layersProvider, itemsProvider,
                usersProvider, panoramasProvider, groupsProvider, arrowConnectionsProvider, pagesProvider,
                streetViewProvider, nadirsProvider, providerPairProvider);
    }

    /**
     * Static so code that already holds resolved dependencies can build a component without a
     * factory instance. Preconditions.checkNotNull throws NullPointerException with the given
     * message when createComponent returns null.
     */
    public static AppComponent provideComponent(AppModule instance,
                                                TourRepositoryBundle tours,
                                                LayerBundle layers,
                                                ItemController items,
                                                UserRepository users,
                                                RepositoryBundle panoramas,
                                                GroupBundle groups,
                                                PanoramaDependencies arrowConnections,
                                                PageController pages,
                                                StreetViewDaoHolder streetView,
                                                NadirSources nadirs,
                                                ProviderPair providerPair) {
        return Preconditions.checkNotNull(instance.createComponent(tours, layers,
                items, users, panoramas, groups, arrowConnections, pages, streetView, nadirs, providerPair),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Java evaluates the eleven provider calls left to right before provideComponent runs. If any
     * provider throws, no component is created and the exception reaches the caller.
     */
    @Override
    public AppComponent get() {
        return provideComponent(module,
                toursProvider.get(),
                layersProvider.get(),
                itemsProvider.get(),
                usersProvider.get(),
                panoramasProvider.get(),
                groupsProvider.get(),
                arrowConnectionsProvider.get(),
                pagesProvider.get(),
                streetViewProvider.get(),
                nadirsProvider.get(),
                providerPairProvider.get());
    }
}
