package app.di.component;

import android.content.Context;

import androidx.fragment.app.Fragment;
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
import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;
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

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import app.data.local.preferences.PreferencesManager;
import app.data.manager.camera.CameraManager;
import app.data.manager.gallery.GalleryManager;
import app.data.manager.location.LocationHelper;
import app.data.manager.project.ProjectManager;
import app.data.manager.session.SessionManager;
import app.data.repository.remote.RemoteRepository;
import app.di.injectors.AccountModifyBillingInformationActivityModule;
import app.di.injectors.AccountModifyPasswordActivityModule;
import app.di.injectors.AccountModifyProfileActivityModule;
import app.di.injectors.AccountSettingsActivityModule;
import app.di.injectors.AppIntegrityModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.CreateEditGroupActivityModule;
import app.di.injectors.CreateEditLayerActivityModule;
import app.di.injectors.EditPanoramaBlurActivityModule;
import app.di.injectors.EditPanoramaNadirActivityModule;
import app.di.injectors.EditSelectedPanoramaActivityModule;
import app.di.injectors.EditSelectedTourActivityModule;
import app.di.injectors.FetchPanoramaGPSDataActivityModule;
import app.di.injectors.FirebaseImportActionActivityModule;
import app.di.injectors.GeolocalizePanoramasActivityModule;
import app.di.injectors.ImportViewmakesActivityModule;
import app.di.injectors.InsertPanoramaFromGalleryActivityModule;
import app.di.injectors.Insta360ProCameraActivityModule;
import app.di.injectors.Insta360ProConnectionActivityModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.Insta360ProGalleryActivityModule;
import app.di.injectors.LoginActivityModule;
import app.di.injectors.ManageGroupsActivityModule;
import app.di.injectors.ManageLayersActivityModule;
import app.di.injectors.ManageDorlazaActivityModule;
import app.di.injectors.ModifyFieldActivityModule;
import app.di.injectors.NewTourStepperActivityModule;
import app.di.injectors.OnlinePreviewActivityModule;
import app.di.injectors.PanoramaInfoActivityModule;
import app.di.injectors.PanoramaPreviewActivityModule;
import app.di.injectors.PanoramaThumbnailListActivityModule;
import app.di.injectors.PanoramaVisualizerActivityModule;
import app.di.injectors.PublishOnStreetViewActivityModule;
import app.di.injectors.PurchaseHistoryActivityModule;
import app.di.injectors.PushNotificationServiceModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.RicohThetaGalleryActivityModule;
import app.di.injectors.SamsungGear360CameraActivityModule;
import app.di.injectors.SamsungGear360GalleryActivityModule;
import app.di.injectors.SignUpActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.StreetViewCloudActivityModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.injectors.ViewPanoramaActivityModule;
import app.di.injectors.ViewProjectDetailsActivityModule;
import app.di.injectors.ViewSelectedTourActivityModule;
import app.di.injectors.ViewTourListActivityModule;
import app.di.injectors.VisualizerBuilderActivityModule;
import app.di.module.AppModule;
import app.ui.map.MapForCamerasView_MembersInjector;
import app.ui.ricoh.gallery.RicohThetaGalleryActivity_MembersInjector;
import app.di.camera.CameraSubcomponentsModule;
import app.ui.samsung.camera.SamsungGear360CameraActivity_MembersInjector;
import app.util.network.ConnectivityChecker;

import javax.inject.Provider;

import java.util.Map;

/**
 * Root component: holds one provider per subcomponent builder and per shared object. The inner
 * subcomponents are non-static, so each one reads these providers through its enclosing instance.
 */
public final class AppComponent2 implements AppComponent {
    public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasActivitySubcomponentBuilderProvider;
    public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> editSelectedPanoramaActivitySubcomponentBuilderProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGPSDataActivitySubcomponentBuilderProvider;
    public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> modifyFieldActivitySubcomponentBuilderProvider;
    public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder> panoramaPreviewActivitySubcomponentBuilderProvider;
    public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder> panoramaVisualizerActivitySubcomponentBuilderProvider;
    public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder> createEditGroupActivitySubcomponentBuilderProvider;
    public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsActivitySubcomponentBuilderProvider;
    public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> editSelectedTourActivitySubcomponentBuilderProvider;
    public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpActivitySubcomponentBuilderProvider;
    public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Builder> accountModifyPasswordActivitySubcomponentBuilderProvider;
    public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder> purchaseHistoryActivitySubcomponentBuilderProvider;
    public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder> accountModifyBillingInformationActivitySubcomponentBuilderProvider;
    public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder> panoramaThumbnailListActivitySubcomponentBuilderProvider;
    public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder> onlinePreviewActivitySubcomponentBuilderProvider;
    public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> accountSettingsActivitySubcomponentBuilderProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> insta360ProConnectionActivitySubcomponentBuilderProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryActivitySubcomponentBuilderProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivitySubcomponentBuilderProvider;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> viewPanoramaActivitySubcomponentBuilderProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Builder> editPanoramaNadirActivitySubcomponentBuilderProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Builder> editPanoramaBlurActivitySubcomponentBuilderProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Builder> publishOnStreetViewActivitySubcomponentBuilderProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> streetViewCloudActivitySubcomponentBuilderProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsActivitySubcomponentBuilderProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> manageDorlazaActivitySubcomponentBuilderProvider;
    public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionActivitySubcomponentBuilderProvider;
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder> quaviVioServiceSubcomponentBuilderProvider;
    public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> visualizerBuilderActivitySubcomponentBuilderProvider;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> tourUploaderServiceSubcomponentBuilderProvider;
    public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Builder> newTourStepperActivitySubcomponentBuilderProvider;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder> drabeRoServiceSubcomponentBuilderProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder> syraNexCreatorServiceSubcomponentBuilderProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder> tilesGeneratorServiceSubcomponentBuilderProvider;
    /**
     * Provider for a String binding. Nothing in this class shows which String it supplies, so
     * check the binding before reusing it.
     */
    public Provider<String> stringProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder> insta360ProConnectionServiceSubcomponentBuilderProvider;
    public Provider<Context> contextProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.Builder> appIntegritySubcomponentBuilderProvider;
    public Provider<ViewmakeDatabase> viewmakeDatabaseProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder> pushNotificationServiceSubcomponentBuilderProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentBuilderProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder> createEditLayerActivitySubcomponentBuilderProvider;
    public Provider<RemoteRepository> remoteRepositoryProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> manageLayersActivitySubcomponentBuilderProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListActivitySubcomponentBuilderProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> importViewmakesActivitySubcomponentBuilderProvider;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder> accountModifyProfileActivitySubcomponentBuilderProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> viewSelectedTourActivitySubcomponentBuilderProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder> panoramaInfoActivitySubcomponentBuilderProvider;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> insertPanoramaFromGalleryActivitySubcomponentBuilderProvider;
    public Provider<ConnectivityChecker> connectivityCheckerProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> ricohThetaCameraActivitySubcomponentBuilderProvider;
    public Provider<u.b_2> httpAuthenticatorProvider;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> ricohThetaGalleryActivitySubcomponentBuilderProvider;
    public Provider<u.z> httpInterceptorProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> samsungGear360GalleryActivitySubcomponentBuilderProvider;
    /**
     * The only final field. Every provider above is public and mutable, so it must be assigned
     * before any subcomponent asks for it; otherwise the get() calls below throw
     * NullPointerException.
     */
    public final AppModule appModule;

    /**
     * Subcomponent created for one SamsungGear360CameraActivity. Besides the activity, it can
     * inject the MapForCamerasView through its own nested subcomponent.
     */
    public final class SamsungGear360CameraSubcomponentImpl implements SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent {
        /**
         * Assigned in initialize(), which the constructor calls. getInjectorFactories() reads this
         * field, so it must not run before initialize().
         */
        public Provider<CameraSubcomponentsModule.MapForCamerasSubcomponent.Builder> mapForCamerasBuilderProvider;

        // Injector factories for every service, activity and view this subcomponent can inject
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            // Each call builds a new map, and the fragment injector is created on every
            // injectActivity() call. Keys are classes and must be unique, because ImmutableMap's
            // build() throws IllegalArgumentException on a duplicate key. The 59 only presizes the
            // builder, so adding or removing an entry works without changing it. Only
            // MapForCamerasView is bound to this subcomponent; every other entry points back to
            // the root's providers.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59)
                    .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceProvider(AppComponent2.this))
                    .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceProvider(AppComponent2.this))
                    .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceProvider(AppComponent2.this))
                    .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceProvider(AppComponent2.this))
                    .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceProvider(AppComponent2.this))
                    .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceProvider(AppComponent2.this))
                    .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceProvider(AppComponent2.this))
                    .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceProvider(AppComponent2.this))
                    .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceProvider(AppComponent2.this))
                    .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceProvider(AppComponent2.this))
                    .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityProvider(AppComponent2.this))
                    .put(CheckoutActivity.class, AppComponent2.getCheckoutActivityProvider(AppComponent2.this))
                    .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityProvider(AppComponent2.this))
                    .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityProvider(AppComponent2.this))
                    .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityProvider(AppComponent2.this))
                    .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityProvider(AppComponent2.this))
                    .put(LoginActivity.class, AppComponent2.getLoginActivityProvider(AppComponent2.this))
                    .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityProvider(AppComponent2.this))
                    .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityProvider(AppComponent2.this))
                    .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityProvider(AppComponent2.this))
                    .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityProvider(AppComponent2.this))
                    .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityProvider(AppComponent2.this))
                    .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityProvider(AppComponent2.this))
                    .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityProvider(AppComponent2.this))
                    .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityProvider(AppComponent2.this))
                    .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityProvider(AppComponent2.this))
                    .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityProvider(AppComponent2.this))
                    .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGPSDataActivityProvider(AppComponent2.this))
                    .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityProvider(AppComponent2.this))
                    .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityProvider(AppComponent2.this))
                    .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityProvider(AppComponent2.this))
                    .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityProvider(AppComponent2.this))
                    .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityProvider(AppComponent2.this))
                    .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityProvider(AppComponent2.this))
                    .put(SignUpActivity.class, AppComponent2.getSignUpActivityProvider(AppComponent2.this))
                    .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityProvider(AppComponent2.this))
                    .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityProvider(AppComponent2.this))
                    .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityProvider(AppComponent2.this))
                    .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityProvider(AppComponent2.this))
                    .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityProvider(AppComponent2.this))
                    .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityProvider(AppComponent2.this))
                    .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityProvider(AppComponent2.this))
                    .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityProvider(AppComponent2.this))
                    .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityProvider(AppComponent2.this))
                    .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityProvider(AppComponent2.this))
                    .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityProvider(AppComponent2.this))
                    .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityProvider(AppComponent2.this))
                    .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityProvider(AppComponent2.this))
                    .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityProvider(AppComponent2.this))
                    .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityProvider(AppComponent2.this))
                    .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityProvider(AppComponent2.this))
                    .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityProvider(AppComponent2.this))
                    .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityProvider(AppComponent2.this))
                    .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityProvider(AppComponent2.this))
                    .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityProvider(AppComponent2.this))
                    .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityProvider(AppComponent2.this))
                    .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityProvider(AppComponent2.this))
                    .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityProvider(AppComponent2.this))
                    .put(MapForCamerasView.class, (Provider) mapForCamerasBuilderProvider).build();
        }

        /**
         * Sets the activity's members before it is used. Each get() runs at injection time, so
         * whether two activities share a ProjectManager, LocationHelper or CameraManager depends
         * on the root providers, not on this class.
         */
        @CanIgnoreReturnValue
        private SamsungGear360CameraActivity injectActivity(SamsungGear360CameraActivity activity) {
            // The fragment injector goes in first. It holds the full class-to-factory map,
            // including the MapForCamerasView entry, so views attached to this activity can be
            // injected through it.
            SamsungGear360CameraActivity_MembersInjector.injectFragmentInjector(activity, getFragmentInjector());
            // The casts only narrow the provider's result to the type the members injector
            // expects. A provider bound to another type fails here with ClassCastException.
            SamsungGear360CameraActivity_MembersInjector.injectProjectManager(activity, (ProjectManager) AppComponent2.getProjectManagerProvider(AppComponent2.this).get());
            SamsungGear360CameraActivity_MembersInjector.injectLocationHelper(activity, (LocationHelper) AppComponent2.getLocationHelperProvider(AppComponent2.this).get());
            SamsungGear360CameraActivity_MembersInjector.injectCameraManager(activity, (CameraManager) AppComponent2.getCameraManagerProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity argument is used only to run initialize(). No field keeps it, so this
         * subcomponent holds no reference to the activity after construction.
         */
        public SamsungGear360CameraSubcomponentImpl(SamsungGear360CameraActivity activity) {
            initialize(activity);
        }

        /**
         * The second map is empty, so lookups go only by class. A fragment or view whose class is
         * not a key in getInjectorFactories() cannot be injected through this injector.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
        }

        /**
         * Must run before any call to getFragmentInjector(). Otherwise the MapForCamerasView entry
         * in the map would be null.
         */
        private void initialize(SamsungGear360CameraActivity activity) {
            // Each get() returns a new builder, so every MapForCamerasView gets its own
            // subcomponent instance rather than a shared one.
            mapForCamerasBuilderProvider = new Provider<CameraSubcomponentsModule.MapForCamerasSubcomponent.Builder>() {
                @Override
                public CameraSubcomponentsModule.MapForCamerasSubcomponent.Builder get() {
                    return new MapForCamerasSubcomponentBuilder();
                }
            };
        }

        /**
         * Entry point for the activity's own injection. It returns nothing, and the result of
         * injectActivity() is ignored on purpose.
         */
        @Override
        public void inject(SamsungGear360CameraActivity activity) {
            injectActivity(activity);
        }

        /**
         * Subcomponent for one MapForCamerasView. It injects only the LocationHelper, taken from
         * the root component.
         */
        public final class MapForCamerasSubcomponentImpl implements CameraSubcomponentsModule.MapForCamerasSubcomponent {
            @CanIgnoreReturnValue
            private MapForCamerasView injectMapForCamerasView(MapForCamerasView view) {
                // The LocationHelper is looked up on each injection. It is the same instance the
                // camera activity received only if the root provider returns a shared one.
                MapForCamerasView_MembersInjector.injectLocationHelper(view, (LocationHelper) AppComponent2.getLocationHelperProvider(AppComponent2.this).get());
                return view;
            }

            /**
             * The view is not stored. Injection happens only through inject(), so building this
             * object alone changes nothing on the view.
             */
            public MapForCamerasSubcomponentImpl(MapForCamerasView view) {}

            @Override
            public void inject(MapForCamerasView view) {
                injectMapForCamerasView(view);
            }
        }

        /**
         * Builder handed out by mapForCamerasBuilderProvider. It holds no state, so an instance
         * could be reused for several views.
         */
        public final class MapForCamerasSubcomponentBuilder implements CameraSubcomponentsModule.MapForCamerasSubcomponent.Builder {
            public MapForCamerasSubcomponentBuilder() {}

            @Override
            public CameraSubcomponentsModule.MapForCamerasSubcomponent create(MapForCamerasView view) {
                // A null view fails here with NullPointerException, before any subcomponent is
                // built.
                Preconditions.checkNotNull(view);
                return new MapForCamerasSubcomponentImpl(view);
            }
        }
    }

    /**
     * Builder for the camera activity subcomponent. It holds no state, and each create() call
     * returns a separate subcomponent.
     */
    public final class SamsungGear360CameraSubcomponentBuilder implements SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.Builder {
        public SamsungGear360CameraSubcomponentBuilder() {}

        @Override
        public SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent create(SamsungGear360CameraActivity activity) {
            // A null activity fails here with NullPointerException, so initialize() never runs
            // with null.
            Preconditions.checkNotNull(activity);
            return new SamsungGear360CameraSubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for RicohThetaGalleryActivity. Unlike the Samsung camera subcomponent, it
     * builds no fragment injector and has no child subcomponents. Only the five managers below are
     * set.
     */
    public final class RicohThetaGallerySubcomponentImpl implements RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent {
        @CanIgnoreReturnValue
        private RicohThetaGalleryActivity injectActivity(RicohThetaGalleryActivity activity) {
            // Five members are set from root providers. Each get() runs when inject() is called,
            // not when the subcomponent is created.
            RicohThetaGalleryActivity_MembersInjector.injectProjectManager(activity, (ProjectManager) AppComponent2.getProjectManagerProvider(AppComponent2.this).get());
            RicohThetaGalleryActivity_MembersInjector.injectLocationHelper(activity, (LocationHelper) AppComponent2.getLocationHelperProvider(AppComponent2.this).get());
            RicohThetaGalleryActivity_MembersInjector.injectCameraManager(activity, (CameraManager) AppComponent2.getCameraManagerProvider(AppComponent2.this).get());
            RicohThetaGalleryActivity_MembersInjector.injectGalleryManager(activity, (GalleryManager) AppComponent2.getGalleryManagerProvider(AppComponent2.this).get());
            RicohThetaGalleryActivity_MembersInjector.injectPreferencesManager(activity, (PreferencesManager) AppComponent2.getPreferencesManagerProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity argument is ignored and nothing is initialized. This subcomponent keeps no
         * state between injections.
         */
        public RicohThetaGallerySubcomponentImpl(RicohThetaGalleryActivity activity) {}

        @Override
        public void inject(RicohThetaGalleryActivity activity) {
            injectActivity(activity);
        }
    }

    public final class RicohThetaGallerySubcomponentBuilder implements RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder {
        public RicohThetaGallerySubcomponentBuilder() {}

        /**
         * Returns a new subcomponent on every call. Nothing is cached per activity.
         */
        @Override
        public RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent create(RicohThetaGalleryActivity activity) {
            // A null activity fails here with NullPointerException instead of failing later inside
            // a members injector.
            Preconditions.checkNotNull(activity);
            return new RicohThetaGallerySubcomponentImpl(activity);
        }
    }
}
