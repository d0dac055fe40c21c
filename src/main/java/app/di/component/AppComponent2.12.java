package app.di.component;

import android.content.Context;
import com.brivolin.app.activity.authentication.login.LoginActivity;
import com.brivolin.app.activity.edit_area.manage_layers.CreateEditLayerActivity;
import com.brivolin.app.activity.edit_area.manage_layers.ManageLayersActivity;
import com.brivolin.app.activity.import_viewmakes.ImportViewmakesActivity;
import com.brivolin.app.activity.payment.CheckoutActivity;
import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import com.brivolin.app.activity.settings.account.AccountModifyProfileActivity;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.GoogleStreetViewRemoteService;
import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;
import com.brivolin.app.resource.database.remote_dao.TourRemoteService;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
import com.brivolin.app.services.app_integrity.AppIntegrityService;
import com.brivolin.app.services.image_downloader.ImageDownloaderService;
import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;
import com.brivolin.app.services.push_notifications.PushNotificationService;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;
import com.brivolin.app.services.tour_demo_creator.SyraNexCreatorService;
import com.brivolin.app.services.tour_demo_exporter.SyraNexExporterService;
import com.brivolin.app.services.tour_downloader.DrabeRoService;

import app.di.injectors.AccountModifyBillingInformationActivityModule;
import app.di.injectors.AccountModifyProfileActivityModule;
import app.di.injectors.AppIntegrityModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.CreateEditLayerActivityModule;
import app.di.injectors.ImageDownloaderServiceModule;
import app.di.injectors.ImportViewmakesActivityModule;
import app.di.injectors.Insta360OneXConnectionActivityModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.LoginActivityModule;
import app.di.injectors.ManageLayersActivityModule;
import app.di.injectors.PanoramaInfoActivityModule;
import app.di.injectors.PushNotificationServiceModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.SyraNexExporterServiceModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.injectors.ViewTourListActivityModule;
import app.di.module.ApplicationModule;
import app.inject.login.LoginActivityMembersInjector;
import app.imports.ImportViewmakesActivityInjector;
import app.tour.list.TourBaseActivityInjector;
import app.tour.list.TourListActivityInjector;
import app.settings.di.account.AccountModifyProfileInjector;
import app.editarea.layers.injection.ManageLayersActivityInjector;
import app.editarea.layers.injection.CreateEditLayerActivityInjector;
import app.checkout.injection.CheckoutActivityInjector;
import app.ui.splash.di.SplashScreenActivityInjector;
import app.push.injection.PushNotificationServiceMembersInjector;
import app.integrity.AppIntegrityServiceMembersInjector;
import app.insta360.connection.ConnectorInjector;
import app.tiles.generator.TilesGeneratorServiceMembersInjector;
import app.panorama.download.ImageDownloaderMembersInjector;
import app.tour.export.ExportServiceInjector;
import app.tour.demo.SyraNexCreatorServiceMembersInjector;
import app.project.load.DrabeRoMembersInjector;
import app.data.DataManager;
import app.panorama.group3.GroupBundle;
import app.tour.repository.TourRepository;
import app.tour.repository.TourLocalDataSource;
import app.panorama.data.RepositoryBundle;
import app.panorama.local.PanoramaLocalRepository;
import app.panorama.local.PanoramaDependencies;
import app.panorama.local.PanoramaLocalDataStore;
import app.panorama.local.PanoramaArrowRemoteDataSource;
import app.panorama.remote.PanoramaRemoteRepository;
import app.panorama.dao.UserDao;
import app.panorama.dao.NadirDao;
import app.panorama.dao.PanoramaArrowConnectionDao;
import app.user.repo.UserCache;
import app.user.repo.UserRecordCache;
import app.user.repo.UserRemote;
import app.user.repo.UserRepository;
import app.page.PageController;
import app.page.PageReader;
import app.camera.remote.ClientBundle;
import app.theta.remote.ThetaBundle;
import app.item.ItemController;
import app.camera.insta360.CameraDaoHolder;
import app.streetview.google.StreetViewRepository;
import app.nadir.repository.NadirSources;
import app.nadir.repository.NadirLocalSource;
import app.nadir.repository.NadirRemoteSource;
import app.api2.FlowRunner;
import app.card.CardImageLoader;
import app.layer.LayerManager;
import f.w.a.l.auth.LoginRedirector;
import f.m.g.a.CanIgnoreReturnValue;
import g.m.Preconditions;
import n.b.Provider;
import u.HttpClient;

import retrofit2.Retrofit;

/**
 * Wires activities and services to shared dependencies. Each nested builder creates one injector
 * per target, and each injector pulls what it needs from this component's providers when inject is
 * called.
 */
public final class AppComponent2 implements AppComponent {

    /**
     * Final and set once. The provider fields below are public and non-final, so they can be
     * replaced after construction and before the first injection.
     */
    public final ApplicationModule applicationModule;
    public Provider<GroupBundle> groupBundleProvider;
    /**
     * The builder providers are paired with a nested Builder class below of the same shape. A
     * subcomponent interface with no provider field here has no path through this component.
     */
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder>
            quaviVioServiceBuilderProvider;
    public Provider<PanoramaArrowConnectionDao> panoramaArrowConnectionDaoProvider;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder>
            tourUploaderServiceBuilderProvider;
    public Provider<PanoramaLocalRepository> panoramaLocalRepositoryProvider;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder>
            drabeRoServiceBuilderProvider;
    public Provider<PanoramaArrowConnectionService> panoramaArrowConnectionServiceProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder>
            syraNexCreatorServiceBuilderProvider;
    public Provider<PanoramaArrowRemoteDataSource> panoramaArrowRemoteDataSourceProvider;
    public Provider<PanoramaLocalDataStore> panoramaLocalDataStoreProvider;
    public Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder>
            insta360OneXConnectionActivityBuilderProvider;
    public Provider<PanoramaDependencies> panoramaDependenciesProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder>
            tilesGeneratorServiceBuilderProvider;
    /**
     * Both this and stringProvider are typed Provider<String>, so nothing in the type system stops
     * them from being swapped; only the field name tells them apart.
     */
    public Provider<String> apiBaseUrlProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder>
            insta360ProConnectionServiceBuilderProvider;
    public Provider<Context> contextProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder>
            appIntegrityServiceBuilderProvider;
    public Provider<ViewmakeDatabase> viewmakeDatabaseProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder>
            pushNotificationServiceBuilderProvider;
    public Provider<PageReader> pageReaderProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>
            splashScreenActivityBuilderProvider;
    public Provider<TourLocalDataSource> tourLocalDataSourceProvider;
    public Provider<PageController> pageControllerProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder>
            checkoutActivityBuilderProvider;
    public Provider<String> stringProvider;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder>
            createEditLayerActivityBuilderProvider;
    public Provider<UserDao> userDaoProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder>
            manageLayersActivityBuilderProvider;
    public Provider<UserCache> userCacheProvider;
    /**
     * This and retrofitProvider share the type Provider<Retrofit>. Keep the Street View service
     * bound to this one, not the general one.
     */
    public Provider<Retrofit> googleStreetViewRetrofit;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder>
            viewTourListActivityBuilderProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<GoogleStreetViewRemoteService> googleStreetViewApi;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder>
            importViewmakesActivityBuilderProvider;
    public Provider<UserRemoteService> userRemoteServiceProvider;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;
    public Provider<UserRemote> userRemoteProvider;
    public Provider<StreetViewRepository> streetViewRepositoryProvider;
    public Provider<UserRecordCache> userRecordCacheProvider;
    public Provider<NadirDao> nadirDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder>
            panoramaInfoActivityBuilderProvider;
    public Provider<HttpClient> httpClientProvider;
    public Provider<LoginRedirector> loginRedirectorProvider;
    public Provider<NadirRemoteSource> nadirRemoteSourceProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>
            ricohThetaCameraActivityBuilderProvider;
    public Provider<NadirLocalSource> nadirLocalSourceProvider;
    public Provider<TourRemoteService> tourRemoteService;

    /**
     * Each builder holds no state. Calling create twice yields two separate injectors, and both
     * read from the same outer component.
     */
    public final class AccountBillingInfoInjectorBuilder
            implements app.di.injectors.AccountModifyBillingInformationActivityModule
                    .AccountModifyBillingInformationActivitySubcomponent.Builder {

        public AccountBillingInfoInjectorBuilder() {}

        @Override
        public AccountModifyBillingInformationActivityModule
                .AccountModifyBillingInformationActivitySubcomponent
                create(AccountModifyBillingInformationActivity instance) {
            // The instance is checked here, but the injector constructor discards it. The object
            // passed to inject later is what actually gets populated.
            Preconditions.checkNotNull(instance);
            return new AccountBillingInfoInjector(instance);
        }
    }

    public final class AccountProfileInjectorBuilder
            implements AccountModifyProfileActivityModule
                    .AccountModifyProfileActivitySubcomponent.Builder {

        public AccountProfileInjectorBuilder() {}

        @Override
        public AccountModifyProfileActivityModule
                .AccountModifyProfileActivitySubcomponent
                create(AccountModifyProfileActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AccountProfileInjector(instance);
        }
    }

    public final class LoginInjectorBuilder
            implements LoginActivityModule.LoginActivitySubcomponent.Builder {

        public LoginInjectorBuilder() {}

        @Override
        public LoginActivityModule.LoginActivitySubcomponent create(LoginActivity instance) {
            Preconditions.checkNotNull(instance);
            return new LoginInjector(instance);
        }
    }

    public final class ImportViewmakesInjectorBuilder
            implements ImportViewmakesActivityModule
                    .ImportViewmakesActivitySubcomponent.Builder {

        public ImportViewmakesInjectorBuilder() {}

        @Override
        public ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent
                create(ImportViewmakesActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ImportViewmakesInjector(instance);
        }
    }

    public final class ViewTourListInjectorBuilder
            implements ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder {

        public ViewTourListInjectorBuilder() {}

        @Override
        public ViewTourListActivityModule.ViewTourListActivitySubcomponent
                create(ViewTourListActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ViewTourListInjector(instance);
        }
    }

    public final class ManageLayersInjectorBuilder
            implements ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder {

        public ManageLayersInjectorBuilder() {}

        @Override
        public ManageLayersActivityModule.ManageLayersActivitySubcomponent
                create(ManageLayersActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ManageLayersInjector(instance);
        }
    }

    public final class CreateEditLayerInjectorBuilder
            implements CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder {

        public CreateEditLayerInjectorBuilder() {}

        @Override
        public CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent
                create(CreateEditLayerActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CreateEditLayerInjector(instance);
        }
    }

    public final class CheckoutInjectorBuilder
            implements CheckoutActivityModule.CheckoutActivitySubcomponent.Builder {

        public CheckoutInjectorBuilder() {}

        @Override
        public CheckoutActivityModule.CheckoutActivitySubcomponent create(CheckoutActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CheckoutInjector(instance);
        }
    }

    public final class SplashScreenInjectorBuilder
            implements SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder {

        public SplashScreenInjectorBuilder() {}

        @Override
        public SplashScreenActivityModule.SplashScreenActivitySubcomponent
                create(SplashScreenActivity instance) {
            Preconditions.checkNotNull(instance);
            return new SplashScreenInjector(instance);
        }
    }

    public final class PushNotificationInjectorBuilder
            implements PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder {

        public PushNotificationInjectorBuilder() {}

        @Override
        public PushNotificationServiceModule.PushNotificationServiceSubcomponent
                create(PushNotificationService instance) {
            Preconditions.checkNotNull(instance);
            return new PushNotificationInjector(instance);
        }
    }

    public final class AppIntegrityInjectorBuilder
            implements AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder {

        public AppIntegrityInjectorBuilder() {}

        @Override
        public AppIntegrityModule.AppIntegritySubcomponent
                create(AppIntegrityService instance) {
            Preconditions.checkNotNull(instance);
            return new AppIntegrityInjector(instance);
        }
    }

    public final class Insta360ProInjectorBuilder
            implements Insta360ProConnectionServiceModule
                    .Insta360ProConnectionServiceSubcomponent.Builder {

        public Insta360ProInjectorBuilder() {}

        @Override
        public Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent
                create(Insta360ProConnectionService instance) {
            Preconditions.checkNotNull(instance);
            return new Insta360ProInjector(instance);
        }
    }

    public final class TilesGeneratorInjectorBuilder
            implements TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder {

        public TilesGeneratorInjectorBuilder() {}

        @Override
        public TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent
                create(TilesGeneratorService instance) {
            Preconditions.checkNotNull(instance);
            return new TilesGeneratorInjector(instance);
        }
    }

    public final class ImageDownloaderInjectorBuilder
            implements ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Builder {

        public ImageDownloaderInjectorBuilder() {}

        @Override
        public ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent
                create(ImageDownloaderService instance) {
            Preconditions.checkNotNull(instance);
            return new ImageDownloaderInjector(instance);
        }
    }

    public final class SyraNexExporterInjectorBuilder
            implements SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Builder {

        public SyraNexExporterInjectorBuilder() {}

        @Override
        public SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent
                create(SyraNexExporterService instance) {
            Preconditions.checkNotNull(instance);
            return new SyraNexExporterInjector(instance);
        }
    }

    public final class SyraNexCreatorInjectorBuilder
            implements SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder {

        public SyraNexCreatorInjectorBuilder() {}

        @Override
        public SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent
                create(SyraNexCreatorService instance) {
            Preconditions.checkNotNull(instance);
            return new SyraNexCreatorInjector(instance);
        }
    }

    /**
     * Every injector below follows one pattern. The constructor keeps nothing, inject delegates to
     * a private method, and that method fetches each dependency from the outer component at call
     * time. Calling inject again fetches the dependencies again.
     */
    public final class AccountProfileInjector
            implements AccountModifyProfileActivityModule
                    .AccountModifyProfileActivitySubcomponent {

        /**
         * The constructor ignores its argument and holds no reference to the activity.
         */
        public AccountProfileInjector(AccountModifyProfileActivity instance) {}

        @Override
        public void inject(AccountModifyProfileActivity activity) {
            injectAccountModifyProfileActivity(activity);
        }

        /**
         * Returns the same instance it received, so callers may chain or ignore it.
         */
        @CanIgnoreReturnValue
        private AccountModifyProfileActivity
                injectAccountModifyProfileActivity(AccountModifyProfileActivity instance) {
            // The getter is static and takes the outer instance explicitly. AppComponent2.this
            // ties every injector to the component that built it.
            AccountModifyProfileInjector.injectDependency(instance,
                    (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class LoginInjector
            implements LoginActivityModule.LoginActivitySubcomponent {

        public LoginInjector(LoginActivity instance) {}

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @CanIgnoreReturnValue
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivityMembersInjector.injectPresenter(instance,
                    (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class ImportViewmakesInjector
            implements ImportViewmakesActivityModule
                    .ImportViewmakesActivitySubcomponent {

        public ImportViewmakesInjector(ImportViewmakesActivity instance) {}

        @Override
        public void inject(ImportViewmakesActivity activity) {
            injectImportViewmakesActivity(activity);
        }

        @CanIgnoreReturnValue
        private ImportViewmakesActivity
                injectImportViewmakesActivity(ImportViewmakesActivity instance) {
            // The same method name is used for different types. The cast picks the overload, so
            // the TourRepository and UserRepository calls reach different targets. Changing a cast
            // changes which field is set.
            ImportViewmakesActivityInjector
                    .injectFirst(instance, (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
            ImportViewmakesActivityInjector
                    .injectSecond(instance, (PageController) AppComponent2.getPageControllerProvider(AppComponent2.this).get());
            // This second injectFirst call resolves to the UserRepository overload through its
            // cast. It does not overwrite the TourRepository set above.
            ImportViewmakesActivityInjector
                    .injectFirst(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class ViewTourListInjector
            implements ViewTourListActivityModule.ViewTourListActivitySubcomponent {

        public ViewTourListInjector(ViewTourListActivity instance) {}

        @Override
        public void inject(ViewTourListActivity activity) {
            injectViewTourListActivity(activity);
        }

        @CanIgnoreReturnValue
        private ViewTourListActivity
                injectViewTourListActivity(ViewTourListActivity instance) {
            // Base-class members are injected first, then the list-specific ones. The order
            // matches the split between TourBaseActivityInjector and TourListActivityInjector.
            TourBaseActivityInjector.injectRepository(instance,
                    (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            // RepositoryBundle is fetched twice in this method, once for the base member and once
            // for the list member. Whether both get the same object depends on the provider's
            // scoping.
            TourBaseActivityInjector.injectManager(instance,
                    (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            TourListActivityInjector.injectSyncManager(instance,
                    (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
            TourListActivityInjector.injectTourRepository(instance,
                    (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            // The image loader comes from a direct getter rather than a provider's get, so it is
            // built per call on the outer component's terms.
            TourListActivityInjector
                    .injectImageLoader(instance, AppComponent2.getCardImageLoader(AppComponent2.this));
            TourListActivityInjector
                    .injectPermissions(instance, (FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class ManageLayersInjector
            implements ManageLayersActivityModule.ManageLayersActivitySubcomponent {

        public ManageLayersInjector(ManageLayersActivity instance) {}

        @Override
        public void inject(ManageLayersActivity activity) {
            injectManageLayersActivity(activity);
        }

        @CanIgnoreReturnValue
        private ManageLayersActivity
                injectManageLayersActivity(ManageLayersActivity instance) {
            // ManageLayers and CreateEditLayer both take only a LayerManager from the same
            // provider. Any change to that binding affects both screens.
            ManageLayersActivityInjector
                    .injectLayerManager(instance, (LayerManager) AppComponent2.getLayerManagerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class CreateEditLayerInjector
            implements CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent {

        public CreateEditLayerInjector(CreateEditLayerActivity instance) {}

        @Override
        public void inject(CreateEditLayerActivity activity) {
            injectCreateEditLayerActivity(activity);
        }

        @CanIgnoreReturnValue
        private CreateEditLayerActivity
                injectCreateEditLayerActivity(CreateEditLayerActivity instance) {
            CreateEditLayerActivityInjector
                    .injectLayerManager(instance, (LayerManager) AppComponent2.getLayerManagerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class CheckoutInjector
            implements CheckoutActivityModule.CheckoutActivitySubcomponent {

        public CheckoutInjector(CheckoutActivity instance) {}

        @Override
        public void inject(CheckoutActivity activity) {
            injectCheckoutActivity(activity);
        }

        @CanIgnoreReturnValue
        private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
            // Two injectBillingPresenter calls are distinguished only by the cast type,
            // TourRepository versus UserRepository. Each sets its own member.
            CheckoutActivityInjector
                    .injectBillingPresenter(instance, (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
            CheckoutActivityInjector
                    .injectBillingPresenter(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            CheckoutActivityInjector
                    .injectAnalytics(instance, (FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class SplashScreenInjector
            implements SplashScreenActivityModule.SplashScreenActivitySubcomponent {

        public SplashScreenInjector(SplashScreenActivity instance) {}

        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }

        @CanIgnoreReturnValue
        private SplashScreenActivity
                injectSplashScreenActivity(SplashScreenActivity instance) {
            // The presenter overloads take TourRepository, then UserRepository. The helper is
            // given the remote panorama repository, not the local one.
            SplashScreenActivityInjector
                    .injectPresenter(instance, (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
            SplashScreenActivityInjector
                    .injectPresenter(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            SplashScreenActivityInjector
                    .injectHelper(instance, (PanoramaRemoteRepository) AppComponent2.getPanoramaRemoteRepositoryProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class PushNotificationInjector
            implements PushNotificationServiceModule.PushNotificationServiceSubcomponent {

        public PushNotificationInjector(PushNotificationService instance) {}

        @Override
        public void inject(PushNotificationService service) {
            injectPushNotificationService(service);
        }

        @CanIgnoreReturnValue
        private PushNotificationService
                injectPushNotificationService(PushNotificationService instance) {
            // Several services (push, integrity, demo export and creation, tour download) all
            // receive DataManager from one provider, so a scope change there reaches all of them.
            PushNotificationServiceMembersInjector
                    .injectCore(instance, (DataManager) AppComponent2.getDataManagerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class AppIntegrityInjector
            implements AppIntegrityModule.AppIntegritySubcomponent {

        public AppIntegrityInjector(AppIntegrityService instance) {}

        @Override
        public void inject(AppIntegrityService service) {
            injectAppIntegrityService(service);
        }

        @CanIgnoreReturnValue
        private AppIntegrityService injectAppIntegrityService(AppIntegrityService instance) {
            AppIntegrityServiceMembersInjector
                    .injectAppComponent(instance, (DataManager) AppComponent2.getDataManagerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class Insta360ProInjector
            implements Insta360ProConnectionServiceModule
                    .Insta360ProConnectionServiceSubcomponent {

        public Insta360ProInjector(Insta360ProConnectionService instance) {}

        @Override
        public void inject(Insta360ProConnectionService service) {
            injectInsta360ProConnectionService(service);
        }

        @CanIgnoreReturnValue
        private Insta360ProConnectionService
                injectInsta360ProConnectionService(Insta360ProConnectionService instance) {
            // The Insta360 Pro service and the image downloader share the ClientBundle provider.
            ConnectorInjector.injectConnector(instance,
                    (ClientBundle) AppComponent2.getClientBundleProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class TilesGeneratorInjector
            implements TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent {

        public TilesGeneratorInjector(TilesGeneratorService instance) {}

        @Override
        public void inject(TilesGeneratorService service) {
            injectTilesGeneratorService(service);
        }

        @CanIgnoreReturnValue
        private TilesGeneratorService
                injectTilesGeneratorService(TilesGeneratorService instance) {
            TilesGeneratorServiceMembersInjector
                    .injectProjectRepository(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            TilesGeneratorServiceMembersInjector
                    .injectDataStore(instance, (NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class ImageDownloaderInjector
            implements ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent {

        public ImageDownloaderInjector(ImageDownloaderService instance) {}

        @Override
        public void inject(ImageDownloaderService service) {
            injectImageDownloaderService(service);
        }

        @CanIgnoreReturnValue
        private ImageDownloaderService
                injectImageDownloaderService(ImageDownloaderService instance) {
            // Six independent dependencies are set here. None of the calls reads another's result,
            // so their order carries no meaning beyond readability.
            ImageDownloaderMembersInjector
                    .injectRepositoryBundle(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .injectItemController(instance, (ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .injectThetaBundle(instance, (ThetaBundle) AppComponent2.getThetaBundleProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .injectClientBundle(instance, (ClientBundle) AppComponent2.getClientBundleProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .injectCameraDaoHolder(instance, (CameraDaoHolder) AppComponent2.getCameraDaoHolderProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .injectGroupBundle(instance, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class SyraNexExporterInjector
            implements SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent {

        public SyraNexExporterInjector(SyraNexExporterService instance) {}

        @Override
        public void inject(SyraNexExporterService service) {
            injectSyraNexExporterService(service);
        }

        @CanIgnoreReturnValue
        private SyraNexExporterService
                injectSyraNexExporterService(SyraNexExporterService instance) {
            ExportServiceInjector
                    .injectDataSource(instance, (DataManager) AppComponent2.getDataManagerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class SyraNexCreatorInjector
            implements SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent {

        public SyraNexCreatorInjector(SyraNexCreatorService instance) {}

        @Override
        public void inject(SyraNexCreatorService service) {
            injectSyraNexCreatorService(service);
        }

        @CanIgnoreReturnValue
        private SyraNexCreatorService
                injectSyraNexCreatorService(SyraNexCreatorService instance) {
            SyraNexCreatorServiceMembersInjector
                    .injectAppComponent(instance, (DataManager) AppComponent2.getDataManagerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class DrabeRoInjector
            implements DrabeRoServiceModule.DrabeRoServiceSubcomponent {

        public DrabeRoInjector(DrabeRoService instance) {}

        @Override
        public void inject(DrabeRoService service) {
            injectDrabeRoService(service);
        }

        @CanIgnoreReturnValue
        private DrabeRoService
                injectDrabeRoService(DrabeRoService instance) {
            // DataManager is set before FlowRunner. Neither call depends on the other inside this
            // method.
            DrabeRoMembersInjector
                    .injectDataManager(instance, (DataManager) AppComponent2.getDataManagerProvider(AppComponent2.this).get());
            DrabeRoMembersInjector
                    .injectFlowRunner(instance, (FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
            return instance;
        }
    }
}
