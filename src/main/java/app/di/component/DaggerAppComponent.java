/*
 * Wires the application's object graph for dependency injection. The outer component holds
 * providers for shared objects and for per-activity and per-service subcomponent builders, and
 * fills the application object with dispatching injectors and a repository when inject is called
 * on it. Each nested builder null-checks its argument and returns a new subcomponent
 * implementation, whose inject method pulls shared objects from the outer component's static
 * accessor methods and passes them to members-injector helpers. A caller asks a builder to create
 * a subcomponent and then calls inject on it. The camera activity subcomponent also assembles a
 * class-keyed map of injector factories, including a nested map view subcomponent, and wraps it in
 * a dispatching fragment injector so objects hosted by that activity can be injected too.
 */
package app.di.component;

import android.content.Context;

import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brivolin.app.ViewmakeApplication;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import app.inject.ApplicationMembersInjector;
import f.w.a.l.auth.LoginRedirector;
import app.data.api.client.ApiClient;
import app.data.local.PhotoListRepository;
import app.camera.insta360.CameraDaoHolder;
import app.panorama.group3.GroupBundle;
import app.item.ItemController;
import app.panorama.data.RepositoryBundle;
import app.api2.FlowRunner;
import app.di.modules.ApplicationModule;
import app.cameras.di.CamerasMapModule;
import app.cameras.di.Insta360CameraMembersInjector;
import app.insta360.connection.di.Insta360ConnectionMembersInjector;
import app.insta360.gallery.adapter.GalleryActivityMembersInjector;
import app.map.MapForCamerasViewInjector;
import app.device.ConnectionActivityMembersInjector;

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
import app.di.injectors.Insta360OneXConnectionActivityModule;
import app.di.injectors.Insta360OneXGalleryActivityModule;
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

import javax.inject.Provider;

import java.util.Map;

/**
 * The nested subcomponent and builder classes are inner (non-static) classes. They reach this
 * component through DaggerAppComponent.this and so can only be instantiated from an existing
 * component instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Provider of the builder for one activity's subcomponent; get() yields a builder whose
   * create(activity) returns the subcomponent that fills that activity. The ...BuilderProvider
   * fields below follow the same pattern for other activities and services.
   */
  public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasBuilderProvider;

  public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> editSelectedPanoramaBuilderProvider;

  public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGPSDataBuilderProvider;

  public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> modifyFieldBuilderProvider;

  /**
   * Its get() result is handed to the application in injectViewmakeApplication, so this provider
   * must be assigned before inject(application) runs, or that call fails with a
   * NullPointerException.
   */
  public Provider<PhotoListRepository> photoListRepository;

  public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder> panoramaPreviewBuilderProvider;

  public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder> panoramaVisualizerBuilderProvider;

  public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder> createEditGroupBuilderProvider;

  public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsBuilderProvider;

  public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> editSelectedTourBuilderProvider;

  public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpBuilderProvider;

  public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Builder> accountModifyPasswordBuilderProvider;

  public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder> purchaseHistoryBuilderProvider;

  public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder> accountModifyBillingInformationBuilderProvider;

  public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder> panoramaThumbnailListBuilderProvider;

  public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder> onlinePreviewBuilderProvider;

  public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> accountSettingsBuilderProvider;

  public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> insta360ProConnectionBuilderProvider;

  public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryBuilderProvider;

  public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraBuilderProvider;

  public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> viewPanoramaBuilderProvider;

  public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Builder> editPanoramaNadirBuilderProvider;

  public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Builder> editPanoramaBlurBuilderProvider;

  public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Builder> publishOnStreetViewBuilderProvider;

  public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> streetViewCloudBuilderProvider;

  public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsBuilderProvider;

  public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> manageDorlazaBuilderProvider;

  public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionBuilderProvider;

  public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder> quaviVioServiceBuilderProvider;

  public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> visualizerBuilderBuilderProvider;

  public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> tourUploaderServiceBuilderProvider;

  public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Builder> newTourStepperBuilderProvider;

  public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder> drabeRoServiceBuilderProvider;

  public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder> syraNexCreatorServiceBuilderProvider;

  public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder> tilesGeneratorServiceBuilderProvider;

  /**
   * Shares the type Provider<String> with authTokenProvider, so the two values are told apart only
   * by which field is read, never by type.
   */
  public Provider<String> apiBaseUrlProvider;

  public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder> insta360ProConnectionServiceBuilderProvider;

  public Provider<Context> contextProvider;

  public Provider<AppIntegrityModule.AppIntegrityServiceSubcomponent.Builder> appIntegrityServiceBuilderProvider;

  public Provider<ViewmakeDatabase> viewmakeDatabaseProvider;

  public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder> pushNotificationServiceBuilderProvider;

  public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> splashScreenBuilderProvider;

  public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder> checkoutBuilderProvider;

  public Provider<String> authTokenProvider;

  public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder> createEditLayerBuilderProvider;

  public Provider<ApiClient> apiClientProvider;

  public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> manageLayersBuilderProvider;

  public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListBuilderProvider;

  public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> importViewmakesBuilderProvider;

  public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginBuilderProvider;

  public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder> accountModifyProfileBuilderProvider;

  public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> viewSelectedTourBuilderProvider;

  public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder> panoramaInfoBuilderProvider;

  public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> insertPanoramaFromGalleryBuilderProvider;

  public Provider<LoginRedirector> loginRedirectorProvider;

  public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> ricohThetaCameraBuilderProvider;

  public Provider<u.b_2> authenticationProvider;

  public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> ricohThetaGalleryBuilderProvider;

  public Provider<u.z> retrofit;

  public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> samsungGear360GalleryBuilderProvider;

  /**
   * Final module reference, fixed once the component is constructed and kept for the component's
   * whole lifetime.
   */
  public final ApplicationModule applicationModule;

  /**
   * Fills the application's injection points in a fixed sequence and returns the same instance it
   * received. The return value is only for chaining; inject discards it, which is why the method
   * carries CanIgnoreReturnValue.
   */
  @CanIgnoreReturnValue
  private ViewmakeApplication injectViewmakeApplication(ViewmakeApplication instance) {
    // The activity, service and broadcast-receiver dispatching injectors are computed at this
    // call, not lazily, and stored on the application.
    ApplicationMembersInjector.injectActivityInjector(instance, activityInjector());
    ApplicationMembersInjector.injectServiceInjector(instance, serviceInjector());
    ApplicationMembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    // The injection point named for the app component receives the object obtained from
    // photoListRepository. Because get() runs here, any failure inside that provider surfaces
    // during application injection rather than later.
    ApplicationMembersInjector.injectAppComponent(instance, photoListRepository.get());
    return instance;
  }

  /**
   * Entry point for the application object. It delegates to the private helper, keeping the
   * field-filling steps in one place.
   */
  @Override
  public void inject(ViewmakeApplication application) {
    injectViewmakeApplication(application);
  }

  /**
   * Subcomponent for a camera connection activity. Its only work is to inject a FlowRunner taken
   * from the outer component.
   */
  public final class Insta360OneXConnectionSubcomponentImpl implements Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent {
    @CanIgnoreReturnValue
    private Insta360OneXConnectionActivity injectInsta360OneXConnectionActivity(Insta360OneXConnectionActivity instance) {
      // The cast narrows the provider's result. The outer accessor must therefore supply
      // FlowRunner objects, or a ClassCastException is thrown at injection time.
      Insta360ConnectionMembersInjector.injectPresenter(instance, (FlowRunner) DaggerAppComponent.getFlowRunnerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public Insta360OneXConnectionSubcomponentImpl(Insta360OneXConnectionActivity activity) {

    }

    /**
     * A FlowRunner is requested from the outer provider on every call. Whether repeated injections
     * share one instance depends on how that provider is scoped.
     */
    @Override
    public void inject(Insta360OneXConnectionActivity view) {
      injectInsta360OneXConnectionActivity(view);
    }
  }

  /**
   * Builder for the connection subcomponent above. create is the only path from an activity to
   * that subcomponent.
   */
  public final class Insta360OneXConnectionActivitySubcomponentBuilder implements Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder {
    public Insta360OneXConnectionActivitySubcomponentBuilder() {

    }

    @Override
    public Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent create(Insta360OneXConnectionActivity activity) {
      // Rejects a null activity with a NullPointerException before any subcomponent is built, so
      // failures show up at creation time.
      Preconditions.checkNotNull(activity);
      return new Insta360OneXConnectionSubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as the connection subcomponent above, but the FlowRunner reaches the activity
   * through the ConnectionActivityMembersInjector helper.
   */
  public final class SamsungGear360ConnectionSubcomponentImpl implements SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent {
    @CanIgnoreReturnValue
    private SamsungGear360ConnectionActivity injectSamsungGear360ConnectionActivity(SamsungGear360ConnectionActivity instance) {
      // Uses the same cast to FlowRunner and therefore has the same ClassCastException condition
      // if the accessor supplies another type.
      ConnectionActivityMembersInjector.injectPresenter(instance, (FlowRunner) DaggerAppComponent.getFlowRunnerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    public SamsungGear360ConnectionSubcomponentImpl(SamsungGear360ConnectionActivity activity) {

    }

    @Override
    public void inject(SamsungGear360ConnectionActivity view) {
      injectSamsungGear360ConnectionActivity(view);
    }
  }

  public final class SamsungGear360ConnectionActivitySubcomponentBuilder implements SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder {
    public SamsungGear360ConnectionActivitySubcomponentBuilder() {

    }

    @Override
    public SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent create(SamsungGear360ConnectionActivity activity) {
      // Fails fast with a NullPointerException on a null activity, matching the other builders.
      Preconditions.checkNotNull(activity);
      return new SamsungGear360ConnectionSubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for a camera gallery activity. It fills four injection points, each from a
   * separate outer-component provider.
   */
  public final class Insta360OneXGallerySubcomponentImpl implements Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent {
    @CanIgnoreReturnValue
    private Insta360OneXGalleryActivity injectInsta360OneXGalleryActivity(Insta360OneXGalleryActivity instance) {
      // The cast on each line shows which object each helper receives: CameraDaoHolder goes to
      // injectPresenter, RepositoryBundle to injectDriver, ItemController to injectRepository and
      // GroupBundle to injectController. Read the casts, not the helper names, when tracing where
      // an object lands.
      GalleryActivityMembersInjector.injectPresenter(instance, (CameraDaoHolder) DaggerAppComponent.getCameraDaoHolderProvider(DaggerAppComponent.this).get());
      GalleryActivityMembersInjector.injectDriver(instance, (RepositoryBundle) DaggerAppComponent.getRepositoryBundleProvider(DaggerAppComponent.this).get());
      GalleryActivityMembersInjector.injectRepository(instance, (ItemController) DaggerAppComponent.getItemControllerProvider(DaggerAppComponent.this).get());
      GalleryActivityMembersInjector.injectController(instance, (GroupBundle) DaggerAppComponent.getGroupBundleProvider(DaggerAppComponent.this).get());
      // Each of the four get() calls runs on every inject, so sharing between activity instances
      // depends on the outer providers' scoping.
      return instance;
    }

    public Insta360OneXGallerySubcomponentImpl(Insta360OneXGalleryActivity activity) {

    }

    @Override
    public void inject(Insta360OneXGalleryActivity view) {
      injectInsta360OneXGalleryActivity(view);
    }
  }

  /**
   * Builder for the gallery subcomponent. Each create call returns a new implementation object.
   */
  public final class Insta360OneXGalleryActivitySubcomponentBuilder implements Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder {
    public Insta360OneXGalleryActivitySubcomponentBuilder() {

    }

    @Override
    public Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent create(Insta360OneXGalleryActivity activity) {
      // A null activity stops here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new Insta360OneXGallerySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for a camera activity. Unlike the others, it owns a nested map view subcomponent
   * and builds its own fragment injector from a class-keyed factory map.
   */
  public final class Insta360OneXCameraSubcomponentImpl implements Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent {
    /**
     * Provider of map view builders. initialize assigns it during construction, and it must be
     * non-null before getServiceInjectors runs, because ImmutableMap rejects a null value with a
     * NullPointerException.
     */
    public Provider<CamerasMapModule.MapSubcomponent.Builder> mapForCamerasViewInjectorFactory;

    // Injector factories of the whole component plus the map view injected inside this activity
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getServiceInjectors() {
      // The expected size 59 equals the entries put here: 58 factories from outer-component
      // accessors plus the map view. The size is only a capacity hint, and a class key put twice
      // makes build() throw IllegalArgumentException. The raw Provider cast on the last entry is
      // needed because Provider<MapSubcomponent.Builder> is not a
      // Provider<AndroidInjector.Factory<?>> under Java's invariant generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59).put(QuaviVioService.class, DaggerAppComponent.getQuaviVioServiceBuilderProvider(DaggerAppComponent.this))
          .put(TourUploaderService.class, DaggerAppComponent.getTourUploaderServiceBuilderProvider(DaggerAppComponent.this)).put(DrabeRoService.class, DaggerAppComponent.getDrabeRoServiceBuilderProvider(DaggerAppComponent.this))
          .put(SyraNexCreatorService.class, DaggerAppComponent.getSyraNexCreatorServiceBuilderProvider(DaggerAppComponent.this)).put(SyraNexExporterService.class, DaggerAppComponent.getSyraNexExporterServiceBuilderProvider(DaggerAppComponent.this))
          .put(ImageDownloaderService.class, DaggerAppComponent.getImageDownloaderServiceBuilderProvider(DaggerAppComponent.this)).put(TilesGeneratorService.class, DaggerAppComponent.getTilesGeneratorServiceBuilderProvider(DaggerAppComponent.this))
          .put(Insta360ProConnectionService.class, DaggerAppComponent.getInsta360ProConnectionServiceBuilderProvider(DaggerAppComponent.this))
          .put(AppIntegrityService.class, DaggerAppComponent.getAppIntegrityServiceBuilderProvider(DaggerAppComponent.this)).put(PushNotificationService.class, DaggerAppComponent.getPushNotificationServiceBuilderProvider(DaggerAppComponent.this))
          .put(SplashScreenActivity.class, DaggerAppComponent.getSplashScreenBuilderProvider(DaggerAppComponent.this)).put(CheckoutActivity.class, DaggerAppComponent.getCheckoutBuilderProvider(DaggerAppComponent.this))
          .put(CreateEditLayerActivity.class, DaggerAppComponent.getCreateEditLayerBuilderProvider(DaggerAppComponent.this)).put(ManageLayersActivity.class, DaggerAppComponent.getManageLayersBuilderProvider(DaggerAppComponent.this))
          .put(ViewTourListActivity.class, DaggerAppComponent.getViewTourListBuilderProvider(DaggerAppComponent.this)).put(ImportViewmakesActivity.class, DaggerAppComponent.getImportViewmakesBuilderProvider(DaggerAppComponent.this))
          .put(LoginActivity.class, DaggerAppComponent.getLoginBuilderProvider(DaggerAppComponent.this)).put(AccountModifyProfileActivity.class, DaggerAppComponent.getAccountModifyProfileBuilderProvider(DaggerAppComponent.this))
          .put(ViewSelectedTourActivity.class, DaggerAppComponent.getViewSelectedTourBuilderProvider(DaggerAppComponent.this)).put(PanoramaInfoActivity.class, DaggerAppComponent.getPanoramaInfoBuilderProvider(DaggerAppComponent.this))
          .put(InsertPanoramaFromGalleryActivity.class, DaggerAppComponent.getInsertPanoramaFromGalleryBuilderProvider(DaggerAppComponent.this))
          .put(RicohThetaCameraActivity.class, DaggerAppComponent.getRicohThetaCameraBuilderProvider(DaggerAppComponent.this))
          .put(RicohThetaGalleryActivity.class, DaggerAppComponent.getRicohThetaGalleryBuilderProvider(DaggerAppComponent.this))
          .put(SamsungGear360CameraActivity.class, DaggerAppComponent.getSamsungGear360CameraBuilderProvider(DaggerAppComponent.this))
          .put(SamsungGear360GalleryActivity.class, DaggerAppComponent.getSamsungGear360GalleryBuilderProvider(DaggerAppComponent.this))
          .put(GeolocalizePanoramasActivity.class, DaggerAppComponent.getGeolocalizePanoramasBuilderProvider(DaggerAppComponent.this))
          .put(EditSelectedPanoramaActivity.class, DaggerAppComponent.getEditSelectedPanoramaBuilderProvider(DaggerAppComponent.this))
          .put(FetchPanoramaGPSDataActivity.class, DaggerAppComponent.getFetchPanoramaGPSDataBuilderProvider(DaggerAppComponent.this))
          .put(ModifyFieldActivity.class, DaggerAppComponent.getModifyFieldBuilderProvider(DaggerAppComponent.this)).put(PanoramaPreviewActivity.class, DaggerAppComponent.getPanoramaPreviewBuilderProvider(DaggerAppComponent.this))
          .put(PanoramaVisualizerActivity.class, DaggerAppComponent.getPanoramaVisualizerBuilderProvider(DaggerAppComponent.this))
          .put(CreateEditGroupActivity.class, DaggerAppComponent.getCreateEditGroupBuilderProvider(DaggerAppComponent.this)).put(ManageGroupsActivity.class, DaggerAppComponent.getManageGroupsBuilderProvider(DaggerAppComponent.this))
          .put(EditSelectedTourActivity.class, DaggerAppComponent.getEditSelectedTourBuilderProvider(DaggerAppComponent.this)).put(SignUpActivity.class, DaggerAppComponent.getSignUpBuilderProvider(DaggerAppComponent.this))
          .put(AccountModifyPasswordActivity.class, DaggerAppComponent.getAccountModifyPasswordBuilderProvider(DaggerAppComponent.this))
          .put(PurchaseHistoryActivity.class, DaggerAppComponent.getPurchaseHistoryBuilderProvider(DaggerAppComponent.this))
          .put(AccountModifyBillingInformationActivity.class, DaggerAppComponent.getAccountModifyBillingInformationBuilderProvider(DaggerAppComponent.this))
          .put(PanoramaThumbnailListActivity.class, DaggerAppComponent.getPanoramaThumbnailListBuilderProvider(DaggerAppComponent.this))
          .put(OnlinePreviewActivity.class, DaggerAppComponent.getOnlinePreviewBuilderProvider(DaggerAppComponent.this)).put(AccountSettingsActivity.class, DaggerAppComponent.getAccountSettingsBuilderProvider(DaggerAppComponent.this))
          .put(Insta360ProConnectionActivity.class, DaggerAppComponent.getInsta360ProConnectionBuilderProvider(DaggerAppComponent.this))
          .put(Insta360ProGalleryActivity.class, DaggerAppComponent.getInsta360ProGalleryBuilderProvider(DaggerAppComponent.this))
          .put(Insta360ProCameraActivity.class, DaggerAppComponent.getInsta360ProCameraBuilderProvider(DaggerAppComponent.this)).put(ViewPanoramaActivity.class, DaggerAppComponent.getViewPanoramaBuilderProvider(DaggerAppComponent.this))
          .put(EditPanoramaNadirActivity.class, DaggerAppComponent.getEditPanoramaNadirBuilderProvider(DaggerAppComponent.this))
          .put(EditPanoramaBlurActivity.class, DaggerAppComponent.getEditPanoramaBlurBuilderProvider(DaggerAppComponent.this))
          .put(PublishOnStreetViewActivity.class, DaggerAppComponent.getPublishOnStreetViewBuilderProvider(DaggerAppComponent.this))
          .put(StreetViewCloudActivity.class, DaggerAppComponent.getStreetViewCloudBuilderProvider(DaggerAppComponent.this))
          .put(ViewProjectDetailsActivity.class, DaggerAppComponent.getViewProjectDetailsBuilderProvider(DaggerAppComponent.this)).put(ManageDorlazaActivity.class, DaggerAppComponent.getManageDorlazaBuilderProvider(DaggerAppComponent.this))
          .put(FirebaseImportActionActivity.class, DaggerAppComponent.getFirebaseImportActionBuilderProvider(DaggerAppComponent.this))
          .put(VisualizerBuilderActivity.class, DaggerAppComponent.getVisualizerBuilderBuilderProvider(DaggerAppComponent.this))
          .put(NewTourStepperActivity.class, DaggerAppComponent.getNewTourStepperBuilderProvider(DaggerAppComponent.this))
          .put(Insta360OneXCameraActivity.class, DaggerAppComponent.getInsta360OneXCameraBuilderProvider(DaggerAppComponent.this))
          .put(Insta360OneXGalleryActivity.class, DaggerAppComponent.getInsta360OneXGalleryBuilderProvider(DaggerAppComponent.this))
          .put(SamsungGear360ConnectionActivity.class, DaggerAppComponent.getSamsungGear360ConnectionBuilderProvider(DaggerAppComponent.this))
          .put(Insta360OneXConnectionActivity.class, DaggerAppComponent.getInsta360OneXConnectionBuilderProvider(DaggerAppComponent.this)).put(MapForCamerasView.class, (Provider) mapForCamerasViewInjectorFactory).build();
    }

    /**
     * Fills five injection points. The fragment injector is built on this call, so the whole
     * 59-entry map is rebuilt each time this subcomponent injects an activity.
     */
    @CanIgnoreReturnValue
    private Insta360OneXCameraActivity injectInsta360OneXCameraActivity(Insta360OneXCameraActivity instance) {
      // The four shared objects come from the same outer accessors as in the gallery subcomponent,
      // with the same pairing of helper and object shown by the casts, though the calls are listed
      // in a different order.
      Insta360CameraMembersInjector.injectPresenter(instance, (CameraDaoHolder) DaggerAppComponent.getCameraDaoHolderProvider(DaggerAppComponent.this).get());
      Insta360CameraMembersInjector.injectRepository(instance, (ItemController) DaggerAppComponent.getItemControllerProvider(DaggerAppComponent.this).get());
      Insta360CameraMembersInjector.injectDriver(instance, (RepositoryBundle) DaggerAppComponent.getRepositoryBundleProvider(DaggerAppComponent.this).get());
      Insta360CameraMembersInjector.injectController(instance, (GroupBundle) DaggerAppComponent.getGroupBundleProvider(DaggerAppComponent.this).get());
      // Passing the locally built injector lets objects hosted by this activity look up a
      // subcomponent builder by class, including the map view entry that only this map contains.
      Insta360CameraMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }

    /**
     * initialize runs in the constructor so that mapForCamerasViewInjectorFactory is set before
     * any inject call builds the injector map.
     */
    public Insta360OneXCameraSubcomponentImpl(Insta360OneXCameraActivity activity) {
      this.initialize(activity);

    }

    /**
     * Wraps the class-keyed map in a DispatchingAndroidInjector typed for Fragment. The second
     * map, keyed by class-name strings, is empty, so lookups resolve by class only.
     */
    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getServiceInjectors(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * An anonymous provider is used rather than a single stored builder. Each get() therefore
     * returns a new builder, and each map view gets its own subcomponent.
     */
    private void initialize(final Insta360OneXCameraActivity activity) {
      this.mapForCamerasViewInjectorFactory = new Provider<CamerasMapModule.MapSubcomponent.Builder>() {
        @Override
        public CamerasMapModule.MapSubcomponent.Builder get() {
          // Builders hold no state here, so creating one per call costs only an allocation and
          // nothing is shared between map views.
          return new MapForCamerasViewSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to the private injector. The map and fragment injector are rebuilt on each call,
     * not cached on the subcomponent.
     */
    @Override
    public void inject(Insta360OneXCameraActivity view) {
      injectInsta360OneXCameraActivity(view);
    }

    /**
     * Nested inner class of the camera subcomponent. It reaches the outermost component through
     * DaggerAppComponent.this, which works because a nested inner class captures both enclosing
     * instances.
     */
    public final class MapForCamerasViewSubcomponentImpl implements CamerasMapModule.MapSubcomponent {
      @CanIgnoreReturnValue
      private MapForCamerasView injectMapForCamerasView(MapForCamerasView instance) {
        // The map view receives only the RepositoryBundle, requested from the outer provider at
        // each inject call.
        MapForCamerasViewInjector.injectRepository(instance, (RepositoryBundle) DaggerAppComponent.getRepositoryBundleProvider(DaggerAppComponent.this).get());
        return instance;
      }

      public MapForCamerasViewSubcomponentImpl(MapForCamerasView view) {

      }

      /**
       * Called with the view to fill. The cast in the helper call means the outer accessor must
       * supply RepositoryBundle objects.
       */
      @Override
      public void inject(MapForCamerasView view) {
        injectMapForCamerasView(view);
      }
    }

    /**
     * Builder returned by the camera subcomponent's anonymous provider. Its create turns a map
     * view into a new map view subcomponent.
     */
    public final class MapForCamerasViewSubcomponentBuilder implements CamerasMapModule.MapSubcomponent.Builder {
      public MapForCamerasViewSubcomponentBuilder() {

      }

      @Override
      public CamerasMapModule.MapSubcomponent create(MapForCamerasView view) {
        // A null view fails here with a NullPointerException instead of reaching injection.
        Preconditions.checkNotNull(view);
        return new MapForCamerasViewSubcomponentImpl(view);
      }
    }
  }

  /**
   * Builder for the camera subcomponent. Each create call constructs a new subcomponent, which
   * also runs initialize and so gets a fresh map view provider.
   */
  public final class Insta360OneXCameraActivitySubcomponentBuilder implements Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder {
    public Insta360OneXCameraActivitySubcomponentBuilder() {

    }

    @Override
    public Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent create(Insta360OneXCameraActivity activity) {
      // Rejects a null activity before the subcomponent's constructor and initialize run.
      Preconditions.checkNotNull(activity);
      return new Insta360OneXCameraSubcomponentImpl(activity);
    }
  }
}
