package app.di.component;

import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.data.controller.connection.ConnectionController;
import app.data.controller.file.FileRepository;
import app.data.controller.image.ImageDownloader;
import app.data.controller.layer.LayerManager;
import app.panorama.data.RepositoryBundle;
import app.data.controller.tour.TourController;
import app.data.controller.tour.TourRepository;
import app.data.network.api.ApiClient;
import app.di.injectors.AppIntegrityModule;
import app.di.injectors.CardboardCameraActivityModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.GeolocalizePanoramasActivityModule;
import app.di.injectors.GoogleMapsActivityModule;
import app.di.injectors.ImportProjectsActivityModule;
import app.di.injectors.ImportViewmakesActivityModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.PushNotificationServiceModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.SamsungGear360GalleryActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.module.AppModule;
import app.panorama.geolocalize.ConnectionInfoFragmentModule;
import app.panorama.geolocalize.GeolocalizationFragmentModule;
import app.panorama.geolocalize.LayersFragmentModule;
import app.panorama.geolocalize.PanoramaConnectionsFragmentModule;
import app.panorama.geolocalize.PanoramaInformationFragmentModule;
import app.panorama.geolocalize.PanoramaLandingOrientationFragmentModule;
import app.panorama.geolocalize.PanoramaModifyOrientationFragmentModule;
import app.panorama.geolocalize.VisualizerBuildFragmentModule;
import app.panorama.connection.ConnectionInfoViewInjector;
import app.ui.editarea.geolocalize.connections.PanoramaConnectionsViewInjector;
import app.ui.editarea.geolocalize.connections.landing.PanoramaLandingOrientationFragmentInjector;
import f.w.a.d.c.a.geolocalization.GeolocalizationViewInjector;
import app.panorama.edit.PanoramaInformationInjector;
import app.ui.editarea.geolocalize.information.orientation.PanoramaModifyStartingOrientationInjector;
import app.ui.editarea.geolocalize.layers.LayersViewInjector;
import app.gallery2.GalleryActivityMembersInjector;
import app.util.location.LocationHelper;

// Dagger component holding the providers of the app's Android injector subcomponents.
public final class AppComponent2 implements AppComponent {
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder> quaviVioServiceSubcomponentBuilderProvider;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> tourUploaderServiceSubcomponentBuilderProvider;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder> drabeRoServiceSubcomponentBuilderProvider;
    public Provider<ImportProjectsActivityModule.ImportProjectsActivitySubcomponent.Builder> importProjectsActivitySubcomponentBuilderProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder> syraNexCreatorServiceSubcomponentBuilderProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> importViewmakesActivitySubcomponentBuilderProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder> insta360ProConnectionServiceSubcomponentBuilderProvider;
    public Provider<Context> contextProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.Builder> appIntegritySubcomponentBuilderProvider;
    public Provider<ViewmakeDatabase> viewmakeDatabaseProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder> pushNotificationServiceSubcomponentBuilderProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentBuilderProvider;
    public Provider<CardboardCameraActivityModule.CardboardCameraActivitySubcomponent.Builder> cardboardCameraActivitySubcomponentBuilderProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;
    public Provider<ApiClient> apiClientProvider;
    public Provider<GoogleMapsActivityModule.GoogleMapsActivitySubcomponent.Builder> googleMapsActivitySubcomponentBuilderProvider;
    public Provider<TourController> tourControllerProvider;
    public Provider<TourRepository> tourRepositoryProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> ricohThetaCameraActivitySubcomponentBuilderProvider;
    /**
     * The module instance is fixed for the life of the component.
     */
    public final AppModule appModule;

    /**
     * Holds the builders for the subcomponents of the geolocalize screens. Each nested builder
     * checks its target for null and returns an injector that fills that target's fields from the
     * outer component.
     */
    public final class ActivityInjectorSubcomponent implements GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent {
        /**
         * These provider fields are read by the outer injection code. They must be set before any
         * matching builder is requested.
         */
        public Provider<PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder> panoramaInformationProvider;
        public Provider<PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder> panoramaModifyOrientationSubcomponentBuilderProvider;
        public Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder> panoramaConnectionsSubcomponentBuilderProvider;
        public Provider<GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder> geolocalizationViewSubcomponentBuilderProvider;
        public Provider<PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder> panoramaLandingOrientationSubcomponentBuilderProvider;

        /**
         * Builds the subcomponent for a VisualizerBuildFragment. The fragment must not be null.
         */
        public final class VisualizerBuildFragmentBuilder implements VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.VisualizerBuildSubcomponentBuilder {
            public VisualizerBuildFragmentBuilder() {}

            @Override
            public VisualizerBuildFragmentModule.VisualizerBuildSubcomponent create(VisualizerBuildFragment fragment) {
                // A null fragment is rejected here with a NullPointerException, so a subcomponent
                // is never built around a missing fragment.
                Preconditions.checkNotNull(fragment);
                return new VisualizerBuildSubcomponentImpl(fragment);
            }
        }

        public final class LayersViewMembersInjector implements LayersFragmentModule.LayersSubcomponent {
            /**
             * The return value only allows chaining and can be dropped. The view is changed in
             * place.
             */
            @CanIgnoreReturnValue
            private LayersView injectLayersView(LayersView view) {
                // The LayerManager is fetched from the outer component's provider on every
                // injection. Whether two views share one instance depends on how that provider is
                // scoped, not on this class.
                LayersViewInjector.injectLayerManager(view, (LayerManager) AppComponent2.getLayerManagerProvider(AppComponent2.this).get());
                return view;
            }

            /**
             * The view argument is accepted only to match the builder's call and is not kept. The
             * target is supplied again to inject().
             */
            public LayersViewMembersInjector(LayersView view) {}

            @Override
            public void inject(LayersView view) {
                injectLayersView(view);
            }
        }

        public final class LayersViewSubcomponentBuilder implements LayersFragmentModule.LayersSubcomponent.LayersSubcomponentBuilder {
            public LayersViewSubcomponentBuilder() {}

            @Override
            public LayersFragmentModule.LayersSubcomponent create(LayersView view) {
                Preconditions.checkNotNull(view);
                return new LayersViewMembersInjector(view);
            }
        }

        public final class ConnectionInfoViewMembersInjector implements ConnectionInfoFragmentModule.ConnectionInfoSubcomponent {
            @CanIgnoreReturnValue
            private ConnectionInfoView injectConnectionInfoView(ConnectionInfoView view) {
                // Dependencies are assigned in order, one call at a time. If the
                // ConnectionController provider throws, the LocationHelper below is never set, and
                // the view is left partly injected.
                ConnectionInfoViewInjector.injectConnectionController(view, (ConnectionController) AppComponent2.getConnectionControllerProvider(AppComponent2.this).get());
                // The LocationHelper comes from a direct accessor rather than a Provider, so no
                // get() call or cast is needed here.
                ConnectionInfoViewInjector.injectLocationHelper(view, AppComponent2.getLocationHelper(AppComponent2.this));
                return view;
            }

            /**
             * The view is not stored. One instance can inject any ConnectionInfoView passed to
             * inject().
             */
            public ConnectionInfoViewMembersInjector(ConnectionInfoView view) {}

            @Override
            public void inject(ConnectionInfoView view) {
                injectConnectionInfoView(view);
            }
        }

        public final class ConnectionInfoViewSubcomponentBuilder implements ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder {
            public ConnectionInfoViewSubcomponentBuilder() {}

            @Override
            public ConnectionInfoFragmentModule.ConnectionInfoSubcomponent create(ConnectionInfoView view) {
                // The null check runs before the injector is built, so a missing view fails at
                // creation time instead of later inside inject().
                Preconditions.checkNotNull(view);
                return new ConnectionInfoViewMembersInjector(view);
            }
        }

        public final class PanoramaLandingOrientationMembersInjector implements PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaLandingOrientationFragment injectPanoramaLandingOrientationFragment(PanoramaLandingOrientationFragment fragment) {
                // The bundle is read from the provider at injection time, so the fragment receives
                // whatever the provider returns at that moment.
                PanoramaLandingOrientationFragmentInjector.injectRepositoryBundle(fragment, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                PanoramaLandingOrientationFragmentInjector.injectLocationHelper(fragment, AppComponent2.getLocationHelper(AppComponent2.this));
                return fragment;
            }

            /**
             * The fragment argument is unused and only completes the builder's create call.
             */
            public PanoramaLandingOrientationMembersInjector(PanoramaLandingOrientationFragment fragment) {}

            @Override
            public void inject(PanoramaLandingOrientationFragment fragment) {
                injectPanoramaLandingOrientationFragment(fragment);
            }
        }

        public final class PanoramaLandingOrientationSubcomponentBuilder implements PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder {
            public PanoramaLandingOrientationSubcomponentBuilder() {}

            @Override
            public PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent create(PanoramaLandingOrientationFragment fragment) {
                // The fragment is rejected early if null. The injector it returns does not hold
                // the fragment.
                Preconditions.checkNotNull(fragment);
                return new PanoramaLandingOrientationMembersInjector(fragment);
            }
        }

        public final class GeolocalizationViewMembersInjector implements GeolocalizationFragmentModule.GeolocalizationSubcomponent {
            @CanIgnoreReturnValue
            private GeolocalizationView injectGeolocalizationView(GeolocalizationView view) {
                // Fields are filled in a fixed order: bundle first, then location helper. A
                // failure in the bundle provider leaves both unset.
                GeolocalizationViewInjector.injectRepositoryBundle(view, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                GeolocalizationViewInjector.injectLocationHelper(view, AppComponent2.getLocationHelper(AppComponent2.this));
                return view;
            }

            /**
             * The view is not retained. Injection acts only on the view passed to inject().
             */
            public GeolocalizationViewMembersInjector(GeolocalizationView view) {}

            @Override
            public void inject(GeolocalizationView view) {
                injectGeolocalizationView(view);
            }
        }

        public final class GeolocalizationViewSubcomponentBuilder implements GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder {
            public GeolocalizationViewSubcomponentBuilder() {}

            @Override
            public GeolocalizationFragmentModule.GeolocalizationSubcomponent create(GeolocalizationView view) {
                // A null view throws here, before any injector is created.
                Preconditions.checkNotNull(view);
                return new GeolocalizationViewMembersInjector(view);
            }
        }

        public final class PanoramaConnectionsViewMembersInjector implements PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaConnectionsView injectPanoramaConnectionsView(PanoramaConnectionsView view) {
                // Three dependencies are set in sequence. An exception from any provider stops the
                // remaining assignments, and earlier ones stay in place.
                PanoramaConnectionsViewInjector.injectRepositoryBundle(view, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                PanoramaConnectionsViewInjector.injectConnectionController(view, (ConnectionController) AppComponent2.getConnectionControllerProvider(AppComponent2.this).get());
                PanoramaConnectionsViewInjector.injectLocationHelper(view, AppComponent2.getLocationHelper(AppComponent2.this));
                return view;
            }

            /**
             * The constructor argument is discarded, and the injector keeps no reference to the
             * view.
             */
            public PanoramaConnectionsViewMembersInjector(PanoramaConnectionsView view) {}

            @Override
            public void inject(PanoramaConnectionsView view) {
                injectPanoramaConnectionsView(view);
            }
        }

        public final class PanoramaConnectionsViewSubcomponentBuilder implements PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder {
            public PanoramaConnectionsViewSubcomponentBuilder() {}

            @Override
            public PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent create(PanoramaConnectionsView view) {
                // Null views are refused before the injector exists.
                Preconditions.checkNotNull(view);
                return new PanoramaConnectionsViewMembersInjector(view);
            }
        }

        public final class PanoramaModifyStartingOrientationMembersInjector implements PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaModifyStartingOrientation injectPanoramaModifyStartingOrientation(PanoramaModifyStartingOrientation orientation) {
                // The orientation screen gets the bundle and the location helper in that order.
                // Only the first uses a provider lookup.
                PanoramaModifyStartingOrientationInjector.injectRepositoryBundle(orientation, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                PanoramaModifyStartingOrientationInjector.injectLocationHelper(orientation, AppComponent2.getLocationHelper(AppComponent2.this));
                return orientation;
            }

            /**
             * The argument is unused. The screen to fill is passed again to inject().
             */
            public PanoramaModifyStartingOrientationMembersInjector(PanoramaModifyStartingOrientation orientation) {}

            @Override
            public void inject(PanoramaModifyStartingOrientation orientation) {
                injectPanoramaModifyStartingOrientation(orientation);
            }
        }

        public final class PanoramaModifyStartingOrientationSubcomponentBuilder implements PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder {
            public PanoramaModifyStartingOrientationSubcomponentBuilder() {}

            @Override
            public PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent create(PanoramaModifyStartingOrientation orientation) {
                // A null screen is rejected with a NullPointerException before the injector is
                // built.
                Preconditions.checkNotNull(orientation);
                return new PanoramaModifyStartingOrientationMembersInjector(orientation);
            }
        }

        public final class PanoramaInformationViewMembersInjector implements PanoramaInformationFragmentModule.PanoramaInformationSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaInformationView injectPanoramaInformationView(PanoramaInformationView view) {
                // Four dependencies are set one after another. If any provider throws, the
                // assignments that come after it are skipped.
                PanoramaInformationInjector.injectRepositoryBundle(view, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                PanoramaInformationInjector.injectImageDownloader(view, (ImageDownloader) AppComponent2.getImageDownloaderProvider(AppComponent2.this).get());
                PanoramaInformationInjector.injectLayerManager(view, (LayerManager) AppComponent2.getLayerManagerProvider(AppComponent2.this).get());
                PanoramaInformationInjector.injectLocationHelper(view, AppComponent2.getLocationHelper(AppComponent2.this));
                return view;
            }

            /**
             * The view is not kept, so the injector holds no reference that would outlive it.
             */
            public PanoramaInformationViewMembersInjector(PanoramaInformationView view) {}

            @Override
            public void inject(PanoramaInformationView view) {
                injectPanoramaInformationView(view);
            }
        }

        public final class PanoramaInformationViewSubcomponentBuilder implements PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder {
            public PanoramaInformationViewSubcomponentBuilder() {}

            @Override
            public PanoramaInformationFragmentModule.PanoramaInformationSubcomponent create(PanoramaInformationView view) {
                // The null check guards creation. inject() itself does not check its argument
                // again.
                Preconditions.checkNotNull(view);
                return new PanoramaInformationViewMembersInjector(view);
            }
        }
    }

    /**
     * Creates the activity-level subcomponent through which the geolocalize screen injectors are
     * reached.
     */
    public final class GeolocalizePanoramasActivitySubcomponentBuilder implements GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder {
        public GeolocalizePanoramasActivitySubcomponentBuilder() {}

        @Override
        public GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent create(GeolocalizePanoramasActivity activity) {
            // A null activity throws here, so no subcomponent is built without an activity.
            Preconditions.checkNotNull(activity);
            return new ActivityInjectorSubcomponent(activity);
        }
    }

    /**
     * Fills the file repository, repository bundle and image downloader of the gallery activity,
     * in that order.
     */
    public final class SamsungGear360GalleryMembersInjector implements SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent {
        @CanIgnoreReturnValue
        private SamsungGear360GalleryActivity injectSamsungGear360GalleryActivity(SamsungGear360GalleryActivity activity) {
            // Each dependency is taken from the outer component's provider at the moment of
            // injection. An exception from the first provider leaves all three fields unset.
            GalleryActivityMembersInjector.injectFileRepository(activity, (FileRepository) AppComponent2.getFileRepositoryProvider(AppComponent2.this).get());
            GalleryActivityMembersInjector.injectRepositoryBundle(activity, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            GalleryActivityMembersInjector.injectImageDownloader(activity, (ImageDownloader) AppComponent2.getImageDownloaderProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity argument is not stored. inject() receives the activity again.
         */
        public SamsungGear360GalleryMembersInjector(SamsungGear360GalleryActivity activity) {}

        @Override
        public void inject(SamsungGear360GalleryActivity activity) {
            injectSamsungGear360GalleryActivity(activity);
        }
    }

    public final class SamsungGear360GallerySubcomponentBuilder implements SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder {
        public SamsungGear360GallerySubcomponentBuilder() {}

        @Override
        public SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent create(SamsungGear360GalleryActivity activity) {
            // Rejects a null activity before the injector is created.
            Preconditions.checkNotNull(activity);
            return new SamsungGear360GalleryMembersInjector(activity);
        }
    }
}
