package app.di.component;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import app.data.ComponentModule;
import app.data.ComponentRepository;
import app.camera.insta360.CameraModule;
import app.data.camera.CameraRepository;
import app.data.core.AppModule;
import app.data.core.AppRepository;
import app.di.provider.DatabaseProviderModule;
import app.panorama.group3.GroupModule;
import app.data.group.GroupRepository;
import app.item.ItemModule;
import app.data.item.ItemRepository;
import app.layer.remote.LayerModule;
import app.nadir.repository.NadirModule;
import app.data.nadir.NadirRepository;
import app.data.network.api.ApiService;
import app.page.PageModule;
import app.panorama.local.PanoramaModule;
import app.camera.remote.RemoteModule;
import app.data.remote.RemoteRepository;
import app.data.storage.local.LocalStorage;
import app.streetview.google.StreetViewModule;
import app.data.streetview.StreetViewRepository;
import app.theta.remote.ThetaModule;
import app.data.theta.ThetaRepository;
import app.data.tour.TourLocalDataSource;
import app.tour.repository.TourRepositoryModule;
import app.user.repo.UserModule;
import app.di.network.ApiModule;
import app.di.network.HttpModule;
import app.di.content.resolver.ResolverHelper;
import publication.resolver.ResolverModule;
import app.database.module.DatabaseModule;
import app.di.insta360.EmulatorNetworkModule;
import app.di.google.NetworkModule;
import app.network.lan.LanNetworkModule;
import app.di.local.LocalModule;
import app.di.modules.AnalyticsModule;
import app.di.modules.CacheModule;
import app.di.modules.HelperModule;
import app.di.modules.RepositoryModule;
import app.di.modules.StatsModule;
import app.di.modules.StatsTrackerModule;
import app.di.modules.StoreModule;
import app.di.service.ServiceHelperFactory;
import service.di.ServiceModule;
import app.ui.panorama.info.FetchPanoramaGPSDataActivityInjector;
import app.ui.panorama.viewer.nadir.EditPanoramaNadirActivityInjector;
import app.util.service.ServiceHelper;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import com.brivolin.app.activity.edit_area.manage_groups.CreateEditGroupActivity;
import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;
import com.brivolin.app.activity.edit_area.manage_layers.CreateEditLayerActivity;
import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;
import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity;
import com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity;
import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;
import com.brivolin.app.activity.import_viewmakes.OnlinePreviewActivity;
import com.brivolin.app.activity.import_viewmakes.PanoramaThumbnailListActivity;
import com.brivolin.app.activity.insta360_one_x.camera.Insta360OneXCameraActivity;
import com.brivolin.app.activity.insta360_one_x.connection.Insta360OneXConnectionActivity;
import com.brivolin.app.activity.insta360_one_x.gallery.Insta360OneXGalleryActivity;
import com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity;
import com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity;
import com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity;
import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerActivity;
import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;
import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;
import com.brivolin.app.activity.panoramas.info.FetchPanoramaGPSDataActivity;
import com.brivolin.app.activity.panoramas.info.PanoramaInfoActivity;
import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.payment.CheckoutActivity;
import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;
import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;
import com.brivolin.app.activity.samsung_gear_360.camera.SamsungGear360CameraActivity;
import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import com.brivolin.app.activity.settings.AccountSettingsActivity;
import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import com.brivolin.app.activity.settings.account.AccountModifyProfileActivity;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.activity.template.ModifyFieldActivity;
import com.brivolin.app.activity.tours.EditSelectedTourActivity;
import com.brivolin.app.activity.tours.ViewProjectDetailsActivity;
import com.brivolin.app.activity.tours.create.NewTourStepperActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.services.app_integrity.AppIntegrityService;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;
import com.brivolin.app.services.push_notifications.PushNotificationService;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;
import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import app.di.injectors.AppIntegrityModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.CreateEditLayerActivityModule;
import app.di.injectors.EditPanoramaBlurActivityModule;
import app.di.injectors.EditPanoramaNadirActivityModule;
import app.di.injectors.FetchPanoramaGPSDataActivityModule;
import app.di.injectors.FirebaseImportActionActivityModule;
import app.di.injectors.Insta360OneXConnectionActivityModule;
import app.di.injectors.Insta360OneXGalleryActivityModule;
import app.di.injectors.Insta360ProCameraActivityModule;
import app.di.injectors.Insta360ProConnectionActivityModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.Insta360ProGalleryActivityModule;
import app.di.injectors.ManageDorlazaActivityModule;
import app.di.injectors.PublishOnStreetViewActivityModule;
import app.di.injectors.PushNotificationServiceModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.SamsungGear360ConnectionActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.StreetViewCloudActivityModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.injectors.ViewPanoramaActivityModule;
import app.di.injectors.ViewProjectDetailsActivityModule;

import java.util.Map;

import javax.inject.Provider;

/**
 * Application-wide component that holds every provider and the per-screen subcomponent factories.
 * All providers are public and mutable, so reassigning one after construction changes what every
 * later injection receives.
 */
public final class AppComponent2 implements AppComponent {
    public Provider<ComponentRepository> componentRepositoryProvider;
    public Provider<LocalStorage> localStorageProvider;
    public Provider<ItemRepository> itemRepositoryProvider;
    public Provider<Insta360ProConnectionActivityModule.Subcomponent.Factory> insta360ProConnectionActivitySubcomponentFactoryProvider;
    public Provider<Insta360ProGalleryActivityModule.Subcomponent.Factory> insta360ProGalleryActivitySubcomponentFactoryProvider;
    public Provider<Insta360ProCameraActivityModule.Subcomponent.Factory> insta360ProCameraActivitySubcomponentFactoryProvider;
    public Provider<ViewPanoramaActivityModule.Subcomponent.Factory> viewPanoramaActivitySubcomponentFactoryProvider;
    public Provider<EditPanoramaNadirActivityModule.Subcomponent.Factory> editPanoramaNadirActivitySubcomponentFactoryProvider;
    public Provider<AppRepository> appRepositoryProvider;
    public Provider<ThetaRepository> thetaRepositoryProvider;
    public Provider<EditPanoramaBlurActivityModule.Subcomponent.Factory> editPanoramaBlurActivitySubcomponentFactoryProvider;
    public Provider<PublishOnStreetViewActivityModule.Subcomponent.Factory> publishOnStreetViewActivitySubcomponentFactoryProvider;
    public Provider<StreetViewCloudActivityModule.Subcomponent.Factory> streetViewCloudActivitySubcomponentFactoryProvider;
    public Provider<ViewProjectDetailsActivityModule.Subcomponent.Factory> viewProjectDetailsActivitySubcomponentFactoryProvider;
    public Provider<ManageDorlazaActivityModule.Subcomponent.Factory> manageDorlazaActivitySubcomponentFactoryProvider;
    public Provider<GroupRepository> groupRepositoryProvider;
    public Provider<RemoteRepository> remoteRepositoryProvider;
    public Provider<QuaviVioServiceModule.Subcomponent.Factory> quaviVioServiceSubcomponentFactoryProvider;
    public Provider<TourUploaderServiceModule.Subcomponent.Factory> tourUploaderServiceSubcomponentFactoryProvider;
    public Provider<SyraNexCreatorServiceModule.Subcomponent.Factory> syraNexCreatorServiceSubcomponentFactoryProvider;
    public Provider<Insta360OneXGalleryActivityModule.Subcomponent.Factory> insta360OneXGalleryActivitySubcomponentFactoryProvider;
    public Provider<SamsungGear360ConnectionActivityModule.Subcomponent.Factory> samsungGear360ConnectionActivitySubcomponentFactoryProvider;
    public Provider<Insta360OneXConnectionActivityModule.Subcomponent.Factory> insta360OneXConnectionActivitySubcomponentFactoryProvider;
    public Provider<CameraRepository> cameraRepositoryProvider;
    public Provider<TilesGeneratorServiceModule.Subcomponent.Factory> tilesGeneratorServiceSubcomponentFactoryProvider;
    /**
     * Two providers share the String type, so they can only be told apart by field name. Swapping
     * stringProvider and otherStringProvider at any use site will compile and fail only at
     * runtime.
     */
    public Provider<String> stringProvider;
    public Provider<ResolverHelper> resolverHelperProvider;
    public Provider<Insta360ProConnectionServiceModule.Subcomponent.Factory> insta360ProConnectionServiceSubcomponentFactoryProvider;
    public Provider<Context> contextProvider;
    public Provider<AppIntegrityModule.Subcomponent.Factory> appIntegrityServiceSubcomponentFactoryProvider;
    public Provider<ViewmakeDatabase> viewmakeDatabaseProvider;
    public Provider<PushNotificationServiceModule.Subcomponent.Factory> pushNotificationServiceSubcomponentFactoryProvider;
    public Provider<SplashScreenActivityModule.Subcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;
    public Provider<TourLocalDataSource> tourLocalDataSourceProvider;
    public Provider<CheckoutActivityModule.Subcomponent.Factory> checkoutActivitySubcomponentFactoryProvider;
    /**
     * Second String provider; see stringProvider.
     */
    public Provider<String> otherStringProvider;
    public Provider<CreateEditLayerActivityModule.Subcomponent.Factory> createEditLayerActivitySubcomponentFactoryProvider;
    public Provider<ApiService> apiServiceProvider;
    public Provider<StreetViewRepository> streetViewRepositoryProvider;
    public Provider<RicohThetaCameraActivityModule.Subcomponent.Factory> ricohThetaCameraActivitySubcomponentFactoryProvider;
    /**
     * Final and set once in the constructor. It is the only module reference that stays alive
     * after construction.
     */
    public final ServiceModule serviceModule;

    /**
     * Inner (non-static) class, so every instance is tied to this component and its providers.
     */
    public final class FirebaseImportActionActivitySubcomponentFactory implements FirebaseImportActionActivityModule.Subcomponent.Factory {
        public FirebaseImportActionActivitySubcomponentFactory() {}

        @Override
        public FirebaseImportActionActivityModule.Subcomponent create(FirebaseImportActionActivity activity) {
            // Fails fast on a null activity, so no subcomponent is ever created without a target.
            Preconditions.checkNotNull(activity);
            return new FirebaseImportActionActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the nadir editor. It keeps no state of its own; each injection reads the
     * component-level providers.
     */
    public final class EditPanoramaNadirActivitySubcomponentImpl implements EditPanoramaNadirActivityModule.Subcomponent {
        @CanIgnoreReturnValue
        private EditPanoramaNadirActivity injectEditPanoramaNadirActivity(EditPanoramaNadirActivity activity) {
            // The nadir repository comes from the enclosing component's provider. That field is
            // assigned during initialization and never within this subcomponent, so it has to be
            // set before any nadir editor activity is injected.
            EditPanoramaNadirActivityInjector.injectNadirRepository(activity, nadirRepositoryProvider.get());
            return activity;
        }

        /**
         * The activity argument is not stored. It is accepted only to match how the factory
         * creates subcomponents.
         */
        public EditPanoramaNadirActivitySubcomponentImpl(EditPanoramaNadirActivity activity) {}

        @Override
        public void inject(EditPanoramaNadirActivity activity) {
            injectEditPanoramaNadirActivity(activity);
        }
    }

    /**
     * Subcomponent for the GPS data screen. Like the nadir subcomponent it holds nothing and draws
     * both repositories from the enclosing component.
     */
    public final class FetchPanoramaGPSDataActivitySubcomponentImpl implements FetchPanoramaGPSDataActivityModule.Subcomponent {
        @CanIgnoreReturnValue
        private FetchPanoramaGPSDataActivity injectFetchPanoramaGPSDataActivity(FetchPanoramaGPSDataActivity activity) {
            // The tour repository is set before the app repository. Neither injector call reads
            // the other's field here, so the order only matters if the injector methods themselves
            // depend on it.
            FetchPanoramaGPSDataActivityInjector.injectTourRepository(activity, tourRepositoryProvider.get());
            FetchPanoramaGPSDataActivityInjector.injectAppRepository(activity, appRepositoryProvider.get());
            return activity;
        }

        /**
         * The activity is ignored here as well; injection happens later through inject().
         */
        public FetchPanoramaGPSDataActivitySubcomponentImpl(FetchPanoramaGPSDataActivity activity) {}

        @Override
        public void inject(FetchPanoramaGPSDataActivity activity) {
            injectFetchPanoramaGPSDataActivity(activity);
        }
    }

    /**
     * Inner factory for the checkout subcomponent. It follows the same pattern as the import
     * factory: check for null, then construct.
     */
    public final class CheckoutActivitySubcomponentFactory implements CheckoutActivityModule.Subcomponent.Factory {
        public CheckoutActivitySubcomponentFactory() {}

        @Override
        public CheckoutActivityModule.Subcomponent create(CheckoutActivity activity) {
            // A null activity throws here, before the subcomponent implementation is created.
            Preconditions.checkNotNull(activity);
            return new CheckoutActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Takes every module explicitly. Nothing here checks for null, so a null module reaches the
     * initialization passes as it is.
     */
    public AppComponent2(ContextModule contextModule, DatabaseModule databaseModule, ApiModule apiModule,
            HttpModule httpModule, ComponentModule componentModule, TourRepositoryModule tourRepositoryModule,
            LayerModule layerModule, ItemModule itemModule, UserModule userModule, AppModule appModule,
            GroupModule groupModule, PanoramaModule panoramaModule, PageModule pageModule,
            DatabaseProviderModule databaseProviderModule, ThetaModule thetaModule, LocalModule localModule,
            StreetViewModule streetViewModule, NetworkModule networkModule, RemoteModule remoteModule,
            LanNetworkModule lanNetworkModule, NadirModule nadirModule, CameraModule cameraModule,
            EmulatorNetworkModule emulatorNetworkModule, ServiceModule serviceModule,
            RepositoryModule repositoryModule, StatsTrackerModule statsTrackerModule, AnalyticsModule analyticsModule,
            StatsModule statsModule, CacheModule cacheModule, HelperModule helperModule, StoreModule storeModule,
            ResolverModule resolverModule) {
        // The service module is stored before the two initialization passes because
        // serviceHelper() reads it later, long after construction. It is the only module kept as a
        // field; every other module is used only while the providers are being wired.
        this.serviceModule = serviceModule;
        // Both passes get the same full module list. Which fields each pass fills is decided
        // inside it, not by the arguments, so adding a module means passing it to both calls.
        initialize(contextModule, databaseModule, apiModule, httpModule, componentModule, tourRepositoryModule,
                layerModule, itemModule, userModule, appModule, groupModule, panoramaModule, pageModule,
                databaseProviderModule, thetaModule, localModule, streetViewModule, networkModule, remoteModule,
                lanNetworkModule, nadirModule, cameraModule, emulatorNetworkModule, serviceModule, repositoryModule,
                statsTrackerModule, analyticsModule, statsModule, cacheModule, helperModule, storeModule,
                resolverModule);
        // The second pass runs after the first, so providers it builds may refer to fields the
        // first pass has already assigned. Swapping the two calls, or moving a provider from one
        // pass to the other, can leave a field null at the moment another provider captures it.
        initialize2(contextModule, databaseModule, apiModule, httpModule, componentModule, tourRepositoryModule,
                layerModule, itemModule, userModule, appModule, groupModule, panoramaModule, pageModule,
                databaseProviderModule, thetaModule, localModule, streetViewModule, networkModule, remoteModule,
                lanNetworkModule, nadirModule, cameraModule, emulatorNetworkModule, serviceModule, repositoryModule,
                statsTrackerModule, analyticsModule, statsModule, cacheModule, helperModule, storeModule,
                resolverModule);
    }

    /**
     * Each call returns a fresh dispatcher. Callers that want one shared instance have to keep it
     * themselves.
     */
    private DispatchingAndroidInjector<Activity> dispatchingActivityInjector() {
        // A new map is built on every call, so the providers are read at that moment. They must
        // all be assigned by the constructor's initialization passes before any injector is
        // requested. The second argument is an empty ImmutableMap.
        return DispatchingAndroidInjector_Factory.a(injectorFactories(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<BroadcastReceiver> dispatchingBroadcastReceiverInjector() {
        // Uses the same mixed activity and service map as the other dispatchers. Lookup is by
        // exact class key, so a receiver only resolves if its class is listed in
        // injectorFactories().
        return DispatchingAndroidInjector_Factory.a(injectorFactories(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<Service> dispatchingServiceInjector() {
        // Services are resolved from the same map as activities. For example,
        // TourUploaderService.class maps to tourUploaderServiceSubcomponentFactoryProvider.
        return DispatchingAndroidInjector_Factory.a(injectorFactories(), ImmutableMap.of());
    }

    /** Maps every injectable activity and service class to the provider of its subcomponent factory. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // The expected size is only a capacity hint for the builder. A class that is missing from
        // this map gets no subcomponent factory, so adding an activity or service means adding
        // both its provider field and an entry here. ImmutableMap rejects duplicate keys when
        // build() runs, so listing one class twice throws instead of silently overwriting.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(58)
                .put(QuaviVioService.class, (Provider) quaviVioServiceSubcomponentFactoryProvider)
                .put(TourUploaderService.class, (Provider) tourUploaderServiceSubcomponentFactoryProvider)
                .put(DrabeRoService.class, (Provider) drabeRoServiceSubcomponentFactoryProvider)
                .put(SyraNexCreatorService.class, (Provider) syraNexCreatorServiceSubcomponentFactoryProvider)
                .put(SyraNexExporterService.class, (Provider) syraNexExporterServiceSubcomponentFactoryProvider)
                .put(ImageDownloaderService.class, (Provider) imageDownloaderServiceSubcomponentFactoryProvider)
                .put(TilesGeneratorService.class, (Provider) tilesGeneratorServiceSubcomponentFactoryProvider)
                .put(Insta360ProConnectionService.class, (Provider) insta360ProConnectionServiceSubcomponentFactoryProvider)
                .put(AppIntegrityService.class, (Provider) appIntegrityServiceSubcomponentFactoryProvider)
                .put(PushNotificationService.class, (Provider) pushNotificationServiceSubcomponentFactoryProvider)
                .put(SplashScreenActivity.class, (Provider) splashScreenActivitySubcomponentFactoryProvider)
                .put(CheckoutActivity.class, (Provider) checkoutActivitySubcomponentFactoryProvider)
                .put(CreateEditLayerActivity.class, (Provider) createEditLayerActivitySubcomponentFactoryProvider)
                .put(ManageLayersActivity.class, (Provider) manageLayersActivitySubcomponentFactoryProvider)
                .put(ViewTourListActivity.class, (Provider) viewTourListActivitySubcomponentFactoryProvider)
                .put(ImportViewmakesActivity.class, (Provider) importViewmakesActivitySubcomponentFactoryProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
                .put(AccountModifyProfileActivity.class, (Provider) accountModifyProfileActivitySubcomponentFactoryProvider)
                .put(ViewSelectedTourActivity.class, (Provider) viewSelectedTourActivitySubcomponentFactoryProvider)
                .put(PanoramaInfoActivity.class, (Provider) panoramaInfoActivitySubcomponentFactoryProvider)
                .put(InsertPanoramaFromGalleryActivity.class, (Provider) insertPanoramaFromGalleryActivitySubcomponentFactoryProvider)
                .put(RicohThetaCameraActivity.class, (Provider) ricohThetaCameraActivitySubcomponentFactoryProvider)
                .put(RicohThetaGalleryActivity.class, (Provider) ricohThetaGalleryActivitySubcomponentFactoryProvider)
                .put(SamsungGear360CameraActivity.class, (Provider) samsungGear360CameraActivitySubcomponentFactoryProvider)
                .put(SamsungGear360GalleryActivity.class, (Provider) samsungGear360GalleryActivitySubcomponentFactoryProvider)
                .put(GeolocalizePanoramasActivity.class, (Provider) geolocalizePanoramasActivitySubcomponentFactoryProvider)
                .put(EditSelectedPanoramaActivity.class, (Provider) editSelectedPanoramaActivitySubcomponentFactoryProvider)
                .put(FetchPanoramaGPSDataActivity.class, (Provider) fetchPanoramaGPSDataActivitySubcomponentFactoryProvider)
                .put(ModifyFieldActivity.class, (Provider) modifyFieldActivitySubcomponentFactoryProvider)
                .put(PanoramaPreviewActivity.class, (Provider) panoramaPreviewActivitySubcomponentFactoryProvider)
                .put(PanoramaVisualizerActivity.class, (Provider) panoramaVisualizerActivitySubcomponentFactoryProvider)
                .put(CreateEditGroupActivity.class, (Provider) createEditGroupActivitySubcomponentFactoryProvider)
                .put(ManageGroupsActivity.class, (Provider) manageGroupsActivitySubcomponentFactoryProvider)
                .put(EditSelectedTourActivity.class, (Provider) editSelectedTourActivitySubcomponentFactoryProvider)
                .put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider)
                .put(AccountModifyPasswordActivity.class, (Provider) accountModifyPasswordActivitySubcomponentFactoryProvider)
                .put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivitySubcomponentFactoryProvider)
                .put(AccountModifyBillingInformationActivity.class, (Provider) accountModifyBillingInformationActivitySubcomponentFactoryProvider)
                .put(PanoramaThumbnailListActivity.class, (Provider) panoramaThumbnailListActivitySubcomponentFactoryProvider)
                .put(OnlinePreviewActivity.class, (Provider) onlinePreviewActivitySubcomponentFactoryProvider)
                .put(AccountSettingsActivity.class, (Provider) accountSettingsActivitySubcomponentFactoryProvider)
                .put(Insta360ProConnectionActivity.class, (Provider) insta360ProConnectionActivitySubcomponentFactoryProvider)
                .put(Insta360ProGalleryActivity.class, (Provider) insta360ProGalleryActivitySubcomponentFactoryProvider)
                .put(Insta360ProCameraActivity.class, (Provider) insta360ProCameraActivitySubcomponentFactoryProvider)
                .put(ViewPanoramaActivity.class, (Provider) viewPanoramaActivitySubcomponentFactoryProvider)
                .put(EditPanoramaNadirActivity.class, (Provider) editPanoramaNadirActivitySubcomponentFactoryProvider)
                .put(EditPanoramaBlurActivity.class, (Provider) editPanoramaBlurActivitySubcomponentFactoryProvider)
                .put(PublishOnStreetViewActivity.class, (Provider) publishOnStreetViewActivitySubcomponentFactoryProvider)
                .put(StreetViewCloudActivity.class, (Provider) streetViewCloudActivitySubcomponentFactoryProvider)
                .put(ViewProjectDetailsActivity.class, (Provider) viewProjectDetailsActivitySubcomponentFactoryProvider)
                .put(ManageDorlazaActivity.class, (Provider) manageDorlazaActivitySubcomponentFactoryProvider)
                .put(FirebaseImportActionActivity.class, (Provider) firebaseImportActionActivitySubcomponentFactoryProvider)
                .put(VisualizerBuilderActivity.class, (Provider) visualizerBuilderActivitySubcomponentFactoryProvider)
                .put(NewTourStepperActivity.class, (Provider) newTourStepperActivitySubcomponentFactoryProvider)
                .put(Insta360OneXCameraActivity.class, (Provider) insta360OneXCameraActivitySubcomponentFactoryProvider)
                .put(Insta360OneXGalleryActivity.class, (Provider) insta360OneXGalleryActivitySubcomponentFactoryProvider)
                .put(SamsungGear360ConnectionActivity.class, (Provider) samsungGear360ConnectionActivitySubcomponentFactoryProvider)
                .put(Insta360OneXConnectionActivity.class, (Provider) insta360OneXConnectionActivitySubcomponentFactoryProvider)
                .build();
    }

    /**
     * Builds a ServiceHelper on demand instead of holding one in a field, so every call goes
     * through the factory again.
     */
    private ServiceHelper serviceHelper() {
        // The three repositories are taken from their providers at call time. Whether a call
        // returns a shared or a new instance depends on how those providers were built in the
        // initialization passes. The stored serviceModule is passed along so the factory can use
        // its configuration.
        return ServiceHelperFactory.provideServiceHelper(serviceModule, appRepositoryProvider.get(),
                nadirRepositoryProvider.get(), tourRepositoryProvider.get());
    }

    /**
     * Returns a new Builder each time, with no shared state between builders.
     */
    public static Builder builder() {
        return new Builder();
    }
}
