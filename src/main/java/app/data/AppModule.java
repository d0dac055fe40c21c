/*
 * Dagger module that pulls in the feature modules named in includes and provides the AppComponent.
 * createComponent receives each bundle, controller and repository those modules supply and hands
 * them to AppComponent's constructor. Because of @Singleton, the component that installs this
 * module builds the AppComponent once and reuses it.
 */
package app.data;

import app.camera.insta360.CameraModule;
import app.camera.remote.RemoteModule;
import app.di.provider.DatabaseProviderModule;
import app.item.ItemModule;
import app.layer.remote.LayerModule;
import app.nadir.repository.NadirModule;
import app.nadir.repository.NadirSources;
import app.page.PageController;
import app.page.PageModule;
import app.panorama.data.RepositoryBundle;
import app.panorama.group3.GroupBundle;
import app.panorama.group3.GroupModule;
import app.panorama.local.PanoramaDependencies;
import app.panorama.local.PanoramaModule;
import app.streetview.google.StreetViewDaoHolder;
import app.streetview.google.StreetViewModule;
import app.tour.repository.TourRepositoryBundle;
import app.tour.repository.TourRepositoryModule;
import app.theta.remote.ThetaModule;
import app.user.repo.UserModule;
import app.user.repo.UserRepository;
import app.di.provider.ProviderPair;
import app.item.ItemController;
import app.layer.remote.LayerBundle;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The panorama data module is written fully qualified because its simple name AppModule is the
 * same as this class's.
 */
@Module(includes = {TourRepositoryModule.class, LayerModule.class, ItemModule.class, UserModule.class,
        app.panorama.data.AppModule.class, GroupModule.class, PanoramaModule.class, PageModule.class, DatabaseProviderModule.class,
        ThetaModule.class, StreetViewModule.class, RemoteModule.class, NadirModule.class, DatabaseProviderModule.class, CameraModule.class
})
public class AppModule {

    // Arguments are reordered to match AppComponent's constructor. Every parameter has a distinct
    // type, so a misplaced argument fails to compile rather than silently swapping two
    // dependencies.
    @Provides
    @Singleton
    public AppComponent createComponent(TourRepositoryBundle tours, LayerBundle layers,
                                                    ItemController items, UserRepository users, RepositoryBundle panoramas,
                                                    GroupBundle groups, PanoramaDependencies arrowConnections, PageController pages, StreetViewDaoHolder streetView,
                                                    NadirSources nadirs, ProviderPair providerPair) {
        return new AppComponent(users, tours, panoramas, groups, layers, items, pages, arrowConnections, streetView, nadirs, providerPair);
    }

}
