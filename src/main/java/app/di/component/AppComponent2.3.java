package app.di.component;

import app.panorama.dao.LayerDao;
import app.panorama.dao.PanoramaArrowConnectionDao;
import app.panorama.dao.PanoramaDao;
import app.panorama.dao.PanoramaGroupDao;
import app.panorama.dao.PendingDownloadDao;
import app.client.core.data.repository.DataModule;
import app.client.core.data.repository.arrow.ArrowConnectionLocalRepository;
import app.client.core.data.repository.arrow.ArrowConnectionLocalStore;
import app.client.core.data.repository.arrow.ArrowConnectionModule;
import app.client.core.data.repository.arrow.ArrowConnectionRemoteDataSource;
import app.camera.insta360.CameraModule;
import app.client.core.data.repository.camera.CameraRepository;
import app.panorama.group3.GroupModule;
import app.client.core.data.repository.group.GroupRepository;
import app.client.core.data.repository.group.PanoramaGroupDaoFactory;
import app.client.core.data.repository.item.ItemLocalRepository;
import app.client.core.data.repository.item.ItemLocalRepositoryFactory;
import app.item.ItemModule;
import app.item.ItemReader;
import app.item.ItemReaderFactory;
import app.client.core.data.repository.item.ItemRepository;
import app.client.core.data.repository.item.ItemRepositoryFactory;
import app.item.ItemWriter;
import app.item.ItemWriterFactory;
import app.client.core.data.repository.item.PendingDownloadDaoFactory;
import app.layer.remote.LayerDaoFactory;
import app.client.core.data.repository.layer.LayerLocalRepository;
import app.client.core.data.repository.layer.LayerLocalRepositoryFactory;
import app.client.core.data.repository.layer.LayerLocalStore;
import app.client.core.data.repository.layer.LayerLocalStoreFactory;
import app.layer.remote.LayerModule;
import app.client.core.data.repository.layer.LayerRemoteDataSource;
import app.client.core.data.repository.layer.LayerRemoteDataSourceFactory;
import app.layer.remote.LayerRepository;
import app.layer.remote.LayerRepositoryFactory;
import app.layer.remote.LayerServiceFactory;
import app.nadir.repository.NadirModule;
import app.page.PageModule;
import app.client.core.data.repository.panorama.PanoramaDaoFactory;
import app.panorama.local.PanoramaLocalRepository;
import app.client.core.data.repository.panorama.PanoramaLocalRepositoryFactory;
import app.client.core.data.repository.panorama.PanoramaLocalStore;
import app.client.core.data.repository.panorama.PanoramaLocalStoreFactory;
import app.panorama.local.PanoramaModule;
import app.panorama.data.PanoramaRemoteDataSource;
import app.panorama.data.PanoramaRemoteDataSourceFactory;
import app.client.core.data.repository.panorama.PanoramaRemoteServiceFactory;
import app.client.core.data.repository.panorama.PanoramaRepository;
import app.client.core.data.repository.panorama.PanoramaRepositoryFactory;
import app.di.provider.DatabaseProviderModule;
import app.camera.remote.RemoteModule;
import app.streetview.google.StreetViewModule;
import app.theta.remote.ThetaModule;
import app.client.core.data.repository.tour.CheckoutRemoteServiceFactory;
import app.client.core.data.repository.tour.TourDaoFactory;
import app.client.core.data.repository.tour.TourLocalRepositoryFactory;
import app.client.core.data.repository.tour.TourLocalStore;
import app.client.core.data.repository.tour.TourLocalStoreFactory;
import app.client.core.data.repository.tour.TourRemoteDataSource;
import app.client.core.data.repository.tour.TourRemoteDataSourceFactory;
import app.client.core.data.repository.tour.TourRemoteServiceFactory;
import app.tour.repository.TourRepository;
import app.tour.repository.TourRepositoryFactory;
import app.tour.repository.TourRepositoryModule;
import app.client.core.data.repository.user.UserDaoFactory;
import app.client.core.data.repository.user.UserLocalRepositoryFactory;
import app.client.core.data.repository.user.UserLocalStoreFactory;
import app.user.repo.UserModule;
import app.client.core.data.repository.user.UserRemoteDataSourceFactory;
import app.user.repo.UserRemoteServiceFactory;
import app.user.repo.UserRepositoryFactory;
import app.client.core.di.database.AppDatabaseFactory;
import app.database.module.DatabaseModule;
import app.database.module.DatabaseNameFactory;
import app.di.insta360.EmulatorNetworkModule;
import app.di.google.NetworkModule;
import app.di.injectors.AccountModifyBillingInformationActivityModule;
import app.di.injectors.AccountModifyPasswordActivityModule;
import app.di.injectors.AccountModifyProfileActivityModule;
import app.di.injectors.AccountSettingsActivityModule;
import app.client.core.di.injectors.AppIntegrityServiceModule;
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
import app.di.injectors.ImageDownloaderServiceModule;
import app.client.core.di.injectors.ImportToursActivityModule;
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
import app.di.injectors.SamsungGear360CameraActivityModule;
import app.di.injectors.SamsungGear360ConnectionActivityModule;
import app.di.injectors.SamsungGear360GalleryActivityModule;
import app.di.injectors.SignUpActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.StreetViewCloudActivityModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.SyraNexExporterServiceModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.injectors.ViewPanoramaActivityModule;
import app.di.injectors.ViewProjectDetailsActivityModule;
import app.di.injectors.ViewSelectedTourActivityModule;
import app.di.injectors.ViewTourListActivityModule;
import app.di.injectors.VisualizerBuilderActivityModule;
import app.network.lan.LanNetworkModule;
import app.di.local.LocalModule;
import app.di.modules.AnalyticsModule;
import app.di.modules.CacheModule;
import app.di.modules.HelperModule;
import app.di.modules.RepositoryModule;
import app.di.modules.StatsModule;
import app.di.modules.StatsTrackerModule;
import app.di.modules.StoreModule;
import app.di.network.ApiModule;
import app.di.network.BaseUrlFactory;
import app.di.network.GsonFactory;
import app.client.core.di.network.HttpAuthenticatorFactory;
import app.di.network.HttpInterceptorFactory;
import app.di.network.HttpModule;
import app.client.core.di.network.OkHttpClientFactory;
import app.di.network.RetrofitFactory;
import publication.resolver.ResolverModule;
import service.di.ServiceModule;
import f.w.a.l.auth.LoginRedirectorFactory;
import com.brivolin.app.resource.database.remote_dao.CheckoutRemoteService;
import com.brivolin.app.resource.database.remote_dao.LayerService;
import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;
import com.brivolin.app.resource.database.remote_dao.PanoramaRemoteService;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * This component holds the app-wide providers. Builder providers create the per-screen and
 * per-service subcomponents, and the data providers are shared by all of them.
 */
public final class AppComponent2 implements AppComponent {
  public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasActivityBuilderProvider;

  public Provider<CheckoutRemoteService> checkoutRemoteService;

  public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> editSelectedPanoramaActivityBuilderProvider;

  public Provider<TourRemoteDataSource> tourRemoteDataSourceProvider;

  public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGpsDataActivityBuilderProvider;

  public Provider<TourLocalStore> tourLocalStoreProvider;

  public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> modifyFieldActivityBuilderProvider;

  public Provider<TourRepository> tourRepositoryProvider;

  public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder> panoramaPreviewActivityBuilderProvider;

  public Provider<LayerDao> layerDaoProvider;

  public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder> panoramaVisualizerActivityBuilderProvider;

  public Provider<LayerLocalRepository> layerLocalRepositoryProvider;

  public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder> createEditGroupActivityBuilderProvider;

  public Provider<LayerService> layerService;

  public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsActivityBuilderProvider;

  public Provider<LayerRemoteDataSource> layerRemoteDataSourceProvider;

  public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> editSelectedTourActivityBuilderProvider;

  public Provider<LayerLocalStore> layerLocalStoreProvider;

  public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpActivityBuilderProvider;

  public Provider<LayerRepository> layerRepositoryProvider;

  public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Builder> accountModifyPasswordActivityBuilderProvider;

  public Provider<PendingDownloadDao> pendingDownloadDaoProvider;

  public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder> purchaseHistoryActivityBuilderProvider;

  public Provider<ItemLocalRepository> itemLocalRepositoryProvider;

  public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder> accountModifyBillingInformationActivityBuilderProvider;

  public Provider<ItemWriter> itemWriterProvider;

  public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder> panoramaThumbnailListActivityBuilderProvider;

  public Provider<ItemReader> itemReaderProvider;

  public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder> onlinePreviewActivityBuilderProvider;

  public Provider<ItemRepository> itemRepositoryProvider;

  public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> accountSettingsActivityBuilderProvider;

  public Provider<PanoramaDao> panoramaDaoProvider;

  public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> insta360ProConnectionActivityBuilderProvider;

  public Provider<PanoramaLocalRepository> panoramaLocalRepositoryProvider;

  public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryActivityBuilderProvider;

  public Provider<PanoramaRemoteService> panoramaRemoteServiceProvider;

  public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivityBuilderProvider;

  public Provider<PanoramaRemoteDataSource> panoramaRemoteDataSourceProvider;

  public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> viewPanoramaActivityBuilderProvider;

  public Provider<PanoramaLocalStore> panoramaLocalStoreProvider;

  public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Builder> editPanoramaNadirActivityBuilderProvider;

  public Provider<PanoramaRepository> panoramaRepositoryProvider;

  public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Builder> editPanoramaBlurActivityBuilderProvider;

  public Provider<PanoramaGroupDao> panoramaGroupDaoProvider;

  public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Builder> publishOnStreetViewActivityBuilderProvider;

  public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> streetViewCloudActivityBuilderProvider;

  public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsActivityBuilderProvider;

  public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> manageDorlazaActivityBuilderProvider;

  public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionActivityBuilderProvider;

  public Provider<GroupRepository> groupRepositoryProvider;

  public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder> quaviVioServiceBuilderProvider;

  public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> visualizerBuilderActivityBuilderProvider;

  public Provider<PanoramaArrowConnectionDao> arrowConnectionDaoProvider;

  public Provider<OkHttpClient> insta360OneXHttpClientProvider;

  public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> tourUploaderServiceBuilderProvider;

  public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Builder> newTourStepperActivityBuilderProvider;

  public Provider<ArrowConnectionLocalRepository> arrowConnectionLocalRepositoryProvider;

  public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder> drabeRoServiceBuilderProvider;

  public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder> insta360OneXCameraActivityBuilderProvider;

  public Provider<PanoramaArrowConnectionService> panoramaArrowConnectionService;

  public Provider<Retrofit> insta360OneXRetrofitProvider;

  public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder> syraNexCreatorServiceBuilderProvider;

  public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder> insta360OneXGalleryActivityBuilderProvider;

  public Provider<ArrowConnectionRemoteDataSource> arrowConnectionRemoteDataSourceProvider;

  public Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Builder> syraNexExporterServiceBuilderProvider;

  public Provider<SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder> samsungGear360ConnectionActivityBuilderProvider;

  public Provider<ArrowConnectionLocalStore> arrowConnectionLocalStoreProvider;

  public Provider<CameraRepository> cameraRepositoryProvider;

  /**
   * Statements run in dependency order. Each factory captures the provider fields already assigned
   * above it, so moving a line above the assignment of a field it reads would pass null into that
   * factory.
   */
  private void initializeProviders(final ContextModule contextModule,
      final DatabaseModule databaseModule, final ApiModule apiModule, final HttpModule httpModule,
      final DataModule dataModule, final TourRepositoryModule tourRepositoryModule,
      final LayerModule layerModule, final ItemModule itemModule, final UserModule userModule,
      final PanoramaModule panoramaModule, final GroupModule groupModule,
      final ArrowConnectionModule arrowConnectionModule, final PageModule pageModule,
      final DatabaseProviderModule databaseProviderModule, final ThetaModule thetaModule,
      final LocalModule localModule, final StreetViewModule streetViewModule,
      final NetworkModule networkModule, final RemoteModule remoteModule,
      final LanNetworkModule lanNetworkModule, final NadirModule nadirModule,
      final CameraModule cameraModule, final EmulatorNetworkModule emulatorNetworkModule,
      final ServiceModule serviceModule, final RepositoryModule repositoryModule,
      final StatsTrackerModule statsTrackerModule, final AnalyticsModule analyticsModule,
      final StatsModule statsModule, final CacheModule cacheModule,
      final HelperModule helperModule, final StoreModule storeModule,
      final ResolverModule resolverModule) {
    // Each builder provider returns a new builder on every get(), so subcomponents built from them
    // share no builder state. Shared objects come only through this component's memoized
    // providers.
    this.quaviVioServiceBuilderProvider = new Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder>() {
      @Override
      public QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder get() {
        return new QuaviVioServiceSubcomponentBuilder();
      }
    };
    this.tourUploaderServiceBuilderProvider = new Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder>() {
      @Override
      public TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder get() {
        return new TourUploaderServiceSubcomponentBuilder();
      }
    };
    this.drabeRoServiceBuilderProvider = new Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder>() {
      @Override
      public DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder get() {
        return new DrabeRoServiceSubcomponentBuilder();
      }
    };
    this.syraNexCreatorServiceBuilderProvider = new Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder>() {
      @Override
      public SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder get() {
        return new SyraNexCreatorServiceSubcomponentBuilder();
      }
    };
    this.syraNexExporterServiceBuilderProvider = new Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Builder>() {
      @Override
      public SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Builder get() {
        return new SyraNexExporterServiceSubcomponentBuilder();
      }
    };
    this.splashScreenActivityBuilderProvider = new Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>() {
      @Override
      public SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder get() {
        return new SplashScreenActivitySubcomponentBuilder();
      }
    };
    this.loginActivityBuilderProvider = new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.viewTourListActivityBuilderProvider = new Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder>() {
      @Override
      public ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder get() {
        return new ViewTourListActivitySubcomponentBuilder();
      }
    };
    this.viewSelectedTourActivityBuilderProvider = new Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder>() {
      @Override
      public ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder get() {
        return new ViewSelectedTourActivitySubcomponentBuilder();
      }
    };
    this.checkoutActivityBuilderProvider = new Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder>() {
      @Override
      public CheckoutActivityModule.CheckoutActivitySubcomponent.Builder get() {
        return new CheckoutActivitySubcomponentBuilder();
      }
    };
    this.panoramaInfoActivityBuilderProvider = new Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder>() {
      @Override
      public PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder get() {
        return new PanoramaInfoActivitySubcomponentBuilder();
      }
    };
    this.createEditLayerActivityBuilderProvider = new Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder>() {
      @Override
      public CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder get() {
        return new CreateEditLayerActivitySubcomponentBuilder();
      }
    };
    this.manageLayersActivityBuilderProvider = new Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder>() {
      @Override
      public ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder get() {
        return new ManageLayersActivitySubcomponentBuilder();
      }
    };
    this.insertPanoramaFromGalleryActivityBuilderProvider = new Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder>() {
      @Override
      public InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder get() {
        return new InsertPanoramaFromGalleryActivitySubcomponentBuilder();
      }
    };
    this.ricohThetaCameraActivityBuilderProvider = new Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>() {
      @Override
      public RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder get() {
        return new RicohThetaCameraActivitySubcomponentBuilder();
      }
    };
    this.ricohThetaGalleryActivityBuilderProvider = new Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder>() {
      @Override
      public RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder get() {
        return new RicohThetaGalleryActivitySubcomponentBuilder();
      }
    };
    this.samsungGear360CameraActivityBuilderProvider = new Provider<SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.Builder>() {
      @Override
      public SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.Builder get() {
        return new SamsungGear360CameraActivitySubcomponentBuilder();
      }
    };
    this.samsungGear360GalleryActivityBuilderProvider = new Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder>() {
      @Override
      public SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder get() {
        return new SamsungGear360GalleryActivitySubcomponentBuilder();
      }
    };
    this.insta360OneXConnectionActivityBuilderProvider = new Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder>() {
      @Override
      public Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder get() {
        return new Insta360OneXConnectionActivitySubcomponentBuilder();
      }
    };
    this.importToursActivityBuilderProvider = new Provider<ImportToursActivityModule.ImportToursActivitySubcomponent.Builder>() {
      @Override
      public ImportToursActivityModule.ImportToursActivitySubcomponent.Builder get() {
        return new ImportToursActivitySubcomponentBuilder();
      }
    };
    this.accountModifyProfileActivityBuilderProvider = new Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder>() {
      @Override
      public AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder get() {
        return new AccountModifyProfileActivitySubcomponentBuilder();
      }
    };
    this.tilesGeneratorServiceBuilderProvider = new Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder>() {
      @Override
      public TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder get() {
        return new TilesGeneratorServiceSubcomponentBuilder();
      }
    };
    this.imageDownloaderServiceBuilderProvider = new Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Builder>() {
      @Override
      public ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Builder get() {
        return new ImageDownloaderServiceSubcomponentBuilder();
      }
    };
    this.pushNotificationServiceBuilderProvider = new Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder>() {
      @Override
      public PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder get() {
        return new PushNotificationServiceSubcomponentBuilder();
      }
    };
    this.insta360ProConnectionServiceBuilderProvider = new Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder>() {
      @Override
      public Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder get() {
        return new Insta360ProConnectionServiceSubcomponentBuilder();
      }
    };
    this.geolocalizePanoramasActivityBuilderProvider = new Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder>() {
      @Override
      public GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder get() {
        return new GeolocalizePanoramasActivitySubcomponentBuilder();
      }
    };
    this.editSelectedPanoramaActivityBuilderProvider = new Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder>() {
      @Override
      public EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder get() {
        return new EditSelectedPanoramaActivitySubcomponentBuilder();
      }
    };
    this.fetchPanoramaGpsDataActivityBuilderProvider = new Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder>() {
      @Override
      public FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder get() {
        return new FetchPanoramaGPSDataActivitySubcomponentBuilder();
      }
    };
    this.modifyFieldActivityBuilderProvider = new Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder>() {
      @Override
      public ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder get() {
        return new ModifyFieldActivitySubcomponentBuilder();
      }
    };
    this.panoramaPreviewActivityBuilderProvider = new Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder>() {
      @Override
      public PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder get() {
        return new PanoramaPreviewActivitySubcomponentBuilder();
      }
    };
    this.panoramaVisualizerActivityBuilderProvider = new Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder>() {
      @Override
      public PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder get() {
        return new PanoramaVisualizerActivitySubcomponentBuilder();
      }
    };
    this.createEditGroupActivityBuilderProvider = new Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder>() {
      @Override
      public CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder get() {
        return new CreateEditGroupActivitySubcomponentBuilder();
      }
    };
    this.manageGroupsActivityBuilderProvider = new Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder>() {
      @Override
      public ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder get() {
        return new ManageGroupsActivitySubcomponentBuilder();
      }
    };
    this.editSelectedTourActivityBuilderProvider = new Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder>() {
      @Override
      public EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder get() {
        return new EditSelectedTourActivitySubcomponentBuilder();
      }
    };
    this.signUpActivityBuilderProvider = new Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder>() {
      @Override
      public SignUpActivityModule.SignUpActivitySubcomponent.Builder get() {
        return new SignUpActivitySubcomponentBuilder();
      }
    };
    this.accountModifyPasswordActivityBuilderProvider = new Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Builder>() {
      @Override
      public AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Builder get() {
        return new AccountModifyPasswordActivitySubcomponentBuilder();
      }
    };
    this.purchaseHistoryActivityBuilderProvider = new Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder>() {
      @Override
      public PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Builder get() {
        return new PurchaseHistoryActivitySubcomponentBuilder();
      }
    };
    this.accountModifyBillingInformationActivityBuilderProvider = new Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder>() {
      @Override
      public AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Builder get() {
        return new AccountModifyBillingInformationActivitySubcomponentBuilder();
      }
    };
    this.panoramaThumbnailListActivityBuilderProvider = new Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder>() {
      @Override
      public PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Builder get() {
        return new PanoramaThumbnailListActivitySubcomponentBuilder();
      }
    };
    this.onlinePreviewActivityBuilderProvider = new Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder>() {
      @Override
      public OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Builder get() {
        return new OnlinePreviewActivitySubcomponentBuilder();
      }
    };
    this.accountSettingsActivityBuilderProvider = new Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder>() {
      @Override
      public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder get() {
        return new AccountSettingsActivitySubcomponentBuilder();
      }
    };
    this.insta360ProConnectionActivityBuilderProvider = new Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder>() {
      @Override
      public Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder get() {
        return new Insta360ProConnectionActivitySubcomponentBuilder();
      }
    };
    this.insta360ProGalleryActivityBuilderProvider = new Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder>() {
      @Override
      public Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder get() {
        return new Insta360ProGalleryActivitySubcomponentBuilder();
      }
    };
    this.insta360ProCameraActivityBuilderProvider = new Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder>() {
      @Override
      public Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder get() {
        return new Insta360ProCameraActivitySubcomponentBuilder();
      }
    };
    this.viewPanoramaActivityBuilderProvider = new Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder>() {
      @Override
      public ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder get() {
        return new ViewPanoramaActivitySubcomponentBuilder();
      }
    };
    this.editPanoramaNadirActivityBuilderProvider = new Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Builder>() {
      @Override
      public EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Builder get() {
        return new EditPanoramaNadirActivitySubcomponentBuilder();
      }
    };
    this.editPanoramaBlurActivityBuilderProvider = new Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Builder>() {
      @Override
      public EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Builder get() {
        return new EditPanoramaBlurActivitySubcomponentBuilder();
      }
    };
    this.publishOnStreetViewActivityBuilderProvider = new Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Builder>() {
      @Override
      public PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Builder get() {
        return new PublishOnStreetViewActivitySubcomponentBuilder();
      }
    };
    this.streetViewCloudActivityBuilderProvider = new Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder>() {
      @Override
      public StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder get() {
        return new StreetViewCloudActivitySubcomponentBuilder();
      }
    };
    this.viewProjectDetailsActivityBuilderProvider = new Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder>() {
      @Override
      public ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder get() {
        return new ViewProjectDetailsActivitySubcomponentBuilder();
      }
    };
    this.manageDorlazaActivityBuilderProvider = new Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder>() {
      @Override
      public ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder get() {
        return new ManageDorlazaActivitySubcomponentBuilder();
      }
    };
    this.firebaseImportActionActivityBuilderProvider = new Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder>() {
      @Override
      public FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder get() {
        return new FirebaseImportActionActivitySubcomponentBuilder();
      }
    };
    this.visualizerBuilderActivityBuilderProvider = new Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder>() {
      @Override
      public VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder get() {
        return new VisualizerBuilderActivitySubcomponentBuilder();
      }
    };
    this.newTourStepperActivityBuilderProvider = new Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Builder>() {
      @Override
      public NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Builder get() {
        return new NewTourStepperActivitySubcomponentBuilder();
      }
    };
    this.insta360OneXCameraActivityBuilderProvider = new Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder>() {
      @Override
      public Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder get() {
        return new Insta360OneXCameraActivitySubcomponentBuilder();
      }
    };
    this.insta360OneXGalleryActivityBuilderProvider = new Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder>() {
      @Override
      public Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder get() {
        return new Insta360OneXGalleryActivitySubcomponentBuilder();
      }
    };
    this.samsungGear360ConnectionActivityBuilderProvider = new Provider<SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder>() {
      @Override
      public SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder get() {
        return new SamsungGear360ConnectionActivitySubcomponentBuilder();
      }
    };
    // This is the last builder provider. The builder providers need no module arguments, so they
    // can come before the data graph.
    this.appIntegrityServiceBuilderProvider = new Provider<AppIntegrityServiceModule.AppIntegrityServiceSubcomponent.Builder>() {
      @Override
      public AppIntegrityServiceModule.AppIntegrityServiceSubcomponent.Builder get() {
        return new AppIntegrityServiceSubcomponentBuilder();
      }
    };
    // The database name and context are not memoized, but the database provider built from them
    // is. That provider reads each of them only on its first get().
    this.databaseNameProvider = DatabaseNameFactory.create(databaseModule);
    this.contextProvider = ContextFactory.create(contextModule);
    // DoubleCheck memoizes the database, so every DAO factory below opens tables on the same
    // instance for the component's lifetime. Dropping the wrapper would open a new database on
    // each get().
    this.databaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(databaseModule, databaseNameProvider, contextProvider));
    // DoubleCheck.provider returns the same object on every get() after the first, with
    // thread-safe lazy creation. Providers without it, such as the local repositories and stores,
    // build a new object on each get().
    this.tourDaoProvider = DoubleCheck.provider(TourDaoFactory.create(tourRepositoryModule, databaseProvider));
    // TourLocalRepositoryFactory and TourLocalStoreFactory each get a fresh object per injection,
    // but both share the single memoized tour DAO.
    this.tourLocalRepositoryProvider = TourLocalRepositoryFactory.create(tourDaoProvider);
    this.baseUrlProvider = BaseUrlFactory.create(apiModule);
    this.userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(userModule, databaseProvider));
    this.userLocalRepositoryProvider = UserLocalRepositoryFactory.create(userDaoProvider);
    // Retrofit and the user repository depend on each other; the delegate closes the cycle below.
    this.retrofitProvider = new DelegateFactory<>();
    // The factory stores the retrofitProvider reference, not a Retrofit instance, so it can be
    // wired before the delegate is set. The real Retrofit is only resolved when the user remote
    // service is first requested.
    this.userRemoteServiceProvider = DoubleCheck.provider(UserRemoteServiceFactory.create(userModule, retrofitProvider));
    this.userRemoteDataSourceProvider = UserRemoteDataSourceFactory.create(userRemoteServiceProvider);
    this.userLocalStoreProvider = UserLocalStoreFactory.create(userDaoProvider);
    // The user repository is memoized. The interceptor and authenticator below therefore see the
    // same repository instance the rest of the app uses.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(userModule, userLocalRepositoryProvider, userRemoteDataSourceProvider, userLocalStoreProvider));
    // The interceptor and authenticator reach Retrofit only through userRepositoryProvider, which
    // closes the cycle. They must keep taking a Provider rather than an eager instance, or
    // building Retrofit would recurse into itself.
    this.httpInterceptorProvider = DoubleCheck.provider(HttpInterceptorFactory.create(httpModule, userRepositoryProvider));
    this.loginRedirectorProvider = LoginRedirectorFactory.create(contextProvider);
    // loginRedirectorProvider must be assigned before this line, because the authenticator factory
    // captures it here.
    this.httpAuthenticatorProvider = DoubleCheck.provider(HttpAuthenticatorFactory.create(httpModule, userRepositoryProvider, loginRedirectorProvider));
    // The OkHttp client is memoized, so every Retrofit-based service below shares one client, with
    // one connection pool and one interceptor/authenticator pair.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(apiModule, httpInterceptorProvider, httpAuthenticatorProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(apiModule));
    // This must run after every provider that RetrofitFactory needs (base URL, OkHttp client,
    // Gson) is assigned, and before anything calls get() on retrofitProvider. Calling get() on a
    // DelegateFactory whose delegate is not set yet throws IllegalStateException, and the delegate
    // can be set only once.
    DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(RetrofitFactory.create(apiModule, baseUrlProvider, okHttpClientProvider, gsonProvider)));
    // Every remote service from here on is created from the single memoized Retrofit behind
    // retrofitProvider, so all of them share one base URL and one HTTP client.
    this.tourRemoteServiceProvider = DoubleCheck.provider(TourRemoteServiceFactory.create(tourRepositoryModule, retrofitProvider));
    // The checkout service is built from the same tour module and Retrofit as the tour service.
    // Both must be assigned before the tour remote data source that takes them.
    this.checkoutRemoteService = DoubleCheck.provider(CheckoutRemoteServiceFactory.create(tourRepositoryModule, retrofitProvider));
    this.tourRemoteDataSourceProvider = TourRemoteDataSourceFactory.create(tourRemoteServiceProvider, checkoutRemoteService);
    this.tourLocalStoreProvider = TourLocalStoreFactory.create(tourDaoProvider);
    // The tour repository combines the local repository, remote data source and local store. All
    // three must already be assigned above this line.
    this.tourRepositoryProvider = DoubleCheck.provider(TourRepositoryFactory.create(tourRepositoryModule, tourLocalRepositoryProvider, tourRemoteDataSourceProvider, tourLocalStoreProvider));
    this.layerDaoProvider = DoubleCheck.provider(LayerDaoFactory.create(layerModule, databaseProvider));
    this.layerLocalRepositoryProvider = LayerLocalRepositoryFactory.create(layerDaoProvider);
    this.layerService = DoubleCheck.provider(LayerServiceFactory.create(layerModule, retrofitProvider));
    this.layerRemoteDataSourceProvider = LayerRemoteDataSourceFactory.create(layerService);
    this.layerLocalStoreProvider = LayerLocalStoreFactory.create(layerDaoProvider);
    // The layer repository follows the same order as the tour repository: DAO, local repository,
    // remote service, remote data source, local store, then the memoized repository.
    this.layerRepositoryProvider = DoubleCheck.provider(LayerRepositoryFactory.create(layerModule, layerLocalRepositoryProvider, layerRemoteDataSourceProvider, layerLocalStoreProvider));
    // The pending-download DAO is the one shared source for the item local repository, writer and
    // reader below.
    this.pendingDownloadDaoProvider = DoubleCheck.provider(PendingDownloadDaoFactory.create(itemModule, databaseProvider));
    this.itemLocalRepositoryProvider = ItemLocalRepositoryFactory.create(pendingDownloadDaoProvider);
    this.itemWriterProvider = ItemWriterFactory.create(pendingDownloadDaoProvider);
    this.itemReaderProvider = ItemReaderFactory.create(pendingDownloadDaoProvider);
    // Only the item repository is memoized. The writer and reader are rebuilt on each injection
    // but wrap the same DAO.
    this.itemRepositoryProvider = DoubleCheck.provider(ItemRepositoryFactory.create(itemModule, itemLocalRepositoryProvider, itemWriterProvider, itemReaderProvider));
    this.panoramaDaoProvider = DoubleCheck.provider(PanoramaDaoFactory.create(panoramaModule, databaseProvider));
    this.panoramaLocalRepositoryProvider = PanoramaLocalRepositoryFactory.create(panoramaDaoProvider);
    this.panoramaRemoteServiceProvider = DoubleCheck.provider(PanoramaRemoteServiceFactory.create(panoramaModule, retrofitProvider));
    this.panoramaRemoteDataSourceProvider = PanoramaRemoteDataSourceFactory.create(panoramaRemoteServiceProvider);
    this.panoramaLocalStoreProvider = PanoramaLocalStoreFactory.create(panoramaDaoProvider);
    // The panorama repository needs its local repository, remote data source and local store
    // assigned first. It is memoized like the other repositories.
    this.panoramaRepositoryProvider = DoubleCheck.provider(PanoramaRepositoryFactory.create(panoramaModule, panoramaLocalRepositoryProvider, panoramaRemoteDataSourceProvider, panoramaLocalStoreProvider));
    // The group DAO comes from the same memoized database as the other DAOs.
    this.panoramaGroupDaoProvider = DoubleCheck.provider(PanoramaGroupDaoFactory.create(groupModule, databaseProvider));
  }
}
