package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import app.api2.FlowRunner;
import app.panorama.core.data.remote.api.ApiService;
import app.panorama.core.data.repository.AppModule;
import app.panorama.core.data.repository.AppRepository;
import app.camera.remote.RemoteModule;
import app.panorama.group3.GroupModule;
import app.camera.insta360.CameraModule;
import app.item.ItemModule;
import app.layer.remote.LayerModule;
import app.panorama.local.PanoramaModule;
import app.nadir.repository.NadirModule;
import app.page.PageModule;
import app.page.PageRepository;
import app.panorama.core.data.repository.panorama.PanoramaDataModule;
import app.di.provider.DatabaseProviderModule;
import app.di.provider.ProviderPair;
import app.streetview.google.StreetViewDao;
import app.streetview.google.StreetViewModule;
import app.theta.remote.ThetaModule;
import app.tour.repository.TourRepositoryModule;
import app.user.repo.UserModule;
import app.user.repo.UserRepository;
import app.database.module.DatabaseModule;
import app.di.google.NetworkModule;
import app.di.injectors.AccountModifyBillingInformationActivityModule;
import app.di.injectors.AccountModifyPasswordActivityModule;
import app.di.injectors.AppIntegrityModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.CreateEditLayerActivityModule;
import app.panorama.core.di.injectors.ImportToursActivityModule;
import app.di.injectors.Insta360OneXConnectionActivityModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.LoginActivityModule;
import app.di.injectors.ManageLayersActivityModule;
import app.di.injectors.PushNotificationServiceModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.injectors.ViewTourListActivityModule;
import app.di.insta360.EmulatorNetworkModule;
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
import app.di.network.HttpModule;
import app.di.root.RootModule;
import publication.resolver.ResolverModule;
import service.di.ServiceModule;
import app.project.load.DrabeRoMembersInjector;
import app.tour.loader.QuaviVioService_MembersInjector;
import app.tour.upload.TourUploaderInjector;
import app.settings.di.account.AccountModifyBillingInformationInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import com.brivolin.app.services.tour_downloader.DrabeRoService;
import com.brivolin.app.services.tour_importer.QuaviVioService;
import com.brivolin.app.services.tour_uploader.TourUploaderService;
import javax.inject.Provider;

// Component implementation: the injectors and injector factories for the account screens and
// the tour services, and the builder that assembles the component from its modules.
public final class AppComponent2 implements AppComponent {
  public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory> quaviVioServiceSubcomponentFactoryProvider;
  public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Factory> tourUploaderServiceSubcomponentFactoryProvider;
  public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory> drabeRoServiceSubcomponentFactoryProvider;
  public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Factory> viewTourListActivitySubcomponentFactoryProvider;
  public Provider<ImportToursActivityModule.ImportToursActivitySubcomponent.Factory> importToursActivitySubcomponentFactoryProvider;
  public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory> syraNexCreatorServiceSubcomponentFactoryProvider;
  public Provider<String> stringProvider;
  public Provider<ApiService> apiServiceProvider;
  public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Factory> splashScreenActivitySubcomponentFactoryProvider;
  public Provider<PageRepository> pageRepositoryProvider;
  public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Factory> ricohThetaCameraActivitySubcomponentFactoryProvider;
  public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory> tilesGeneratorServiceSubcomponentFactoryProvider;
  public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Factory> manageLayersActivitySubcomponentFactoryProvider;
  public Provider<AppIntegrityModule.AppIntegritySubcomponent.Factory> appIntegritySubcomponentFactoryProvider;
  public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory> checkoutActivitySubcomponentFactoryProvider;
  public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory> insta360ProConnectionServiceSubcomponentFactoryProvider;
  public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory> pushNotificationServiceSubcomponentFactoryProvider;
  public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory> createEditLayerActivitySubcomponentFactoryProvider;
  public Provider<StreetViewDao> streetViewDaoProvider;
  public Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Factory> insta360OneXConnectionActivitySubcomponentFactoryProvider;
  public Provider<LoginActivityModule.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  /**
   * Kept as the module instance that the builder supplied, or the default ServiceModule that
   * build() created when none was set. It is final, so it cannot change after construction.
   */
  public final ServiceModule serviceModule;

  /**
   * Holds the module instances until build() runs. The fields start as null, and null means "use
   * the default" for every module except contextModule. A Builder is not reset by build(), so
   * building twice reuses the same module instances.
   */
  public static final class Builder {
    public ContextModule contextModule;
    public DatabaseModule databaseModule;
    public ApiModule apiModule;
    public HttpModule httpModule;
    public AppModule appModule;
    public TourRepositoryModule tourRepositoryModule;
    public LayerModule layerModule;
    public ItemModule itemModule;
    public UserModule userModule;
    public PanoramaDataModule panoramaDataModule;
    public GroupModule groupModule;
    public PanoramaModule panoramaModule;
    public PageModule pageModule;
    public DatabaseProviderModule databaseProviderModule;
    public ThetaModule thetaModule;
    public LocalModule localModule;
    public StreetViewModule streetViewModule;
    public NetworkModule networkModule;
    public RemoteModule remoteModule;
    public LanNetworkModule lanNetworkModule;
    public NadirModule nadirModule;
    public CameraModule cameraModule;
    public EmulatorNetworkModule emulatorNetworkModule;
    public ServiceModule serviceModule;
    public RepositoryModule repositoryModule;
    public StatsTrackerModule statsTrackerModule;
    public AnalyticsModule analyticsModule;
    public StatsModule statsModule;
    public CacheModule cacheModule;
    public HelperModule helperModule;
    public StoreModule storeModule;
    public ResolverModule resolverModule;

    public Builder() {
    }

    /**
     * Every module setter follows the same rules. A null argument throws NullPointerException
     * through checkNotNull, and the builder field stays unchanged. Calling a setter again replaces
     * the earlier module, so the last call wins. Each setter returns this so that the calls can be
     * chained.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = checkNotNull(contextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = checkNotNull(databaseModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = checkNotNull(apiModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = checkNotNull(httpModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = checkNotNull(appModule);
      return this;
    }

    public Builder tourRepositoryModule(TourRepositoryModule tourRepositoryModule) {
      this.tourRepositoryModule = checkNotNull(tourRepositoryModule);
      return this;
    }

    public Builder layerModule(LayerModule layerModule) {
      this.layerModule = checkNotNull(layerModule);
      return this;
    }

    public Builder itemModule(ItemModule itemModule) {
      this.itemModule = checkNotNull(itemModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = checkNotNull(userModule);
      return this;
    }

    public Builder panoramaDataModule(PanoramaDataModule panoramaDataModule) {
      this.panoramaDataModule = checkNotNull(panoramaDataModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = checkNotNull(groupModule);
      return this;
    }

    public Builder panoramaModule(PanoramaModule panoramaModule) {
      this.panoramaModule = checkNotNull(panoramaModule);
      return this;
    }

    public Builder pageModule(PageModule pageModule) {
      this.pageModule = checkNotNull(pageModule);
      return this;
    }

    public Builder databaseProviderModule(DatabaseProviderModule databaseProviderModule) {
      this.databaseProviderModule = checkNotNull(databaseProviderModule);
      return this;
    }

    public Builder thetaModule(ThetaModule thetaModule) {
      this.thetaModule = checkNotNull(thetaModule);
      return this;
    }

    public Builder localModule(LocalModule localModule) {
      this.localModule = checkNotNull(localModule);
      return this;
    }

    public Builder streetViewModule(StreetViewModule streetViewModule) {
      this.streetViewModule = checkNotNull(streetViewModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = checkNotNull(networkModule);
      return this;
    }

    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = checkNotNull(remoteModule);
      return this;
    }

    /**
     * This setter fills lanNetworkModule even though its name differs. If it is never called,
     * build() creates a default LanNetworkModule.
     */
    public Builder wifiSettingsModule(LanNetworkModule lanNetworkModule) {
      this.lanNetworkModule = checkNotNull(lanNetworkModule);
      return this;
    }

    public Builder nadirModule(NadirModule nadirModule) {
      this.nadirModule = checkNotNull(nadirModule);
      return this;
    }

    public Builder cameraModule(CameraModule cameraModule) {
      this.cameraModule = checkNotNull(cameraModule);
      return this;
    }

    public Builder emulatorNetworkModule(EmulatorNetworkModule emulatorNetworkModule) {
      this.emulatorNetworkModule = checkNotNull(emulatorNetworkModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = checkNotNull(serviceModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = checkNotNull(repositoryModule);
      return this;
    }

    /**
     * This setter fills statsTrackerModule even though its name differs. If it is never called,
     * build() creates a default StatsTrackerModule.
     */
    public Builder rxSchedulersModule(StatsTrackerModule statsTrackerModule) {
      this.statsTrackerModule = checkNotNull(statsTrackerModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = checkNotNull(analyticsModule);
      return this;
    }

    public Builder statsModule(StatsModule statsModule) {
      this.statsModule = checkNotNull(statsModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = checkNotNull(cacheModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = checkNotNull(helperModule);
      return this;
    }

    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = checkNotNull(storeModule);
      return this;
    }

    /**
     * @deprecated The module instance is not kept by the component; this method only checks
     *     that it is not null.
     */
    @Deprecated
    public Builder rootModule(RootModule rootModule) {
      // The argument is only checked for null and then dropped. Passing a RootModule has no effect
      // on the built component, but passing null still throws.
      checkNotNull(rootModule);
      return this;
    }

    public Builder resolverModule(ResolverModule resolverModule) {
      this.resolverModule = checkNotNull(resolverModule);
      return this;
    }

    /**
     * Only the context module is required, because it has no default. checkBuilderRequirement
     * throws IllegalStateException when contextModule was never set, so build() fails before any
     * other module is created.
     */
    public AppComponent build() {
      checkBuilderRequirement(contextModule, ContextModule.class);
      // Every module below is optional. A module not passed to the builder is created here with
      // its no-argument constructor, while one that was passed is kept as given. A test can
      // therefore swap in a single module and leave the rest at their defaults.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (tourRepositoryModule == null) {
        this.tourRepositoryModule = new TourRepositoryModule();
      }
      if (layerModule == null) {
        this.layerModule = new LayerModule();
      }
      if (itemModule == null) {
        this.itemModule = new ItemModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (panoramaDataModule == null) {
        this.panoramaDataModule = new PanoramaDataModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (panoramaModule == null) {
        this.panoramaModule = new PanoramaModule();
      }
      if (pageModule == null) {
        this.pageModule = new PageModule();
      }
      if (databaseProviderModule == null) {
        this.databaseProviderModule = new DatabaseProviderModule();
      }
      if (thetaModule == null) {
        this.thetaModule = new ThetaModule();
      }
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (streetViewModule == null) {
        this.streetViewModule = new StreetViewModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (lanNetworkModule == null) {
        this.lanNetworkModule = new LanNetworkModule();
      }
      if (nadirModule == null) {
        this.nadirModule = new NadirModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      if (emulatorNetworkModule == null) {
        this.emulatorNetworkModule = new EmulatorNetworkModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (statsTrackerModule == null) {
        this.statsTrackerModule = new StatsTrackerModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (statsModule == null) {
        this.statsModule = new StatsModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (resolverModule == null) {
        this.resolverModule = new ResolverModule();
      }
      // The arguments are passed positionally and must follow the order of the AppComponent2
      // constructor's parameters. The modules are passed as instances, so each one must already be
      // non-null by this point, which the defaults above ensure.
      return new AppComponent2(
          contextModule,
          databaseModule,
          apiModule,
          httpModule,
          appModule,
          tourRepositoryModule,
          layerModule,
          itemModule,
          userModule,
          panoramaDataModule,
          groupModule,
          panoramaModule,
          pageModule,
          databaseProviderModule,
          thetaModule,
          localModule,
          streetViewModule,
          networkModule,
          remoteModule,
          lanNetworkModule,
          nadirModule,
          cameraModule,
          emulatorNetworkModule,
          serviceModule,
          repositoryModule,
          statsTrackerModule,
          analyticsModule,
          statsModule,
          cacheModule,
          helperModule,
          storeModule,
          resolverModule);
    }
  }

  /**
   * An inner (non-static) class, so it can only be created through an AppComponent2 instance, and
   * its subcomponents draw on that component's providers.
   */
  public final class ModifyPasswordInjectorFactory implements
      AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory {
    public ModifyPasswordInjectorFactory() {
    }

    /**
     * The null check runs here, when the injector is created. A missing activity therefore fails
     * at creation rather than later, when inject runs.
     */
    @Override
    public AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent create(
        AccountModifyPasswordActivity arg0) {
      // checkNotNull throws NullPointerException for a null activity, so the subcomponent is never
      // built around null.
      checkNotNull(arg0);
      return new ModifyPasswordInjector(arg0);
    }
  }

  /**
   * An inner class of the component. The AppComponent2.this references below tie each injection to
   * the component that created this subcomponent.
   */
  public final class AccountBillingInfoInjector implements
      AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent {
    /**
     * Each call to get() on the providers below asks them for the dependency at injection time.
     * Whether two injections receive the same UserRepository or ProviderPair depends on how those
     * providers are scoped, not on this class.
     */
    @CanIgnoreReturnValue
    private AccountModifyBillingInformationActivity injectAccountModifyBillingInformationActivity(
        AccountModifyBillingInformationActivity instance) {
      // The user repository is injected before the provider pair. The two injections are
      // independent field setters, so their order does not matter to this method.
      AccountModifyBillingInformationInjector.injectUserRepository(instance, (UserRepository) getUserRepositoryProvider(AppComponent2.this).get());
      AccountModifyBillingInformationInjector.injectProviderPair(instance, (ProviderPair) getProviderPairProvider(AppComponent2.this).get());
      return instance;
    }

    /**
     * The activity is only the key for creating this subcomponent. The injection itself happens in
     * inject(), which receives the instance again.
     */
    public AccountBillingInfoInjector(AccountModifyBillingInformationActivity arg0) {
    }

    /**
     * The instance is returned to allow chaining, and that value is discarded here. inject has a
     * void signature fixed by the subcomponent interface.
     */
    @Override
    public void inject(AccountModifyBillingInformationActivity arg0) {
      injectAccountModifyBillingInformationActivity(arg0);
    }
  }

  /**
   * Injects TourUploaderService. This is an inner class, so the providers come from the enclosing
   * AppComponent2 instance.
   */
  public final class TourUploaderInjectorImpl implements TourUploaderServiceModule.TourUploaderServiceSubcomponent {
    public TourUploaderInjectorImpl(TourUploaderService arg0) {
    }

    /**
     * Sets the service's fields from the component's shared providers. The result is cast to the
     * types that TourUploaderInjector expects. The same instance is returned for chaining.
     */
    @CanIgnoreReturnValue
    private TourUploaderService injectTourUploaderService(TourUploaderService instance) {
      // The AppRepository goes into the field that the injector names "api", and the FlowRunner
      // goes into the one it names "store".
      TourUploaderInjector.injectApi(instance, (AppRepository) getAppRepositoryProvider(AppComponent2.this).get());
      TourUploaderInjector.injectStore(instance, (FlowRunner) getFlowRunnerProvider(AppComponent2.this).get());
      return instance;
    }

    @Override
    public void inject(TourUploaderService arg0) {
      injectTourUploaderService(arg0);
    }
  }

  /**
   * Factory for TourUploaderService subcomponents. Each create call builds a separate
   * TourUploaderInjectorImpl.
   */
  public final class TourUploaderBuilder implements TourUploaderServiceModule.TourUploaderServiceSubcomponent.Factory {
    public TourUploaderBuilder() {
    }

    /**
     * A null service is rejected here, so inject() is never reached with null.
     */
    @Override
    public TourUploaderServiceModule.TourUploaderServiceSubcomponent create(TourUploaderService arg0) {
      checkNotNull(arg0);
      return new TourUploaderInjectorImpl(arg0);
    }
  }

  /**
   * Injects DrabeRoService with the component's AppRepository and FlowRunner.
   */
  public final class DrabeRoInjector implements DrabeRoServiceModule.DrabeRoServiceSubcomponent {
    public DrabeRoInjector(DrabeRoService arg0) {
    }

    /**
     * Uses the same two providers as the uploader and importer injectors. An AppRepository and a
     * FlowRunner are fetched from the component at the moment inject runs.
     */
    @CanIgnoreReturnValue
    private DrabeRoService injectMembers(DrabeRoService instance) {
      // The AppRepository is stored through injectAppGraph, and the FlowRunner through
      // injectStore.
      DrabeRoMembersInjector.injectAppGraph(instance, (AppRepository) getAppRepositoryProvider(AppComponent2.this).get());
      DrabeRoMembersInjector.injectStore(instance, (FlowRunner) getFlowRunnerProvider(AppComponent2.this).get());
      return instance;
    }

    @Override
    public void inject(DrabeRoService arg0) {
      injectMembers(arg0);
    }
  }

  public final class DrabeRoBuilder implements DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory {
    public DrabeRoBuilder() {
    }

    /**
     * This factory creates a fresh DrabeRoInjector on every call. Nothing is cached between
     * services.
     */
    @Override
    public DrabeRoServiceModule.DrabeRoServiceSubcomponent create(
        DrabeRoService arg0) {
      // checkNotNull throws NullPointerException for a null service before any injector is
      // created.
      checkNotNull(arg0);
      return new DrabeRoInjector(arg0);
    }
  }

  /**
   * Injects QuaviVioService with the component's AppRepository and FlowRunner.
   */
  public final class QuaviVioInjectorImpl implements QuaviVioServiceModule.QuaviVioServiceSubcomponent {
    public QuaviVioInjectorImpl(QuaviVioService arg0) {
    }

    /**
     * Fills the importer's fields from the component. The AppRepository is stored through
     * injectAppContext and the FlowRunner through injectStorage, whatever those setter names
     * suggest.
     */
    @CanIgnoreReturnValue
    private QuaviVioService injectQuaviVioService(QuaviVioService instance) {
      QuaviVioService_MembersInjector.injectAppContext(instance, (AppRepository) getAppRepositoryProvider(AppComponent2.this).get());
      QuaviVioService_MembersInjector.injectStorage(instance, (FlowRunner) getFlowRunnerProvider(AppComponent2.this).get());
      return instance;
    }

    @Override
    public void inject(QuaviVioService arg0) {
      injectQuaviVioService(arg0);
    }
  }

  public final class QuaviVioBuilder implements QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory {
    public QuaviVioBuilder() {
    }

    /**
     * Like the other factories, this creates a new subcomponent for each service instance. The
     * null check runs first.
     */
    @Override
    public QuaviVioServiceModule.QuaviVioServiceSubcomponent create(
        QuaviVioService arg0) {
      checkNotNull(arg0);
      return new QuaviVioInjectorImpl(arg0);
    }
  }
}
