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

import dagger.android.DispatchingAndroidInjector;

import app.panorama.dao.UserDao;
import app.virtualtour.core.data.repository.gallery.GalleryRepository;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.virtualtour.core.data.repository.settings.CameraSettingsRepository;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;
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
import app.di.injectors.Insta360OneXCameraActivityModule;
import app.di.injectors.Insta360ProCameraActivityModule;
import app.di.injectors.Insta360ProConnectionActivityModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.Insta360ProGalleryActivityModule;
import app.di.injectors.InsertPanoramaFromGalleryActivityModule;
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
import service.di.ServiceModule;
import f.w.a.l.auth.LoginRedirector;
import app.map.MapForCamerasViewInjector;
import app.panorama.edit2.InsertPanoramaFromGalleryActivityMembersInjector;
import panorama.info.inject.PanoramaInfoActivity_MembersInjector;
import app.panorama.list2.ViewSelectedTourActivityInjector;
import app.camera.injection.MapForCamerasSubcomponentModule;
import app.camera.injection.RicohThetaCameraActivityInjector;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * This is the application component. It holds one provider per activity or service subcomponent
 * builder, plus shared providers such as the database, HTTP client and repositories. The nested
 * subcomponents read these through AppComponent2.this.
 */
public final class AppComponent2 implements AppComponent {
  public n.b.c_2<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder>
      geolocalizePanoramasBuilderProvider;
  public n.b.c_2<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder>
      editSelectedPanoramaBuilderProvider;
  public n.b.c_2<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder>
      fetchPanoramaGpsDataBuilderProvider;
  public n.b.c_2<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder>
      modifyFieldBuilderProvider;
  public n.b.c_2<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder>
      panoramaPreviewBuilderProvider;
  public n.b.c_2<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder>
      panoramaVisualizerBuilderProvider;
  public n.b.c_2<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder>
      createEditGroupBuilderProvider;
  public n.b.c_2<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder>
      manageGroupsBuilderProvider;
  public n.b.c_2<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder>
      editSelectedTourBuilderProvider;
  public n.b.c_2<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpBuilderProvider;
  public n.b.c_2<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Builder>
      accountModifyPasswordBuilderProvider;
  public n.b.c_2<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder>
      purchaseHistoryBuilderProvider;
  public n.b.c_2<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder>
      accountModifyBillingInformationBuilderProvider;
  public n.b.c_2<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder>
      panoramaThumbnailListBuilderProvider;
  public n.b.c_2<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder>
      onlinePreviewBuilderProvider;
  public n.b.c_2<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder>
      accountSettingsBuilderProvider;
  public n.b.c_2<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder>
      insta360ProConnectionBuilderProvider;
  public n.b.c_2<Insta360ProGalleryActivityModule.Insta360ProGallerySubcomponent.Builder>
      insta360ProGalleryBuilderProvider;
  public n.b.c_2<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder>
      insta360ProCameraBuilderProvider;
  public n.b.c_2<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder>
      viewPanoramaBuilderProvider;
  public n.b.c_2<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Builder>
      editPanoramaNadirBuilderProvider;
  public n.b.c_2<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Builder>
      editPanoramaBlurBuilderProvider;
  public n.b.c_2<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Builder>
      publishOnStreetViewBuilderProvider;
  public n.b.c_2<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder>
      streetViewCloudBuilderProvider;
  public n.b.c_2<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder>
      viewProjectDetailsBuilderProvider;
  public n.b.c_2<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder>
      manageDorlazaBuilderProvider;
  public n.b.c_2<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder>
      firebaseImportActionBuilderProvider;
  public n.b.c_2<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder>
      quaviVioServiceBuilderProvider;
  public n.b.c_2<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder>
      visualizerBuilderActivityBuilderProvider;
  public n.b.c_2<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder>
      tourUploaderServiceBuilderProvider;
  public n.b.c_2<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Builder>
      newTourStepperBuilderProvider;
  public n.b.c_2<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder>
      drabeRoServiceBuilderProvider;
  public n.b.c_2<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder>
      insta360OneXCameraBuilderProvider;
  public n.b.c_2<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder>
      syraNexCreatorServiceBuilderProvider;
  public n.b.c_2<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder>
      tilesGeneratorServiceBuilderProvider;
  public n.b.c_2<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder>
      insta360ProConnectionServiceBuilderProvider;
  /**
   * The shared Context provider is used by the other application-wide providers held below.
   */
  public n.b.c_2<Context> contextProvider;
  public n.b.c_2<AppIntegrityModule.AppIntegritySubcomponent.Builder> appIntegrityBuilderProvider;
  public n.b.c_2<ViewmakeDatabase> viewmakeDatabaseProvider;
  public n.b.c_2<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder>
      pushNotificationServiceBuilderProvider;
  public n.b.c_2<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>
      splashScreenBuilderProvider;
  public n.b.c_2<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder>
      checkoutBuilderProvider;
  public n.b.c_2<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder>
      createEditLayerBuilderProvider;
  public n.b.c_2<UserDao> userDaoProvider;
  public n.b.c_2<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder>
      manageLayersBuilderProvider;
  public n.b.c_2<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder>
      viewTourListBuilderProvider;
  public n.b.c_2<Retrofit> retrofitProvider;
  public n.b.c_2<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder>
      importViewmakesBuilderProvider;
  public n.b.c_2<UserRemoteService> userRemoteServiceProvider;
  public n.b.c_2<LoginActivityModule.LoginActivitySubcomponent.Builder> loginBuilderProvider;
  public n.b.c_2<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder>
      accountModifyProfileBuilderProvider;
  public n.b.c_2<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder>
      viewSelectedTourBuilderProvider;
  public n.b.c_2<UserRepository> userRepositoryProvider;
  public n.b.c_2<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder>
      panoramaInfoBuilderProvider;
  public n.b.c_2<u.w_2> interceptorProvider;
  public n.b.c_2<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder>
      insertPanoramaFromGalleryBuilderProvider;
  public n.b.c_2<LoginRedirector> loginRedirectorProvider;
  public n.b.c_2<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>
      ricohThetaCameraBuilderProvider;
  public n.b.c_2<u.b_2> authenticatorProvider;
  public n.b.c_2<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder>
      ricohThetaGalleryBuilderProvider;
  public n.b.c_2<u.z> httpClientProvider;
  public n.b.c_2<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder>
      samsungGear360GalleryBuilderProvider;
  /**
   * This module is final and fixed for the component's lifetime.
   */
  public final ServiceModule applicationModule;

  /**
   * This is the per-activity subcomponent for RicohThetaCameraActivity. It owns the child factory
   * for the map view that the activity hosts.
   */
  public final class RicohThetaCameraSubcomponent
      implements RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent {
    public n.b.c_2<MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder>
        mapForCamerasSubcomponentBuilderProvider;

    // Injector factories of the whole application plus the map view hosted by this activity.
    private Map<Class<?>, n.b.c_2<g.l.d_2.b_2<?>>> buildInjectorMap() {
      // The capacity 59 equals the number of entries below: 10 services, 48 activities and the
      // MapForCamerasView entry. Keep the figure in step when an entry is added or removed.
      return f.m.e.d.e3.a(59)
          .a(QuaviVioService.class, AppComponent2.quaviVioServiceInjectorProvider(AppComponent2.this))
          .a(TourUploaderService.class, AppComponent2.tourUploaderServiceInjectorProvider(AppComponent2.this))
          .a(DrabeRoService.class, AppComponent2.drabeRoServiceInjectorProvider(AppComponent2.this))
          .a(SyraNexCreatorService.class, AppComponent2.syraNexCreatorServiceInjectorProvider(AppComponent2.this))
          .a(SyraNexExporterService.class, AppComponent2.syraNexExporterServiceInjectorProvider(AppComponent2.this))
          .a(ImageDownloaderService.class, AppComponent2.imageDownloaderServiceInjectorProvider(AppComponent2.this))
          .a(TilesGeneratorService.class, AppComponent2.tilesGeneratorServiceInjectorProvider(AppComponent2.this))
          .a(Insta360ProConnectionService.class, AppComponent2.insta360ProConnectionServiceInjectorProvider(AppComponent2.this))
          .a(AppIntegrityService.class, AppComponent2.appIntegrityServiceInjectorProvider(AppComponent2.this))
          .a(PushNotificationService.class, AppComponent2.pushNotificationServiceInjectorProvider(AppComponent2.this))
          .a(SplashScreenActivity.class, AppComponent2.splashScreenInjectorProvider(AppComponent2.this))
          .a(CheckoutActivity.class, AppComponent2.checkoutInjectorProvider(AppComponent2.this))
          .a(CreateEditLayerActivity.class, AppComponent2.createEditLayerInjectorProvider(AppComponent2.this))
          .a(ManageLayersActivity.class, AppComponent2.manageLayersInjectorProvider(AppComponent2.this))
          .a(ViewTourListActivity.class, AppComponent2.viewTourListInjectorProvider(AppComponent2.this))
          .a(ImportViewmakesActivity.class, AppComponent2.importViewmakesInjectorProvider(AppComponent2.this))
          .a(LoginActivity.class, AppComponent2.loginInjectorProvider(AppComponent2.this))
          .a(AccountModifyProfileActivity.class, AppComponent2.accountModifyProfileInjectorProvider(AppComponent2.this))
          .a(ViewSelectedTourActivity.class, AppComponent2.viewSelectedTourInjectorProvider(AppComponent2.this))
          .a(PanoramaInfoActivity.class, AppComponent2.panoramaInfoInjectorProvider(AppComponent2.this))
          .a(InsertPanoramaFromGalleryActivity.class, AppComponent2.insertPanoramaFromGalleryInjectorProvider(AppComponent2.this))
          .a(RicohThetaCameraActivity.class, AppComponent2.ricohThetaCameraInjectorProvider(AppComponent2.this))
          .a(RicohThetaGalleryActivity.class, AppComponent2.ricohThetaGalleryInjectorProvider(AppComponent2.this))
          .a(SamsungGear360CameraActivity.class, AppComponent2.samsungGear360CameraInjectorProvider(AppComponent2.this))
          .a(SamsungGear360GalleryActivity.class, AppComponent2.samsungGear360GalleryInjectorProvider(AppComponent2.this))
          .a(GeolocalizePanoramasActivity.class, AppComponent2.geolocalizePanoramasInjectorProvider(AppComponent2.this))
          .a(EditSelectedPanoramaActivity.class, AppComponent2.editSelectedPanoramaInjectorProvider(AppComponent2.this))
          .a(FetchPanoramaGPSDataActivity.class, AppComponent2.fetchPanoramaGpsDataInjectorProvider(AppComponent2.this))
          .a(ModifyFieldActivity.class, AppComponent2.modifyFieldInjectorProvider(AppComponent2.this))
          .a(PanoramaPreviewActivity.class, AppComponent2.panoramaPreviewInjectorProvider(AppComponent2.this))
          .a(PanoramaVisualizerActivity.class, AppComponent2.panoramaVisualizerInjectorProvider(AppComponent2.this))
          .a(CreateEditGroupActivity.class, AppComponent2.createEditGroupInjectorProvider(AppComponent2.this))
          .a(ManageGroupsActivity.class, AppComponent2.manageGroupsInjectorProvider(AppComponent2.this))
          .a(EditSelectedTourActivity.class, AppComponent2.editSelectedTourInjectorProvider(AppComponent2.this))
          .a(SignUpActivity.class, AppComponent2.signUpInjectorProvider(AppComponent2.this))
          .a(AccountModifyPasswordActivity.class, AppComponent2.accountModifyPasswordInjectorProvider(AppComponent2.this))
          .a(PurchaseHistoryActivity.class, AppComponent2.purchaseHistoryInjectorProvider(AppComponent2.this))
          .a(AccountModifyBillingInformationActivity.class, AppComponent2.accountModifyBillingInformationInjectorProvider(AppComponent2.this))
          .a(PanoramaThumbnailListActivity.class, AppComponent2.panoramaThumbnailListInjectorProvider(AppComponent2.this))
          .a(OnlinePreviewActivity.class, AppComponent2.onlinePreviewInjectorProvider(AppComponent2.this))
          .a(AccountSettingsActivity.class, AppComponent2.accountSettingsInjectorProvider(AppComponent2.this))
          .a(Insta360ProConnectionActivity.class, AppComponent2.insta360ProConnectionInjectorProvider(AppComponent2.this))
          .a(Insta360ProGalleryActivity.class, AppComponent2.insta360ProGalleryInjectorProvider(AppComponent2.this))
          .a(Insta360ProCameraActivity.class, AppComponent2.insta360ProCameraInjectorProvider(AppComponent2.this))
          .a(ViewPanoramaActivity.class, AppComponent2.viewPanoramaInjectorProvider(AppComponent2.this))
          .a(EditPanoramaNadirActivity.class, AppComponent2.editPanoramaNadirInjectorProvider(AppComponent2.this))
          .a(EditPanoramaBlurActivity.class, AppComponent2.editPanoramaBlurInjectorProvider(AppComponent2.this))
          .a(PublishOnStreetViewActivity.class, AppComponent2.publishOnStreetViewInjectorProvider(AppComponent2.this))
          .a(StreetViewCloudActivity.class, AppComponent2.streetViewCloudInjectorProvider(AppComponent2.this))
          .a(ViewProjectDetailsActivity.class, AppComponent2.viewProjectDetailsInjectorProvider(AppComponent2.this))
          .a(ManageDorlazaActivity.class, AppComponent2.manageDorlazaInjectorProvider(AppComponent2.this))
          .a(FirebaseImportActionActivity.class, AppComponent2.firebaseImportActionInjectorProvider(AppComponent2.this))
          .a(VisualizerBuilderActivity.class, AppComponent2.visualizerBuilderInjectorProvider(AppComponent2.this))
          .a(NewTourStepperActivity.class, AppComponent2.newTourStepperInjectorProvider(AppComponent2.this))
          .a(Insta360OneXCameraActivity.class, AppComponent2.insta360OneXCameraInjectorProvider(AppComponent2.this))
          .a(Insta360OneXGalleryActivity.class, AppComponent2.insta360OneXGalleryInjectorProvider(AppComponent2.this))
          .a(SamsungGear360ConnectionActivity.class, AppComponent2.samsungGear360ConnectionInjectorProvider(AppComponent2.this))
          .a(Insta360OneXConnectionActivity.class, AppComponent2.insta360OneXConnectionInjectorProvider(AppComponent2.this))
          .a(MapForCamerasView.class, mapForCamerasSubcomponentBuilderProvider)
          .a();
    }

    /**
     * The android injector is set first, before the presenter, repositories and settings. Anything
     * the activity does with fragment injection then already has its injector. Each collaborator
     * is read from the outer component's provider at the moment of injection.
     */
    @f.m.g.a.a_2
    private RicohThetaCameraActivity injectRicohThetaCamera(RicohThetaCameraActivity activity) {
      RicohThetaCameraActivityInjector.injectAndroidInjector(activity, fragmentInjector());
      // The values are cast to the types the injector methods take. The cast fails with a
      // ClassCastException if a provider yields a different type.
      RicohThetaCameraActivityInjector.injectCameraPresenter(activity,
          (ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
      RicohThetaCameraActivityInjector.injectCameraRepository(activity,
          (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      RicohThetaCameraActivityInjector.injectCameraSessionManager(activity,
          (GalleryRepository) AppComponent2.getGalleryRepositoryProvider(AppComponent2.this).get());
      RicohThetaCameraActivityInjector.injectCameraSettings(activity,
          (CameraSettingsRepository) AppComponent2.getCameraSettingsRepositoryProvider(AppComponent2.this).get());
      return activity;
    }

    /**
     * The activity is passed to initialize but not stored. This subcomponent keeps no reference to
     * the instance it was built for.
     */
    public RicohThetaCameraSubcomponent(RicohThetaCameraActivity activity) {
      initialize(activity);
    }

    /**
     * A new map and a new dispatching injector are built on every call. injectRicohThetaCamera
     * calls it once per activity injection, so nothing is shared between two injected activities.
     * The second argument is empty, so only the class-keyed map supplies factories.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return g.l.r_2.a(buildInjectorMap(), f.m.e.d.e3.of());
    }

    /**
     * Each get() returns a new builder, and each builder makes a new MapForCamerasSubcomponent. So
     * every MapForCamerasView gets its own subcomponent, and no state carries over between views.
     */
    private void initialize(RicohThetaCameraActivity activity) {
      // This field is set here in the constructor path. buildInjectorMap reads it, so it must be
      // assigned before the first injection.
      mapForCamerasSubcomponentBuilderProvider =
          new n.b.c_2<MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder>() {
            @Override
            public MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder get() {
              return new MapForCamerasSubcomponentBuilder();
            }
          };
    }

    /**
     * This is the single entry point that injects the activity. Calling it twice injects the same
     * instance again with freshly fetched values.
     */
    @Override
    public void a(RicohThetaCameraActivity activity) {
      injectRicohThetaCamera(activity);
    }

    /**
     * This is the child subcomponent for the map view. It reaches the outer component's bundle
     * through AppComponent2.this and holds no state of its own.
     */
    public final class MapForCamerasSubcomponent
        implements MapForCamerasSubcomponentModule.MapForCamerasSubcomponent {
      /**
       * Only the presenter is injected, and it receives the same RepositoryBundle provider the
       * camera activity uses.
       */
      @f.m.g.a.a_2
      private MapForCamerasView injectMapForCamerasView(MapForCamerasView view) {
        MapForCamerasViewInjector.injectPresenter(view,
            (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
        return view;
      }

      /**
       * The view argument is ignored. Injection happens only when a(view) is called, not at
       * construction.
       */
      public MapForCamerasSubcomponent(MapForCamerasView view) {}

      @Override
      public void a(MapForCamerasView view) {
        injectMapForCamerasView(view);
      }
    }

    /**
     * The builder is stateless. Its a(view) call both receives the view and builds the
     * subcomponent in one step.
     */
    public final class MapForCamerasSubcomponentBuilder
        implements MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder {
      public MapForCamerasSubcomponentBuilder() {}

      @Override
      public MapForCamerasSubcomponentModule.MapForCamerasSubcomponent a(MapForCamerasView view) {
        g.m.t_2.a(view);
        return new MapForCamerasSubcomponent(view);
      }
    }
  }

  /**
   * This builder is stateless, and each a(activity) call builds a separate subcomponent for that
   * activity.
   */
  public final class RicohThetaCameraSubcomponentBuilder
      implements RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder {
    public RicohThetaCameraSubcomponentBuilder() {}

    @Override
    public RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent a(RicohThetaCameraActivity activity) {
      g.m.t_2.a(activity);
      return new RicohThetaCameraSubcomponent(activity);
    }
  }

  /**
   * This is the subcomponent for InsertPanoramaFromGalleryActivity. It has no child factories, so
   * fragments in this activity get no injector from here.
   */
  public final class InsertPanoramaFromGallerySubcomponent
      implements InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent {
    @f.m.g.a.a_2
    private InsertPanoramaFromGalleryActivity injectInsertPanoramaFromGallery(
        InsertPanoramaFromGalleryActivity activity) {
      // The presenter is set before the gallery. Both come from the outer component's providers,
      // read when a() runs.
      InsertPanoramaFromGalleryActivityMembersInjector.injectPresenter(activity,
          (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      InsertPanoramaFromGalleryActivityMembersInjector.injectGallery(activity,
          (GalleryRepository) AppComponent2.getGalleryRepositoryProvider(AppComponent2.this).get());
      return activity;
    }

    /**
     * The activity is not kept. The constructor does nothing, and injection waits for a().
     */
    public InsertPanoramaFromGallerySubcomponent(InsertPanoramaFromGalleryActivity activity) {}

    @Override
    public void a(InsertPanoramaFromGalleryActivity activity) {
      injectInsertPanoramaFromGallery(activity);
    }
  }

  /**
   * This builder is stateless. Each call returns a new subcomponent for the given activity.
   */
  public final class InsertPanoramaFromGallerySubcomponentBuilder
      implements InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder {
    public InsertPanoramaFromGallerySubcomponentBuilder() {}

    @Override
    public InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent a(
        InsertPanoramaFromGalleryActivity activity) {
      g.m.t_2.a(activity);
      return new InsertPanoramaFromGallerySubcomponent(activity);
    }
  }

  /**
   * This is the subcomponent for PanoramaInfoActivity. Its only member is the presenter, taken
   * from the RepositoryBundle provider.
   */
  public final class PanoramaInfoSubcomponent implements PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent {
    @f.m.g.a.a_2
    private PanoramaInfoActivity injectPanoramaInfo(PanoramaInfoActivity activity) {
      PanoramaInfoActivity_MembersInjector.injectPresenter(activity,
          (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      return activity;
    }

    /**
     * The constructor does nothing, and the argument is used only to fit the builder's call.
     */
    public PanoramaInfoSubcomponent(PanoramaInfoActivity activity) {}

    @Override
    public void a(PanoramaInfoActivity activity) {
      injectPanoramaInfo(activity);
    }
  }

  /**
   * This builder is stateless and returns a new PanoramaInfoSubcomponent on each call.
   */
  public final class PanoramaInfoSubcomponentBuilder
      implements PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder {
    public PanoramaInfoSubcomponentBuilder() {}

    @Override
    public PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent a(PanoramaInfoActivity activity) {
      g.m.t_2.a(activity);
      return new PanoramaInfoSubcomponent(activity);
    }
  }

  /**
   * This is the subcomponent for ViewSelectedTourActivity. It injects four members in a fixed
   * order: presenter, navigator, tour repository, then location helper.
   */
  public final class ViewSelectedTourSubcomponent
      implements ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent {
    @f.m.g.a.a_2
    private ViewSelectedTourActivity injectViewSelectedTour(ViewSelectedTourActivity activity) {
      ViewSelectedTourActivityInjector.injectTourPresenter(activity,
          (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      // The navigator member receives the UserRepository value, as the shown call passes it.
      ViewSelectedTourActivityInjector.injectNavigator(activity,
          (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      ViewSelectedTourActivityInjector.injectTourRepo(activity,
          (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
      // The location helper comes from a direct call on the outer component, not from a provider's
      // get(). A new call is made on each injection.
      ViewSelectedTourActivityInjector.injectLocationHelper(activity, AppComponent2.getLocationHelper(AppComponent2.this));
      return activity;
    }

    /**
     * The constructor does nothing, and injection happens only through a().
     */
    public ViewSelectedTourSubcomponent(ViewSelectedTourActivity activity) {}

    @Override
    public void a(ViewSelectedTourActivity activity) {
      injectViewSelectedTour(activity);
    }
  }

  /**
   * This builder is stateless and returns a new ViewSelectedTourSubcomponent on each call.
   */
  public final class ViewSelectedTourSubcomponentBuilder
      implements ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder {
    public ViewSelectedTourSubcomponentBuilder() {}

    @Override
    public ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent a(ViewSelectedTourActivity activity) {
      g.m.t_2.a(activity);
      return new ViewSelectedTourSubcomponent(activity);
    }
  }
}
