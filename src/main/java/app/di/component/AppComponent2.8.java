package app.di.component;

import android.content.Context;

import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import app.panorama.geolocalize.GeolocalizationFragmentModule;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import app.panorama.geolocalize.PanoramaConnectionsFragmentModule;
import app.panorama.geolocalize.PanoramaInformationFragmentModule;
import app.panorama.geolocalize.PanoramaLandingOrientationFragmentModule;
import app.panorama.geolocalize.PanoramaModifyOrientationFragmentModule;
import app.panorama.geolocalize.VisualizerBuildFragmentModule;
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
import app.visualizer.di.CarouselBuilderFragmentSubcomponentModule;
import app.visualizer.di.PanoramasMapFragmentSubcomponentModule;
import app.visualizer.di.PanoramasNotConnectedFragmentSubcomponentModule;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment_MembersInjector;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;
import app.visualizer.di.VisualizerBuilderFragmentSubcomponentModule;
import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment_MembersInjector;
import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;
import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment_MembersInjector;
import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;
import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment_MembersInjector;
import com.brivolin.app.activity.edit_area.visualizer.map.PanoramasMapFragment;
import com.brivolin.app.activity.edit_area.visualizer.map.PanoramasMapFragment_MembersInjector;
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
import com.brivolin.app.data.repository.analytics.AnalyticsRepository;
import app.nadir.repository.NadirSources;
import com.brivolin.app.data.repository.panoramas.PanoramasRepository;
import com.brivolin.app.data.repository.remote.RemoteApi;
import com.brivolin.app.data.repository.remote.RemoteRepository;
import com.brivolin.app.data.repository.tours.ToursRepository;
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
import app.di.injectors.Insta360OneXCameraActivityModule;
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
import com.brivolin.app.di.modules.ApplicationModule;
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
import f.w.a.l.auth.LoginRedirector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root injector. Its providers hand out subcomponent factories per activity and service, plus
 * shared values such as the context, the Retrofit instance and the remote repository.
 */
public final class AppComponent2 implements AppComponent {
    public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Factory> geolocalizePanoramasActivityFactoryProvider;
    public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Factory> editSelectedPanoramaActivityFactoryProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Factory> fetchPanoramaGPSDataActivityFactoryProvider;
    public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Factory> modifyFieldActivityFactoryProvider;
    public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory> panoramaPreviewActivityFactoryProvider;
    public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory> panoramaVisualizerActivityFactoryProvider;
    public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory> createEditGroupActivityFactoryProvider;
    public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Factory> manageGroupsActivityFactoryProvider;
    public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Factory> editSelectedTourActivityFactoryProvider;
    public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Factory> signUpActivityFactoryProvider;
    public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory> accountModifyPasswordActivityFactoryProvider;
    public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory> purchaseHistoryActivityFactoryProvider;
    public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory> accountModifyBillingInformationActivityFactoryProvider;
    public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory> panoramaThumbnailListActivityFactoryProvider;
    public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory> onlinePreviewActivityFactoryProvider;
    public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Factory> accountSettingsActivityFactoryProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Factory> insta360ProConnectionActivityFactoryProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Factory> insta360ProGalleryActivityFactoryProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Factory> insta360ProCameraActivityFactoryProvider;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Factory> viewPanoramaActivityFactoryProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory> editPanoramaNadirActivityFactoryProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory> editPanoramaBlurActivityFactoryProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory> publishOnStreetViewActivityFactoryProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Factory> streetViewCloudActivityFactoryProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Factory> viewProjectDetailsActivityFactoryProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Factory> manageDorlazaActivityFactoryProvider;
    public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Factory> firebaseImportActionActivityFactoryProvider;
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory> quaviVioServiceFactoryProvider;
    public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Factory> visualizerBuilderActivityFactoryProvider;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Factory> tourUploaderServiceFactoryProvider;
    public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory> newTourStepperActivityFactoryProvider;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory> drabeRoServiceFactoryProvider;
    public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Factory> insta360OneXCameraActivityFactoryProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory> syraNexCreatorServiceFactoryProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory> tilesGeneratorServiceFactoryProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory> insta360ProConnectionServiceFactoryProvider;
    public Provider<Context> contextProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.Factory> appIntegrityServiceFactoryProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory> pushNotificationServiceFactoryProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Factory> splashScreenActivityFactoryProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory> checkoutActivityFactoryProvider;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory> createEditLayerActivityFactoryProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Factory> manageLayersActivityFactoryProvider;
    public Provider<RemoteApi> remoteApiProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Factory> viewTourListActivityFactoryProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Factory> importViewmakesActivityFactoryProvider;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Factory> loginActivityFactoryProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory> accountModifyProfileActivityFactoryProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Factory> viewSelectedTourActivityFactoryProvider;
    public Provider<RemoteRepository> remoteRepositoryProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory> panoramaInfoActivityFactoryProvider;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Factory> insertPanoramaFromGalleryActivityFactoryProvider;
    public Provider<LoginRedirector> loginRedirectorProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Factory> ricohThetaCameraActivityFactoryProvider;
    public Provider<u.b_2> httpInterceptorProvider;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Factory> ricohThetaGalleryActivityFactoryProvider;
    public Provider<u.z> httpClientProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Factory> samsungGear360GalleryActivityFactoryProvider;
    /**
     * Module that holds app-wide bindings. It is final and stays fixed for the component's
     * lifetime.
     */
    public final ApplicationModule applicationModule;

    /**
     * Subcomponent for the geolocalize-panoramas activity. Its field names do not match the
     * factory types they hold, so read them by type.
     */
    public final class ActivityInjectorSubcomponent implements GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent {
        public Provider<PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.Factory> panoramaInformationProvider;
        public Provider<PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.Factory> layersViewSubcomponentBuilderProvider;
        public Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.Factory> cameraProvider;
        public Provider<GeolocalizationFragmentModule.GeolocalizationSubcomponent.Factory> geolocalizationViewSubcomponentBuilderProvider;
        public Provider<PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.Factory> overlayProvider;
        public Provider<VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.Factory> controllerProvider;

        /**
         * Subcomponent for one VisualizerBuildFragment. It owns the factories for its four child
         * fragments, which reach the app-level repositories through AppComponent2.this.
         */
        public final class VisualizerBuildSubcomponentImpl implements VisualizerBuildFragmentModule.VisualizerBuildSubcomponent {
            public Provider<PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.Factory> panoramaNotConnectedProvider;
            public Provider<VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.Factory> visualizerBuilderProvider;
            public Provider<PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.Factory> panoramasMapProvider;
            public Provider<CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.Factory> carouselBuilderProvider;

            // Injector factories for every class that can be injected while this fragment is attached.
            private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
                // One lookup table for every class that can be injected while this fragment is
                // attached. It joins the app-wide activity and service factories, the ones from
                // the enclosing activity subcomponent and this fragment's own four children.
                // ImmutableMap.Builder rejects a repeated key when build() runs, so each class may
                // appear only once across all three levels. It also rejects a null value, so this
                // must not run before initialize() has set the four child providers. The expected
                // size only presizes the builder and does not limit how many entries it takes.
                return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(70)
                        .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceFactoryProvider(AppComponent2.this))
                        .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceFactoryProvider(AppComponent2.this))
                        .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceFactoryProvider(AppComponent2.this))
                        .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceFactoryProvider(AppComponent2.this))
                        .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceFactoryProvider(AppComponent2.this))
                        .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceFactoryProvider(AppComponent2.this))
                        .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceFactoryProvider(AppComponent2.this))
                        .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceFactoryProvider(AppComponent2.this))
                        .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceFactoryProvider(AppComponent2.this))
                        .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceFactoryProvider(AppComponent2.this))
                        .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityFactoryProvider(AppComponent2.this))
                        .put(CheckoutActivity.class, AppComponent2.getCheckoutActivityFactoryProvider(AppComponent2.this))
                        .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityFactoryProvider(AppComponent2.this))
                        .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityFactoryProvider(AppComponent2.this))
                        .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityFactoryProvider(AppComponent2.this))
                        .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityFactoryProvider(AppComponent2.this))
                        .put(LoginActivity.class, AppComponent2.getLoginActivityFactoryProvider(AppComponent2.this))
                        .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityFactoryProvider(AppComponent2.this))
                        .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityFactoryProvider(AppComponent2.this))
                        .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityFactoryProvider(AppComponent2.this))
                        .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityFactoryProvider(AppComponent2.this))
                        .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityFactoryProvider(AppComponent2.this))
                        .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityFactoryProvider(AppComponent2.this))
                        .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityFactoryProvider(AppComponent2.this))
                        .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityFactoryProvider(AppComponent2.this))
                        .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityFactoryProvider(AppComponent2.this))
                        .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityFactoryProvider(AppComponent2.this))
                        .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGPSDataActivityFactoryProvider(AppComponent2.this))
                        .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityFactoryProvider(AppComponent2.this))
                        .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityFactoryProvider(AppComponent2.this))
                        .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityFactoryProvider(AppComponent2.this))
                        .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityFactoryProvider(AppComponent2.this))
                        .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityFactoryProvider(AppComponent2.this))
                        .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityFactoryProvider(AppComponent2.this))
                        .put(SignUpActivity.class, AppComponent2.getSignUpActivityFactoryProvider(AppComponent2.this))
                        .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityFactoryProvider(AppComponent2.this))
                        .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityFactoryProvider(AppComponent2.this))
                        .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityFactoryProvider(AppComponent2.this))
                        .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityFactoryProvider(AppComponent2.this))
                        .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityFactoryProvider(AppComponent2.this))
                        .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityFactoryProvider(AppComponent2.this))
                        .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityFactoryProvider(AppComponent2.this))
                        .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityFactoryProvider(AppComponent2.this))
                        .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityFactoryProvider(AppComponent2.this))
                        .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityFactoryProvider(AppComponent2.this))
                        .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityFactoryProvider(AppComponent2.this))
                        .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityFactoryProvider(AppComponent2.this))
                        .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityFactoryProvider(AppComponent2.this))
                        .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityFactoryProvider(AppComponent2.this))
                        .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityFactoryProvider(AppComponent2.this))
                        .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityFactoryProvider(AppComponent2.this))
                        .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityFactoryProvider(AppComponent2.this))
                        .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityFactoryProvider(AppComponent2.this))
                        .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityFactoryProvider(AppComponent2.this))
                        .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityFactoryProvider(AppComponent2.this))
                        .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityFactoryProvider(AppComponent2.this))
                        .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityFactoryProvider(AppComponent2.this))
                        .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityFactoryProvider(AppComponent2.this))
                        .put(PanoramaInformationView.class, ActivityInjectorSubcomponent.getPanoramaInformationViewFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(PanoramaModifyStartingOrientation.class, ActivityInjectorSubcomponent.getPanoramaModifyStartingOrientationFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(PanoramaConnectionsView.class, ActivityInjectorSubcomponent.getPanoramaConnectionsViewFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(GeolocalizationView.class, ActivityInjectorSubcomponent.getGeolocalizationViewFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(PanoramaLandingOrientationFragment.class, ActivityInjectorSubcomponent.getPanoramaLandingOrientationFragmentFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(ConnectionInfoView.class, ActivityInjectorSubcomponent.getConnectionInfoViewFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(LayersView.class, ActivityInjectorSubcomponent.getLayersViewFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(VisualizerBuildFragment.class, ActivityInjectorSubcomponent.getVisualizerBuildFragmentFactoryProvider(ActivityInjectorSubcomponent.this))
                        .put(PanoramasNotConnectedFragment.class, (Provider) panoramaNotConnectedProvider)
                        .put(VisualizerBuilderFragment.class, (Provider) visualizerBuilderProvider)
                        .put(PanoramasMapFragment.class, (Provider) panoramasMapProvider)
                        .put(CarouselBuilderFragment.class, (Provider) carouselBuilderProvider)
                        .build();
            }

            /**
             * Returns the same fragment it was given, so callers may ignore the result.
             */
            @CanIgnoreReturnValue
            private VisualizerBuildFragment injectVisualizerBuildFragment(VisualizerBuildFragment fragment) {
                // The dispatcher comes first so the fragment can inject its own child fragments.
                // Each call to androidInjector() builds its own map.
                VisualizerBuildFragment_MembersInjector.injectAndroidInjector(fragment, androidInjector());
                // The repository is requested from the app-level provider on every injection.
                // Whether the instance is shared depends on how that provider is scoped.
                VisualizerBuildFragment_MembersInjector.injectState(fragment, (ToursRepository) AppComponent2.mRepoProvider(AppComponent2.this).get());
                VisualizerBuildFragment_MembersInjector.injectData(fragment, (PanoramasRepository) AppComponent2.fetchGpsInjectorProvider(AppComponent2.this).get());
                return fragment;
            }

            /**
             * Child providers are set here, before any inject() call can use them.
             */
            public VisualizerBuildSubcomponentImpl(VisualizerBuildFragment fragment) {
                initialize(fragment);
            }

            private DispatchingAndroidInjector<Fragment> androidInjector() {
                // A new dispatcher and map are built on every call, so nothing is shared between
                // injections. The second argument is the string-keyed factory map, which is always
                // empty here. A fragment whose class has no entry in the first map cannot be
                // injected through this dispatcher.
                return DispatchingAndroidInjector_Factory.a(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
            }

            /**
             * Sets the four child factory providers. They must be set before androidInjector()
             * runs, because the map builder reads these fields and would receive nulls otherwise.
             * The fragment argument is not stored.
             */
            private void initialize(VisualizerBuildFragment fragment) {
                panoramaNotConnectedProvider = new Provider<PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.Factory>() {
                    @Override
                    public PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.Factory get() {
                        // Each get() returns a new, stateless factory, so callers need not cache
                        // it.
                        return new PanoramasNotConnectedSubcomponentBuilder();
                    }
                };
                visualizerBuilderProvider = new Provider<VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.Factory>() {
                    @Override
                    public VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.Factory get() {
                        return new VisualizerBuilderSubcomponentBuilder();
                    }
                };
                panoramasMapProvider = new Provider<PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.Factory>() {
                    @Override
                    public PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.Factory get() {
                        return new PanoramasMapSubcomponentBuilder();
                    }
                };
                carouselBuilderProvider = new Provider<CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.Factory>() {
                    @Override
                    public CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.Factory get() {
                        return new CarouselBuilderSubcomponentBuilder();
                    }
                };
            }

            @Override
            public void inject(VisualizerBuildFragment fragment) {
                injectVisualizerBuildFragment(fragment);
            }

            public final class CarouselBuilderSubcomponentImpl implements CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent {
                @CanIgnoreReturnValue
                private CarouselBuilderFragment injectCarouselBuilderFragment(CarouselBuilderFragment fragment) {
                    // Both values are resolved at inject time. The repository comes from the app
                    // provider, and the view model comes from AppComponent2.locationHelper.
                    CarouselBuilderFragment_MembersInjector.injectPresenter(fragment, (ToursRepository) AppComponent2.mRepoProvider(AppComponent2.this).get());
                    CarouselBuilderFragment_MembersInjector.injectViewmodel(fragment, AppComponent2.locationHelper(AppComponent2.this));
                    return fragment;
                }

                /**
                 * The fragment is not kept, so the subcomponent holds no per-instance state and
                 * only fills fields inside inject().
                 */
                public CarouselBuilderSubcomponentImpl(CarouselBuilderFragment fragment) {}

                @Override
                public void inject(CarouselBuilderFragment fragment) {
                    injectCarouselBuilderFragment(fragment);
                }
            }

            /**
             * Factory for the carousel child subcomponent. A new one is made on every provider
             * get().
             */
            public final class CarouselBuilderSubcomponentBuilder implements CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.Factory {
                public CarouselBuilderSubcomponentBuilder() {}

                @Override
                public CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent create(CarouselBuilderFragment fragment) {
                    // A null fragment fails here with a NullPointerException, before any
                    // subcomponent is created.
                    Preconditions.checkNotNull(fragment);
                    return new CarouselBuilderSubcomponentImpl(fragment);
                }
            }

            public final class PanoramasMapSubcomponentImpl implements PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent {
                @CanIgnoreReturnValue
                private PanoramasMapFragment injectPanoramasMapFragment(PanoramasMapFragment fragment) {
                    // The only dependency is the tours repository, requested fresh from its
                    // provider.
                    PanoramasMapFragment_MembersInjector.injectRepository(fragment, (ToursRepository) AppComponent2.mRepoProvider(AppComponent2.this).get());
                    return fragment;
                }

                public PanoramasMapSubcomponentImpl(PanoramasMapFragment fragment) {}

                @Override
                public void inject(PanoramasMapFragment fragment) {
                    injectPanoramasMapFragment(fragment);
                }
            }

            /**
             * Factory for the map child subcomponent.
             */
            public final class PanoramasMapSubcomponentBuilder implements PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.Factory {
                public PanoramasMapSubcomponentBuilder() {}

                @Override
                public PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent create(PanoramasMapFragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    return new PanoramasMapSubcomponentImpl(fragment);
                }
            }

            public final class VisualizerBuilderSubcomponentImpl implements VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent {
                @CanIgnoreReturnValue
                private VisualizerBuilderFragment injectVisualizerBuilderFragment(VisualizerBuilderFragment fragment) {
                    // Field values are taken in this order from app-level sources. No value
                    // depends on another, so the order carries no meaning.
                    VisualizerBuilderFragment_MembersInjector.injectPresenter(fragment, (PanoramasRepository) AppComponent2.fetchGpsInjectorProvider(AppComponent2.this).get());
                    VisualizerBuilderFragment_MembersInjector.injectRepository(fragment, (ToursRepository) AppComponent2.mRepoProvider(AppComponent2.this).get());
                    VisualizerBuilderFragment_MembersInjector.injectAnalytics(fragment, (AnalyticsRepository) AppComponent2.analyticsProvider(AppComponent2.this).get());
                    VisualizerBuilderFragment_MembersInjector.injectNadirSources(fragment, (NadirSources) AppComponent2.panoramaNadirEditorProvider(AppComponent2.this).get());
                    VisualizerBuilderFragment_MembersInjector.injectLoader(fragment, AppComponent2.locationHelper(AppComponent2.this));
                    return fragment;
                }

                public VisualizerBuilderSubcomponentImpl(VisualizerBuilderFragment fragment) {}

                @Override
                public void inject(VisualizerBuilderFragment fragment) {
                    injectVisualizerBuilderFragment(fragment);
                }
            }

            /**
             * Factory for the visualizer builder child subcomponent.
             */
            public final class VisualizerBuilderSubcomponentBuilder implements VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.Factory {
                public VisualizerBuilderSubcomponentBuilder() {}

                @Override
                public VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent create(VisualizerBuilderFragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    return new VisualizerBuilderSubcomponentImpl(fragment);
                }
            }

            public final class PanoramasNotConnectedSubcomponentImpl implements PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent {
                @CanIgnoreReturnValue
                private PanoramasNotConnectedFragment injectPanoramasNotConnectedFragment(PanoramasNotConnectedFragment fragment) {
                    // The analytics repository is passed into the field named
                    // injectRepositoryBackUp. Injection follows the types, not the names.
                    PanoramasNotConnectedFragment_MembersInjector.injectPresenter(fragment, (ToursRepository) AppComponent2.mRepoProvider(AppComponent2.this).get());
                    PanoramasNotConnectedFragment_MembersInjector.injectRepositoryBackUp(fragment, (AnalyticsRepository) AppComponent2.analyticsProvider(AppComponent2.this).get());
                    PanoramasNotConnectedFragment_MembersInjector.injectLoader(fragment, AppComponent2.locationHelper(AppComponent2.this));
                    return fragment;
                }

                public PanoramasNotConnectedSubcomponentImpl(PanoramasNotConnectedFragment fragment) {}

                @Override
                public void inject(PanoramasNotConnectedFragment fragment) {
                    injectPanoramasNotConnectedFragment(fragment);
                }
            }

            /**
             * Factory for the not-connected child subcomponent.
             */
            public final class PanoramasNotConnectedSubcomponentBuilder implements PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.Factory {
                public PanoramasNotConnectedSubcomponentBuilder() {}

                @Override
                public PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent create(PanoramasNotConnectedFragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    return new PanoramasNotConnectedSubcomponentImpl(fragment);
                }
            }
        }
    }
}
