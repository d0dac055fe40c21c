package app.di.component;
import android.content.Context;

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
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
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
import dagger.internal.Preconditions;

import f.w.a.l.auth.LoginRedirector;
import app.billing.repo.BillingRepository;
import app.database.AppDatabase;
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
import app.di.injectors.SamsungGear360ConnectionActivityModule;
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
import app.imports.OnlinePreviewActivityInjector;
import app.imports.PanoramaThumbnailListActivityInjector;
import app.local.repo.LocalRepository;
import app.panorama.repo.PanoramaRepository;
import app.purchase.history.PurchaseHistoryActivityInjector;
import app.settings.di.AccountSettingsActivityInjector;
import app.settings.di.AccountSettingsSubInjector;
import app.settings.di.account.AccountModifyBillingInformationInjector;
import app.settings.di.account.AccountSettingsSubcomponentsModule;
import app.tour.repo.TourRepository;
import app.user.repo.UserCache;
import app.user.repo.UserRemote;
import app.user.repo.UserRepository;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component implementation. It holds one provider per subcomponent builder, plus shared
 * bindings such as the database, context, HTTP clients, Retrofit and user caches. The per-screen
 * subcomponents are inner classes so they can reach these providers through AppComponent2.this.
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
  public Provider<SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder> samsungGear360ConnectionActivitySubcomponentBuilderProvider;
  public Provider<LocalRepository> localRepositoryProvider;
  public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder> tilesGeneratorServiceSubcomponentBuilderProvider;
  public Provider<AppDatabase> appDatabaseProvider;
  public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder> insta360ProConnectionServiceSubcomponentBuilderProvider;
  public Provider<Context> contextProvider;
  public Provider<AppIntegrityModule.AppIntegrityServiceSubcomponent.Builder> appIntegrityServiceSubcomponentBuilderProvider;
  public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder> pushNotificationServiceSubcomponentBuilderProvider;
  public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentBuilderProvider;
  public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;
  public Provider<u.z> secondaryHttpClientProvider;
  public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder> createEditLayerActivitySubcomponentBuilderProvider;
  public Provider<String> stringProvider;
  public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> manageLayersActivitySubcomponentBuilderProvider;
  public Provider<UserCache> userCacheProvider;
  public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListActivitySubcomponentBuilderProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> importViewmakesActivitySubcomponentBuilderProvider;
  public Provider<UserRemoteService> userRemoteServiceProvider;
  public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
  public Provider<UserRemote> userRemoteProvider;
  public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder> accountModifyProfileActivitySubcomponentBuilderProvider;
  public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> viewSelectedTourActivitySubcomponentBuilderProvider;
  public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder> panoramaInfoActivitySubcomponentBuilderProvider;
  public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> insertPanoramaFromGalleryActivitySubcomponentBuilderProvider;
  public Provider<LoginRedirector> loginRedirectorProvider;
  public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> ricohThetaCameraActivitySubcomponentBuilderProvider;
  public Provider<u.b_2> authenticatorProvider;
  public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> ricohThetaGalleryActivitySubcomponentBuilderProvider;
  public Provider<u.z> httpClientProvider;
  public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> samsungGear360GalleryActivitySubcomponentBuilderProvider;
  /**
   * Final and set once, so every binding that reads the module sees the same instance for the life
   * of the component.
   */
  public final AppModule appModule;

  /**
   * Subcomponent for AccountSettingsActivity. Unlike the other screens here, it also builds
   * injectors for its own preference fragment, so it carries a full class-to-factory map.
   */
  public final class AccountSettingsSubcomponentImpl implements AccountSettingsActivityModule.AccountSettingsActivitySubcomponent {
    /**
     * initialize must run inside the constructor so that fragmentBuilderProvider is non-null
     * before inject() can build the dispatch map that reads it.
     */
    public AccountSettingsSubcomponentImpl(AccountSettingsActivity accountSettingsActivity) {
      initialize(accountSettingsActivity);
    }

    // Injector factories for every service, activity and the preference fragment, keyed by class.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // ImmutableMap.Builder rejects duplicate keys when build() is called, so each class may be
      // put only once. The expected size only presizes the builder and does not limit or pad the
      // entries. This map is rebuilt on every call, so adding an entry costs one more lookup per
      // injection of this activity.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59)
          .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceSubcomponentBuilderProvider(AppComponent2.this))
          .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(CheckoutActivity.class, AppComponent2.getCheckoutActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(LoginActivity.class, AppComponent2.getLoginActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGPSDataActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(SignUpActivity.class, AppComponent2.getSignUpActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivitySubcomponentBuilderProvider(AppComponent2.this))
          .put(AccountSettingsActivity.AccountPreferenceFragment.class, (Provider) fragmentBuilderProvider)
          .build();
    }

    /**
     * Builds a fresh map and wraps it on each call, so every activity instance gets its own
     * injector rather than a shared cached one. The second map passed in is always empty.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return g.l.r_2.a(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * The returned instance is the same object that was passed in, so callers may ignore the
     * result.
     */
    @CanIgnoreReturnValue
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
      // This is the only member set on the activity. The fragment's own fields are filled later,
      // when the fragment asks this injector for its factory.
      AccountSettingsActivityInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Null until initialize() runs in the constructor. Reading it from another constructor path
     * would put a null provider into the map.
     */
    public Provider<AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.Builder> fragmentBuilderProvider;

    /**
     * The parameter is unused. The activity instance is not kept, so this subcomponent holds no
     * reference to it.
     */
    private void initialize(AccountSettingsActivity accountSettingsActivity) {
      // Each get() returns a new builder and nothing is cached. Builders are stateless, so handing
      // out separate instances is harmless.
      this.fragmentBuilderProvider = new Provider<AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.Builder>() {
        @Override
        public AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.Builder get() {
          return new AccountSettingsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(AccountSettingsActivity arg0) {
      injectAccountSettingsActivity(arg0);
    }

    /**
     * Builder for the preference fragment's subcomponent. It is reached only through
     * fragmentBuilderProvider.
     */
    public final class AccountSettingsFragmentSubcomponentBuilder implements AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.Builder {
      public AccountSettingsFragmentSubcomponentBuilder() {
      }

      @Override
      public AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent create(
          AccountSettingsActivity.AccountPreferenceFragment accountPreferenceFragment) {
        // A null fragment fails here with a NullPointerException, before any subcomponent is
        // created.
        Preconditions.checkNotNull(accountPreferenceFragment);
        return new AccountSettingsFragmentSubcomponentImpl(accountPreferenceFragment);
      }
    }

    /**
     * Fragment subcomponent. It is stateless: the constructor drops the fragment, and injection
     * works only on the instance handed to inject().
     */
    public final class AccountSettingsFragmentSubcomponentImpl implements AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent {
      public AccountSettingsFragmentSubcomponentImpl(AccountSettingsActivity.AccountPreferenceFragment accountPreferenceFragment) {
      }

      @CanIgnoreReturnValue
      private AccountSettingsActivity.AccountPreferenceFragment injectAccountPreferenceFragment(AccountSettingsActivity.AccountPreferenceFragment instance) {
        // The repository is fetched through the outer component's provider at injection time, not
        // when the subcomponent is built. Whether repeated calls give the same object depends on
        // that provider's binding.
        AccountSettingsSubInjector.injectUserRepository(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
        return instance;
      }

      @Override
      public void inject(AccountSettingsActivity.AccountPreferenceFragment arg0) {
        injectAccountPreferenceFragment(arg0);
      }
    }
  }

  /**
   * Builder for the account settings subcomponent. Each create() call yields a new subcomponent,
   * and with it a new fragment builder provider.
   */
  public final class AccountSettingsSubcomponentBuilder implements AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder {
    public AccountSettingsSubcomponentBuilder() {
    }

    @Override
    public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent create(AccountSettingsActivity accountSettingsActivity) {
      // Rejects a null activity with a NullPointerException, so the subcomponent constructor never
      // sees null.
      Preconditions.checkNotNull(accountSettingsActivity);
      return new AccountSettingsSubcomponentImpl(accountSettingsActivity);
    }
  }

  /**
   * Subcomponent for OnlinePreviewActivity. It keeps no state, and its only injected member is the
   * user repository.
   */
  public final class OnlinePreviewSubcomponentImpl implements OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent {
    public OnlinePreviewSubcomponentImpl(OnlinePreviewActivity onlinePreviewActivity) {
    }

    @CanIgnoreReturnValue
    private OnlinePreviewActivity injectOnlinePreviewActivity(OnlinePreviewActivity instance) {
      // The repository is resolved through the outer provider on every inject() call.
      OnlinePreviewActivityInjector.injectUserRepository(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      return instance;
    }

    @Override
    public void inject(OnlinePreviewActivity arg0) {
      injectOnlinePreviewActivity(arg0);
    }
  }

  /**
   * Builder for the online preview subcomponent. It is stateless, so one instance may be reused.
   */
  public final class OnlinePreviewSubcomponentBuilder implements OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder {
    public OnlinePreviewSubcomponentBuilder() {
    }

    @Override
    public OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent create(OnlinePreviewActivity onlinePreviewActivity) {
      // A null activity fails here rather than inside injection.
      Preconditions.checkNotNull(onlinePreviewActivity);
      return new OnlinePreviewSubcomponentImpl(onlinePreviewActivity);
    }
  }

  /**
   * Subcomponent for PanoramaThumbnailListActivity. It injects three repositories and keeps no
   * reference to the activity.
   */
  public final class PanoramaThumbnailListSubcomponentImpl implements PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent {
    public PanoramaThumbnailListSubcomponentImpl(PanoramaThumbnailListActivity panoramaThumbnailListActivity) {
    }

    @CanIgnoreReturnValue
    private PanoramaThumbnailListActivity injectPanoramaThumbnailListActivity(
        PanoramaThumbnailListActivity instance) {
      // The three fields are set in sequence. If a later provider's get() throws, the earlier
      // fields stay assigned and the later ones stay unset.
      PanoramaThumbnailListActivityInjector.injectMPanoramaRepository(instance, (PanoramaRepository) AppComponent2.getPanoramaRepositoryProvider(AppComponent2.this).get());
      PanoramaThumbnailListActivityInjector.injectMTourRepository(instance, (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
      // Despite the injector method's name, this call receives the user repository.
      PanoramaThumbnailListActivityInjector.injectMemberInjector(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      return instance;
    }

    @Override
    public void inject(PanoramaThumbnailListActivity arg0) {
      injectPanoramaThumbnailListActivity(arg0);
    }
  }

  /**
   * Builder for the thumbnail list subcomponent.
   */
  public final class PanoramaThumbnailListSubcomponentBuilder implements PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder {
    public PanoramaThumbnailListSubcomponentBuilder() {
    }

    @Override
    public PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent create(
        PanoramaThumbnailListActivity panoramaThumbnailListActivity) {
      // Rejects a null activity before the subcomponent is built.
      Preconditions.checkNotNull(panoramaThumbnailListActivity);
      return new PanoramaThumbnailListSubcomponentImpl(panoramaThumbnailListActivity);
    }
  }

  /**
   * Subcomponent for AccountModifyBillingInformationActivity, although the class name differs from
   * the other *SubcomponentImpl classes. It injects both the user and billing repositories.
   */
  public final class AccountBillingInfoInjector implements AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent {
    public AccountBillingInfoInjector(AccountModifyBillingInformationActivity accountModifyBillingInformationActivity) {
    }

    @CanIgnoreReturnValue
    private AccountModifyBillingInformationActivity injectAccountModifyBillingInformationActivity(
        AccountModifyBillingInformationActivity instance) {
      // The user repository is set before the billing repository. If the billing provider throws,
      // the activity is left with only the user repository set.
      AccountModifyBillingInformationInjector.injectUserRepository(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      AccountModifyBillingInformationInjector.injectBillingRepository(instance, (BillingRepository) AppComponent2.getBillingRepositoryProvider(AppComponent2.this).get());
      return instance;
    }

    @Override
    public void inject(AccountModifyBillingInformationActivity arg0) {
      injectAccountModifyBillingInformationActivity(arg0);
    }
  }

  /**
   * Builder paired with AccountBillingInfoInjector. It returns a new, stateless subcomponent on
   * each call.
   */
  public final class AccountBillingInfoInjectorBuilder implements AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder {
    public AccountBillingInfoInjectorBuilder() {
    }

    @Override
    public AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent create(
        AccountModifyBillingInformationActivity accountModifyBillingInformationActivity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(accountModifyBillingInformationActivity);
      return new AccountBillingInfoInjector(accountModifyBillingInformationActivity);
    }
  }

  /**
   * Subcomponent for PurchaseHistoryActivity. Its one injected member is the user repository.
   */
  public final class PurchaseHistorySubcomponentImpl implements PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent {
    public PurchaseHistorySubcomponentImpl(PurchaseHistoryActivity purchaseHistoryActivity) {
    }

    @CanIgnoreReturnValue
    private PurchaseHistoryActivity injectPurchaseHistoryActivity(PurchaseHistoryActivity instance) {
      // The repository is passed through an injector method named for a generic member but typed
      // as UserRepository. It is resolved at injection time.
      PurchaseHistoryActivityInjector.injectMemberInjector(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      return instance;
    }

    @Override
    public void inject(PurchaseHistoryActivity arg0) {
      injectPurchaseHistoryActivity(arg0);
    }
  }

  /**
   * Builder for the purchase history subcomponent.
   */
  public final class PurchaseHistorySubcomponentBuilder implements PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder {
    public PurchaseHistorySubcomponentBuilder() {
    }

    @Override
    public PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent create(PurchaseHistoryActivity purchaseHistoryActivity) {
      // Rejects a null activity before the subcomponent is created.
      Preconditions.checkNotNull(purchaseHistoryActivity);
      return new PurchaseHistorySubcomponentImpl(purchaseHistoryActivity);
    }
  }
}
