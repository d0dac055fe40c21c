package app.di.component;

import android.content.Context;

import androidx.fragment.app.Fragment;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;
import com.brivolin.app.activity.edit_area.manage_groups.CreateEditGroupActivity;
import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;
import com.brivolin.app.activity.edit_area.manage_layers.CreateEditLayerActivity;
import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;
import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;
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

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import app.di.injectors.NewTourStepperActivityModule;
import app.di.injectors.ImageDownloaderServiceModule;
import app.di.injectors.OnlinePreviewActivityModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.AccountModifyBillingInformationActivityModule;
import app.di.injectors.EditPanoramaBlurActivityModule;
import app.di.injectors.PushNotificationServiceModule;
import app.di.injectors.AccountModifyPasswordActivityModule;
import app.di.injectors.PanoramaInfoActivityModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.AccountModifyProfileActivityModule;
import app.di.injectors.PanoramaPreviewActivityModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.PanoramaThumbnailListActivityModule;
import app.di.injectors.SyraNexExporterServiceModule;
import app.di.injectors.CreateEditGroupActivityModule;
import app.di.injectors.PanoramaVisualizerActivityModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.CreateEditLayerActivityModule;
import app.di.injectors.PublishOnStreetViewActivityModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.EditPanoramaNadirActivityModule;
import app.di.injectors.PurchaseHistoryActivityModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.injectors.EditSelectedPanoramaActivityModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.EditSelectedTourActivityModule;
import app.di.injectors.RicohThetaGalleryActivityModule;
import app.di.injectors.FetchPanoramaGPSDataActivityModule;
import app.di.injectors.FirebaseImportActionActivityModule;
import app.di.injectors.GeolocalizePanoramasActivityModule;
import app.di.injectors.SamsungGear360GalleryActivityModule;
import app.di.injectors.ImportViewmakesActivityModule;
import app.di.injectors.AccountSettingsActivityModule;
import app.di.injectors.InsertPanoramaFromGalleryActivityModule;
import app.di.injectors.SignUpActivityModule;
import app.di.injectors.Insta360ProCameraActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.Insta360ProGalleryActivityModule;
import app.di.injectors.StreetViewCloudActivityModule;
import app.di.injectors.Insta360OneXCameraActivityModule;
import app.di.injectors.ViewProjectDetailsActivityModule;
import app.di.injectors.ViewPanoramaActivityModule;
import app.di.injectors.ViewSelectedTourActivityModule;
import app.di.injectors.Insta360ProConnectionActivityModule;
import app.di.injectors.ViewTourListActivityModule;
import app.di.injectors.LoginActivityModule;
import app.di.injectors.VisualizerBuilderActivityModule;
import app.di.injectors.ManageGroupsActivityModule;
import app.di.injectors.ManageLayersActivityModule;
import app.di.injectors.ManageDorlazaActivityModule;
import app.di.injectors.ModifyFieldActivityModule;
import app.di.injectors.AppIntegrityModule;
import service.di.ServiceModule;
import f.w.a.l.auth.LoginRedirector;
import app.panorama.geolocalize.PanoramaInformationFragmentModule;
import app.panorama.geolocalize.PanoramaModifyOrientationFragmentModule;
import app.panorama.geolocalize.PanoramaConnectionsFragmentModule;
import app.panorama.geolocalize.GeolocalizationFragmentModule;
import app.panorama.geolocalize.PanoramaLandingOrientationFragmentModule;
import app.panorama.geolocalize.ConnectionInfoFragmentModule;
import app.panorama.geolocalize.LayersFragmentModule;
import app.panorama.geolocalize.VisualizerBuildFragmentModule;
import app.panorama.geolocalize.GeolocalizePanoramasActivityInjector;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaDependencies;
import app.tour.repository.TourRepositoryBundle;
import network.AuthHelper;
import network.Authentication;

import javax.inject.Provider;

import java.util.Map;

import retrofit2.Retrofit;

// Dagger component: holds the providers that wire the activity, service and
// fragment injectors, and the subcomponent that injects the geolocalize
// panoramas screen.
public final class AppComponent2 implements AppComponent {

    /**
     * The module the component was created with; it is final, so it is fixed for the life of the
     * component.
     */
    public final ServiceModule applicationModule;

    /**
     * Shared providers used by the generated wiring. These are mutable public fields and are
     * expected to be assigned once while the component is set up, before any injection runs.
     */
    public Provider<Context> contextProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<LoginRedirector> analyticsTracker;
    public Provider<Authentication> authenticationProvider;
    public Provider<AuthHelper> authProvider2;

    /**
     * Providers of activity and service subcomponent builders. Each field's declared type, not its
     * name, determines which subcomponent it builds, so look up the type when wiring a field into
     * a map.
     */
    public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasFactoryProvider;
    public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> fetchGpsInjectorProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> editSelectedPanoramaBuilderProvider;
    public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> geolocalizePanoramasBuilderProvider;
    public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder> checkoutProvider;
    public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder> createEditLayerProvider;
    public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder> createEditGroupFactoryProvider;
    public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsFactoryProvider;
    public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> importViewmakesProvider;
    public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpFactoryProvider;
    public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Builder> accountModifyPasswordFactoryProvider;
    public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder> accountModifyProfileBuilderProvider;
    public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder> accountModifyBillingFactoryProvider;
    public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder> panoramaThumbnailListFactoryProvider;
    public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder> onlinePreviewFactoryProvider;
    public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> manageLayersBuilderProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> createEditLayerBuilderProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryBuilderProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivityInjector;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> appIntegrityProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Builder> appIntegrityInjectorProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Builder> editPanoramaBlurFactoryProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Builder> publishOnStreetViewFactoryProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> editSelectedTourProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsFactoryProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> accountModifyPasswordProvider;
    public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionFactoryProvider;
    public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> accountModifyBillingProvider;
    public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Builder> newTourStepperFactoryProvider;
    public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder> insta360OneXCameraFactoryProvider;
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder> photoSourceFactory;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> groupsFactory;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder> firebaseImportActionBuilderProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder> syraNexCreatorFactoryProvider;
    public Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Builder> syraNexExporterFactoryProvider;
    public Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Builder> imageDownloaderFactoryProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder> tilesGeneratorFactoryProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder> insta360ProConnectionServiceFactoryProvider;
    /**
     * Unlike its neighbours, this builder type is named AppIntegritySubcomponentBuilder rather
     * than Builder.
     */
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityFactory;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder> accountFactory;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> insta360ProCameraBuilderProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder> checkoutActivityInjector;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder> createEditLayerActivityInjector;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> accountSettingsBuilderProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListFactoryProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> dataFactory;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> accountModifyBillingInformationBuilderProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder> accountModifyProfileFactoryProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> accountModifyPasswordBuilderProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder> accountProfileFactory;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> editSelectedTourBuilderProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> accountBillingFactory;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> createEditGroupBuilderProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> cacheFactory;

    // Injects GeolocalizePanoramasActivity and the fragments it hosts.
    public final class ActivityInjectorSubcomponent implements GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent {

        /**
         * Fragment builder providers for this screen. They remain null until initializeInjectors
         * assigns them.
         */
        public Provider<PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder> panoramaInformationProvider;
        public Provider<PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder> layersViewSubcomponentBuilderProvider;
        public Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder> cameraProvider;
        public Provider<GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder> geolocalizationViewSubcomponentBuilderProvider;
        public Provider<PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder> overlayProvider;
        public Provider<ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder> connectionInfoInjectorProvider;
        public Provider<LayersFragmentModule.LayersSubcomponent.LayersSubcomponentBuilder> layerProvider;
        public Provider<VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.VisualizerBuildSubcomponentBuilder> controllerProvider;

        /**
         * Entry point used by the activity's Dagger injection; it delegates so that the per-field
         * steps stay in one place.
         */
        @Override
        public void injectActivity(
                GeolocalizePanoramasActivity GeolocalizePanoramas) {
            injectGeolocalizePanoramas(GeolocalizePanoramas);
        }

        /**
         * Runs the member-injection steps for the activity and hands back the same instance, which
         * callers may ignore.
         */
        @CanIgnoreReturnValue
        private GeolocalizePanoramasActivity injectGeolocalizePanoramas(GeolocalizePanoramasActivity instance) {
            // The fragment injector is set first, so fragments the activity attaches once
            // injection ends can already resolve their builders through it. The three lookups that
            // follow each go through the outer component's static accessors, and the casts narrow
            // the provider's result to the type each injector method takes.
            GeolocalizePanoramasActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
            GeolocalizePanoramasActivityInjector.injectPresenter(instance, (PanoramaDependencies) AppComponent2.fetchPanoramaGpsDataProvider(AppComponent2.this).get());
            GeolocalizePanoramasActivityInjector.injectSettings(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            GeolocalizePanoramasActivityInjector.injectRepository(instance, (TourRepositoryBundle) AppComponent2.tourRepositoryBundleProvider(AppComponent2.this).get());
            return instance;
        }

        /**
         * A new dispatching injector, with a fresh map, is built on every call; nothing here
         * caches it. The second argument is the string-keyed map, left empty, so lookups go by
         * class only.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    injectorMap(), ImmutableMap.of());
        }

        /**
         * Maps each injectable class to the provider of its subcomponent builder. Activities and
         * services are served by providers reached through the outer component, while the
         * fragments of this screen are served by the providers held in this subcomponent. Which
         * builder a class gets is decided by the accessor or field named beside it, so when adding
         * or moving an entry, check the accessor rather than relying on how the map reads at a
         * glance.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
            // The expected size only presizes the builder; the map still holds exactly the entries
            // put below. ImmutableMap.Builder.build() throws IllegalArgumentException if a key is
            // added twice, and put() throws NullPointerException on a null value. Because of that,
            // every fragment provider field must already be assigned by initializeInjectors before
            // this runs, or building the map fails.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(66)
                    .put(QuaviVioService.class, AppComponent2.quaviVioInjectorFactory(AppComponent2.this))
                    .put(TourUploaderService.class, AppComponent2.tourUploaderInjectorFactory(AppComponent2.this))
                    .put(DrabeRoService.class, AppComponent2.drabeRoInjectorFactory(AppComponent2.this))
                    .put(SyraNexCreatorService.class, AppComponent2.syraNexCreatorInjectorFactory(AppComponent2.this))
                    .put(SyraNexExporterService.class, AppComponent2.syraNexExporterInjectorFactory(AppComponent2.this))
                    .put(ImageDownloaderService.class, AppComponent2.imageDownloaderInjectorFactory(AppComponent2.this))
                    .put(TilesGeneratorService.class, AppComponent2.tilesGeneratorInjectorFactory(AppComponent2.this))
                    .put(Insta360ProConnectionService.class, AppComponent2.insta360ProConnectionServiceInjectorFactory(AppComponent2.this))
                    .put(AppIntegrityService.class, AppComponent2.appIntegrityInjectorFactory(AppComponent2.this))
                    .put(PushNotificationService.class, AppComponent2.pushNotificationInjectorFactory(AppComponent2.this))
                    .put(SplashScreenActivity.class, AppComponent2.splashScreenInjectorFactory(AppComponent2.this))
                    .put(CheckoutActivity.class, AppComponent2.checkoutInjectorFactory(AppComponent2.this))
                    .put(CreateEditLayerActivity.class, AppComponent2.createEditLayerInjectorFactory(AppComponent2.this))
                    .put(ManageLayersActivity.class, AppComponent2.manageLayersInjectorFactory(AppComponent2.this))
                    .put(ViewTourListActivity.class, AppComponent2.viewTourListInjectorFactory(AppComponent2.this))
                    .put(ImportViewmakesActivity.class, AppComponent2.importViewmakesInjectorFactory(AppComponent2.this))
                    .put(LoginActivity.class, AppComponent2.loginInjectorFactory(AppComponent2.this))
                    .put(AccountModifyProfileActivity.class, AppComponent2.accountModifyProfileInjectorFactory(AppComponent2.this))
                    .put(ViewSelectedTourActivity.class, AppComponent2.viewSelectedTourInjectorFactory(AppComponent2.this))
                    .put(PanoramaInfoActivity.class, AppComponent2.panoramaInfoInjectorFactory(AppComponent2.this))
                    .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.insertPanoramaFromGalleryInjectorFactory(AppComponent2.this))
                    .put(RicohThetaCameraActivity.class, AppComponent2.ricohThetaCameraInjectorFactory(AppComponent2.this))
                    .put(RicohThetaGalleryActivity.class, AppComponent2.ricohThetaGalleryInjectorFactory(AppComponent2.this))
                    .put(SamsungGear360CameraActivity.class, AppComponent2.samsungGear360CameraInjectorFactory(AppComponent2.this))
                    .put(SamsungGear360GalleryActivity.class, AppComponent2.samsungGear360GalleryInjectorFactory(AppComponent2.this))
                    .put(GeolocalizePanoramasActivity.class, AppComponent2.geolocalizePanoramasInjectorFactory(AppComponent2.this))
                    .put(EditSelectedPanoramaActivity.class, AppComponent2.editSelectedPanoramaInjectorFactory(AppComponent2.this))
                    .put(FetchPanoramaGPSDataActivity.class, AppComponent2.fetchPanoramaGpsDataInjectorFactory(AppComponent2.this))
                    .put(ModifyFieldActivity.class, AppComponent2.modifyFieldInjectorFactory(AppComponent2.this))
                    .put(PanoramaPreviewActivity.class, AppComponent2.samsungGear360GalleryInjectorProvider(AppComponent2.this))
                    .put(PanoramaVisualizerActivity.class, AppComponent2.samsungGear360CameraInjectorProvider(AppComponent2.this))
                    .put(CreateEditGroupActivity.class, AppComponent2.ricohThetaCameraInjectorProvider(AppComponent2.this))
                    .put(ManageGroupsActivity.class, AppComponent2.ricohThetaGalleryInjectorProvider(AppComponent2.this))
                    .put(EditSelectedTourActivity.class, AppComponent2.insertPanoramaFromGalleryInjectorProvider(AppComponent2.this))
                    .put(SignUpActivity.class, AppComponent2.panoramaInfoInjectorProvider(AppComponent2.this))
                    .put(AccountModifyPasswordActivity.class, AppComponent2.viewSelectedTourInjectorProvider(AppComponent2.this))
                    .put(PurchaseHistoryActivity.class, AppComponent2.accountModifyProfileInjectorProvider(AppComponent2.this))
                    .put(AccountModifyBillingInformationActivity.class, AppComponent2.loginInjectorProvider(AppComponent2.this))
                    .put(PanoramaThumbnailListActivity.class, AppComponent2.importViewmakesInjectorProvider(AppComponent2.this))
                    .put(OnlinePreviewActivity.class, AppComponent2.viewTourListInjectorProvider(AppComponent2.this))
                    .put(AccountSettingsActivity.class, AppComponent2.manageLayersInjectorProvider(AppComponent2.this))
                    .put(Insta360ProConnectionActivity.class, AppComponent2.createEditLayerInjectorProvider(AppComponent2.this))
                    .put(Insta360ProGalleryActivity.class, AppComponent2.checkoutInjectorProvider(AppComponent2.this))
                    .put(Insta360ProCameraActivity.class, AppComponent2.splashScreenInjectorProvider(AppComponent2.this))
                    .put(ViewPanoramaActivity.class, AppComponent2.editPanoramaBlurInjectorProvider(AppComponent2.this))
                    .put(EditPanoramaNadirActivity.class, AppComponent2.editPanoramaNadirInjectorProvider(AppComponent2.this))
                    .put(EditPanoramaBlurActivity.class, AppComponent2.insta360ProCameraInjectorProvider(AppComponent2.this))
                    .put(PublishOnStreetViewActivity.class, AppComponent2.manageGroupsInjectorProvider(AppComponent2.this))
                    .put(StreetViewCloudActivity.class, AppComponent2.createEditGroupInjectorProvider(AppComponent2.this))
                    .put(ViewProjectDetailsActivity.class, AppComponent2.panoramaVisualizerInjectorProvider(AppComponent2.this))
                    .put(ManageDorlazaActivity.class, AppComponent2.manageDorlazaInjectorProvider(AppComponent2.this))
                    .put(FirebaseImportActionActivity.class, AppComponent2.firebaseImportActionInjectorFactory(AppComponent2.this))
                    .put(VisualizerBuilderActivity.class, AppComponent2.visualizerBuilderInjectorFactory(AppComponent2.this))
                    .put(NewTourStepperActivity.class, AppComponent2.newTourStepperInjectorFactory(AppComponent2.this))
                    .put(Insta360OneXCameraActivity.class, AppComponent2.insta360OneXCameraInjectorProvider(AppComponent2.this))
                    .put(Insta360OneXGalleryActivity.class, AppComponent2.accountSettingsInjectorProvider(AppComponent2.this))
                    .put(SamsungGear360ConnectionActivity.class, AppComponent2.onlinePreviewInjectorProvider(AppComponent2.this))
                    .put(Insta360OneXConnectionActivity.class, AppComponent2.panoramaThumbnailInjectorProvider(AppComponent2.this))
                    .put(PanoramaInformationView.class, (Provider) panoramaInformationProvider)
                    .put(PanoramaModifyStartingOrientation.class, (Provider) layersViewSubcomponentBuilderProvider)
                    .put(PanoramaConnectionsView.class, (Provider) cameraProvider)
                    .put(GeolocalizationView.class, (Provider) geolocalizationViewSubcomponentBuilderProvider)
                    .put(PanoramaLandingOrientationFragment.class, (Provider) overlayProvider)
                    .put(ConnectionInfoView.class, (Provider) connectionInfoInjectorProvider)
                    .put(LayersView.class, (Provider) layerProvider)
                    .put(VisualizerBuildFragment.class, (Provider) controllerProvider)
                    .build();
        }

        /**
         * Assigns every fragment builder provider of this subcomponent. It must run before
         * injectorMap() is first called, since the map takes these fields as values and rejects
         * nulls. The activity parameter is not read by any of the providers set here.
         */
        private void initializeInjectors(final GeolocalizePanoramasActivity geolocalizePanoramasActivity) {
            // Each provider returns a new builder on every get(), so every fragment injection
            // starts from its own builder and no state is shared between fragments.
            panoramaInformationProvider = new Provider<PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder>() {
                @Override
                public PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder get() {
                    return new PanoramaInformationViewSubcomponentBuilder();
                }
            };

            // The field name does not decide what this yields; its declared type and the builder
            // created below do, and the map key that uses this field must agree with them.
            layersViewSubcomponentBuilderProvider = new Provider<PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder>() {
                @Override
                public PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder get() {
                    return new PanoramaModifyStartingOrientationSubcomponentBuilder();
                }
            };

            // As above, get() creates a new builder on each call rather than reusing one.
            cameraProvider = new Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder>() {
                @Override
                public PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder get() {
                    return new PanoramaConnectionsViewSubcomponentBuilder();
                }
            };

            // The builder type returned here must match the subcomponent declared for the map key
            // that this field is paired with.
            geolocalizationViewSubcomponentBuilderProvider = new Provider<GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder>() {
                @Override
                public GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder get() {
                    return new GeolocalizationViewSubcomponentBuilder();
                }
            };

            // Paired in the map with PanoramaLandingOrientationFragment; a new builder is made per
            // request.
            overlayProvider = new Provider<PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder>() {
                @Override
                public PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder get() {
                    return new PanoramaLandingOrientationSubcomponentBuilder();
                }
            };
            // Paired in the map with ConnectionInfoView.
            connectionInfoInjectorProvider = new Provider<ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder>() {
                @Override
                public ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder get() {
                    return new ConnectionInfoViewSubcomponentBuilder();
                }
            };
            // Paired in the map with LayersView.
            layerProvider = new Provider<LayersFragmentModule.LayersSubcomponent.LayersSubcomponentBuilder>() {
                @Override
                public LayersFragmentModule.LayersSubcomponent.LayersSubcomponentBuilder get() {
                    return new LayersViewSubcomponentBuilder();
                }
            };
            // Paired in the map with VisualizerBuildFragment; this is the last provider the map
            // needs, so all eight fields are non-null once this method returns.
            controllerProvider = new Provider<VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.VisualizerBuildSubcomponentBuilder>() {
                @Override
                public VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.VisualizerBuildSubcomponentBuilder get() {
                    return new VisualizerBuildFragmentBuilder();
                }
            };
        }
    }
}
