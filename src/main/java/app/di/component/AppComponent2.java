package app.di.component;

import app.streetview.google.StreetViewDaoHolder;
import app.di.provider.ProviderPair;
import app.card.CardImageLoader;
import app.layer.remote.LayerBundle;
import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import service.di.ServiceModule;
import app.di.injectors.AccountModifyBillingInformationActivityModule;
import app.di.injectors.EditPanoramaNadirActivityModule;
import app.di.injectors.EditSelectedPanoramaActivityModule;
import app.di.injectors.EditSelectedTourActivityModule;
import app.di.injectors.FetchPanoramaGPSDataActivityModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.SyraNexExporterServiceModule;
import app.di.injectors.ImageDownloaderServiceModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.Insta360ProConnectionServiceModule;
import app.di.injectors.AppIntegrityModule;
import app.di.injectors.PushNotificationServiceModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.CreateEditLayerActivityModule;
import app.di.injectors.ManageLayersActivityModule;
import app.di.injectors.ViewTourListActivityModule;
import app.di.injectors.ImportViewmakesActivityModule;
import app.di.injectors.LoginActivityModule;
import app.di.injectors.AccountModifyProfileActivityModule;
import app.di.injectors.ViewSelectedTourActivityModule;
import app.di.injectors.PanoramaInfoActivityModule;
import app.di.injectors.InsertPanoramaFromGalleryActivityModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.RicohThetaGalleryActivityModule;
import app.di.injectors.SamsungGear360CameraActivityModule;
import app.di.injectors.SamsungGear360GalleryActivityModule;
import app.di.injectors.GeolocalizePanoramasActivityModule;
import app.di.injectors.ModifyFieldActivityModule;
import app.di.injectors.PanoramaPreviewActivityModule;
import app.di.injectors.PanoramaVisualizerActivityModule;
import app.di.injectors.CreateEditGroupActivityModule;
import app.di.injectors.ManageGroupsActivityModule;
import app.di.injectors.SignUpActivityModule;
import app.di.injectors.AccountModifyPasswordActivityModule;
import app.di.injectors.PurchaseHistoryActivityModule;
import app.di.injectors.PanoramaThumbnailListActivityModule;
import app.di.injectors.OnlinePreviewActivityModule;
import app.di.injectors.AccountSettingsActivityModule;
import app.di.injectors.Insta360ProConnectionActivityModule;
import app.di.injectors.Insta360ProGalleryActivityModule;
import app.di.injectors.Insta360ProCameraActivityModule;
import app.di.injectors.ViewPanoramaActivityModule;
import app.di.injectors.EditPanoramaBlurActivityModule;
import app.di.injectors.PublishOnStreetViewActivityModule;
import app.di.injectors.StreetViewCloudActivityModule;
import app.di.injectors.ViewProjectDetailsActivityModule;
import app.di.injectors.ManageDorlazaActivityModule;
import app.di.injectors.FirebaseImportActionActivityModule;
import app.di.injectors.VisualizerBuilderActivityModule;
import app.di.injectors.NewTourStepperActivityModule;
import app.di.injectors.Insta360OneXCameraActivityModule;
import app.di.injectors.Insta360OneXGalleryActivityModule;
import app.di.injectors.SamsungGear360ConnectionActivityModule;
import app.di.injectors.Insta360OneXConnectionActivityModule;
import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;
import com.brivolin.app.activity.panoramas.info.FetchPanoramaGPSDataActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_nadir_editor.EditPanoramaNadirActivity;
import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;
import com.brivolin.app.activity.tours.EditSelectedTourActivity;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.CheckoutRemoteService;
import com.brivolin.app.resource.database.remote_dao.ExtraDataService;
import com.brivolin.app.resource.database.remote_dao.GoogleStreetViewRemoteService;
import com.brivolin.app.resource.database.remote_dao.Insta360OneXRemoteService;
import com.brivolin.app.resource.database.remote_dao.Insta360ProRemoteService;
import com.brivolin.app.resource.database.remote_dao.LayerService;
import com.brivolin.app.resource.database.remote_dao.NadirRemoteService;
import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;
import com.brivolin.app.resource.database.remote_dao.PanoramaGroupService;
import com.brivolin.app.resource.database.remote_dao.PanoramaRemoteService;
import com.brivolin.app.resource.database.remote_dao.RicohThetaRemoteService;
import com.brivolin.app.resource.database.remote_dao.TourRemoteService;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import app.camera.insta360.CameraModule;
import app.data.AppModule;
import app.di.provider.DatabaseProviderModule;
import app.panorama.group3.GroupModule;
import app.panorama.group3.GroupRepository;
import app.item.ItemModule;
import app.item.ItemRepository;
import app.layer.remote.LayerModule;
import app.nadir.repository.NadirModule;
import app.page.PageModule;
import app.panorama.local.PanoramaModule;
import app.camera.remote.RemoteModule;
import app.streetview.google.StreetViewModule;
import app.theta.remote.ThetaModule;
import app.tour.repository.TourRepositoryModule;
import app.user.repo.UserModule;
import app.di.network.ApiModule;
import app.di.network.HttpModule;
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
import com.google.common.collect.ImmutableMap;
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
import com.brivolin.app.activity.panoramas.InsertPanoramaFromGalleryActivity;
import com.brivolin.app.activity.panoramas.info.PanoramaInfoActivity;
import com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity;
import com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.editor.BlurEditorFragment;
import app.panorama.blur.editor.BlurEditorModule;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.activity.payment.CheckoutActivity;
import com.brivolin.app.activity.purchase_history.PurchaseHistoryActivity;
import com.brivolin.app.activity.ricoh_theta.camera.RicohThetaCameraActivity;
import com.brivolin.app.activity.ricoh_theta.gallery.RicohThetaGalleryActivity;
import com.brivolin.app.activity.samsung_gear_360.camera.SamsungGear360CameraActivity;
import com.brivolin.app.activity.samsung_gear_360.connection.SamsungGear360ConnectionActivity;
import com.brivolin.app.activity.samsung_gear_360.gallery.SamsungGear360GalleryActivity;
import com.brivolin.app.activity.settings.AccountSettingsActivity;
import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import com.brivolin.app.activity.settings.account.AccountModifyProfileActivity;
import com.brivolin.app.activity.splash_screen.SplashScreenActivity;
import com.brivolin.app.activity.template.ModifyFieldActivity;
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
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;
import app.panorama.dao.LayerDao;
import app.panorama.dao.PanoramaArrowConnectionDao;
import app.panorama.dao.PanoramaDao;
import app.panorama.dao.PanoramaGroupDao;
import app.panorama.dao.PendingDownloadDao;
import app.item.ItemReader;
import app.item.ItemReaderFactory;
import app.item.ItemWriter;
import app.item.ItemWriterFactory;
import app.layer.remote.LayerDaoFactory;
import app.layer.remote.LayerRepository;
import app.layer.remote.LayerRepositoryFactory;
import app.layer.remote.LayerServiceFactory;
import app.panorama.local.PanoramaLocalRepository;
import app.panorama.data.PanoramaRemoteDataSource;
import app.panorama.data.PanoramaRemoteDataSourceFactory;
import app.tour.repository.TourRepository;
import app.tour.repository.TourRepositoryFactory;
import app.user.repo.UserRemoteServiceFactory;
import app.user.repo.UserRepositoryFactory;
import app.database.module.DatabaseNameFactory;
import app.di.network.BaseUrlFactory;
import app.di.network.GsonFactory;
import app.di.network.HttpInterceptorFactory;
import app.di.network.RetrofitFactory;
import f.w.a.l.auth.LoginRedirectorFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import androidx.fragment.app.Fragment;
import app.dorlaza.di.DorlazaActivityInjector;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;
import app.visualizer.di.VisualizerBuildFragmentSubcomponentModule;
import app.streetview.project.FirebaseImportActionActivityInjector;
import app.streetview.project.ProjectListSubcomponentModule;
import com.brivolin.app.activity.google_street_view_cloud_area.ProjectListView;
import app.streetview.project.StreetViewCloudActivityInjector;
import app.tours.inject.ViewProjectDetailsMembersInjector;
import app.panorama.dao.UserDao;
import app.user.repo.UserCache;
import app.user.repo.UserRecordCache;
import app.user.repo.UserRemote;
import app.user.repo.UserRepository;
import f.w.a.l.auth.LoginRedirector;
import app.imports.OnlinePreviewActivityInjector;
import app.imports.PanoramaThumbnailListActivityInjector;
import app.purchase.history.PurchaseHistoryActivityInjector;
import app.settings.di.AccountSettingsActivityInjector;
import app.settings.di.AccountSettingsSubInjector;
import app.settings.di.account.AccountModifyBillingInformationInjector;
import app.settings.di.account.AccountSettingsSubcomponentsModule;
import app.camera.insta360.CameraDao;
import app.nadir.repository.NadirRepository;
import app.page.PageRepository;
import app.page.PageWriter;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.inject.signup.SignUpActivityMembersInjector;
import app.panorama.geolocalize.ConnectionInfoFragmentModule;
import app.panorama.geolocalize.GeolocalizationFragmentModule;
import app.panorama.geolocalize.LayersFragmentModule;
import app.panorama.geolocalize.PanoramaConnectionsFragmentModule;
import app.panorama.geolocalize.PanoramaInformationFragmentModule;
import app.panorama.geolocalize.PanoramaLandingOrientationFragmentModule;
import app.panorama.geolocalize.PanoramaModifyOrientationFragmentModule;
import app.panorama.geolocalize.VisualizerBuildFragmentModule;
import app.group.injector.CreateEditGroupActivityMembersInjector;
import app.group.injector.ManageGroupsActivityMembersInjector;
import app.panorama.edit2.EditSelectedPanoramaActivityMembersInjector;
import panorama.info.inject.FetchPanoramaGPSDataActivity_MembersInjector;
import app.panorama.PanoramaPreviewActivityInjector;
import app.settings.di.account.AccountModifyPasswordInjector;
import app.ui.template.ModifyFieldActivityInjector;
import app.tours.inject.EditSelectedTourMembersInjector;
import app.panorama.visualizer.PanoramaVisualizerActivityInjector;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.layers_visualizer.LayersView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.PanoramaConnectionsView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_connections.panorama_landing_orientation_view.PanoramaLandingOrientationFragment;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.PanoramaInformationView;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panorama_information.panorama_modify_orientation.PanoramaModifyStartingOrientation;
import app.panorama.geolocalize.GeolocalizePanoramasActivityInjector;
import app.panorama.local.PanoramaDependencies;
import app.visualizer.di.CarouselBuilderFragmentSubcomponentModule;
import app.visualizer.di.PanoramasMapFragmentSubcomponentModule;
import app.visualizer.di.PanoramasNotConnectedFragmentSubcomponentModule;
import app.visualizer.di.VisualizerBuildFragmentInjector;
import app.visualizer.di.VisualizerBuilderFragmentSubcomponentModule;
import com.brivolin.app.activity.edit_area.visualizer.builder.VisualizerBuilderFragment;
import app.visualizer.list.VisualizerBuilderFragmentMembersInjector;
import com.brivolin.app.activity.edit_area.visualizer.carousel.CarouselBuilderFragment;
import f.w.a.d.c.e.carousel.CarouselBuilderFragmentInjector;
import com.brivolin.app.activity.edit_area.visualizer.list.notconnected.PanoramasNotConnectedFragment;
import app.panorama.presenter.PanoramasNotConnectedFragmentInjector;
import com.brivolin.app.activity.edit_area.visualizer.map.PanoramasMapFragment;
import app.panorama.map.PanoramasMapFragmentInjector;
import app.nadir.repository.NadirSources;
import app.panorama.connection.ConnectionInfoViewInjector;
import app.panorama.landing.orientation.PanoramaFragmentMembersInjector;
import f.w.a.d.c.a.geolocalization.GeolocalizationViewInjector;
import app.panorama.edit.PanoramaInformationInjector;
import panorama.orientation.inject.PanoramaOrientationInjector;
import com.brivolin.app.activity.map_fragment_for_cameras.MapForCamerasView;
import app.map.MapForCamerasViewInjector;
import core.mobile.app.ui.theta.gallery.GalleryActivityInjector;
import app.di.camera.CameraSubcomponentsModule;
import app.di.camera.CameraActivityMembersInjector;
import app.item.ItemController;
import app.panorama.edit2.InsertPanoramaFromGalleryActivityMembersInjector;
import panorama.info.inject.PanoramaInfoActivity_MembersInjector;
import app.panorama.list2.ViewSelectedTourActivityInjector;
import app.camera.injection.MapForCamerasSubcomponentModule;
import app.camera.injection.RicohThetaCameraActivityInjector;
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
import app.insta360.connection.ConnectorInjector;
import app.tiles.generator.TilesGeneratorServiceMembersInjector;
import app.panorama.download.ImageDownloaderMembersInjector;
import app.tour.export.ExportServiceInjector;
import app.tour.demo.SyraNexCreatorServiceMembersInjector;
import app.project.load.DrabeRoMembersInjector;
import app.panorama.group3.GroupBundle;
import app.tour.repository.TourLocalDataSource;
import app.panorama.local.PanoramaLocalDataStore;
import app.panorama.local.PanoramaArrowRemoteDataSource;
import app.panorama.dao.NadirDao;
import app.page.PageController;
import app.page.PageReader;
import app.camera.remote.ClientBundle;
import app.theta.remote.ThetaBundle;
import app.camera.insta360.CameraDaoHolder;
import app.nadir.repository.NadirLocalSource;
import app.nadir.repository.NadirRemoteSource;
import app.api2.FlowRunner;
import app.streetview.google.StreetViewDao;
import app.di.root.RootModule;
import app.tour.loader.QuaviVioService_MembersInjector;
import app.tour.upload.TourUploaderInjector;
import com.brivolin.app.ViewmakeApplication;
import app.inject.ApplicationMembersInjector;
import app.cameras.di.CamerasMapModule;
import app.cameras.di.Insta360CameraMembersInjector;
import app.insta360.connection.di.Insta360ConnectionMembersInjector;
import app.device.ConnectionActivityMembersInjector;


import com.google.gson.Gson;
import okhttp3.Authenticator;
import okhttp3.Interceptor;

// Dagger component: holds the providers of the screen subcomponent factories and of the data layer.
public final class AppComponent2 implements AppComponent {

    /**
     * Subcomponent for one nadir editor screen. It only fills the screen's nadir repository field
     * and keeps no state of its own.
     */
    public final class EditPanoramaNadirActivitySubcomponentImpl implements EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent {

        /**
         * Returns the same activity it was given so calls can be chained. inject() ignores this
         * return value, which the annotation allows.
         */
        @CanIgnoreReturnValue
        private EditPanoramaNadirActivity injectEditPanoramaNadirActivity(EditPanoramaNadirActivity activity) {
            // The repository is looked up through a static accessor that hands back a raw
            // Provider, so the cast is what fixes the type. If that provider were wired to another
            // type, this would fail with ClassCastException when inject runs, not at build time. A
            // fresh get() is made on every inject call; whether that yields a shared instance
            // depends on how the provider is bound.
            app.panorama.nadir.NadirEditorInjector.injectNadirSources(activity, (app.nadir.repository.NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity argument is accepted to match the factory but is not stored. Nothing here
         * depends on which activity instance built the subcomponent.
         */
        public EditPanoramaNadirActivitySubcomponentImpl(EditPanoramaNadirActivity activity) {}

        @Override
        public void inject(EditPanoramaNadirActivity activity) {
            // Field injection happens only here. An activity that never calls inject() keeps its
            // repository field unset.
            injectEditPanoramaNadirActivity(activity);
        }}

    /**
     * Factory the framework asks for when an account billing screen needs its subcomponent. It
     * holds no state, so one instance can serve every create call.
     */
    public final class AccountModifyBillingInformationActivitySubcomponentFactory
            implements AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory {
        public AccountModifyBillingInformationActivitySubcomponentFactory() {}

        @Override
        public AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent create(AccountModifyBillingInformationActivity activity) {
            // A null activity throws NullPointerException here, before any subcomponent is built.
            // This is needed because the constructors ignore the argument and would otherwise
            // accept null without complaint.
            Preconditions.checkNotNull(activity);
            // A new subcomponent is made per create call. Nothing is cached between screens.
            return new AccountBillingInfoInjector(activity);
        }
    }

    /**
     * Subcomponent for the tour editor screen. It only supplies the tour repository and keeps no
     * state.
     */
    public final class EditSelectedTourActivitySubcomponentImpl implements EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent {

        @CanIgnoreReturnValue
        private EditSelectedTourActivity injectEditSelectedTourActivity(EditSelectedTourActivity activity) {
            // Same raw-provider cast as the nadir screen. A type mismatch in the wiring surfaces
            // as ClassCastException at inject time. The repository is fetched anew on each inject
            // call.
            app.tours.inject.EditSelectedTourMembersInjector.injectTourRepository(activity, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity is unused. It is only part of the constructor signature the factory calls.
         */
        public EditSelectedTourActivitySubcomponentImpl(EditSelectedTourActivity activity) {}

        @Override
        public void inject(EditSelectedTourActivity activity) {
            injectEditSelectedTourActivity(activity);
        }
    }

    /**
     * Stateless factory for the tour editor subcomponent. Each create call returns a new instance.
     */
    public final class EditSelectedTourActivitySubcomponentFactory implements EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder {
        public EditSelectedTourActivitySubcomponentFactory() {}

        @Override
        public EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent create(EditSelectedTourActivity activity) {
            // Rejects a null activity with NullPointerException, as the other factories do.
            Preconditions.checkNotNull(activity);
            return new EditSelectedTourActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless factory for the GPS data screen subcomponent.
     */
    public final class FetchPanoramaGPSDataActivitySubcomponentFactory implements FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder {
        public FetchPanoramaGPSDataActivitySubcomponentFactory() {}

        @Override
        public FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent create(FetchPanoramaGPSDataActivity activity) {
            // Null check comes first, so a null activity never reaches the subcomponent
            // constructor.
            Preconditions.checkNotNull(activity);
            return new FetchPanoramaGPSDataActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the selected panorama editor. It only supplies the panorama repository.
     */
    public final class EditSelectedPanoramaActivitySubcomponentImpl implements EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent {

        @CanIgnoreReturnValue
        private EditSelectedPanoramaActivity injectEditSelectedPanoramaActivity(EditSelectedPanoramaActivity activity) {
            // The cast is needed because the accessor returns a raw Provider. The repository type
            // here lives under the data.repository package, and the cast must match what the
            // activity's injector expects.
            app.panorama.edit2.EditSelectedPanoramaActivityMembersInjector.injectPanoramaRepository(activity, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity is accepted but not kept. The subcomponent carries no per-screen state.
         */
        public EditSelectedPanoramaActivitySubcomponentImpl(EditSelectedPanoramaActivity activity) {}

        @Override
        public void inject(EditSelectedPanoramaActivity activity) {
            injectEditSelectedPanoramaActivity(activity);
        }
    }

    /**
     * Stateless factory for the selected panorama editor subcomponent.
     */
    public final class EditSelectedPanoramaActivitySubcomponentFactory implements EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder {
        public EditSelectedPanoramaActivitySubcomponentFactory() {}

        @Override
        public EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent create(EditSelectedPanoramaActivity activity) {
            // Throws NullPointerException on a null activity before construction.
            Preconditions.checkNotNull(activity);
            return new EditSelectedPanoramaActivitySubcomponentImpl(activity);
        }
    }

    /**
     * All provider fields are public and not final. Each one stays null until it is assigned, and
     * the static accessors below read them at call time. A lookup made before assignment therefore
     * yields null.
     */
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory> screenModule07FactoryProvider;
    public Provider<CheckoutRemoteService> checkoutRemoteServiceProvider;
    public Provider<ExtraDataService> extraDataServiceProvider;
    public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> editSelectedPanoramaFactoryProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGpsDataFactoryProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory> screenModule20FactoryProvider;
    public Provider<app.tour.repository.TourRepository> tourRepositoryProvider;
    public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory> screenModule29FactoryProvider;
    public Provider<app.panorama.dao.LayerDao> layerDaoProvider;
    public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory> screenModule33FactoryProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory> screenModule04FactoryProvider;
    public Provider<LayerService> layerServiceProvider;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> screenModule17FactoryProvider;
    public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> editSelectedTourFactoryProvider;
    public Provider<app.layer.remote.LayerDataSource> layerDataSourceProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> screenModule45FactoryProvider;
    public Provider<app.layer.remote.LayerRepository> layerRepositoryProvider;
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory> screenModule01FactoryProvider;
    public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> screenModule37FactoryProvider;
    public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory> accountModifyBillingInformationFactoryProvider;
    public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> screenModule31FactoryProvider;
    public Provider<app.panorama.dao.RicohThetaDao> ricohThetaDaoProvider;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> screenModule23FactoryProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> screenModule44FactoryProvider;
    public Provider<app.panorama.dao.PanoramaDao> panoramaDaoProvider;
    /**
     * Several fields share the type Provider<OkHttpClient> (the Ricoh Theta, Insta360 Pro, Insta360 One X,
     * Street View and API clients). Only the field name tells them apart, so wiring the wrong one
     * compiles without error.
     */
    public Provider<OkHttpClient> ricohThetaHttpClientProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> screenModule15FactoryProvider;
    /**
     * The base URL strings, like databaseNameProvider, are all Provider<String>. A mix-up between
     * them is not caught by the type checker.
     */
    public Provider<String> ricohThetaBaseUrlProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> screenModule11FactoryProvider;
    public Provider<PanoramaRemoteService> panoramaRemoteServiceProvider;
    /**
     * The Retrofit providers are also one shared type per camera, Street View and API. Each remote
     * service must be built from the matching field.
     */
    public Provider<Retrofit> ricohThetaRetrofitProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory> screenModule10FactoryProvider;
    public Provider<app.panorama.data.PanoramaRemoteDataSource> panoramaRemoteDataSourceProvider;
    public Provider<RicohThetaRemoteService> ricohThetaRemoteServiceProvider;
    public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory> screenModule49FactoryProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory> editPanoramaNadirFactoryProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> screenModule25FactoryProvider;
    public Provider<app.panorama.dao.PanoramaGroupDao> panoramaGroupDaoProvider;
    public Provider<OkHttpClient> insta360ProHttpClientProvider;
    public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory> screenModule35FactoryProvider;
    public Provider<String> insta360ProBaseUrlProvider;
    public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> screenModule47FactoryProvider;
    public Provider<PanoramaGroupService> panoramaGroupServiceProvider;
    public Provider<Retrofit> insta360ProRetrofitProvider;
    public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> screenModule48FactoryProvider;
    public Provider<Insta360ProRemoteService> insta360ProRemoteServiceProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> screenModule19FactoryProvider;
    public Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Factory> screenModule06FactoryProvider;
    public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory> screenModule36FactoryProvider;
    public Provider<SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder> screenModule52FactoryProvider;

  public Provider<OkHttpClient> insta360OneXHttpClientProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> screenModule38FactoryProvider;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> screenModule21FactoryProvider;
    public Provider<String> insta360OneXBaseUrlProvider;
    public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory> screenModule34FactoryProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory> screenModule12FactoryProvider;
    public Provider<PanoramaArrowConnectionService> panoramaArrowConnectionServiceProvider;
    public Provider<Retrofit> insta360OneXRetrofitProvider;
    public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory> screenModule30FactoryProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> screenModule14FactoryProvider;
    public Provider<Insta360OneXRemoteService> insta360OneXRemoteServiceProvider;
    public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> screenModule32FactoryProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory> screenModule42FactoryProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> screenModule22FactoryProvider;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory> screenModule13FactoryProvider;
    public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory> screenModule28FactoryProvider;
    /**
     * Same type as the base URL providers, Provider<String>. Keep it distinct from them by field
     * name only.
     */
    public Provider<String> databaseNameProvider;
    public Provider<SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.Builder> screenModule24FactoryProvider;

    /**
     * Shared providers used by the generated wiring. These are mutable public fields and are
     * expected to be assigned once while the component is set up, before any injection runs.
     */
    public Provider<Context> contextProvider;
    public Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder> screenModule53FactoryProvider;
    public Provider<ViewmakeDatabase> databaseProvider;
    public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> screenModule26FactoryProvider;
    public Provider<app.panorama.dao.TourDao> tourDaoProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> screenModule46FactoryProvider;
    public Provider<app.tour.repository.TourLocalDataSource> tourLocalDataSourceProvider;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory> screenModule03FactoryProvider;
    /**
     * Both this and stringProvider are typed Provider<String>, so nothing in the type system stops
     * them from being swapped; only the field name tells them apart.
     */
    public Provider<String> apiBaseUrlProvider;
    public Provider<OkHttpClient> streetViewHttpClientProvider;
    public Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Factory> screenModule05FactoryProvider;
    public Provider<app.panorama.dao.UserDao> userDaoProvider;
    public Provider<String> streetViewBaseUrlProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory> screenModule18FactoryProvider;
    public Provider<Retrofit> streetViewRetrofitProvider;
    public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder> screenModule51FactoryProvider;
    public Provider<Retrofit> apiRetrofitProvider;
    public Provider<GoogleStreetViewRemoteService> googleStreetViewRemoteServiceProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory> screenModule08FactoryProvider;
    public Provider<UserRemoteService> userRemoteServiceProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> screenModule16FactoryProvider;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> screenModule02FactoryProvider;
    public Provider<app.panorama.dao.NadirDao> nadirDaoProvider;
    public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder> screenModule50FactoryProvider;
    public Provider<app.user.repo.UserRepository> userRepositoryProvider;
    public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> screenModule27FactoryProvider;
    /**
     * The interceptor and helper types use short names. Go by the field names only; no more is
     * shown about them.
     */
    public Provider<Interceptor> httpInterceptorProvider;
    public Provider<NadirRemoteService> nadirRemoteServiceProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> screenModule09FactoryProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> screenModule39FactoryProvider;
    public Provider<Authenticator> httpHelperProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> screenModule40FactoryProvider;
    public Provider<OkHttpClient> apiHttpClientProvider;
    public Provider<app.nadir.repository.NadirRepository> nadirRepositoryProvider;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> screenModule41FactoryProvider;
    public Provider<Gson> jsonParserProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory> screenModule43FactoryProvider;
    public Provider<TourRemoteService> tourRemoteServiceProvider;

    /**
     * Final and set once. The provider fields below are public and non-final, so they can be
     * replaced after construction and before the first injection.
     */
    public final ServiceModule applicationModule;

    /**
     * The static accessors return the raw Provider and read the field on every call. Callers must
     * cast the result, and they get null if the field has not been assigned yet.
     */
    public static Provider getScreenModule20FactoryProvider(AppComponent2 component) {
        return component.screenModule20FactoryProvider;
    }

    public static Provider getFetchPanoramaGpsDataFactoryProvider(AppComponent2 component) {
        return component.fetchPanoramaGpsDataFactoryProvider;
    }

    public static Provider getEditSelectedPanoramaFactoryProvider(AppComponent2 component) {
        return component.editSelectedPanoramaFactoryProvider;
    }

    public static Provider getScreenModule07FactoryProvider(AppComponent2 component) {
        return component.screenModule07FactoryProvider;
    }

    public static Provider getScreenModule43FactoryProvider(AppComponent2 component) {
        return component.screenModule43FactoryProvider;
    }

    public static Provider getScreenModule41FactoryProvider(AppComponent2 component) {
        return component.screenModule41FactoryProvider;
    }

    public static Provider getScreenModule40FactoryProvider(AppComponent2 component) {
        return component.screenModule40FactoryProvider;
    }

    public static Provider getScreenModule39FactoryProvider(AppComponent2 component) {
        return component.screenModule39FactoryProvider;
    }

    public static Provider getScreenModule09FactoryProvider(AppComponent2 component) {
        return component.screenModule09FactoryProvider;
    }

    public static Provider getScreenModule27FactoryProvider(AppComponent2 component) {
        return component.screenModule27FactoryProvider;
    }

    public static Provider getScreenModule50FactoryProvider(AppComponent2 component) {
        return component.screenModule50FactoryProvider;
    }

    public static Provider getScreenModule02FactoryProvider(AppComponent2 component) {
        return component.screenModule02FactoryProvider;
    }

    public static Provider getScreenModule16FactoryProvider(AppComponent2 component) {
        return component.screenModule16FactoryProvider;
    }

    public static Provider getScreenModule08FactoryProvider(AppComponent2 component) {
        return component.screenModule08FactoryProvider;
    }

    public static Provider getScreenModule51FactoryProvider(AppComponent2 component) {
        return component.screenModule51FactoryProvider;
    }

    public static Provider getScreenModule18FactoryProvider(AppComponent2 component) {
        return component.screenModule18FactoryProvider;
    }

    public static Provider getScreenModule05FactoryProvider(AppComponent2 component) {
        return component.screenModule05FactoryProvider;
    }

    public static Provider getScreenModule03FactoryProvider(AppComponent2 component) {
        return component.screenModule03FactoryProvider;
    }

    public static Provider getScreenModule46FactoryProvider(AppComponent2 component) {
        return component.screenModule46FactoryProvider;
    }

    public static Provider getScreenModule26FactoryProvider(AppComponent2 component) {
        return component.screenModule26FactoryProvider;
    }

    public static Provider getScreenModule53FactoryProvider(AppComponent2 component) {
        return component.screenModule53FactoryProvider;
    }

    public static Provider getScreenModule24FactoryProvider(AppComponent2 component) {
        return component.screenModule24FactoryProvider;
    }

    public static Provider getScreenModule28FactoryProvider(AppComponent2 component) {
        return component.screenModule28FactoryProvider;
    }

    public static Provider getScreenModule22FactoryProvider(AppComponent2 component) {
        return component.screenModule22FactoryProvider;
    }

    public static Provider getScreenModule32FactoryProvider(AppComponent2 component) {
        return component.screenModule32FactoryProvider;
    }

    public static Provider getScreenModule30FactoryProvider(AppComponent2 component) {
        return component.screenModule30FactoryProvider;
    }

    public static Provider getScreenModule34FactoryProvider(AppComponent2 component) {
        return component.screenModule34FactoryProvider;
    }

    public static Provider getScreenModule21FactoryProvider(AppComponent2 component) {
        return component.screenModule21FactoryProvider;
    }

    public static Provider getScreenModule38FactoryProvider(AppComponent2 component) {
        return component.screenModule38FactoryProvider;
    }

    public static Provider getScreenModule52FactoryProvider(AppComponent2 component) {
        return component.screenModule52FactoryProvider;
    }

    public static Provider getScreenModule36FactoryProvider(AppComponent2 component) {
        return component.screenModule36FactoryProvider;
    }

    public static Provider getScreenModule06FactoryProvider(AppComponent2 component) {
        return component.screenModule06FactoryProvider;
    }

    /**
     * The accessor exposes the repository provider itself, not a screen factory. Callers receive
     * the raw provider and must cast what get() returns.
     */
    public Provider<ItemRepository> itemRepositoryProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> insta360ProConnectionActivitySubcomponentFactoryProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryActivitySubcomponentFactoryProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivitySubcomponentFactoryProvider;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> viewPanoramaActivitySubcomponentFactoryProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory> editPanoramaNadirActivitySubcomponentFactoryProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory> editPanoramaBlurActivitySubcomponentFactoryProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory> publishOnStreetViewActivitySubcomponentFactoryProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> streetViewCloudActivitySubcomponentFactoryProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsActivitySubcomponentFactoryProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> manageDorlazaActivitySubcomponentFactoryProvider;
    public Provider<GroupRepository> groupRepositoryProvider;
  public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory> quaviVioServiceSubcomponentFactoryProvider;
  public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> tourUploaderServiceSubcomponentFactoryProvider;
  public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory> syraNexCreatorServiceSubcomponentFactoryProvider;
    public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder> insta360OneXGalleryActivitySubcomponentFactoryProvider;
    public Provider<SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder> samsungGear360ConnectionActivitySubcomponentFactoryProvider;
  public Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder> insta360OneXConnectionActivitySubcomponentFactoryProvider;
  public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory> tilesGeneratorServiceSubcomponentFactoryProvider;
    /**
     * Two providers share the String type, so they can only be told apart by field name. Swapping
     * stringProvider and otherStringProvider at any use site will compile and fail only at
     * runtime.
     */
    public Provider<String> stringProvider;
  public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory> insta360ProConnectionServiceSubcomponentFactoryProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityServiceSubcomponentFactoryProvider;
    public Provider<ViewmakeDatabase> viewmakeDatabaseProvider;
  public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory> pushNotificationServiceSubcomponentFactoryProvider;
  public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentFactoryProvider;
  public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory> checkoutActivitySubcomponentFactoryProvider;
    /**
     * Second String provider; see stringProvider.
     */
    public Provider<String> otherStringProvider;
  public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory> createEditLayerActivitySubcomponentFactoryProvider;
  public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> ricohThetaCameraActivitySubcomponentFactoryProvider;
  /**
   * Kept as the module instance that the builder supplied, or the default ServiceModule that
   * build() created when none was set. It is final, so it cannot change after construction.
   */
  public final ServiceModule serviceModule;

    /**
     * Inner (non-static) class, so every instance is tied to this component and its providers.
     */
    public final class FirebaseImportActionActivitySubcomponentFactory implements FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder {
        public FirebaseImportActionActivitySubcomponentFactory() {}

        @Override
        public FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent create(FirebaseImportActionActivity activity) {
            // Fails fast on a null activity, so no subcomponent is ever created without a target.
            Preconditions.checkNotNull(activity);
            return new FirebaseImportActionActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the GPS data screen. Like the nadir subcomponent it holds nothing and draws
     * both repositories from the enclosing component.
     */
    public final class FetchPanoramaGPSDataActivitySubcomponentImpl implements FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent {
        @CanIgnoreReturnValue
        private FetchPanoramaGPSDataActivity injectFetchPanoramaGPSDataActivity(FetchPanoramaGPSDataActivity activity) {
            panorama.info.inject.FetchPanoramaGPSDataActivity_MembersInjector.injectTourRepository(activity, tourRepositoryProvider.get());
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
    public final class CheckoutActivitySubcomponentFactory implements CheckoutActivityModule.CheckoutActivitySubcomponent.Factory {
        public CheckoutActivitySubcomponentFactory() {}

        @Override
        public CheckoutActivityModule.CheckoutActivitySubcomponent create(CheckoutActivity activity) {
            // A null activity throws here, before the subcomponent implementation is created.
            Preconditions.checkNotNull(activity);
            return new CheckoutInjector(activity);
        }
    }

    /**
     * Takes every module explicitly. Nothing here checks for null, so a null module reaches the
     * initialization passes as it is.
     */
    public AppComponent2(ContextModule contextModule, DatabaseModule databaseModule, ApiModule apiModule,
            HttpModule httpModule, AppModule componentModule, TourRepositoryModule tourRepositoryModule,
            LayerModule layerModule, ItemModule itemModule, UserModule userModule, app.panorama.data.AppModule appModule,
            GroupModule groupModule, PanoramaModule panoramaModule, PageModule pageModule,
            DatabaseProviderModule databaseProviderModule, ThetaModule thetaModule, LocalModule localModule,
            StreetViewModule streetViewModule, NetworkModule networkModule, RemoteModule remoteModule,
            LanNetworkModule lanNetworkModule, NadirModule nadirModule, CameraModule cameraModule,
            EmulatorNetworkModule emulatorNetworkModule, ServiceModule serviceModule,
            RepositoryModule repositoryModule, StatsTrackerModule statsTrackerModule, AnalyticsModule analyticsModule,
            StatsModule statsModule, CacheModule cacheModule, HelperModule helperModule, StoreModule storeModule,
            ResolverModule resolverModule) {
        // The service module is stored before the initialization pass because
        // serviceHelper() reads it later, long after construction. It is the only module kept as a
        // field; every other module is used only while the providers are being wired.
        this.serviceModule = serviceModule;
        this.applicationModule = serviceModule;
        this.appModule = componentModule;
        // The pass gets the full module list; adding a module means passing it here too.
        initializeProviders(contextModule, databaseModule, apiModule, httpModule, componentModule, tourRepositoryModule,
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
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<BroadcastReceiver> dispatchingBroadcastReceiverInjector() {
        // Uses the same mixed activity and service map as the other dispatchers. Lookup is by
        // exact class key, so a receiver only resolves if its class is listed in
        // injectorFactories().
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
    }

    private DispatchingAndroidInjector<Service> dispatchingServiceInjector() {
        // Services are resolved from the same map as activities. For example,
        // TourUploaderService.class maps to tourUploaderServiceSubcomponentFactoryProvider.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
    }

    /** Maps every injectable activity and service class to the provider of its subcomponent factory. */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // The expected size is only a capacity hint for the builder. A class that is missing from
        // this map gets no subcomponent factory, so adding an activity or service means adding
        // both its provider field and an entry here. ImmutableMap rejects duplicate keys when
        // build() runs, so listing one class twice throws instead of silently overwriting.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(58)
                .put(QuaviVioService.class, (Provider) quaviVioServiceBuilderProvider)
                .put(TourUploaderService.class, (Provider) tourUploaderServiceBuilderProvider)
                .put(DrabeRoService.class, (Provider) drabeRoServiceBuilderProvider)
                .put(SyraNexCreatorService.class, (Provider) syraNexCreatorServiceBuilderProvider)
                .put(SyraNexExporterService.class, (Provider) syraNexExporterServiceBuilderProvider)
                .put(ImageDownloaderService.class, (Provider) imageDownloaderServiceBuilderProvider)
                .put(TilesGeneratorService.class, (Provider) tilesGeneratorServiceBuilderProvider)
                .put(Insta360ProConnectionService.class, (Provider) insta360ProConnectionServiceBuilderProvider)
                .put(AppIntegrityService.class, (Provider) appIntegrityServiceBuilderProvider)
                .put(PushNotificationService.class, (Provider) pushNotificationServiceBuilderProvider)
                .put(SplashScreenActivity.class, (Provider) splashScreenActivityBuilderProvider)
                .put(CheckoutActivity.class, (Provider) checkoutActivityBuilderProvider)
                .put(CreateEditLayerActivity.class, (Provider) createEditLayerActivityBuilderProvider)
                .put(ManageLayersActivity.class, (Provider) manageLayersActivityBuilderProvider)
                .put(ViewTourListActivity.class, (Provider) viewTourListActivityBuilderProvider)
                .put(ImportViewmakesActivity.class, (Provider) importViewmakesActivityBuilderProvider)
                .put(LoginActivity.class, (Provider) loginActivityBuilderProvider)
                .put(AccountModifyProfileActivity.class, (Provider) accountModifyProfileActivityBuilderProvider)
                .put(ViewSelectedTourActivity.class, (Provider) viewSelectedTourActivityBuilderProvider)
                .put(PanoramaInfoActivity.class, (Provider) panoramaInfoActivityBuilderProvider)
                .put(InsertPanoramaFromGalleryActivity.class, (Provider) insertPanoramaFromGalleryActivityBuilderProvider)
                .put(RicohThetaCameraActivity.class, (Provider) ricohThetaCameraActivityBuilderProvider)
                .put(RicohThetaGalleryActivity.class, (Provider) ricohThetaGalleryActivityBuilderProvider)
                .put(SamsungGear360CameraActivity.class, (Provider) samsungGear360CameraActivityBuilderProvider)
                .put(SamsungGear360GalleryActivity.class, (Provider) samsungGear360GalleryActivityBuilderProvider)
                .put(GeolocalizePanoramasActivity.class, (Provider) geolocalizePanoramasActivityBuilderProvider)
                .put(EditSelectedPanoramaActivity.class, (Provider) editSelectedPanoramaActivityBuilderProvider)
                .put(FetchPanoramaGPSDataActivity.class, (Provider) fetchPanoramaGpsDataActivityBuilderProvider)
                .put(ModifyFieldActivity.class, (Provider) modifyFieldActivityBuilderProvider)
                .put(PanoramaPreviewActivity.class, (Provider) panoramaPreviewActivityBuilderProvider)
                .put(PanoramaVisualizerActivity.class, (Provider) panoramaVisualizerActivityBuilderProvider)
                .put(CreateEditGroupActivity.class, (Provider) createEditGroupActivityBuilderProvider)
                .put(ManageGroupsActivity.class, (Provider) manageGroupsActivityBuilderProvider)
                .put(EditSelectedTourActivity.class, (Provider) editSelectedTourActivityBuilderProvider)
                .put(SignUpActivity.class, (Provider) signUpActivityBuilderProvider)
                .put(AccountModifyPasswordActivity.class, (Provider) accountModifyPasswordActivityBuilderProvider)
                .put(PurchaseHistoryActivity.class, (Provider) purchaseHistoryActivityBuilderProvider)
                .put(AccountModifyBillingInformationActivity.class, (Provider) accountModifyBillingInformationActivityBuilderProvider)
                .put(PanoramaThumbnailListActivity.class, (Provider) panoramaThumbnailListActivityBuilderProvider)
                .put(OnlinePreviewActivity.class, (Provider) onlinePreviewActivityBuilderProvider)
                .put(AccountSettingsActivity.class, (Provider) accountSettingsActivityBuilderProvider)
                .put(Insta360ProConnectionActivity.class, (Provider) insta360ProConnectionActivityBuilderProvider)
                .put(Insta360ProGalleryActivity.class, (Provider) insta360ProGalleryActivityBuilderProvider)
                .put(Insta360ProCameraActivity.class, (Provider) insta360ProCameraActivityBuilderProvider)
                .put(ViewPanoramaActivity.class, (Provider) viewPanoramaActivityBuilderProvider)
                .put(EditPanoramaNadirActivity.class, (Provider) editPanoramaNadirActivityBuilderProvider)
                .put(EditPanoramaBlurActivity.class, (Provider) editPanoramaBlurActivityBuilderProvider)
                .put(PublishOnStreetViewActivity.class, (Provider) publishOnStreetViewActivityBuilderProvider)
                .put(StreetViewCloudActivity.class, (Provider) streetViewCloudActivityBuilderProvider)
                .put(ViewProjectDetailsActivity.class, (Provider) viewProjectDetailsActivityBuilderProvider)
                .put(ManageDorlazaActivity.class, (Provider) manageDorlazaActivityBuilderProvider)
                .put(FirebaseImportActionActivity.class, (Provider) firebaseImportActionActivityBuilderProvider)
                .put(VisualizerBuilderActivity.class, (Provider) visualizerBuilderActivityBuilderProvider)
                .put(NewTourStepperActivity.class, (Provider) newTourStepperActivityBuilderProvider)
                .put(Insta360OneXCameraActivity.class, (Provider) insta360OneXCameraActivityBuilderProvider)
                .put(Insta360OneXGalleryActivity.class, (Provider) insta360OneXGalleryActivityBuilderProvider)
                .put(SamsungGear360ConnectionActivity.class, (Provider) samsungGear360ConnectionActivityBuilderProvider)
                .put(Insta360OneXConnectionActivity.class, (Provider) insta360OneXConnectionActivityBuilderProvider)
                .build();
    }

    /**
     * Builds a ServiceHelper on demand instead of holding one in a field, so every call goes
     * through the factory again.
     */
    private CardImageLoader serviceHelper() {
        // The three repositories are taken from their providers at call time. Whether a call
        // returns a shared or a new instance depends on how those providers were built in the
        // initialization passes. The stored serviceModule is passed along so the factory can use
        // its configuration.
        return service.di.ServiceFactory.provideService(serviceModule, repositoryBundleProvider.get(),
                nadirSourcesProvider.get(), tourRepositoryBundleProvider.get());
    }

    /**
     * Returns a new Builder each time, with no shared state between builders.
     */
    public static Builder builder() {
        return new Builder();
    }
  public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasActivityBuilderProvider;

  public Provider<CheckoutRemoteService> checkoutRemoteService;

  public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> editSelectedPanoramaActivityBuilderProvider;

  public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGpsDataActivityBuilderProvider;


  public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> modifyFieldActivityBuilderProvider;

  public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory> panoramaPreviewActivityBuilderProvider;

  public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory> panoramaVisualizerActivityBuilderProvider;


  public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory> createEditGroupActivityBuilderProvider;

  public Provider<LayerService> layerService;

  public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsActivityBuilderProvider;

  public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> editSelectedTourActivityBuilderProvider;


  public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpActivityBuilderProvider;

  public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory> accountModifyPasswordActivityBuilderProvider;

  public Provider<PendingDownloadDao> pendingDownloadDaoProvider;

  public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory> purchaseHistoryActivityBuilderProvider;


  public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory> accountModifyBillingInformationActivityBuilderProvider;

  public Provider<ItemWriter> itemWriterProvider;

  public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory> panoramaThumbnailListActivityBuilderProvider;

  public Provider<ItemReader> itemReaderProvider;

  public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory> onlinePreviewActivityBuilderProvider;

  public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> accountSettingsActivityBuilderProvider;

  public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> insta360ProConnectionActivityBuilderProvider;
    public Provider<PanoramaLocalRepository> panoramaLocalRepositoryProvider;

  public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryActivityBuilderProvider;

  public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivityBuilderProvider;

  public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> viewPanoramaActivityBuilderProvider;


  public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory> editPanoramaNadirActivityBuilderProvider;

  public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory> editPanoramaBlurActivityBuilderProvider;

  public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory> publishOnStreetViewActivityBuilderProvider;

  public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> streetViewCloudActivityBuilderProvider;

  public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsActivityBuilderProvider;

  public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> manageDorlazaActivityBuilderProvider;

  public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionActivityBuilderProvider;
    /**
     * The builder providers are paired with a nested Builder class below of the same shape. A
     * subcomponent interface with no provider field here has no path through this component.
     */
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory>
            quaviVioServiceBuilderProvider;

  public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> visualizerBuilderActivityBuilderProvider;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder>
            tourUploaderServiceBuilderProvider;

  public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory> newTourStepperActivityBuilderProvider;

    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory>
            drabeRoServiceBuilderProvider;

  public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder> insta360OneXCameraActivityBuilderProvider;

  public Provider<PanoramaArrowConnectionService> panoramaArrowConnectionService;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory>
            syraNexCreatorServiceBuilderProvider;

  public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder> insta360OneXGalleryActivityBuilderProvider;

  public Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Factory> syraNexExporterServiceBuilderProvider;

  public Provider<SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder> samsungGear360ConnectionActivityBuilderProvider;


  /**
   * Statements run in dependency order. Each factory captures the provider fields already assigned
   * above it, so moving a line above the assignment of a field it reads would pass null into that
   * factory.
   */
  private void initializeProviders(final ContextModule contextModule,
      final DatabaseModule databaseModule, final ApiModule apiModule, final HttpModule httpModule,
      final AppModule dataModule, final TourRepositoryModule tourRepositoryModule,
      final LayerModule layerModule, final ItemModule itemModule, final UserModule userModule,
      final app.panorama.data.AppModule panoramaModule, final GroupModule groupModule,
      final PanoramaModule arrowConnectionModule, final PageModule pageModule,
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
    this.quaviVioServiceBuilderProvider = new Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory>() {
      @Override
      public QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory get() {
        return new QuaviVioBuilder();
      }
    };
    this.tourUploaderServiceBuilderProvider = new Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder>() {
      @Override
      public TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder get() {
        return new TourUploaderBuilder();
      }
    };
    this.drabeRoServiceBuilderProvider = new Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory>() {
      @Override
      public DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory get() {
        return new DrabeRoBuilder();
      }
    };
    this.syraNexCreatorServiceBuilderProvider = new Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory>() {
      @Override
      public SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory get() {
        return new SyraNexCreatorInjectorBuilder();
      }
    };
    this.syraNexExporterServiceBuilderProvider = new Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Factory>() {
      @Override
      public SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Factory get() {
        return new SyraNexExporterInjectorBuilder();
      }
    };
    this.splashScreenActivityBuilderProvider = new Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>() {
      @Override
      public SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder get() {
        return new SplashScreenInjectorBuilder();
      }
    };
    this.loginActivityBuilderProvider = new Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivityModule.LoginActivitySubcomponent.Builder get() {
        return new LoginInjectorBuilder();
      }
    };
    this.viewTourListActivityBuilderProvider = new Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder>() {
      @Override
      public ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder get() {
        return new ViewTourListInjectorBuilder();
      }
    };
    this.viewSelectedTourActivityBuilderProvider = new Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder>() {
      @Override
      public ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder get() {
        return new ViewSelectedTourSubcomponentBuilder();
      }
    };
    this.checkoutActivityBuilderProvider = new Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory>() {
      @Override
      public CheckoutActivityModule.CheckoutActivitySubcomponent.Factory get() {
        return new CheckoutActivitySubcomponentFactory();
      }
    };
    this.panoramaInfoActivityBuilderProvider = new Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory>() {
      @Override
      public PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory get() {
        return new PanoramaInfoSubcomponentBuilder();
      }
    };
    this.createEditLayerActivityBuilderProvider = new Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory>() {
      @Override
      public CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory get() {
        return new CreateEditLayerInjectorBuilder();
      }
    };
    this.manageLayersActivityBuilderProvider = new Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder>() {
      @Override
      public ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder get() {
        return new ManageLayersInjectorBuilder();
      }
    };
    this.insertPanoramaFromGalleryActivityBuilderProvider = new Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder>() {
      @Override
      public InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder get() {
        return new InsertPanoramaFromGallerySubcomponentBuilder();
      }
    };
    this.ricohThetaCameraActivityBuilderProvider = new Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>() {
      @Override
      public RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder get() {
        return new RicohThetaCameraSubcomponentBuilder();
      }
    };
    this.ricohThetaGalleryActivityBuilderProvider = new Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder>() {
      @Override
      public RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder get() {
        return new RicohThetaGallerySubcomponentBuilder();
      }
    };
    this.samsungGear360CameraActivityBuilderProvider = new Provider<SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.Builder>() {
      @Override
      public SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.Builder get() {
        return new SamsungGear360CameraSubcomponentBuilder();
      }
    };
    this.samsungGear360GalleryActivityBuilderProvider = new Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder>() {
      @Override
      public SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder get() {
        return new SamsungGear360GallerySubcomponentBuilder();
      }
    };
    this.insta360OneXConnectionActivityBuilderProvider = new Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder>() {
      @Override
      public Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder get() {
        return new Insta360OneXConnectionActivitySubcomponentBuilder();
      }
    };
    this.importViewmakesActivityBuilderProvider = new Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder>() {
      @Override
      public ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder get() {
        return new ImportViewmakesInjectorBuilder();
      }
    };
    this.accountModifyProfileActivityBuilderProvider = new Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory>() {
      @Override
      public AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory get() {
        return new AccountModifyProfileActivitySubcomponentBuilder();
      }
    };
    this.tilesGeneratorServiceBuilderProvider = new Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory>() {
      @Override
      public TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory get() {
        return new TilesGeneratorInjectorBuilder();
      }
    };
    this.imageDownloaderServiceBuilderProvider = new Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Factory>() {
      @Override
      public ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Factory get() {
        return new ImageDownloaderInjectorBuilder();
      }
    };
    this.pushNotificationServiceBuilderProvider = new Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory>() {
      @Override
      public PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory get() {
        return new PushNotificationInjectorBuilder();
      }
    };
    this.insta360ProConnectionServiceBuilderProvider = new Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory>() {
      @Override
      public Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory get() {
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
        return new EditSelectedPanoramaActivitySubcomponentFactory();
      }
    };
    this.fetchPanoramaGpsDataActivityBuilderProvider = new Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder>() {
      @Override
      public FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder get() {
        return new FetchPanoramaGPSDataActivitySubcomponentFactory();
      }
    };
    this.modifyFieldActivityBuilderProvider = new Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder>() {
      @Override
      public ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder get() {
        return new ModifyFieldInjectorFactory();
      }
    };
    this.panoramaPreviewActivityBuilderProvider = new Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory>() {
      @Override
      public PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory get() {
        return new PanoramaPreviewInjectorFactory();
      }
    };
    this.panoramaVisualizerActivityBuilderProvider = new Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory>() {
      @Override
      public PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory get() {
        return new PanoramaVisualizerInjectorFactory();
      }
    };
    this.createEditGroupActivityBuilderProvider = new Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory>() {
      @Override
      public CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory get() {
        return new CreateGroupInjectorFactory();
      }
    };
    this.manageGroupsActivityBuilderProvider = new Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder>() {
      @Override
      public ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder get() {
        return new ManageGroupsInjectorFactory();
      }
    };
    this.editSelectedTourActivityBuilderProvider = new Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder>() {
      @Override
      public EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder get() {
        return new EditSelectedTourActivitySubcomponentFactory();
      }
    };
    this.signUpActivityBuilderProvider = new Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder>() {
      @Override
      public SignUpActivityModule.SignUpActivitySubcomponent.Builder get() {
        return new SignUpInjectorFactory();
      }
    };
    this.accountModifyPasswordActivityBuilderProvider = new Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory>() {
      @Override
      public AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory get() {
        return new ModifyPasswordInjectorFactory();
      }
    };
    this.purchaseHistoryActivityBuilderProvider = new Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory>() {
      @Override
      public PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory get() {
        return new PurchaseHistorySubcomponentBuilder();
      }
    };
    this.accountModifyBillingInformationActivityBuilderProvider = new Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory>() {
      @Override
      public AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory get() {
        return new AccountModifyBillingInformationActivitySubcomponentFactory();
      }
    };
    this.panoramaThumbnailListActivityBuilderProvider = new Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory>() {
      @Override
      public PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory get() {
        return new PanoramaThumbnailListSubcomponentBuilder();
      }
    };
    this.onlinePreviewActivityBuilderProvider = new Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory>() {
      @Override
      public OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory get() {
        return new OnlinePreviewSubcomponentBuilder();
      }
    };
    this.accountSettingsActivityBuilderProvider = new Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder>() {
      @Override
      public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder get() {
        return new AccountSettingsSubcomponentBuilder();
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
    this.editPanoramaNadirActivityBuilderProvider = new Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory>() {
      @Override
      public EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory get() {
        return new EditPanoramaNadirActivitySubcomponentBuilder();
      }
    };
    this.editPanoramaBlurActivityBuilderProvider = new Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory>() {
      @Override
      public EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory get() {
        return new EditPanoramaBlurActivitySubcomponentBuilder();
      }
    };
    this.publishOnStreetViewActivityBuilderProvider = new Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory>() {
      @Override
      public PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory get() {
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
    this.newTourStepperActivityBuilderProvider = new Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory>() {
      @Override
      public NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory get() {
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
    this.appIntegrityServiceBuilderProvider = new Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder>() {
      @Override
      public AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder get() {
        return new AppIntegrityInjectorBuilder();
      }
    };
    // The data layer: every binding of the modules that app.data.AppModule, ApiModule,
    // DatabaseModule, ContextModule, RepositoryModule and ServiceModule include, built through
    // their factories in dependency order. Retrofit and the user repository depend on each other;
    // the delegate closes that cycle.
    this.retrofitProvider = new DelegateFactory<>();
    this.moduleDatabaseNameStringProvider = app.database.module.DatabaseNameFactory.create(databaseModule);
    this.contextProvider = app.di.component.ContextFactory.create(contextModule);
    this.viewmakeDatabaseProvider = DoubleCheck.provider(app.database.module.ViewmakeDatabaseFactory.create(databaseModule, moduleDatabaseNameStringProvider, contextProvider));
    this.tourDaoProvider = DoubleCheck.provider(app.tour.repository.TourDaoProviderFactory.create(tourRepositoryModule, viewmakeDatabaseProvider));
    this.tourRepositoryProvider = app.tour.repository.TourRepositoryFactory.create(tourDaoProvider);
    this.networkBaseUrlStringProvider = app.di.network.BaseUrlFactory.create(apiModule);
    this.userDaoProvider = DoubleCheck.provider(app.user.repo.UserLocalDaoFactory.create(userModule, viewmakeDatabaseProvider));
    this.userCacheProvider = app.user.repo.UserCacheFactory.create(userDaoProvider);
    this.userRemoteServiceProvider = DoubleCheck.provider(app.user.repo.UserRemoteServiceFactory.create(userModule, retrofitProvider));
    this.userRemoteProvider = app.user.repo.UserRemoteFactory.create(userRemoteServiceProvider);
    this.userRecordCacheProvider = app.user.repo.UserRecordCacheFactory.create(userDaoProvider);
    this.userRepositoryProvider = DoubleCheck.provider(app.user.repo.UserRepositoryFactory.create(userModule, userCacheProvider, userRemoteProvider, userRecordCacheProvider));
    this.networkHttpClientInterceptorProvider = DoubleCheck.provider(app.di.network.HttpClientFactory.create(httpModule, userRepositoryProvider));
    this.loginRedirectorProvider = f.w.a.l.auth.LoginRedirectorFactory.create(contextProvider);
    this.networkInterceptorAuthenticatorProvider = DoubleCheck.provider(app.di.network.HttpInterceptorFactory.create(httpModule, userRepositoryProvider, loginRedirectorProvider));
    this.networkApiClientOkHttpClientProvider = DoubleCheck.provider(app.di.network.ApiClientFactory.create(apiModule, networkHttpClientInterceptorProvider, networkInterceptorAuthenticatorProvider));
    this.jsonParserProvider = DoubleCheck.provider(app.di.network.GsonFactory.create(apiModule));
    DelegateFactory.setDelegate(retrofitProvider, DoubleCheck.provider(app.di.network.RetrofitFactory.create(apiModule, networkBaseUrlStringProvider, networkApiClientOkHttpClientProvider, jsonParserProvider)));
    this.tourRemoteServiceProvider = DoubleCheck.provider(app.tour.repository.TourServiceProviderFactory.create(tourRepositoryModule, retrofitProvider));
    this.checkoutRemoteServiceProvider = DoubleCheck.provider(app.tour.repository.CheckoutServiceProviderFactory.create(tourRepositoryModule, retrofitProvider));
    this.tourRemoteRepositoryProvider = app.tour.repository.TourRemoteRepositoryFactory.create(tourRemoteServiceProvider, checkoutRemoteServiceProvider);
    this.tourLocalDataSourceProvider = app.tour.repository.TourLocalDataSourceFactory.create(tourDaoProvider);
    this.tourRepositoryBundleProvider = DoubleCheck.provider(app.tour.repository.TourRepositoryBundleFactory.create(tourRepositoryModule, tourRepositoryProvider, tourRemoteRepositoryProvider, tourLocalDataSourceProvider));
    this.layerDaoProvider = DoubleCheck.provider(app.layer.remote.LayerDaoFactory.create(layerModule, viewmakeDatabaseProvider));
    this.layerRepositoryProvider = app.layer.remote.LayerRepositoryFactory.create(layerDaoProvider);
    this.layerServiceProvider = DoubleCheck.provider(app.layer.remote.LayerServiceFactory.create(layerModule, retrofitProvider));
    this.layerRemoteSourceProvider = app.layer.remote.LayerRemoteSourceFactory.create(layerServiceProvider);
    this.layerDataSourceProvider = app.layer.remote.LayerDataSourceFactory.create(layerDaoProvider);
    this.layerBundleProvider = DoubleCheck.provider(app.layer.remote.LayerBundleFactory.create(layerModule, layerRepositoryProvider, layerRemoteSourceProvider, layerDataSourceProvider));
    this.pendingDownloadDaoProvider = DoubleCheck.provider(app.item.ItemModule_ProvideItemDaoFactory.create(itemModule, viewmakeDatabaseProvider));
    this.itemRepositoryProvider = app.item.ItemRepositoryFactory.create(pendingDownloadDaoProvider);
    this.itemWriterProvider = app.item.ItemWriterFactory.create(pendingDownloadDaoProvider);
    this.itemReaderProvider = app.item.ItemReaderFactory.create(pendingDownloadDaoProvider);
    this.itemControllerProvider = DoubleCheck.provider(app.item.ItemModule_ProvideItemControllerFactory.create(itemModule, itemRepositoryProvider, itemWriterProvider, itemReaderProvider));
    this.panoramaDaoProvider = DoubleCheck.provider(app.panorama.data.DaoFactory.create(panoramaModule, viewmakeDatabaseProvider));
    this.dataItemRepositoryProvider = app.panorama.data.ItemRepositoryFactory.create(panoramaDaoProvider);
    this.panoramaRemoteServiceProvider = DoubleCheck.provider(app.panorama.data.RemoteServiceFactory.create(panoramaModule, retrofitProvider));
    this.panoramaRemoteDataSourceProvider = app.panorama.data.PanoramaRemoteDataSourceFactory.create(panoramaRemoteServiceProvider);
    this.localItemStoreProvider = app.panorama.data.LocalItemStoreFactory.create(panoramaDaoProvider);
    this.repositoryBundleProvider = DoubleCheck.provider(app.panorama.data.BundleFactory.create(panoramaModule, dataItemRepositoryProvider, panoramaRemoteDataSourceProvider, localItemStoreProvider));
    this.panoramaGroupDaoProvider = DoubleCheck.provider(app.panorama.group3.GroupDaoFactory.create(groupModule, viewmakeDatabaseProvider));
    this.groupRepositoryProvider = app.panorama.group3.GroupRepositoryFactory.create(panoramaGroupDaoProvider);
    this.panoramaGroupServiceProvider = DoubleCheck.provider(app.panorama.group3.GroupServiceFactory.create(groupModule, retrofitProvider));
    this.groupRemoteSourceProvider = app.panorama.group3.GroupRemoteSourceFactory.create(panoramaGroupServiceProvider);
    this.groupDataSourceProvider = app.panorama.group3.GroupDataSourceFactory.create(panoramaGroupDaoProvider);
    this.groupBundleProvider = DoubleCheck.provider(app.panorama.group3.GroupBundleFactory.create(groupModule, groupRepositoryProvider, groupRemoteSourceProvider, groupDataSourceProvider));
    this.panoramaArrowConnectionDaoProvider = DoubleCheck.provider(app.panorama.local.PanoramaDaoFactory.create(arrowConnectionModule, viewmakeDatabaseProvider));
    this.panoramaLocalRepositoryProvider = app.panorama.local.PanoramaLocalRepositoryFactory.create(panoramaArrowConnectionDaoProvider);
    this.panoramaArrowConnectionServiceProvider = DoubleCheck.provider(app.panorama.local.PanoramaArrowServiceFactory.create(arrowConnectionModule, retrofitProvider));
    this.panoramaArrowRemoteDataSourceProvider = app.panorama.local.PanoramaArrowRemoteDataSourceFactory.create(panoramaArrowConnectionServiceProvider);
    this.panoramaLocalDataStoreProvider = app.panorama.local.PanoramaLocalDataStoreFactory.create(panoramaArrowConnectionDaoProvider);
    this.panoramaDependenciesProvider = DoubleCheck.provider(app.panorama.local.PanoramaDependenciesFactory.create(arrowConnectionModule, panoramaLocalRepositoryProvider, panoramaArrowRemoteDataSourceProvider, panoramaLocalDataStoreProvider));
    this.pendingTourDownloadDaoProvider = DoubleCheck.provider(app.page.PageModule_ProvideDaoFactory.create(pageModule, viewmakeDatabaseProvider));
    this.pageRepositoryProvider = app.page.PageRepositoryFactory.create(pendingTourDownloadDaoProvider);
    this.pageWriterProvider = app.page.PageWriterFactory.create(pendingTourDownloadDaoProvider);
    this.pageReaderProvider = app.page.PageReaderFactory.create(pendingTourDownloadDaoProvider);
    this.pageControllerProvider = DoubleCheck.provider(app.page.PageModule_ProvideControllerFactory.create(pageModule, pageRepositoryProvider, pageWriterProvider, pageReaderProvider));
    this.googleClientOkHttpClientProvider = DoubleCheck.provider(app.di.google.OkHttpClientFactory.create(networkModule, networkHttpClientInterceptorProvider, networkInterceptorAuthenticatorProvider));
    this.googleBaseUrlStringProvider = app.di.google.BaseUrlFactory.create(networkModule);
    this.googleRetrofitRetrofitProvider = DoubleCheck.provider(app.di.google.RetrofitFactory.create(networkModule, googleClientOkHttpClientProvider, googleBaseUrlStringProvider));
    this.googleStreetViewRemoteServiceProvider = DoubleCheck.provider(app.streetview.google.StreetViewServiceFactory.create(streetViewModule, googleRetrofitRetrofitProvider));
    this.streetViewDaoProvider = app.streetview.google.StreetViewDaoFactory.create(googleStreetViewRemoteServiceProvider);
    this.streetViewDaoHolderProvider = DoubleCheck.provider(app.streetview.google.StreetViewDaoHolderFactory.create(streetViewModule, streetViewDaoProvider));
    this.nadirDaoProvider = DoubleCheck.provider(app.nadir.repository.NadirDaoFactory.create(nadirModule, viewmakeDatabaseProvider));
    this.nadirRepositoryProvider = app.nadir.repository.NadirRepositoryFactory.create(nadirDaoProvider);
    this.nadirRemoteServiceProvider = DoubleCheck.provider(app.nadir.repository.NadirRemoteServiceFactory.create(nadirModule, retrofitProvider));
    this.nadirRemoteSourceProvider = app.nadir.repository.NadirRemoteSourceFactory.create(nadirRemoteServiceProvider, jsonParserProvider);
    this.nadirLocalSourceProvider = app.nadir.repository.NadirLocalSourceFactory.create(nadirDaoProvider);
    this.nadirSourcesProvider = DoubleCheck.provider(app.nadir.repository.NadirSourcesFactory.create(nadirModule, nadirRepositoryProvider, nadirRemoteSourceProvider, nadirLocalSourceProvider));
    this.panoramaFolderDaoProvider = DoubleCheck.provider(app.di.provider.DatabaseDaoFactory.create(databaseProviderModule, viewmakeDatabaseProvider));
    this.dataSyncPresenterProvider = app.di.provider.DataSyncPresenterFactory.create(panoramaFolderDaoProvider);
    this.extraDataServiceProvider = DoubleCheck.provider(app.di.provider.RemoteDataServiceFactory.create(databaseProviderModule, retrofitProvider));
    this.countryRemoteRepositoryProvider = app.di.provider.CountryRemoteRepositoryFactory.create(extraDataServiceProvider);
    this.providerPairProvider = DoubleCheck.provider(app.di.provider.ProviderPairFactory.create(databaseProviderModule, dataSyncPresenterProvider, countryRemoteRepositoryProvider));
    this.appComponentProvider = DoubleCheck.provider(app.data.AppProvisionFactory.createFactory(dataModule, tourRepositoryBundleProvider, layerBundleProvider, itemControllerProvider, userRepositoryProvider, repositoryBundleProvider, groupBundleProvider, panoramaDependenciesProvider, pageControllerProvider, streetViewDaoHolderProvider, nadirSourcesProvider, providerPairProvider));
    this.stepFactoryProvider = DoubleCheck.provider(app.di.modules.StatsFactory.create(statsModule));
    this.firebaseAnalyticsProvider = DoubleCheck.provider(app.di.modules.FirebaseAnalyticsFactory.create(analyticsModule, contextProvider));
    this.analyticsTrackerProvider = DoubleCheck.provider(app.di.modules.AnalyticsHelperFactory.create(analyticsModule, firebaseAnalyticsProvider));
    this.stepRunnerProvider = DoubleCheck.provider(app.di.modules.StatsTrackerFactory.create(statsTrackerModule, stepFactoryProvider, analyticsTrackerProvider));
    this.requestRouterProvider = DoubleCheck.provider(app.di.modules.StoreFactory.create(storeModule));
    this.eventLoggerProvider = DoubleCheck.provider(app.di.modules.HelperFactory.create(helperModule, contextProvider));
    this.analyticsSenderProvider = DoubleCheck.provider(app.di.modules.HelperWrapperFactory.create(helperModule, eventLoggerProvider));
    this.requestDispatcherProvider = DoubleCheck.provider(app.di.modules.CacheFactory.create(cacheModule, requestRouterProvider, analyticsSenderProvider));
    this.flowRunnerProvider = DoubleCheck.provider(app.di.modules.RepositoryFactory.create(repositoryModule, stepRunnerProvider, requestDispatcherProvider));
    this.cardImageLoaderProvider = service.di.ServiceFactory.create(serviceModule, repositoryBundleProvider, nadirSourcesProvider, tourRepositoryBundleProvider);
    this.insta360ClientOkHttpClientProvider = DoubleCheck.provider(app.di.insta360.OkHttpClientFactory.create(emulatorNetworkModule));
    this.insta360BaseUrlStringProvider = app.di.insta360.BaseUrlFactory.create(emulatorNetworkModule);
    this.insta360RetrofitRetrofitProvider = DoubleCheck.provider(app.di.insta360.RetrofitFactory.create(emulatorNetworkModule, insta360ClientOkHttpClientProvider, insta360BaseUrlStringProvider));
    this.insta360OneXRemoteServiceProvider = DoubleCheck.provider(app.camera.insta360.CameraServiceFactory.create(cameraModule, insta360RetrofitRetrofitProvider));
    this.cameraDaoProvider = app.camera.insta360.CameraDaoFactory.create(insta360OneXRemoteServiceProvider);
    this.cameraDaoHolderProvider = DoubleCheck.provider(app.camera.insta360.CameraDaoHolderFactory.create(cameraModule, cameraDaoProvider));
    this.cameraInfoProvider = app.camera.remote.CameraInfoProvider.getInstance();
    this.lanClientOkHttpClientProvider = DoubleCheck.provider(app.network.lan.OkHttpClientFactory.create(lanNetworkModule));
    this.lanBaseUrlStringProvider = app.network.lan.BaseUrlFactory.create(lanNetworkModule);
    this.lanRetrofitRetrofitProvider = DoubleCheck.provider(app.network.lan.RetrofitFactory.create(lanNetworkModule, lanClientOkHttpClientProvider, lanBaseUrlStringProvider));
    this.insta360ProRemoteServiceProvider = DoubleCheck.provider(app.camera.remote.RemoteServiceProvider.create(remoteModule, lanRetrofitRetrofitProvider));
    this.oscCameraClientProvider = app.camera.remote.OscCameraClientProvider.create(insta360ProRemoteServiceProvider);
    this.clientBundleProvider = DoubleCheck.provider(app.camera.remote.ClientBundleProvider.create(remoteModule, cameraInfoProvider, oscCameraClientProvider));
    this.ricohThetaDaoProvider = DoubleCheck.provider(app.theta.remote.DaoFactory.create(thetaModule, viewmakeDatabaseProvider));
    this.thetaLocalRepositoryProvider = app.theta.remote.ThetaLocalRepositoryProvider.create(ricohThetaDaoProvider);
    this.localLocalClientOkHttpClientProvider = DoubleCheck.provider(app.di.local.LocalClientFactory.create(localModule));
    this.localLocalBaseUrlStringProvider = app.di.local.LocalBaseUrlFactory.create(localModule);
    this.localLocalRetrofitRetrofitProvider = DoubleCheck.provider(app.di.local.LocalRetrofitFactory.create(localModule, localLocalClientOkHttpClientProvider, localLocalBaseUrlStringProvider));
    this.ricohThetaRemoteServiceProvider = DoubleCheck.provider(app.theta.remote.RemoteServiceFactory.create(thetaModule, localLocalRetrofitRetrofitProvider));
    this.thetaRemoteClientProvider = app.theta.remote.ThetaRemoteClientProvider.create(ricohThetaRemoteServiceProvider);
    this.thetaBundleProvider = DoubleCheck.provider(app.theta.remote.ThetaBundleFactory.create(thetaModule, thetaLocalRepositoryProvider, thetaRemoteClientProvider));
    this.publicationTypeResolverProvider = DoubleCheck.provider(publication.resolver.ResolverFactory.create(resolverModule));
  }
    public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasActivitySubcomponentBuilderProvider;
    public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> editSelectedPanoramaActivitySubcomponentBuilderProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGPSDataActivitySubcomponentBuilderProvider;
    public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> modifyFieldActivitySubcomponentBuilderProvider;
    public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory> panoramaPreviewActivitySubcomponentBuilderProvider;
    public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory> panoramaVisualizerActivitySubcomponentBuilderProvider;
    public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory> createEditGroupActivitySubcomponentBuilderProvider;
    public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsActivitySubcomponentBuilderProvider;
    public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> editSelectedTourActivitySubcomponentBuilderProvider;
    public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpActivitySubcomponentBuilderProvider;
    public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory> accountModifyPasswordActivitySubcomponentBuilderProvider;
    public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory> purchaseHistoryActivitySubcomponentBuilderProvider;
    public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory> accountModifyBillingInformationActivitySubcomponentBuilderProvider;
    public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory> panoramaThumbnailListActivitySubcomponentBuilderProvider;
    public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory> onlinePreviewActivitySubcomponentBuilderProvider;
    public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> accountSettingsActivitySubcomponentBuilderProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> insta360ProConnectionActivitySubcomponentBuilderProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryActivitySubcomponentBuilderProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivitySubcomponentBuilderProvider;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> viewPanoramaActivitySubcomponentBuilderProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory> editPanoramaNadirActivitySubcomponentBuilderProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory> editPanoramaBlurActivitySubcomponentBuilderProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory> publishOnStreetViewActivitySubcomponentBuilderProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> streetViewCloudActivitySubcomponentBuilderProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsActivitySubcomponentBuilderProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> manageDorlazaActivitySubcomponentBuilderProvider;
    public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionActivitySubcomponentBuilderProvider;
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory> quaviVioServiceSubcomponentBuilderProvider;
    public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> visualizerBuilderActivitySubcomponentBuilderProvider;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> tourUploaderServiceSubcomponentBuilderProvider;
    public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory> newTourStepperActivitySubcomponentBuilderProvider;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory> drabeRoServiceSubcomponentBuilderProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory> syraNexCreatorServiceSubcomponentBuilderProvider;
    public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder> insta360OneXGalleryActivitySubcomponentBuilderProvider;
    public Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder> insta360OneXConnectionActivitySubcomponentBuilderProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory> tilesGeneratorServiceSubcomponentBuilderProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory> insta360ProConnectionServiceSubcomponentBuilderProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityServiceSubcomponentBuilderProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory> pushNotificationServiceSubcomponentBuilderProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentBuilderProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory> checkoutActivitySubcomponentBuilderProvider;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory> createEditLayerActivitySubcomponentBuilderProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> manageLayersActivitySubcomponentBuilderProvider;
    public Provider<UserCache> userCacheProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListActivitySubcomponentBuilderProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> importViewmakesActivitySubcomponentBuilderProvider;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    public Provider<UserRemote> userRemoteProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory> accountModifyProfileActivitySubcomponentBuilderProvider;
    public Provider<UserRecordCache> userRecordCacheProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> viewSelectedTourActivitySubcomponentBuilderProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory> panoramaInfoActivitySubcomponentBuilderProvider;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> insertPanoramaFromGalleryActivitySubcomponentBuilderProvider;
    public Provider<LoginRedirector> loginRedirectorProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> ricohThetaCameraActivitySubcomponentBuilderProvider;
    public Provider<Authenticator> authenticatorProvider;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> ricohThetaGalleryActivitySubcomponentBuilderProvider;
  public Provider<Interceptor> interceptorProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> samsungGear360GalleryActivitySubcomponentBuilderProvider;

    /**
     * Subcomponent for VisualizerBuilderActivity; it exposes a builder for fragment subcomponents
     * of VisualizerBuildFragment.
     */
    public final class VisualizerBuilderActivitySubcomponentImpl implements VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent {
        public Provider<VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent.VisualizerBuildFragmentBuilder> visualizerBuildFragmentSubcomponentBuilderProvider;

        public VisualizerBuilderActivitySubcomponentImpl(VisualizerBuilderActivity activity) {
            this.visualizerBuildFragmentSubcomponentBuilderProvider = new Provider<VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent.VisualizerBuildFragmentBuilder>() {
                @Override
                public VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent.VisualizerBuildFragmentBuilder get() {
                    return new VisualizerBuildFragmentSubcomponentBuilder();
                }
            };
        }

        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(VisualizerBuildFragment.class, (Provider) visualizerBuildFragmentSubcomponentBuilderProvider),
                    ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(VisualizerBuilderActivity instance) {
            injectVisualizerBuilderActivity(instance);
        }

        @CanIgnoreReturnValue
        private VisualizerBuilderActivity injectVisualizerBuilderActivity(VisualizerBuilderActivity instance) {
            app.visualizer.di.VisualizerBuilderActivityInjector.injectAndroidInjector(instance, getFragmentInjector());
            app.visualizer.di.VisualizerBuilderActivityInjector.injectPanoramaRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            app.visualizer.di.VisualizerBuilderActivityInjector.injectTourRepository(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            return instance;
        }

        public final class VisualizerBuildFragmentSubcomponentImpl implements VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent {
            public VisualizerBuildFragmentSubcomponentImpl(VisualizerBuildFragment fragment) {}

            @Override
            public void inject(VisualizerBuildFragment instance) {
                injectVisualizerBuildFragment(instance);
            }

            @CanIgnoreReturnValue
            private VisualizerBuildFragment injectVisualizerBuildFragment(VisualizerBuildFragment instance) {
                VisualizerBuildFragmentInjector.injectAndroidInjector(instance, new ActivityInjectorSubcomponent(null).new VisualizerBuildSubcomponentImpl(instance).androidInjector());
                VisualizerBuildFragmentInjector.injectPanoramaRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                VisualizerBuildFragmentInjector.injectTourRepository(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
                return instance;
            }
        }

        public final class VisualizerBuildFragmentSubcomponentBuilder implements VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent.VisualizerBuildFragmentBuilder {
            public VisualizerBuildFragmentSubcomponentBuilder() {}

            @Override
            public VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent create(VisualizerBuildFragment fragment) {
                // Fails fast with a NullPointerException on a null fragment; the fragment itself
                // is then dropped, since the subcomponent does not store it.
                Preconditions.checkNotNull(fragment);
                return new VisualizerBuildFragmentSubcomponentImpl(fragment);
            }
        }
    }

    public final class VisualizerBuilderActivitySubcomponentBuilder implements VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder {
        public VisualizerBuilderActivitySubcomponentBuilder() {}

        @Override
        public VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent create(VisualizerBuilderActivity activity) {
            // A null activity is rejected before the subcomponent is created; the created
            // subcomponent does not hold on to the activity.
            Preconditions.checkNotNull(activity);
            return new VisualizerBuilderActivitySubcomponentImpl(activity);
        }
    }

    public final class FirebaseImportActionActivitySubcomponentImpl implements FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent {
        @CanIgnoreReturnValue
        private FirebaseImportActionActivity injectFirebaseImportActionActivity(FirebaseImportActionActivity activity) {
            // The repository is taken from the parent component's provider on each injection, cast
            // because the accessor returns an untyped provider; a wrong binding type would show up
            // here as a ClassCastException.
            FirebaseImportActionActivityInjector.injectAppComponent(activity, (app.data.AppComponent) AppComponent2.getAppComponentProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity parameter is unused; it exists only to satisfy the builder's create call.
         */
        public FirebaseImportActionActivitySubcomponentImpl(FirebaseImportActionActivity activity) {}

        @Override
        public void inject(FirebaseImportActionActivity activity) {
            injectFirebaseImportActionActivity(activity);
        }
    }

    public final class FirebaseImportActionActivitySubcomponentBuilder implements FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder {
        public FirebaseImportActionActivitySubcomponentBuilder() {}

        @Override
        public FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent create(FirebaseImportActionActivity activity) {
            // Null activities are refused here with a NullPointerException, so inject() never sees
            // a subcomponent created for null.
            Preconditions.checkNotNull(activity);
            return new FirebaseImportActionActivitySubcomponentImpl(activity);
        }
    }

    public final class ManageDorlazaActivitySubcomponentImpl implements ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent {
        @CanIgnoreReturnValue
        private ManageDorlazaActivity injectManageDorlazaActivity(ManageDorlazaActivity activity) {
            // Three repositories are pulled from the parent component's providers, each cast from
            // an untyped provider; their order has no effect since each is an independent field
            // set.
            DorlazaActivityInjector.injectNadirSources(activity, (NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
            DorlazaActivityInjector.injectTourRepository(activity, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            DorlazaActivityInjector.injectPanoramaRepository(activity, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity is not stored; the same instance must be passed again to inject().
         */
        public ManageDorlazaActivitySubcomponentImpl(ManageDorlazaActivity activity) {}

        @Override
        public void inject(ManageDorlazaActivity activity) {
            injectManageDorlazaActivity(activity);
        }
    }

    public final class ManageDorlazaActivitySubcomponentBuilder implements ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder {
        public ManageDorlazaActivitySubcomponentBuilder() {}

        @Override
        public ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent create(ManageDorlazaActivity activity) {
            // Rejects a null activity before building the subcomponent.
            Preconditions.checkNotNull(activity);
            return new ManageDorlazaActivitySubcomponentImpl(activity);
        }
    }

    public final class ViewProjectDetailsActivitySubcomponentImpl implements ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent {
        @CanIgnoreReturnValue
        private ViewProjectDetailsActivity injectViewProjectDetailsActivity(ViewProjectDetailsActivity activity) {
            // Four repositories come from the parent component; each cast fails with
            // ClassCastException if the accessor's provider yields a different type.
            ViewProjectDetailsMembersInjector.injectTourRepository(activity, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            ViewProjectDetailsMembersInjector.injectPanoRepository(activity, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            ViewProjectDetailsMembersInjector.injectLayerRepository(activity, (LayerBundle) AppComponent2.getLayerBundleProvider(AppComponent2.this).get());
            ViewProjectDetailsMembersInjector.injectGroupRepository(activity, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
            return activity;
        }

        /**
         * The activity argument is ignored and not retained.
         */
        public ViewProjectDetailsActivitySubcomponentImpl(ViewProjectDetailsActivity activity) {}

        @Override
        public void inject(ViewProjectDetailsActivity activity) {
            injectViewProjectDetailsActivity(activity);
        }
    }

    public final class ViewProjectDetailsActivitySubcomponentBuilder implements ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder {
        public ViewProjectDetailsActivitySubcomponentBuilder() {}

        @Override
        public ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent create(ViewProjectDetailsActivity activity) {
            // A null activity throws here rather than later during member injection.
            Preconditions.checkNotNull(activity);
            return new ViewProjectDetailsActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for StreetViewCloudActivity; besides repositories it supplies a fragment
     * injector whose map adds ProjectListView to all of the app's injector factories.
     */
    public final class StreetViewCloudActivitySubcomponentImpl implements StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent {
        public Provider<ProjectListSubcomponentModule.ProjectListViewSubcomponent.Builder> projectListViewSubcomponentBuilderProvider;

        // Injector factories of the whole app plus the one for ProjectListView, keyed by injected type.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            // The expected size of 59 only presizes the builder; adding or removing entries beyond
            // it still works. Keys must be unique, since ImmutableMap's build() throws
            // IllegalArgumentException on a duplicate class, so a type bound here and in another
            // map merged into it fails at injection time rather than silently overriding.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59).put(QuaviVioService.class, AppComponent2.getQuaviVioServiceBuilderProvider(AppComponent2.this))
                    .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceBuilderProvider(AppComponent2.this)).put(DrabeRoService.class, AppComponent2.getDrabeRoServiceBuilderProvider(AppComponent2.this))
                    .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceBuilderProvider(AppComponent2.this)).put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceBuilderProvider(AppComponent2.this))
                    .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceBuilderProvider(AppComponent2.this)).put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceBuilderProvider(AppComponent2.this))
                    .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceBuilderProvider(AppComponent2.this)).put(PushNotificationService.class, AppComponent2.getPushNotificationServiceBuilderProvider(AppComponent2.this))
                    .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityBuilderProvider(AppComponent2.this)).put(CheckoutActivity.class, AppComponent2.getCheckoutActivityBuilderProvider(AppComponent2.this))
                    .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityBuilderProvider(AppComponent2.this)).put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityBuilderProvider(AppComponent2.this))
                    .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityBuilderProvider(AppComponent2.this)).put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityBuilderProvider(AppComponent2.this))
                    .put(LoginActivity.class, AppComponent2.getLoginActivityBuilderProvider(AppComponent2.this)).put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityBuilderProvider(AppComponent2.this))
                    .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityBuilderProvider(AppComponent2.this)).put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityBuilderProvider(AppComponent2.this))
                    .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityBuilderProvider(AppComponent2.this))
                    .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityBuilderProvider(AppComponent2.this))
                    .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityBuilderProvider(AppComponent2.this))
                    .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityBuilderProvider(AppComponent2.this))
                    .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2.this))
                    .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityBuilderProvider(AppComponent2.this)).put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityBuilderProvider(AppComponent2.this))
                    .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityBuilderProvider(AppComponent2.this)).put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityBuilderProvider(AppComponent2.this))
                    .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityBuilderProvider(AppComponent2.this)).put(SignUpActivity.class, AppComponent2.getSignUpActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityBuilderProvider(AppComponent2.this))
                    .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityBuilderProvider(AppComponent2.this))
                    .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityBuilderProvider(AppComponent2.this)).put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityBuilderProvider(AppComponent2.this)).put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityBuilderProvider(AppComponent2.this))
                    .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityBuilderProvider(AppComponent2.this))
                    .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityBuilderProvider(AppComponent2.this))
                    .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityBuilderProvider(AppComponent2.this)).put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityBuilderProvider(AppComponent2.this))
                    .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityBuilderProvider(AppComponent2.this))
                    .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityBuilderProvider(AppComponent2.this))
                    .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityBuilderProvider(AppComponent2.this)).put(ProjectListView.class, (Provider) projectListViewSubcomponentBuilderProvider).build();
        }

        /**
         * Injection order matters only in that the fragment injector is built first from this
         * subcomponent's map; the repositories are fetched from the parent component's providers
         * each time, so whether they are shared depends on how those providers are scoped.
         */
        @CanIgnoreReturnValue
        private StreetViewCloudActivity injectStreetViewCloudActivity(StreetViewCloudActivity activity) {
            StreetViewCloudActivityInjector.injectFragmentInjector(activity, getFragmentInjector());
            StreetViewCloudActivityInjector.injectPageController(activity, (PageController) AppComponent2.getPageControllerProvider(AppComponent2.this).get());
            StreetViewCloudActivityInjector.injectProjectListPresenter(activity, (StreetViewDaoHolder) AppComponent2.getStreetViewDaoHolderProvider(AppComponent2.this).get());
            StreetViewCloudActivityInjector.injectUserRepository(activity, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            StreetViewCloudActivityInjector.injectTourRepository(activity, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());

            return activity;
        }

        /**
         * The activity argument is accepted only to match the builder's create signature;
         * initialize() ignores it and nothing of the activity is retained.
         */
        public StreetViewCloudActivitySubcomponentImpl(StreetViewCloudActivity activity) {
            initialize(activity);
        }

        /**
         * A new dispatching injector and a new map are built on every call, so each
         * StreetViewCloudActivity gets its own instance holding the provider for ProjectListView
         * created by this subcomponent. The second map, keyed by class name, is empty, so lookup
         * relies on the class-keyed map alone.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(getInjectorFactories(), ImmutableMap.of());
        }

        /**
         * This must run before injection, because getInjectorFactories() reads
         * projectListViewSubcomponentBuilderProvider; called from the constructor it is set before
         * inject() can be reached. If it were left null, the ImmutableMap builder would throw on
         * the null value.
         */
        private void initialize(StreetViewCloudActivity activity) {
            // Each get() returns a fresh builder, so every ProjectListView injection gets its own
            // builder and subcomponent; nothing is cached across views.
            projectListViewSubcomponentBuilderProvider = new Provider<ProjectListSubcomponentModule.ProjectListViewSubcomponent.Builder>() {
                @Override
                public ProjectListSubcomponentModule.ProjectListViewSubcomponent.Builder get() {
                    return new ProjectListViewSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(StreetViewCloudActivity activity) {
            injectStreetViewCloudActivity(activity);
        }

        /**
         * Injecting a ProjectListView does nothing: it declares no members to fill, and the view
         * passed to the constructor is not kept.
         */
        public final class ProjectListViewSubcomponentImpl implements ProjectListSubcomponentModule.ProjectListViewSubcomponent {
            public ProjectListViewSubcomponentImpl(ProjectListView view) {}

            @Override
            public void inject(ProjectListView view) {}
        }

        public final class ProjectListViewSubcomponentBuilder implements ProjectListSubcomponentModule.ProjectListViewSubcomponent.Builder {
            public ProjectListViewSubcomponentBuilder() {}

            @Override
            public ProjectListSubcomponentModule.ProjectListViewSubcomponent create(ProjectListView view) {
                // A null view is rejected here with a NullPointerException before any subcomponent
                // exists, matching the other builders in this component.
                Preconditions.checkNotNull(view);
                return new ProjectListViewSubcomponentImpl(view);
            }
        }
    }
  public Provider<SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent.Builder> samsungGear360ConnectionActivitySubcomponentBuilderProvider;
  public Provider<OkHttpClient> secondaryHttpClientProvider;
    /**
     * The only final field. Every provider above is public and mutable, so it must be assigned
     * before any subcomponent asks for it; otherwise the get() calls below throw
     * NullPointerException.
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
          .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceBuilderProvider(AppComponent2.this))
          .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceBuilderProvider(AppComponent2.this))
          .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceBuilderProvider(AppComponent2.this))
          .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceBuilderProvider(AppComponent2.this))
          .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceBuilderProvider(AppComponent2.this))
          .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceBuilderProvider(AppComponent2.this))
          .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceBuilderProvider(AppComponent2.this))
          .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceBuilderProvider(AppComponent2.this))
          .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceBuilderProvider(AppComponent2.this))
          .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityBuilderProvider(AppComponent2.this))
          .put(CheckoutActivity.class, AppComponent2.getCheckoutActivityBuilderProvider(AppComponent2.this))
          .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityBuilderProvider(AppComponent2.this))
          .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityBuilderProvider(AppComponent2.this))
          .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityBuilderProvider(AppComponent2.this))
          .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityBuilderProvider(AppComponent2.this))
          .put(LoginActivity.class, AppComponent2.getLoginActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityBuilderProvider(AppComponent2.this))
          .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityBuilderProvider(AppComponent2.this))
          .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2.this))
          .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityBuilderProvider(AppComponent2.this))
          .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityBuilderProvider(AppComponent2.this))
          .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityBuilderProvider(AppComponent2.this))
          .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityBuilderProvider(AppComponent2.this))
          .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2.this))
          .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityBuilderProvider(AppComponent2.this))
          .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityBuilderProvider(AppComponent2.this))
          .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityBuilderProvider(AppComponent2.this))
          .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityBuilderProvider(AppComponent2.this))
          .put(SignUpActivity.class, AppComponent2.getSignUpActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityBuilderProvider(AppComponent2.this))
          .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityBuilderProvider(AppComponent2.this))
          .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityBuilderProvider(AppComponent2.this))
          .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityBuilderProvider(AppComponent2.this))
          .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityBuilderProvider(AppComponent2.this))
          .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityBuilderProvider(AppComponent2.this))
          .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityBuilderProvider(AppComponent2.this))
          .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityBuilderProvider(AppComponent2.this))
          .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityBuilderProvider(AppComponent2.this))
          .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityBuilderProvider(AppComponent2.this))
          .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityBuilderProvider(AppComponent2.this))
          .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityBuilderProvider(AppComponent2.this))
          .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityBuilderProvider(AppComponent2.this))
          .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityBuilderProvider(AppComponent2.this))
          .put(AccountSettingsActivity.AccountPreferenceFragment.class, (Provider) fragmentBuilderProvider)
          .build();
    }

    /**
     * Builds a fresh map and wraps it on each call, so every activity instance gets its own
     * injector rather than a shared cached one. The second map passed in is always empty.
     */
    private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    /**
     * The returned instance is the same object that was passed in, so callers may ignore the
     * result.
     */
    @CanIgnoreReturnValue
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
      // This is the only member set on the activity. The fragment's own fields are filled later,
      // when the fragment asks this injector for its factory.
      AccountSettingsActivityInjector.injectDispatchingInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Null until initialize() runs in the constructor. Reading it from another constructor path
     * would put a null provider into the map.
     */
    public Provider<AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.AccountSettingsSubcomponentBuilder> fragmentBuilderProvider;

    /**
     * The parameter is unused. The activity instance is not kept, so this subcomponent holds no
     * reference to it.
     */
    private void initialize(AccountSettingsActivity accountSettingsActivity) {
      // Each get() returns a new builder and nothing is cached. Builders are stateless, so handing
      // out separate instances is harmless.
      this.fragmentBuilderProvider = new Provider<AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.AccountSettingsSubcomponentBuilder>() {
        @Override
        public AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.AccountSettingsSubcomponentBuilder get() {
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
    public final class AccountSettingsFragmentSubcomponentBuilder implements AccountSettingsSubcomponentsModule.AccountSettingsSubcomponent.AccountSettingsSubcomponentBuilder {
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
  public final class OnlinePreviewSubcomponentBuilder implements OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory {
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
      PanoramaThumbnailListActivityInjector.injectPanoramaRepository(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaThumbnailListActivityInjector.injectTourRepository(instance, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaThumbnailListActivityInjector.injectUserRepository(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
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
  public final class PanoramaThumbnailListSubcomponentBuilder implements PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory {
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
      AccountModifyBillingInformationInjector.injectApiClient(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      AccountModifyBillingInformationInjector.injectCountryService(instance, (ProviderPair) AppComponent2.getProviderPairProvider(AppComponent2.this).get());

      return instance;
    }

    /**
     * The instance is returned to allow chaining, and that value is discarded here. inject has a
     * void signature fixed by the subcomponent interface.
     */
    @Override
    public void inject(AccountModifyBillingInformationActivity arg0) {
      injectAccountModifyBillingInformationActivity(arg0);
    }}

  /**
   * Builder paired with AccountBillingInfoInjector. It returns a new, stateless subcomponent on
   * each call.
   */
  public final class AccountBillingInfoInjectorBuilder implements AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory {
    public AccountBillingInfoInjectorBuilder() {
    }

    @Override
    public AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent create(
        AccountModifyBillingInformationActivity accountModifyBillingInformationActivity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(accountModifyBillingInformationActivity);
      return new AccountBillingInfoInjector(accountModifyBillingInformationActivity);
    }}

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
      PurchaseHistoryActivityInjector.injectPresenter(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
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
  public final class PurchaseHistorySubcomponentBuilder implements PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory {
    public PurchaseHistorySubcomponentBuilder() {
    }

    @Override
    public PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent create(PurchaseHistoryActivity purchaseHistoryActivity) {
      // Rejects a null activity before the subcomponent is created.
      Preconditions.checkNotNull(purchaseHistoryActivity);
      return new PurchaseHistorySubcomponentImpl(purchaseHistoryActivity);
    }
  }
  public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder>
      importViewmakesActivityFactoryProvider;

  public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory>
      drabeRoServiceFactoryProvider;

  public Provider<String> cameraBaseUrlProvider;

  public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder>
      tourUploaderServiceFactoryProvider;

  public Provider<Retrofit> cameraRetrofitProvider;

  public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory>
      syraNexCreatorServiceFactoryProvider;

  public Provider<
          InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent
              .Builder>
      insertPanoramaFromGalleryActivityFactoryProvider;

  public Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Factory>
      syraNexExporterServiceFactoryProvider;

  public Provider<CameraDao> cameraDaoProvider;

  public Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Factory>
      imageDownloaderServiceFactoryProvider;

  public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>
      splashScreenActivityFactoryProvider;

  public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory>
      tilesGeneratorServiceFactoryProvider;

  public Provider<PageWriter> pageWriterProvider;

  public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory>
      quaviVioServiceFactoryProvider;

  public Provider<PageRepository> pageRepositoryProvider;

  public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityFactoryProvider;


  public Provider<
          SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder>
      samsungGear360GalleryActivityFactoryProvider;

  public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory>
      createEditLayerActivityFactoryProvider;

  public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory>
      checkoutActivityFactoryProvider;

  public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>
      ricohThetaCameraActivityFactoryProvider;


  public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>
      loginActivityFactoryProvider;

  public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder>
      insta360OneXGalleryActivityFactoryProvider;

  public Provider<
          Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder>
      insta360OneXConnectionActivityFactoryProvider;

  public final class ModifyPasswordInjector
      implements AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent {
    @CanIgnoreReturnValue
    private AccountModifyPasswordActivity injectAccountModifyPasswordActivity(
        AccountModifyPasswordActivity instance) {
      AccountModifyPasswordInjector.injectDependency(
          instance,
          (UserRepository) AppComponent2.accessUserRepositoryProvider(AppComponent2.this).get());
      return instance;
    }

    public ModifyPasswordInjector(AccountModifyPasswordActivity arg0) {}

    @Override
    public void inject(AccountModifyPasswordActivity arg0) {
      injectAccountModifyPasswordActivity(arg0);
    }
  }

  public final class AccountModifyPasswordActivityInjectorFactory
      implements AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory {
    public AccountModifyPasswordActivityInjectorFactory() {}

    @Override
    public AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent create(
        AccountModifyPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ModifyPasswordInjector(arg0);
    }
  }

  public final class SignUpInjector implements SignUpActivityModule.SignUpActivitySubcomponent {
    @CanIgnoreReturnValue
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivityMembersInjector.injectAuthRepository(instance, (app.user.repo.UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      SignUpActivityMembersInjector.injectFlowRunner(instance, (app.api2.FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
      SignUpActivityMembersInjector.injectLocaleRepository(instance, (app.di.provider.ProviderPair) AppComponent2.getProviderPairProvider(AppComponent2.this).get());

      return instance;
    }

    public SignUpInjector(SignUpActivity arg0) {}

    @Override
    public void inject(SignUpActivity arg0) {
      injectSignUpActivity(arg0);
    }
  }

  public final class SignUpInjectorFactory
      implements SignUpActivityModule.SignUpActivitySubcomponent.Builder {
    public SignUpInjectorFactory() {}

    @Override
    public SignUpActivityModule.SignUpActivitySubcomponent create(SignUpActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SignUpInjector(arg0);
    }
  }

  public final class EditSelectedTourInjector
      implements EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent {
    @CanIgnoreReturnValue
    private EditSelectedTourActivity injectEditSelectedTourActivity(
        EditSelectedTourActivity instance) {
      EditSelectedTourMembersInjector.injectTourRepository(
          instance,
          (TourRepositoryBundle)
              AppComponent2.accessTourRepositoryBundleProvider(AppComponent2.this).get());
      return instance;
    }

    public EditSelectedTourInjector(EditSelectedTourActivity arg0) {}

    @Override
    public void inject(EditSelectedTourActivity arg0) {
      injectEditSelectedTourActivity(arg0);
    }
  }

  public final class EditSelectedTourInjectorFactory
      implements EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder {
    public EditSelectedTourInjectorFactory() {}

    @Override
    public EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent create(
        EditSelectedTourActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditSelectedTourInjector(arg0);
    }
  }

  public final class ManageGroupsInjector
      implements ManageGroupsActivityModule.ManageGroupsActivitySubcomponent {
    @CanIgnoreReturnValue
    private ManageGroupsActivity injectManageGroupsActivity(ManageGroupsActivity instance) {
      ManageGroupsActivityMembersInjector.injectRepositoryBundle(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      ManageGroupsActivityMembersInjector.injectGroupRepository(instance, (app.panorama.group3.GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());

      return instance;
    }

    public ManageGroupsInjector(ManageGroupsActivity arg0) {}

    @Override
    public void inject(ManageGroupsActivity arg0) {
      injectManageGroupsActivity(arg0);
    }
  }

  public final class ManageGroupsInjectorFactory
      implements ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder {
    public ManageGroupsInjectorFactory() {}

    @Override
    public ManageGroupsActivityModule.ManageGroupsActivitySubcomponent create(
        ManageGroupsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ManageGroupsInjector(arg0);
    }
  }

  public final class CreateGroupInjector
      implements CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent {
    @CanIgnoreReturnValue
    private CreateEditGroupActivity injectCreateEditGroupActivity(CreateEditGroupActivity instance) {
      CreateEditGroupActivityMembersInjector.injectGroupRepository(instance, (app.panorama.group3.GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
      return instance;
    }

    public CreateGroupInjector(CreateEditGroupActivity arg0) {}

    @Override
    public void inject(CreateEditGroupActivity arg0) {
      injectCreateEditGroupActivity(arg0);
    }
  }

  public final class CreateGroupInjectorFactory
      implements CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory {
    public CreateGroupInjectorFactory() {}

    @Override
    public CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent create(
        CreateEditGroupActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateGroupInjector(arg0);
    }
  }

  public final class PanoramaVisualizerInjector
      implements PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent {
    @CanIgnoreReturnValue
    private PanoramaVisualizerActivity injectPanoramaVisualizerActivity(
        PanoramaVisualizerActivity instance) {
      PanoramaVisualizerActivityInjector.injectPanoramaRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaVisualizerActivityInjector.injectTourRepository(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaVisualizerActivityInjector.injectNadirSources(instance, (app.nadir.repository.NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
      PanoramaVisualizerActivityInjector.injectImageLoader(instance, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

      return instance;
    }

    public PanoramaVisualizerInjector(PanoramaVisualizerActivity arg0) {}

    @Override
    public void inject(PanoramaVisualizerActivity arg0) {
      injectPanoramaVisualizerActivity(arg0);
    }
  }

  public final class PanoramaVisualizerInjectorFactory
      implements PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory {
    public PanoramaVisualizerInjectorFactory() {}

    @Override
    public PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent create(
        PanoramaVisualizerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PanoramaVisualizerInjector(arg0);
    }
  }

  public final class PanoramaPreviewInjector
      implements PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent {
    @CanIgnoreReturnValue
    private PanoramaPreviewActivity injectPanoramaPreviewActivity(
        PanoramaPreviewActivity instance) {
      PanoramaPreviewActivityInjector.injectPanoramaRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaPreviewActivityInjector.injectNadirSources(instance, (app.nadir.repository.NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
      PanoramaPreviewActivityInjector.injectTourRepository(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaPreviewActivityInjector.injectImageLoader(instance, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

      return instance;
    }

    public PanoramaPreviewInjector(PanoramaPreviewActivity arg0) {}

    @Override
    public void inject(PanoramaPreviewActivity arg0) {
      injectPanoramaPreviewActivity(arg0);
    }
  }

  public final class PanoramaPreviewInjectorFactory
      implements PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory {
    public PanoramaPreviewInjectorFactory() {}

    @Override
    public PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent create(
        PanoramaPreviewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PanoramaPreviewInjector(arg0);
    }
  }

  public final class ModifyFieldInjector
      implements ModifyFieldActivityModule.ModifyFieldActivitySubcomponent {
    @CanIgnoreReturnValue
    private ModifyFieldActivity injectModifyFieldActivity(ModifyFieldActivity instance) {
      ModifyFieldActivityInjector.injectField(
          instance,
          (RepositoryBundle) AppComponent2.accessRepositoryBundleProvider(AppComponent2.this).get());
      return instance;
    }

    public ModifyFieldInjector(ModifyFieldActivity arg0) {}

    @Override
    public void inject(ModifyFieldActivity arg0) {
      injectModifyFieldActivity(arg0);
    }
  }

  public final class ModifyFieldInjectorFactory
      implements ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder {
    public ModifyFieldInjectorFactory() {}

    @Override
    public ModifyFieldActivityModule.ModifyFieldActivitySubcomponent create(
        ModifyFieldActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ModifyFieldInjector(arg0);
    }
  }

  public final class FetchGpsInjector
      implements FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent {
    @CanIgnoreReturnValue
    private FetchPanoramaGPSDataActivity injectFetchPanoramaGPSDataActivity(
        FetchPanoramaGPSDataActivity instance) {
      FetchPanoramaGPSDataActivity_MembersInjector.injectTourRepository(instance, (app.tour.repository.TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());

      return instance;
    }

    public FetchGpsInjector(FetchPanoramaGPSDataActivity arg0) {}

    @Override
    public void inject(FetchPanoramaGPSDataActivity arg0) {
      injectFetchPanoramaGPSDataActivity(arg0);
    }
  }

  public final class FetchGpsInjectorFactory
      implements FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent
          .Builder {
    public FetchGpsInjectorFactory() {}

    @Override
    public FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent create(
        FetchPanoramaGPSDataActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FetchGpsInjector(arg0);
    }
  }

  public final class EditPanoramaInjector
      implements EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent {
    @CanIgnoreReturnValue
    private EditSelectedPanoramaActivity injectEditSelectedPanoramaActivity(
        EditSelectedPanoramaActivity instance) {
      EditSelectedPanoramaActivityMembersInjector.injectPanoramaRepository(
          instance,
          (RepositoryBundle) AppComponent2.accessRepositoryBundleProvider(AppComponent2.this).get());
      return instance;
    }

    public EditPanoramaInjector(EditSelectedPanoramaActivity arg0) {}

    @Override
    public void inject(EditSelectedPanoramaActivity arg0) {
      injectEditSelectedPanoramaActivity(arg0);
    }
  }

  public final class EditSelectedPanoramaActivityInjectorFactory
      implements EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent
          .Builder {
    public EditSelectedPanoramaActivityInjectorFactory() {}

    @Override
    public EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent create(
        EditSelectedPanoramaActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EditPanoramaInjector(arg0);
    }
  }

    /**
     * Subcomponent for the geolocalize-panoramas activity. Its field names do not match the
     * factory types they hold, so read them by type.
     */
    public final class ActivityInjectorSubcomponent implements GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent {
        /**
         * These provider fields are read by the outer injection code. They must be set before any
         * matching builder is requested.
         */
        public Provider<PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder> panoramaInformationProvider;
        public Provider<PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder> layersViewSubcomponentBuilderProvider;
        public Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder> cameraProvider;
        public Provider<GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder> geolocalizationViewSubcomponentBuilderProvider;
        public Provider<PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder> overlayProvider;
        public Provider<VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.VisualizerBuildSubcomponentBuilder> controllerProvider;

        /**
         * Subcomponent for one VisualizerBuildFragment. It owns the factories for its four child
         * fragments, which reach the app-level repositories through AppComponent2.this.
         */
        public final class VisualizerBuildSubcomponentImpl implements VisualizerBuildFragmentModule.VisualizerBuildSubcomponent {
            public Provider<PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.PanoramasNotConnectedFragmentBuilder> panoramaNotConnectedProvider;
            public Provider<VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.VisualizerBuilderFragmentBuilder> visualizerBuilderProvider;
            public Provider<PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.PanoramasMapFragmentBuilder> panoramasMapProvider;
            public Provider<CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.CarouselBuilderFragmentBuilder> carouselBuilderProvider;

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
                        .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceBuilderProvider(AppComponent2.this))
                        .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceBuilderProvider(AppComponent2.this))
                        .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceBuilderProvider(AppComponent2.this))
                        .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceBuilderProvider(AppComponent2.this))
                        .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceBuilderProvider(AppComponent2.this))
                        .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceBuilderProvider(AppComponent2.this))
                        .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceBuilderProvider(AppComponent2.this))
                        .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceBuilderProvider(AppComponent2.this))
                        .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceBuilderProvider(AppComponent2.this))
                        .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceBuilderProvider(AppComponent2.this))
                        .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityBuilderProvider(AppComponent2.this))
                        .put(CheckoutActivity.class, AppComponent2.getCheckoutActivityBuilderProvider(AppComponent2.this))
                        .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityBuilderProvider(AppComponent2.this))
                        .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityBuilderProvider(AppComponent2.this))
                        .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityBuilderProvider(AppComponent2.this))
                        .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityBuilderProvider(AppComponent2.this))
                        .put(LoginActivity.class, AppComponent2.getLoginActivityBuilderProvider(AppComponent2.this))
                        .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityBuilderProvider(AppComponent2.this))
                        .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityBuilderProvider(AppComponent2.this))
                        .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityBuilderProvider(AppComponent2.this))
                        .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2.this))
                        .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityBuilderProvider(AppComponent2.this))
                        .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityBuilderProvider(AppComponent2.this))
                        .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityBuilderProvider(AppComponent2.this))
                        .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityBuilderProvider(AppComponent2.this))
                        .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityBuilderProvider(AppComponent2.this))
                        .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityBuilderProvider(AppComponent2.this))
                        .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2.this))
                        .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityBuilderProvider(AppComponent2.this))
                        .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityBuilderProvider(AppComponent2.this))
                        .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityBuilderProvider(AppComponent2.this))
                        .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityBuilderProvider(AppComponent2.this))
                        .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityBuilderProvider(AppComponent2.this))
                        .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityBuilderProvider(AppComponent2.this))
                        .put(SignUpActivity.class, AppComponent2.getSignUpActivityBuilderProvider(AppComponent2.this))
                        .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityBuilderProvider(AppComponent2.this))
                        .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityBuilderProvider(AppComponent2.this))
                        .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2.this))
                        .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityBuilderProvider(AppComponent2.this))
                        .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityBuilderProvider(AppComponent2.this))
                        .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityBuilderProvider(AppComponent2.this))
                        .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityBuilderProvider(AppComponent2.this))
                        .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityBuilderProvider(AppComponent2.this))
                        .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityBuilderProvider(AppComponent2.this))
                        .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityBuilderProvider(AppComponent2.this))
                        .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityBuilderProvider(AppComponent2.this))
                        .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityBuilderProvider(AppComponent2.this))
                        .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityBuilderProvider(AppComponent2.this))
                        .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityBuilderProvider(AppComponent2.this))
                        .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityBuilderProvider(AppComponent2.this))
                        .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityBuilderProvider(AppComponent2.this))
                        .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityBuilderProvider(AppComponent2.this))
                        .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityBuilderProvider(AppComponent2.this))
                        .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityBuilderProvider(AppComponent2.this))
                        .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityBuilderProvider(AppComponent2.this))
                        .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityBuilderProvider(AppComponent2.this))
                        .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2.this))
                        .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityBuilderProvider(AppComponent2.this))
                        .put(PanoramaInformationView.class, (Provider) panoramaInformationProvider)
                        .put(PanoramaModifyStartingOrientation.class, (Provider) layersViewSubcomponentBuilderProvider)
                        .put(PanoramaConnectionsView.class, (Provider) cameraProvider)
                        .put(GeolocalizationView.class, (Provider) geolocalizationViewSubcomponentBuilderProvider)
                        .put(PanoramaLandingOrientationFragment.class, (Provider) overlayProvider)
                        .put(ConnectionInfoView.class, (Provider) connectionInfoInjectorProvider)
                        .put(LayersView.class, (Provider) layerProvider)
                        .put(VisualizerBuildFragment.class, (Provider) controllerProvider)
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
                VisualizerBuildFragmentInjector.injectAndroidInjector(fragment, androidInjector());
                VisualizerBuildFragmentInjector.injectPanoramaRepository(fragment, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                VisualizerBuildFragmentInjector.injectTourRepository(fragment, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
                // The repository is requested from the app-level provider on every injection.
                // Whether the instance is shared depends on how that provider is scoped.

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
                return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
            }

            /**
             * Sets the four child factory providers. They must be set before androidInjector()
             * runs, because the map builder reads these fields and would receive nulls otherwise.
             * The fragment argument is not stored.
             */
            private void initialize(VisualizerBuildFragment fragment) {
                panoramaNotConnectedProvider = new Provider<PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.PanoramasNotConnectedFragmentBuilder>() {
                    @Override
                    public PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.PanoramasNotConnectedFragmentBuilder get() {
                        // Each get() returns a new, stateless factory, so callers need not cache
                        // it.
                        return new PanoramasNotConnectedSubcomponentBuilder();
                    }
                };
                visualizerBuilderProvider = new Provider<VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.VisualizerBuilderFragmentBuilder>() {
                    @Override
                    public VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.VisualizerBuilderFragmentBuilder get() {
                        return new VisualizerBuilderSubcomponentBuilder();
                    }
                };
                panoramasMapProvider = new Provider<PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.PanoramasMapFragmentBuilder>() {
                    @Override
                    public PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.PanoramasMapFragmentBuilder get() {
                        return new PanoramasMapSubcomponentBuilder();
                    }
                };
                carouselBuilderProvider = new Provider<CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.CarouselBuilderFragmentBuilder>() {
                    @Override
                    public CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.CarouselBuilderFragmentBuilder get() {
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
                    // provider, and the image loader comes from the card image loader provider.
                    CarouselBuilderFragmentInjector.injectRepository(fragment, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                    CarouselBuilderFragmentInjector.injectImageLoader(fragment, (CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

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
            public final class CarouselBuilderSubcomponentBuilder implements CarouselBuilderFragmentSubcomponentModule.CarouselBuilderFragmentSubcomponent.CarouselBuilderFragmentBuilder {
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
                    PanoramasMapFragmentInjector.injectPanoramaRepository(fragment, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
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
            public final class PanoramasMapSubcomponentBuilder implements PanoramasMapFragmentSubcomponentModule.PanoramasMapFragmentSubcomponent.PanoramasMapFragmentBuilder {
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
                    VisualizerBuilderFragmentMembersInjector.injectTourRepository(fragment, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
                    VisualizerBuilderFragmentMembersInjector.injectPanoramaRepository(fragment, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                    VisualizerBuilderFragmentMembersInjector.injectPanoramaDependencies(fragment, (app.panorama.local.PanoramaDependencies) AppComponent2.getPanoramaDependenciesProvider(AppComponent2.this).get());
                    VisualizerBuilderFragmentMembersInjector.injectNadirSources(fragment, (app.nadir.repository.NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
                    VisualizerBuilderFragmentMembersInjector.injectImageLoader(fragment, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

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
            public final class VisualizerBuilderSubcomponentBuilder implements VisualizerBuilderFragmentSubcomponentModule.VisualizerBuilderFragmentSubcomponent.VisualizerBuilderFragmentBuilder {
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
                    PanoramasNotConnectedFragmentInjector.injectPanoramaRepository(fragment, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                    PanoramasNotConnectedFragmentInjector.injectConnectionRepository(fragment, (PanoramaDependencies) AppComponent2.getPanoramaDependenciesProvider(AppComponent2.this).get());
                    PanoramasNotConnectedFragmentInjector.injectImageLoader(fragment, (CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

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
            public final class PanoramasNotConnectedSubcomponentBuilder implements PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent.PanoramasNotConnectedFragmentBuilder {
                public PanoramasNotConnectedSubcomponentBuilder() {}

                @Override
                public PanoramasNotConnectedFragmentSubcomponentModule.PanoramasNotConnectedFragmentSubcomponent create(PanoramasNotConnectedFragment fragment) {
                    Preconditions.checkNotNull(fragment);
                    return new PanoramasNotConnectedSubcomponentImpl(fragment);
                }
            }
        }

    public final class GeolocalizationViewInjectorFactory
        implements GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder {
      public GeolocalizationViewInjectorFactory() {}

      @Override
      public GeolocalizationFragmentModule.GeolocalizationSubcomponent create(
          GeolocalizationView arg0) {
        Preconditions.checkNotNull(arg0);
        return new GeolocalizationViewMembersInjector(arg0);
      }
    }

    public Provider<PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder>
        panoramaInformationFactoryProvider;

    public Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder>
        panoramaConnectionsFactoryProvider;

    public Provider<
            PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder>
        panoramaLandingOrientationFactoryProvider;

    public Provider<GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder>
        geolocalizationFactoryProvider;

    public Provider<
            PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder>
        panoramaModifyOrientationFactoryProvider;

    public Provider<ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder>
        connectionInfoFactoryProvider;

    public Provider<LayersFragmentModule.LayersSubcomponent.LayersSubcomponentBuilder> layersFactoryProvider;

    public Provider<VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.Builder>
        visualizerBuildFactoryProvider;

    // Static accessors for the fragment injector factory providers.
    public static Provider accessVisualizerBuildFactoryProvider(
        ActivityInjectorSubcomponent injector) {
      return injector.visualizerBuildFactoryProvider;
    }

    public static Provider accessLayersFactoryProvider(ActivityInjectorSubcomponent injector) {
      return injector.layersFactoryProvider;
    }

    public static Provider accessConnectionInfoFactoryProvider(
        ActivityInjectorSubcomponent injector) {
      return injector.connectionInfoFactoryProvider;
    }

    public static Provider accessPanoramaModifyOrientationFactoryProvider(
        ActivityInjectorSubcomponent injector) {
      return injector.panoramaModifyOrientationFactoryProvider;
    }

    public static Provider accessGeolocalizationFactoryProvider(
        ActivityInjectorSubcomponent injector) {
      return injector.geolocalizationFactoryProvider;
    }

    public static Provider accessPanoramaLandingOrientationFactoryProvider(
        ActivityInjectorSubcomponent injector) {
      return injector.panoramaLandingOrientationFactoryProvider;
    }

    public static Provider accessPanoramaConnectionsFactoryProvider(
        ActivityInjectorSubcomponent injector) {
      return injector.panoramaConnectionsFactoryProvider;
    }

    public static Provider accessPanoramaInformationFactoryProvider(
        ActivityInjectorSubcomponent injector) {
      return injector.panoramaInformationFactoryProvider;
    }

    public ActivityInjectorSubcomponent(GeolocalizePanoramasActivity arg0) {
      initializeInjectors(arg0);
    }
        public Provider<ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder> connectionInfoInjectorProvider;
        public Provider<LayersFragmentModule.LayersSubcomponent.LayersSubcomponentBuilder> layerProvider;

        /**
         * Entry point used by the activity's Dagger injection; it delegates so that the per-field
         * steps stay in one place.
         */
        @Override
        public void inject(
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
            GeolocalizePanoramasActivityInjector.injectPanoramaDependencies(instance, (PanoramaDependencies) AppComponent2.fetchPanoramaGpsDataProvider(AppComponent2.this).get());
            GeolocalizePanoramasActivityInjector.injectRepositoryBundle(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            GeolocalizePanoramasActivityInjector.injectTourRepositoryBundle(instance, (TourRepositoryBundle) AppComponent2.tourRepositoryBundleProvider(AppComponent2.this).get());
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
                    .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceBuilderProvider(AppComponent2.this))
                    .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceBuilderProvider(AppComponent2.this))
                    .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceBuilderProvider(AppComponent2.this))
                    .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceBuilderProvider(AppComponent2.this))
                    .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceBuilderProvider(AppComponent2.this))
                    .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceBuilderProvider(AppComponent2.this))
                    .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceBuilderProvider(AppComponent2.this))
                    .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceBuilderProvider(AppComponent2.this))
                    .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceBuilderProvider(AppComponent2.this))
                    .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityBuilderProvider(AppComponent2.this))
                    .put(CheckoutActivity.class, AppComponent2.getCheckoutActivityBuilderProvider(AppComponent2.this))
                    .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityBuilderProvider(AppComponent2.this))
                    .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityBuilderProvider(AppComponent2.this))
                    .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityBuilderProvider(AppComponent2.this))
                    .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityBuilderProvider(AppComponent2.this))
                    .put(LoginActivity.class, AppComponent2.getLoginActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityBuilderProvider(AppComponent2.this))
                    .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityBuilderProvider(AppComponent2.this))
                    .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityBuilderProvider(AppComponent2.this))
                    .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityBuilderProvider(AppComponent2.this))
                    .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityBuilderProvider(AppComponent2.this))
                    .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityBuilderProvider(AppComponent2.this))
                    .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2.this))
                    .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityBuilderProvider(AppComponent2.this))
                    .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityBuilderProvider(AppComponent2.this))
                    .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityBuilderProvider(AppComponent2.this))
                    .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityBuilderProvider(AppComponent2.this))
                    .put(SignUpActivity.class, AppComponent2.getSignUpActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityBuilderProvider(AppComponent2.this))
                    .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityBuilderProvider(AppComponent2.this))
                    .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityBuilderProvider(AppComponent2.this))
                    .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityBuilderProvider(AppComponent2.this))
                    .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityBuilderProvider(AppComponent2.this))
                    .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityBuilderProvider(AppComponent2.this))
                    .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityBuilderProvider(AppComponent2.this))
                    .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityBuilderProvider(AppComponent2.this))
                    .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityBuilderProvider(AppComponent2.this))
                    .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityBuilderProvider(AppComponent2.this))
                    .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityBuilderProvider(AppComponent2.this))
                    .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityBuilderProvider(AppComponent2.this))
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
        public Provider<PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder> panoramaModifyOrientationSubcomponentBuilderProvider;
        public Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder> panoramaConnectionsSubcomponentBuilderProvider;
        public Provider<PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder> panoramaLandingOrientationSubcomponentBuilderProvider;

        /**
         * Builds the subcomponent for a VisualizerBuildFragment. The fragment must not be null.
         */
        public final class VisualizerBuildFragmentBuilder implements VisualizerBuildFragmentModule.VisualizerBuildSubcomponent.VisualizerBuildSubcomponentBuilder {
            public VisualizerBuildFragmentBuilder() {}

            @Override
            public VisualizerBuildFragmentModule.VisualizerBuildSubcomponent create(VisualizerBuildFragment fragment) {
                // A null fragment is rejected here with a NullPointerException, so a subcomponent
                // is never built around a missing fragment.
                Preconditions.checkNotNull(fragment);
                return new VisualizerBuildSubcomponentImpl(fragment);
            }
        }

        public final class LayersViewMembersInjector implements LayersFragmentModule.LayersSubcomponent {
            /**
             * The return value only allows chaining and can be dropped. The view is changed in
             * place.
             */
            @CanIgnoreReturnValue
            private LayersView injectLayersView(LayersView view) {
                // The LayerManager is fetched from the outer component's provider on every
                // injection. Whether two views share one instance depends on how that provider is
                // scoped, not on this class.
                app.layers.visualizer.LayersViewMembersInjector.injectLayerManager(view, (LayerBundle) AppComponent2.getLayerBundleProvider(AppComponent2.this).get());
                return view;
            }

            /**
             * The view argument is accepted only to match the builder's call and is not kept. The
             * target is supplied again to inject().
             */
            public LayersViewMembersInjector(LayersView view) {}

            @Override
            public void inject(LayersView view) {
                injectLayersView(view);
            }
        }

        public final class LayersViewSubcomponentBuilder implements LayersFragmentModule.LayersSubcomponent.LayersSubcomponentBuilder {
            public LayersViewSubcomponentBuilder() {}

            @Override
            public LayersFragmentModule.LayersSubcomponent create(LayersView view) {
                Preconditions.checkNotNull(view);
                return new LayersViewMembersInjector(view);
            }
        }

        public final class ConnectionInfoViewMembersInjector implements ConnectionInfoFragmentModule.ConnectionInfoSubcomponent {
            @CanIgnoreReturnValue
            private ConnectionInfoView injectConnectionInfoView(ConnectionInfoView view) {
                // Dependencies are assigned in order, one call at a time. If the
                // ConnectionController provider throws, the LocationHelper below is never set, and
                // the view is left partly injected.
                ConnectionInfoViewInjector.injectRepository(view, (PanoramaDependencies) AppComponent2.getPanoramaDependenciesProvider(AppComponent2.this).get());
                ConnectionInfoViewInjector.injectPresenter(view, (CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());
                // The LocationHelper comes from a direct accessor rather than a Provider, so no
                // get() call or cast is needed here.

                return view;
            }

            /**
             * The view is not stored. One instance can inject any ConnectionInfoView passed to
             * inject().
             */
            public ConnectionInfoViewMembersInjector(ConnectionInfoView view) {}

            @Override
            public void inject(ConnectionInfoView view) {
                injectConnectionInfoView(view);
            }
        }

        public final class ConnectionInfoViewSubcomponentBuilder implements ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.ConnectionInfoSubcomponentBuilder {
            public ConnectionInfoViewSubcomponentBuilder() {}

            @Override
            public ConnectionInfoFragmentModule.ConnectionInfoSubcomponent create(ConnectionInfoView view) {
                // The null check runs before the injector is built, so a missing view fails at
                // creation time instead of later inside inject().
                Preconditions.checkNotNull(view);
                return new ConnectionInfoViewMembersInjector(view);
            }
        }

        public final class PanoramaLandingOrientationMembersInjector implements PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaLandingOrientationFragment injectPanoramaLandingOrientationFragment(PanoramaLandingOrientationFragment fragment) {
                // The bundle is read from the provider at injection time, so the fragment receives
                // whatever the provider returns at that moment.
                PanoramaFragmentMembersInjector.injectPanoramaRepository(fragment, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                PanoramaFragmentMembersInjector.injectImageLoader(fragment, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

                return fragment;
            }

            /**
             * The fragment argument is unused and only completes the builder's create call.
             */
            public PanoramaLandingOrientationMembersInjector(PanoramaLandingOrientationFragment fragment) {}

            @Override
            public void inject(PanoramaLandingOrientationFragment fragment) {
                injectPanoramaLandingOrientationFragment(fragment);
            }
        }

        public final class PanoramaLandingOrientationSubcomponentBuilder implements PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.PanoramaLandingOrientationSubcomponentBuilder {
            public PanoramaLandingOrientationSubcomponentBuilder() {}

            @Override
            public PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent create(PanoramaLandingOrientationFragment fragment) {
                // The fragment is rejected early if null. The injector it returns does not hold
                // the fragment.
                Preconditions.checkNotNull(fragment);
                return new PanoramaLandingOrientationMembersInjector(fragment);
            }
        }

        public final class GeolocalizationViewMembersInjector implements GeolocalizationFragmentModule.GeolocalizationSubcomponent {
            @CanIgnoreReturnValue
            private GeolocalizationView injectGeolocalizationView(GeolocalizationView view) {
                // Fields are filled in a fixed order: bundle first, then location helper. A
                // failure in the bundle provider leaves both unset.
                GeolocalizationViewInjector.injectPanoramaRepository(view, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                GeolocalizationViewInjector.injectImageLoader(view, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

                return view;
            }

            /**
             * The view is not retained. Injection acts only on the view passed to inject().
             */
            public GeolocalizationViewMembersInjector(GeolocalizationView view) {}

            @Override
            public void inject(GeolocalizationView view) {
                injectGeolocalizationView(view);
            }
        }

        public final class GeolocalizationViewSubcomponentBuilder implements GeolocalizationFragmentModule.GeolocalizationSubcomponent.GeolocalizationSubcomponentBuilder {
            public GeolocalizationViewSubcomponentBuilder() {}

            @Override
            public GeolocalizationFragmentModule.GeolocalizationSubcomponent create(GeolocalizationView view) {
                // A null view throws here, before any injector is created.
                Preconditions.checkNotNull(view);
                return new GeolocalizationViewMembersInjector(view);
            }
        }

        public final class PanoramaConnectionsViewMembersInjector implements PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaConnectionsView injectPanoramaConnectionsView(PanoramaConnectionsView view) {
                // Three dependencies are set in sequence. An exception from any provider stops the
                // remaining assignments, and earlier ones stay in place.
                app.panorama.connection2.PanoramaConnectionsViewMembersInjector.injectTracker(view, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                app.panorama.connection2.PanoramaConnectionsViewMembersInjector.injectSource(view, (PanoramaDependencies) AppComponent2.getPanoramaDependenciesProvider(AppComponent2.this).get());
                app.panorama.connection2.PanoramaConnectionsViewMembersInjector.injectResource(view, (CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

                return view;
            }

            /**
             * The constructor argument is discarded, and the injector keeps no reference to the
             * view.
             */
            public PanoramaConnectionsViewMembersInjector(PanoramaConnectionsView view) {}

            @Override
            public void inject(PanoramaConnectionsView view) {
                injectPanoramaConnectionsView(view);
            }
        }

        public final class PanoramaConnectionsViewSubcomponentBuilder implements PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.PanoramaConnectionsSubcomponentBuilder {
            public PanoramaConnectionsViewSubcomponentBuilder() {}

            @Override
            public PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent create(PanoramaConnectionsView view) {
                // Null views are refused before the injector exists.
                Preconditions.checkNotNull(view);
                return new PanoramaConnectionsViewMembersInjector(view);
            }
        }

        public final class PanoramaModifyStartingOrientationMembersInjector implements PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaModifyStartingOrientation injectPanoramaModifyStartingOrientation(PanoramaModifyStartingOrientation orientation) {
                // The orientation screen gets the bundle and the image loader in that order.
                PanoramaOrientationInjector.injectPanoramaRepository(orientation, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                PanoramaOrientationInjector.injectImageLoader(orientation, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

                return orientation;
            }

            /**
             * The argument is unused. The screen to fill is passed again to inject().
             */
            public PanoramaModifyStartingOrientationMembersInjector(PanoramaModifyStartingOrientation orientation) {}

            @Override
            public void inject(PanoramaModifyStartingOrientation orientation) {
                injectPanoramaModifyStartingOrientation(orientation);
            }
        }

        public final class PanoramaModifyStartingOrientationSubcomponentBuilder implements PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.PanoramaModifyOrientationSubcomponentBuilder {
            public PanoramaModifyStartingOrientationSubcomponentBuilder() {}

            @Override
            public PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent create(PanoramaModifyStartingOrientation orientation) {
                // A null screen is rejected with a NullPointerException before the injector is
                // built.
                Preconditions.checkNotNull(orientation);
                return new PanoramaModifyStartingOrientationMembersInjector(orientation);
            }
        }

        public final class PanoramaInformationViewMembersInjector implements PanoramaInformationFragmentModule.PanoramaInformationSubcomponent {
            @CanIgnoreReturnValue
            private PanoramaInformationView injectPanoramaInformationView(PanoramaInformationView view) {
                // Four dependencies are set one after another. If any provider throws, the
                // assignments that come after it are skipped.
                PanoramaInformationInjector.injectPanoramaDataSource(view, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                PanoramaInformationInjector.injectGroupRepository(view, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
                PanoramaInformationInjector.injectLayerRepository(view, (LayerBundle) AppComponent2.getLayerBundleProvider(AppComponent2.this).get());
                PanoramaInformationInjector.injectImageLoader(view, (CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

                return view;
            }

            /**
             * The view is not kept, so the injector holds no reference that would outlive it.
             */
            public PanoramaInformationViewMembersInjector(PanoramaInformationView view) {}

            @Override
            public void inject(PanoramaInformationView view) {
                injectPanoramaInformationView(view);
            }
        }

        public final class PanoramaInformationViewSubcomponentBuilder implements PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.PanoramaInformationSubcomponentBuilder {
            public PanoramaInformationViewSubcomponentBuilder() {}

            @Override
            public PanoramaInformationFragmentModule.PanoramaInformationSubcomponent create(PanoramaInformationView view) {
                // The null check guards creation. inject() itself does not check its argument
                // again.
                Preconditions.checkNotNull(view);
                return new PanoramaInformationViewMembersInjector(view);
            }
        }}
    public Provider<LoginRedirector> analyticsTracker;

    /**
     * Providers of activity and service subcomponent builders. Each field's declared type, not its
     * name, determines which subcomponent it builds, so look up the type when wiring a field into
     * a map.
     */
    public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasFactoryProvider;
    public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> fetchGpsInjectorProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> editSelectedPanoramaBuilderProvider;
    public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> geolocalizePanoramasBuilderProvider;
    public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory> checkoutProvider;
    public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory> createEditLayerProvider;
    public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory> createEditGroupFactoryProvider;
    public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsFactoryProvider;
    public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> importViewmakesProvider;
    public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpFactoryProvider;
    public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory> accountModifyPasswordFactoryProvider;
    public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory> accountModifyProfileBuilderProvider;
    public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory> accountModifyBillingFactoryProvider;
    public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory> panoramaThumbnailListFactoryProvider;
    public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory> onlinePreviewFactoryProvider;
    public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> manageLayersBuilderProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> createEditLayerBuilderProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryBuilderProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivityInjector;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> appIntegrityProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory> appIntegrityInjectorProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory> editPanoramaBlurFactoryProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory> publishOnStreetViewFactoryProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> editSelectedTourProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsFactoryProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> accountModifyPasswordProvider;
    public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionFactoryProvider;
    public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> accountModifyBillingProvider;
    public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory> newTourStepperFactoryProvider;
    public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder> insta360OneXCameraFactoryProvider;
    public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Factory> photoSourceFactory;
    public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder> groupsFactory;
    public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory> firebaseImportActionBuilderProvider;
    public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory> syraNexCreatorFactoryProvider;
    public Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Factory> syraNexExporterFactoryProvider;
    public Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Factory> imageDownloaderFactoryProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory> tilesGeneratorFactoryProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory> insta360ProConnectionServiceFactoryProvider;
    /**
     * Unlike its neighbours, this builder type is named AppIntegritySubcomponentBuilder rather
     * than Builder.
     */
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityFactory;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory> accountFactory;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> insta360ProCameraBuilderProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory> checkoutActivityInjector;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory> createEditLayerActivityInjector;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> accountSettingsBuilderProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListFactoryProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> dataFactory;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> accountModifyBillingInformationBuilderProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory> accountModifyProfileFactoryProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> accountModifyPasswordBuilderProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory> accountProfileFactory;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> editSelectedTourBuilderProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> accountBillingFactory;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> createEditGroupBuilderProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> cacheFactory;
    public Provider<GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder> geolocalizePanoramasActivityFactoryProvider;
    public Provider<EditSelectedPanoramaActivityModule.EditSelectedPanoramaActivitySubcomponent.Builder> editSelectedPanoramaActivityFactoryProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGPSDataActivityFactoryProvider;
    public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder> modifyFieldActivityFactoryProvider;
    public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory> panoramaPreviewActivityFactoryProvider;
    public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory> panoramaVisualizerActivityFactoryProvider;
    public Provider<CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Factory> createEditGroupActivityFactoryProvider;
    public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder> manageGroupsActivityFactoryProvider;
    public Provider<EditSelectedTourActivityModule.EditSelectedTourActivitySubcomponent.Builder> editSelectedTourActivityFactoryProvider;
    public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpActivityFactoryProvider;
    public Provider<AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent.Factory> accountModifyPasswordActivityFactoryProvider;
    public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory> purchaseHistoryActivityFactoryProvider;
    public Provider<AccountModifyBillingInformationActivityModule.AccountModifyBillingInformationActivitySubcomponent.Factory> accountModifyBillingInformationActivityFactoryProvider;
    public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory> panoramaThumbnailListActivityFactoryProvider;
    public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory> onlinePreviewActivityFactoryProvider;
    public Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> accountSettingsActivityFactoryProvider;
    public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder> insta360ProConnectionActivityFactoryProvider;
    public Provider<Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder> insta360ProGalleryActivityFactoryProvider;
    public Provider<Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder> insta360ProCameraActivityFactoryProvider;
    public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder> viewPanoramaActivityFactoryProvider;
    public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory> editPanoramaNadirActivityFactoryProvider;
    public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory> editPanoramaBlurActivityFactoryProvider;
    public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory> publishOnStreetViewActivityFactoryProvider;
    public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder> streetViewCloudActivityFactoryProvider;
    public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder> viewProjectDetailsActivityFactoryProvider;
    public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder> manageDorlazaActivityFactoryProvider;
    public Provider<FirebaseImportActionActivityModule.FirebaseImportActionActivitySubcomponent.Builder> firebaseImportActionActivityFactoryProvider;
    public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> visualizerBuilderActivityFactoryProvider;
    public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory> newTourStepperActivityFactoryProvider;
    public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder> insta360OneXCameraActivityFactoryProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityServiceFactoryProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory> pushNotificationServiceFactoryProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> manageLayersActivityFactoryProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListActivityFactoryProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory> accountModifyProfileActivityFactoryProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> viewSelectedTourActivityFactoryProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory> panoramaInfoActivityFactoryProvider;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> ricohThetaGalleryActivityFactoryProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegritySubcomponentBuilderProvider;

    /**
     * Creates the activity-level subcomponent through which the geolocalize screen injectors are
     * reached.
     */
    public final class GeolocalizePanoramasActivitySubcomponentBuilder implements GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent.Builder {
        public GeolocalizePanoramasActivitySubcomponentBuilder() {}

        @Override
        public GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent create(GeolocalizePanoramasActivity activity) {
            // A null activity throws here, so no subcomponent is built without an activity.
            Preconditions.checkNotNull(activity);
            return new ActivityInjectorSubcomponent(activity);
        }
    }

    /**
     * Fills the file repository, repository bundle and image downloader of the gallery activity,
     * in that order.
     */
    public final class SamsungGear360GalleryMembersInjector implements SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent {
        @CanIgnoreReturnValue
        private SamsungGear360GalleryActivity injectSamsungGear360GalleryActivity(SamsungGear360GalleryActivity activity) {
            // Each dependency is taken from the outer component's provider at the moment of
            // injection. An exception from the first provider leaves all three fields unset.
            app.gallery2.GalleryActivityMembersInjector.injectFileRepository(activity, (app.item.ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
            app.gallery2.GalleryActivityMembersInjector.injectPanoramaRepository(activity, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            app.gallery2.GalleryActivityMembersInjector.injectGroupRepository(activity, (app.panorama.group3.GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());

            return activity;
        }

        /**
         * The activity argument is not stored. inject() receives the activity again.
         */
        public SamsungGear360GalleryMembersInjector(SamsungGear360GalleryActivity activity) {}

        @Override
        public void inject(SamsungGear360GalleryActivity activity) {
            injectSamsungGear360GalleryActivity(activity);
        }
    }

    public final class SamsungGear360GallerySubcomponentBuilder implements SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder {
        public SamsungGear360GallerySubcomponentBuilder() {}

        @Override
        public SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent create(SamsungGear360GalleryActivity activity) {
            // Rejects a null activity before the injector is created.
            Preconditions.checkNotNull(activity);
            return new SamsungGear360GalleryMembersInjector(activity);
        }
    }
    public Provider<Authenticator> httpAuthenticatorProvider;

    /**
     * Subcomponent created for one SamsungGear360CameraActivity. Besides the activity, it can
     * inject the MapForCamerasView through its own nested subcomponent.
     */
    public final class SamsungGear360CameraSubcomponentImpl implements SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent {
        /**
         * Assigned in initialize(), which the constructor calls. getInjectorFactories() reads this
         * field, so it must not run before initialize().
         */
        public Provider<CameraSubcomponentsModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder> mapForCamerasBuilderProvider;

        // Injector factories for every service, activity and view this subcomponent can inject
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorFactories() {
            // Each call builds a new map, and the fragment injector is created on every
            // injectActivity() call. Keys are classes and must be unique, because ImmutableMap's
            // build() throws IllegalArgumentException on a duplicate key. The 59 only presizes the
            // builder, so adding or removing an entry works without changing it. Only
            // MapForCamerasView is bound to this subcomponent; every other entry points back to
            // the root's providers.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59)
                    .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceBuilderProvider(AppComponent2.this))
                    .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceBuilderProvider(AppComponent2.this))
                    .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceBuilderProvider(AppComponent2.this))
                    .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceBuilderProvider(AppComponent2.this))
                    .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceBuilderProvider(AppComponent2.this))
                    .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceBuilderProvider(AppComponent2.this))
                    .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceBuilderProvider(AppComponent2.this))
                    .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceBuilderProvider(AppComponent2.this))
                    .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceBuilderProvider(AppComponent2.this))
                    .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityBuilderProvider(AppComponent2.this))
                    .put(CheckoutActivity.class, AppComponent2.getCheckoutActivityBuilderProvider(AppComponent2.this))
                    .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityBuilderProvider(AppComponent2.this))
                    .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityBuilderProvider(AppComponent2.this))
                    .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityBuilderProvider(AppComponent2.this))
                    .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityBuilderProvider(AppComponent2.this))
                    .put(LoginActivity.class, AppComponent2.getLoginActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityBuilderProvider(AppComponent2.this))
                    .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityBuilderProvider(AppComponent2.this))
                    .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityBuilderProvider(AppComponent2.this))
                    .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityBuilderProvider(AppComponent2.this))
                    .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityBuilderProvider(AppComponent2.this))
                    .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityBuilderProvider(AppComponent2.this))
                    .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2.this))
                    .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityBuilderProvider(AppComponent2.this))
                    .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityBuilderProvider(AppComponent2.this))
                    .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityBuilderProvider(AppComponent2.this))
                    .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityBuilderProvider(AppComponent2.this))
                    .put(SignUpActivity.class, AppComponent2.getSignUpActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityBuilderProvider(AppComponent2.this))
                    .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityBuilderProvider(AppComponent2.this))
                    .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2.this))
                    .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityBuilderProvider(AppComponent2.this))
                    .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityBuilderProvider(AppComponent2.this))
                    .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityBuilderProvider(AppComponent2.this))
                    .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityBuilderProvider(AppComponent2.this))
                    .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityBuilderProvider(AppComponent2.this))
                    .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityBuilderProvider(AppComponent2.this))
                    .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityBuilderProvider(AppComponent2.this))
                    .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityBuilderProvider(AppComponent2.this))
                    .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityBuilderProvider(AppComponent2.this))
                    .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityBuilderProvider(AppComponent2.this))
                    .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityBuilderProvider(AppComponent2.this))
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
            CameraActivityMembersInjector.injectFragmentInjector(activity, getFragmentInjector());
            CameraActivityMembersInjector.injectPresenter(activity, (ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
            CameraActivityMembersInjector.injectPanoramaRepository(activity, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            CameraActivityMembersInjector.injectGroupRepository(activity, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
            // The casts only narrow the provider's result to the type the members injector
            // expects. A provider bound to another type fails here with ClassCastException.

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
            mapForCamerasBuilderProvider = new Provider<CameraSubcomponentsModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder>() {
                @Override
                public CameraSubcomponentsModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder get() {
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
                MapForCamerasViewInjector.injectRepository(view, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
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
        public final class MapForCamerasSubcomponentBuilder implements CameraSubcomponentsModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder {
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
            GalleryActivityInjector.injectPresenter(activity, (ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
            GalleryActivityInjector.injectPanoramaRepository(activity, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            GalleryActivityInjector.injectGroupBundle(activity, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
            GalleryActivityInjector.injectState(activity, (ThetaBundle) AppComponent2.getThetaBundleProvider(AppComponent2.this).get());
            GalleryActivityInjector.injectFlowRunner(activity, (FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());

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
  public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder>
      fetchPanoramaGpsDataBuilderProvider;
  public Provider<ModifyFieldActivityModule.ModifyFieldActivitySubcomponent.Builder>
      modifyFieldBuilderProvider;
  public Provider<PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Factory>
      panoramaPreviewBuilderProvider;
  public Provider<PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Factory>
      panoramaVisualizerBuilderProvider;
  public Provider<ManageGroupsActivityModule.ManageGroupsActivitySubcomponent.Builder>
      manageGroupsBuilderProvider;
  public Provider<SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpBuilderProvider;
  public Provider<PurchaseHistoryActivityModule.PurchaseHistoryActivitySubcomponent.Factory>
      purchaseHistoryBuilderProvider;
  public Provider<PanoramaThumbnailListActivityModule.PanoramaThumbnailListActivitySubcomponent.Factory>
      panoramaThumbnailListBuilderProvider;
  public Provider<OnlinePreviewActivityModule.OnlinePreviewActivitySubcomponent.Factory>
      onlinePreviewBuilderProvider;
  public Provider<Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder>
      insta360ProConnectionBuilderProvider;
  public Provider<ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder>
      viewPanoramaBuilderProvider;
  public Provider<EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory>
      editPanoramaNadirBuilderProvider;
  public Provider<EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory>
      editPanoramaBlurBuilderProvider;
  public Provider<PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory>
      publishOnStreetViewBuilderProvider;
  public Provider<StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder>
      streetViewCloudBuilderProvider;
  public Provider<ViewProjectDetailsActivityModule.ViewProjectDetailsActivitySubcomponent.Builder>
      viewProjectDetailsBuilderProvider;
  public Provider<ManageDorlazaActivityModule.ManageDorlazaActivitySubcomponent.Builder>
      manageDorlazaBuilderProvider;
  public Provider<NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory>
      newTourStepperBuilderProvider;
  public Provider<Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder>
      insta360OneXCameraBuilderProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory>
            tilesGeneratorServiceBuilderProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory>
            insta360ProConnectionServiceBuilderProvider;
  public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityBuilderProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory>
            pushNotificationServiceBuilderProvider;
  public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>
      splashScreenBuilderProvider;
  public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory>
      checkoutBuilderProvider;
  public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder>
      viewTourListBuilderProvider;
  public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder>
      importViewmakesBuilderProvider;
  public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginBuilderProvider;
  public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder>
      viewSelectedTourBuilderProvider;
  public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory>
      panoramaInfoBuilderProvider;
  public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder>
      insertPanoramaFromGalleryBuilderProvider;
  public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>
      ricohThetaCameraBuilderProvider;
  public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder>
      ricohThetaGalleryBuilderProvider;
  public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder>
      samsungGear360GalleryBuilderProvider;

  /**
   * This is the per-activity subcomponent for RicohThetaCameraActivity. It owns the child factory
   * for the map view that the activity hosts.
   */
  public final class RicohThetaCameraSubcomponent
      implements RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent {
    public Provider<MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder>
        mapForCamerasSubcomponentBuilderProvider;

    // Injector factories of the whole application plus the map view hosted by this activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> buildInjectorMap() {
      // The capacity 59 equals the number of entries below: 10 services, 48 activities and the
      // MapForCamerasView entry. Keep the figure in step when an entry is added or removed.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59)
          .put(QuaviVioService.class, AppComponent2.getQuaviVioServiceBuilderProvider(AppComponent2.this))
          .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceBuilderProvider(AppComponent2.this))
          .put(DrabeRoService.class, AppComponent2.getDrabeRoServiceBuilderProvider(AppComponent2.this))
          .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceBuilderProvider(AppComponent2.this))
          .put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceBuilderProvider(AppComponent2.this))
          .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceBuilderProvider(AppComponent2.this))
          .put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceBuilderProvider(AppComponent2.this))
          .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceBuilderProvider(AppComponent2.this))
          .put(PushNotificationService.class, AppComponent2.getPushNotificationServiceBuilderProvider(AppComponent2.this))
          .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityBuilderProvider(AppComponent2.this))
          .put(CheckoutActivity.class, AppComponent2.getCheckoutActivityBuilderProvider(AppComponent2.this))
          .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityBuilderProvider(AppComponent2.this))
          .put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityBuilderProvider(AppComponent2.this))
          .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityBuilderProvider(AppComponent2.this))
          .put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityBuilderProvider(AppComponent2.this))
          .put(LoginActivity.class, AppComponent2.getLoginActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityBuilderProvider(AppComponent2.this))
          .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityBuilderProvider(AppComponent2.this))
          .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2.this))
          .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityBuilderProvider(AppComponent2.this))
          .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityBuilderProvider(AppComponent2.this))
          .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityBuilderProvider(AppComponent2.this))
          .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityBuilderProvider(AppComponent2.this))
          .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2.this))
          .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityBuilderProvider(AppComponent2.this))
          .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityBuilderProvider(AppComponent2.this))
          .put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityBuilderProvider(AppComponent2.this))
          .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityBuilderProvider(AppComponent2.this))
          .put(SignUpActivity.class, AppComponent2.getSignUpActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityBuilderProvider(AppComponent2.this))
          .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityBuilderProvider(AppComponent2.this))
          .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityBuilderProvider(AppComponent2.this))
          .put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityBuilderProvider(AppComponent2.this))
          .put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityBuilderProvider(AppComponent2.this))
          .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityBuilderProvider(AppComponent2.this))
          .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityBuilderProvider(AppComponent2.this))
          .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityBuilderProvider(AppComponent2.this))
          .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityBuilderProvider(AppComponent2.this))
          .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityBuilderProvider(AppComponent2.this))
          .put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityBuilderProvider(AppComponent2.this))
          .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityBuilderProvider(AppComponent2.this))
          .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityBuilderProvider(AppComponent2.this))
          .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityBuilderProvider(AppComponent2.this))
          .put(MapForCamerasView.class, (Provider) mapForCamerasSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The android injector is set first, before the presenter, repositories and settings. Anything
     * the activity does with fragment injection then already has its injector. Each collaborator
     * is read from the outer component's provider at the moment of injection.
     */
    @CanIgnoreReturnValue
    private RicohThetaCameraActivity injectRicohThetaCamera(RicohThetaCameraActivity activity) {
      RicohThetaCameraActivityInjector.injectAndroidInjector(activity, fragmentInjector());
      // The values are cast to the types the injector methods take. The cast fails with a
      // ClassCastException if a provider yields a different type.
      RicohThetaCameraActivityInjector.injectCameraPresenter(activity,
          (ItemRepository) AppComponent2.getItemRepositoryProvider(AppComponent2.this).get());
      RicohThetaCameraActivityInjector.injectCameraRepository(activity,
          (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      RicohThetaCameraActivityInjector.injectCameraSessionManager(activity,
          (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
      RicohThetaCameraActivityInjector.injectCameraSettings(activity,
          (ThetaBundle) AppComponent2.getThetaBundleProvider(AppComponent2.this).get());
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
      return DispatchingAndroidInjector_Factory.newInstance(buildInjectorMap(), ImmutableMap.of());
    }

    /**
     * Each get() returns a new builder, and each builder makes a new MapForCamerasSubcomponent. So
     * every MapForCamerasView gets its own subcomponent, and no state carries over between views.
     */
    private void initialize(RicohThetaCameraActivity activity) {
      // This field is set here in the constructor path. buildInjectorMap reads it, so it must be
      // assigned before the first injection.
      mapForCamerasSubcomponentBuilderProvider =
          new Provider<MapForCamerasSubcomponentModule.MapForCamerasSubcomponent.MapForCamerasSubcomponentBuilder>() {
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
    public void inject(RicohThetaCameraActivity activity) {
      injectRicohThetaCamera(activity);
    }

    /**
     * This is the child subcomponent for the map view. It reaches the outer component's bundle
     * through AppComponent2.this and holds no state of its own.
     */
    public final class MapForCamerasSubcomponent
        implements MapForCamerasSubcomponentModule.MapForCamerasSubcomponent {
      /**
       * Only the repository is injected, and it receives the same RepositoryBundle provider the
       * camera activity uses.
       */
      @CanIgnoreReturnValue
      private MapForCamerasView injectMapForCamerasView(MapForCamerasView view) {
        MapForCamerasViewInjector.injectRepository(view,
            (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
        return view;
      }

      /**
       * The view argument is ignored. Injection happens only when a(view) is called, not at
       * construction.
       */
      public MapForCamerasSubcomponent(MapForCamerasView view) {}

      @Override
      public void inject(MapForCamerasView view) {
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
      public MapForCamerasSubcomponentModule.MapForCamerasSubcomponent create(MapForCamerasView view) {
        Preconditions.checkNotNull(view);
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
    public RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent create(RicohThetaCameraActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RicohThetaCameraSubcomponent(activity);
    }
  }

  /**
   * This is the subcomponent for InsertPanoramaFromGalleryActivity. It has no child factories, so
   * fragments in this activity get no injector from here.
   */
  public final class InsertPanoramaFromGallerySubcomponent
      implements InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent {
    @CanIgnoreReturnValue
    private InsertPanoramaFromGalleryActivity injectInsertPanoramaFromGallery(
        InsertPanoramaFromGalleryActivity activity) {
      // The panorama repository is set before the group repository. Both come from the outer component's providers,
      // read when inject() runs.
      InsertPanoramaFromGalleryActivityMembersInjector.injectPanoramaRepository(activity,
          (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      InsertPanoramaFromGalleryActivityMembersInjector.injectGroupRepository(activity,
          (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
      return activity;
    }

    /**
     * The activity is not kept. The constructor does nothing, and injection waits for inject().
     */
    public InsertPanoramaFromGallerySubcomponent(InsertPanoramaFromGalleryActivity activity) {}

    @Override
    public void inject(InsertPanoramaFromGalleryActivity activity) {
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
    public InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent create(
        InsertPanoramaFromGalleryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new InsertPanoramaFromGallerySubcomponent(activity);
    }
  }

  /**
   * This is the subcomponent for PanoramaInfoActivity. Its only member is the presenter, taken
   * from the RepositoryBundle provider.
   */
  public final class PanoramaInfoSubcomponent implements PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent {
    @CanIgnoreReturnValue
    private PanoramaInfoActivity injectPanoramaInfo(PanoramaInfoActivity activity) {
      PanoramaInfoActivity_MembersInjector.injectPanoramaRepository(activity,
          (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      return activity;
    }

    /**
     * The constructor does nothing, and the argument is used only to fit the builder's call.
     */
    public PanoramaInfoSubcomponent(PanoramaInfoActivity activity) {}

    @Override
    public void inject(PanoramaInfoActivity activity) {
      injectPanoramaInfo(activity);
    }
  }

  /**
   * This builder is stateless and returns a new PanoramaInfoSubcomponent on each call.
   */
  public final class PanoramaInfoSubcomponentBuilder
      implements PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory {
    public PanoramaInfoSubcomponentBuilder() {}

    @Override
    public PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent create(PanoramaInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PanoramaInfoSubcomponent(activity);
    }
  }

  /**
   * This is the subcomponent for ViewSelectedTourActivity. It injects four members in a fixed
   * order: repository bundle, user repository, tour repository bundle, then card image loader.
   */
  public final class ViewSelectedTourSubcomponent
      implements ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent {
    @CanIgnoreReturnValue
    private ViewSelectedTourActivity injectViewSelectedTour(ViewSelectedTourActivity activity) {
      ViewSelectedTourActivityInjector.injectRepositoryBundle(activity, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      ViewSelectedTourActivityInjector.injectUserRepository(activity, (app.user.repo.UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
      ViewSelectedTourActivityInjector.injectTourRepositoryBundle(activity, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
      ViewSelectedTourActivityInjector.injectCardImageLoader(activity, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());

      return activity;
    }

    /**
     * The constructor does nothing, and injection happens only through inject().
     */
    public ViewSelectedTourSubcomponent(ViewSelectedTourActivity activity) {}

    @Override
    public void inject(ViewSelectedTourActivity activity) {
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
    public ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent create(ViewSelectedTourActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ViewSelectedTourSubcomponent(activity);
    }
  }
    public Provider<GroupBundle> groupBundleProvider;
    public Provider<PanoramaArrowConnectionDao> panoramaArrowConnectionDaoProvider;
    public Provider<PanoramaArrowRemoteDataSource> panoramaArrowRemoteDataSourceProvider;
    public Provider<PanoramaLocalDataStore> panoramaLocalDataStoreProvider;
    public Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder>
            insta360OneXConnectionActivityBuilderProvider;
    public Provider<PanoramaDependencies> panoramaDependenciesProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder>
            appIntegrityServiceBuilderProvider;
    public Provider<PageReader> pageReaderProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>
            splashScreenActivityBuilderProvider;
    public Provider<PageController> pageControllerProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Factory>
            checkoutActivityBuilderProvider;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory>
            createEditLayerActivityBuilderProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder>
            manageLayersActivityBuilderProvider;
    /**
     * This and retrofitProvider share the type Provider<Retrofit>. Keep the Street View service
     * bound to this one, not the general one.
     */
    public Provider<Retrofit> googleStreetViewRetrofit;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder>
            viewTourListActivityBuilderProvider;
    public Provider<GoogleStreetViewRemoteService> googleStreetViewApi;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder>
            importViewmakesActivityBuilderProvider;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivityBuilderProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Factory>
            panoramaInfoActivityBuilderProvider;
    public Provider<NadirRemoteSource> nadirRemoteSourceProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>
            ricohThetaCameraActivityBuilderProvider;
    public Provider<NadirLocalSource> nadirLocalSourceProvider;
    public Provider<TourRemoteService> tourRemoteService;

    public final class AccountProfileInjectorBuilder
            implements AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory {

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
            implements CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Factory {

        public CreateEditLayerInjectorBuilder() {}

        @Override
        public CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent
                create(CreateEditLayerActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CreateEditLayerInjector(instance);
        }
    }

    public final class CheckoutInjectorBuilder
            implements CheckoutActivityModule.CheckoutActivitySubcomponent.Factory {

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
            implements PushNotificationServiceModule.PushNotificationServiceSubcomponent.Factory {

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
            implements Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory {

        public Insta360ProInjectorBuilder() {}

        @Override
        public Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent
                create(Insta360ProConnectionService instance) {
            Preconditions.checkNotNull(instance);
            return new Insta360ProInjector(instance);
        }
    }

    public final class TilesGeneratorInjectorBuilder
            implements TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Factory {

        public TilesGeneratorInjectorBuilder() {}

        @Override
        public TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent
                create(TilesGeneratorService instance) {
            Preconditions.checkNotNull(instance);
            return new TilesGeneratorInjector(instance);
        }
    }

    public final class ImageDownloaderInjectorBuilder
            implements ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Factory {

        public ImageDownloaderInjectorBuilder() {}

        @Override
        public ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent
                create(ImageDownloaderService instance) {
            Preconditions.checkNotNull(instance);
            return new ImageDownloaderInjector(instance);
        }
    }

    public final class SyraNexExporterInjectorBuilder
            implements SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Factory {

        public SyraNexExporterInjectorBuilder() {}

        @Override
        public SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent
                create(SyraNexExporterService instance) {
            Preconditions.checkNotNull(instance);
            return new SyraNexExporterInjector(instance);
        }
    }

    public final class SyraNexCreatorInjectorBuilder
            implements SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Factory {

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
            ImportViewmakesActivityInjector
                    .injectTourRepository(instance, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            ImportViewmakesActivityInjector
                    .injectPageController(instance, (PageController) AppComponent2.getPageControllerProvider(AppComponent2.this).get());
            ImportViewmakesActivityInjector
                    .injectUserRepository(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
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
            TourBaseActivityInjector.injectRepository(instance, (app.user.repo.UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            TourBaseActivityInjector.injectManager(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            // RepositoryBundle is fetched twice in this method, once for the base member and once
            // for the list member. Whether both get the same object depends on the provider's
            // scoping.
            TourListActivityInjector.injectSyncManager(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            TourListActivityInjector.injectTourRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            TourListActivityInjector.injectImageLoader(instance, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());
            TourListActivityInjector.injectFlowRunner(instance, (app.api2.FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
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
                    .injectLayerManager(instance, (LayerBundle) AppComponent2.getLayerBundleProvider(AppComponent2.this).get());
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
                    .injectLayerManager(instance, (LayerBundle) AppComponent2.getLayerBundleProvider(AppComponent2.this).get());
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
                    .injectPresenter(instance, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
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
            // The tour repository bundle, the user repository and the provider pair are set in the
            // order of SplashScreenActivityInjector's members.
            SplashScreenActivityInjector
                    .injectTourRepository(instance, (TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            SplashScreenActivityInjector
                    .injectUserRepository(instance, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            SplashScreenActivityInjector
                    .injectProviderPair(instance, (ProviderPair) AppComponent2.getProviderPairProvider(AppComponent2.this).get());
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
            // receive the AppComponent from one provider, so a scope change there reaches all of them.
            PushNotificationServiceMembersInjector
                    .injectAppComponent(instance, (app.data.AppComponent) AppComponent2.getAppComponentProvider(AppComponent2.this).get());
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
            f.w.a.error.tasks.AppIntegrityInjector.injectMembers(instance, (app.data.AppComponent) AppComponent2.getAppComponentProvider(AppComponent2.this).get());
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
                    .injectPanoramaRepository(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            TilesGeneratorServiceMembersInjector
                    .injectTilesRepository(instance, (NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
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
                    .setImageRepository(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .setDownloadManager(instance, (ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .setSettingsStore(instance, (ThetaBundle) AppComponent2.getThetaBundleProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .setFileStore(instance, (ClientBundle) AppComponent2.getClientBundleProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .setMediaStore(instance, (CameraDaoHolder) AppComponent2.getCameraDaoHolderProvider(AppComponent2.this).get());
            ImageDownloaderMembersInjector
                    .setStorageHelper(instance, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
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
                    .injectAppComponent(instance, (app.data.AppComponent) AppComponent2.getAppComponentProvider(AppComponent2.this).get());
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
                    .injectAppComponent(instance, (app.data.AppComponent) AppComponent2.getAppComponentProvider(AppComponent2.this).get());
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
            // The AppComponent is set before FlowRunner. Neither call depends on the other inside this
            // method.
            DrabeRoMembersInjector.injectAppComponent(instance, (app.data.AppComponent) AppComponent2.getAppComponentProvider(AppComponent2.this).get());
            DrabeRoMembersInjector.injectFlowRunner(instance, (FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());

            return instance;
        }

    /**
     * Uses the same two providers as the uploader and importer injectors. An AppComponent and a
     * FlowRunner are fetched from the component at the moment inject runs.
     */
    @CanIgnoreReturnValue
    private DrabeRoService injectMembers(DrabeRoService instance) {
      // The AppComponent is stored through injectAppComponent, and the FlowRunner through
      // injectFlowRunner.
      DrabeRoMembersInjector.injectAppComponent(instance, (app.data.AppComponent) getAppComponentProvider(AppComponent2.this).get());
      DrabeRoMembersInjector.injectFlowRunner(instance, (FlowRunner) getFlowRunnerProvider(AppComponent2.this).get());
      return instance;
    }}
  public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Factory> drabeRoServiceSubcomponentFactoryProvider;
  public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListActivitySubcomponentFactoryProvider;
  public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> importViewmakesActivitySubcomponentFactoryProvider;
  public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> manageLayersActivitySubcomponentFactoryProvider;
  public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegritySubcomponentFactoryProvider;
  public Provider<StreetViewDao> streetViewDaoProvider;
  public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentFactoryProvider;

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
    public app.panorama.data.AppModule panoramaDataModule;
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

    public Builder panoramaDataModule(app.panorama.data.AppModule panoramaDataModule) {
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
        this.panoramaDataModule = new app.panorama.data.AppModule();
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
      TourUploaderInjector.injectAppComponent(instance, (app.data.AppComponent) getAppComponentProvider(AppComponent2.this).get());
      TourUploaderInjector.injectFlowRunner(instance, (FlowRunner) getFlowRunnerProvider(AppComponent2.this).get());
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
  public final class TourUploaderBuilder implements TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder {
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
   * Injects QuaviVioService with the component's AppComponent and FlowRunner.
   */
  public final class QuaviVioInjectorImpl implements QuaviVioServiceModule.QuaviVioServiceSubcomponent {
    public QuaviVioInjectorImpl(QuaviVioService arg0) {
    }

    /**
     * Fills the importer's fields from the component.
     */
    @CanIgnoreReturnValue
    private QuaviVioService injectQuaviVioService(QuaviVioService instance) {
      QuaviVioService_MembersInjector.injectAppComponent(instance, (app.data.AppComponent) getAppComponentProvider(AppComponent2.this).get());
      QuaviVioService_MembersInjector.injectFlowRunner(instance, (FlowRunner) getFlowRunnerProvider(AppComponent2.this).get());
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

  public Provider<FetchPanoramaGPSDataActivityModule.FetchPanoramaGPSDataActivitySubcomponent.Builder> fetchPanoramaGPSDataBuilderProvider;

  public Provider<app.data.AppComponent> appComponentProvider;

  public Provider<VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent.Builder> visualizerBuilderBuilderProvider;

  public Provider<String> authTokenProvider;

  public Provider<OkHttpClient> retrofit;

  /**
   * Returns the same instance it receives, so callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private ViewmakeApplication injectViewmakeApplication(ViewmakeApplication instance) {
    // The three dispatching injectors are set before the data component, so the application can
    // route injection for activities, services and receivers.
    ApplicationMembersInjector.injectActivityInjector(instance, dispatchingActivityInjector());
    ApplicationMembersInjector.injectServiceInjector(instance, dispatchingServiceInjector());
    ApplicationMembersInjector.injectBroadcastReceiverInjector(instance, dispatchingBroadcastReceiverInjector());
    // The appComponent slot receives the data component instance that the provider's get()
    // yields at this moment.
    ApplicationMembersInjector.injectAppComponent(instance, appComponentProvider.get());
    return instance;
  }

  @Override
  public void inject(ViewmakeApplication application) {
    // All application field injection goes through this one method, so an added application member
    // needs a matching line above.
    injectViewmakeApplication(application);
  }

  /**
   * Injects only the presenter. The activity given to the constructor is never stored.
   */
  public final class Insta360OneXConnectionSubcomponentImpl implements Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent {
    @CanIgnoreReturnValue
    private Insta360OneXConnectionActivity injectInsta360OneXConnectionActivity(Insta360OneXConnectionActivity instance) {
      // The provider is resolved at each injection, so whether two activities share one FlowRunner
      // depends on that provider's scope, not on this class.
      Insta360ConnectionMembersInjector.injectFlowRunner(instance, (FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
      return instance;
    }

    /**
     * The argument is accepted only to satisfy the builder contract and is never read.
     */
    public Insta360OneXConnectionSubcomponentImpl(Insta360OneXConnectionActivity activity) {

    }

    @Override
    public void inject(Insta360OneXConnectionActivity view) {
      injectInsta360OneXConnectionActivity(view);
    }
  }

  /**
   * Stateless builder, so a single instance can create any number of subcomponents.
   */
  public final class Insta360OneXConnectionActivitySubcomponentBuilder implements Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder {
    public Insta360OneXConnectionActivitySubcomponentBuilder() {

    }

    @Override
    public Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent create(Insta360OneXConnectionActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new Insta360OneXConnectionSubcomponentImpl(activity);
    }
  }

  /**
   * Same shape as the Insta360 One X connection scope: a presenter only, with the activity not
   * retained.
   */
  public final class SamsungGear360ConnectionSubcomponentImpl implements SamsungGear360ConnectionActivityModule.SamsungGear360ConnectionActivitySubcomponent {
    @CanIgnoreReturnValue
    private SamsungGear360ConnectionActivity injectSamsungGear360ConnectionActivity(SamsungGear360ConnectionActivity instance) {
      // A different members injector from the Insta360 one, although the FlowRunner comes from the
      // same component provider.
      ConnectionActivityMembersInjector.injectFlowRunner(instance, (FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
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
      // Rejects null with a NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new SamsungGear360ConnectionSubcomponentImpl(activity);
    }
  }

  /**
   * Injects four shared data objects. Unlike the camera activity, it gets no fragment injector, so
   * fragments hosted here cannot use injection from this scope.
   */
  public final class Insta360OneXGallerySubcomponentImpl implements Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent {
    @CanIgnoreReturnValue
    private Insta360OneXGalleryActivity injectInsta360OneXGalleryActivity(Insta360OneXGalleryActivity instance) {
      // The order of these four calls does not matter to this class, since each fetches its value
      // independently from the component.
      app.insta360.gallery.adapter.GalleryActivityMembersInjector.injectPresenter(instance, (CameraDaoHolder) AppComponent2.getCameraDaoHolderProvider(AppComponent2.this).get());
      app.insta360.gallery.adapter.GalleryActivityMembersInjector.injectDriver(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      app.insta360.gallery.adapter.GalleryActivityMembersInjector.injectRepository(instance, (ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
      app.insta360.gallery.adapter.GalleryActivityMembersInjector.injectController(instance, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
      return instance;
    }

    public Insta360OneXGallerySubcomponentImpl(Insta360OneXGalleryActivity activity) {

    }

    @Override
    public void inject(Insta360OneXGalleryActivity view) {
      injectInsta360OneXGalleryActivity(view);
    }
  }

  public final class Insta360OneXGalleryActivitySubcomponentBuilder implements Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder {
    public Insta360OneXGalleryActivitySubcomponentBuilder() {

    }

    @Override
    public Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent create(Insta360OneXGalleryActivity activity) {
      // Rejects null with a NullPointerException before construction.
      Preconditions.checkNotNull(activity);
      return new Insta360OneXGallerySubcomponentImpl(activity);
    }
  }

  /**
   * The only activity scope here with a child scope. It adds a fragment injector that also knows
   * MapForCamerasView.
   */
  public final class Insta360OneXCameraSubcomponentImpl implements Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent {
    /**
     * Belongs to this activity's scope only, so each camera activity instance gets its own factory
     * instead of one shared with the whole component.
     */
    public Provider<CamerasMapModule.MapSubcomponent.MapSubcomponentBuilder> mapForCamerasViewInjectorFactory;

    // Injector factories of the whole component plus the map view injected inside this activity
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getServiceInjectors() {
      // Each call builds a fresh immutable map, so every fragment injector made here gets its own
      // snapshot. Keys are concrete classes, and Guava's builder throws on build if the same class
      // is put twice, so a class added both here and in a nested scope must appear only once. The
      // size 59 is only a capacity hint: a wrong count costs a resize, not correctness.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59).put(QuaviVioService.class, AppComponent2.getQuaviVioServiceBuilderProvider(AppComponent2.this))
          .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceBuilderProvider(AppComponent2.this)).put(DrabeRoService.class, AppComponent2.getDrabeRoServiceBuilderProvider(AppComponent2.this))
          .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceBuilderProvider(AppComponent2.this)).put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceBuilderProvider(AppComponent2.this))
          .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceBuilderProvider(AppComponent2.this)).put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceBuilderProvider(AppComponent2.this))
          .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceBuilderProvider(AppComponent2.this)).put(PushNotificationService.class, AppComponent2.getPushNotificationServiceBuilderProvider(AppComponent2.this))
          .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivityBuilderProvider(AppComponent2.this)).put(CheckoutActivity.class, AppComponent2.getCheckoutActivityBuilderProvider(AppComponent2.this))
          .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivityBuilderProvider(AppComponent2.this)).put(ManageLayersActivity.class, AppComponent2.getManageLayersActivityBuilderProvider(AppComponent2.this))
          .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivityBuilderProvider(AppComponent2.this)).put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivityBuilderProvider(AppComponent2.this))
          .put(LoginActivity.class, AppComponent2.getLoginActivityBuilderProvider(AppComponent2.this)).put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivityBuilderProvider(AppComponent2.this))
          .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivityBuilderProvider(AppComponent2.this)).put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivityBuilderProvider(AppComponent2.this))
          .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2.this))
          .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivityBuilderProvider(AppComponent2.this))
          .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivityBuilderProvider(AppComponent2.this))
          .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivityBuilderProvider(AppComponent2.this))
          .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivityBuilderProvider(AppComponent2.this))
          .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2.this))
          .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivityBuilderProvider(AppComponent2.this)).put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivityBuilderProvider(AppComponent2.this))
          .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivityBuilderProvider(AppComponent2.this)).put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivityBuilderProvider(AppComponent2.this))
          .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivityBuilderProvider(AppComponent2.this)).put(SignUpActivity.class, AppComponent2.getSignUpActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivityBuilderProvider(AppComponent2.this))
          .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivityBuilderProvider(AppComponent2.this))
          .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2.this))
          .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivityBuilderProvider(AppComponent2.this))
          .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivityBuilderProvider(AppComponent2.this)).put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivityBuilderProvider(AppComponent2.this))
          .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivityBuilderProvider(AppComponent2.this)).put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivityBuilderProvider(AppComponent2.this))
          .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivityBuilderProvider(AppComponent2.this))
          .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivityBuilderProvider(AppComponent2.this))
          .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivityBuilderProvider(AppComponent2.this))
          .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivityBuilderProvider(AppComponent2.this))
          .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivityBuilderProvider(AppComponent2.this)).put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivityBuilderProvider(AppComponent2.this))
          .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivityBuilderProvider(AppComponent2.this))
          .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivityBuilderProvider(AppComponent2.this))
          .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivityBuilderProvider(AppComponent2.this))
          .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2.this))
          .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivityBuilderProvider(AppComponent2.this)).put(MapForCamerasView.class, (Provider) mapForCamerasViewInjectorFactory).build();
    }

    @CanIgnoreReturnValue
    private Insta360OneXCameraActivity injectInsta360OneXCameraActivity(Insta360OneXCameraActivity instance) {
      // The same four data objects as the gallery, set through the camera-specific injector.
      Insta360CameraMembersInjector.injectPresenter(instance, (CameraDaoHolder) AppComponent2.getCameraDaoHolderProvider(AppComponent2.this).get());
      Insta360CameraMembersInjector.injectRepository(instance, (ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
      Insta360CameraMembersInjector.injectPanoramaRepository(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
      Insta360CameraMembersInjector.injectGroupRepository(instance, (GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
      // This runs after the four data fields are set, so fragments injected through it find the
      // activity already populated. It also uses the map that includes MapForCamerasView, which
      // the top-level injectors cannot resolve.
      Insta360CameraMembersInjector.injectFragmentInjector(instance, getFragmentInjector());
      return instance;
    }

    /**
     * Construction wires the map view factory first, so later injection can build the fragment
     * map.
     */
    public Insta360OneXCameraSubcomponentImpl(Insta360OneXCameraActivity activity) {
      this.initialize(activity);

    }

    private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
      // A new dispatching injector is built on every call, so it is made once per activity
      // injection rather than shared. Lookup is by class only, because the string-keyed map is
      // always empty here.
      return DispatchingAndroidInjector_Factory.newInstance(getServiceInjectors(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * This is called from the constructor, so mapForCamerasViewInjectorFactory is non-null before
     * getServiceInjectors can read it. If this call is moved later, the map's last put gets a null
     * provider and Guava's builder rejects it.
     */
    private void initialize(final Insta360OneXCameraActivity activity) {
      // Every get() returns a new builder, and each builder yields a new map subcomponent, so no
      // MapForCamerasView state carries over between views.
      this.mapForCamerasViewInjectorFactory = new Provider<CamerasMapModule.MapSubcomponent.MapSubcomponentBuilder>() {
        @Override
        public CamerasMapModule.MapSubcomponent.MapSubcomponentBuilder get() {
          return new MapForCamerasViewSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(Insta360OneXCameraActivity view) {
      injectInsta360OneXCameraActivity(view);
    }

    /**
     * Injects the map view with the component's RepositoryBundle provider. The view object given
     * to the constructor is not kept.
     */
    public final class MapForCamerasViewSubcomponentImpl implements CamerasMapModule.MapSubcomponent {
      @CanIgnoreReturnValue
      private MapForCamerasView injectMapForCamerasView(MapForCamerasView instance) {
        MapForCamerasViewInjector.injectRepository(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
        return instance;
      }

      public MapForCamerasViewSubcomponentImpl(MapForCamerasView view) {

      }

      @Override
      public void inject(MapForCamerasView view) {
        injectMapForCamerasView(view);
      }
    }

    /**
     * Created anew by the provider above for every lookup, and holds no state.
     */
    public final class MapForCamerasViewSubcomponentBuilder implements CamerasMapModule.MapSubcomponent.MapSubcomponentBuilder {
      public MapForCamerasViewSubcomponentBuilder() {

      }

      @Override
      public CamerasMapModule.MapSubcomponent create(MapForCamerasView view) {
        // A null view fails here with a NullPointerException, so no map subcomponent is created
        // for it.
        Preconditions.checkNotNull(view);
        return new MapForCamerasViewSubcomponentImpl(view);
      }
    }
  }

  /**
   * Top-level entry for the camera activity. Each create call gives a separate subcomponent with
   * its own map view factory.
   */
  public final class Insta360OneXCameraActivitySubcomponentBuilder implements Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent.Builder {
    public Insta360OneXCameraActivitySubcomponentBuilder() {

    }

    @Override
    public Insta360OneXCameraActivityModule.Insta360OneXCameraActivitySubcomponent create(Insta360OneXCameraActivity activity) {
      // Rejects null with a NullPointerException before any wiring runs.
      Preconditions.checkNotNull(activity);
      return new Insta360OneXCameraSubcomponentImpl(activity);
    }
  }
    public static Provider accessUserRepositoryProvider(AppComponent2 component) {
        return component.userRepositoryProvider;
    }

    public static Provider getAppIntegrityServiceBuilderProvider(AppComponent2 component) {
        return component.appIntegrityServiceBuilderProvider;
    }


    public static Provider getDrabeRoServiceBuilderProvider(AppComponent2 component) {
        return component.drabeRoServiceBuilderProvider;
    }

    public static Provider getGroupBundleProvider(AppComponent2 component) {
        return component.groupBundleProvider;
    }

    public static Provider getInsta360ProConnectionServiceBuilderProvider(AppComponent2 component) {
        return component.insta360ProConnectionServiceBuilderProvider;
    }

    public static Provider getPageControllerProvider(AppComponent2 component) {
        return component.pageControllerProvider;
    }


    public static Provider getPushNotificationServiceBuilderProvider(AppComponent2 component) {
        return component.pushNotificationServiceBuilderProvider;
    }

    public static Provider getQuaviVioServiceBuilderProvider(AppComponent2 component) {
        return component.quaviVioServiceBuilderProvider;
    }


    public static Provider getSyraNexCreatorServiceBuilderProvider(AppComponent2 component) {
        return component.syraNexCreatorServiceBuilderProvider;
    }

    public static Provider getSyraNexExporterServiceBuilderProvider(AppComponent2 component) {
        return component.syraNexExporterServiceBuilderProvider;
    }

    public static Provider getTilesGeneratorServiceBuilderProvider(AppComponent2 component) {
        return component.tilesGeneratorServiceBuilderProvider;
    }

    public static Provider getTourRepositoryProvider(AppComponent2 component) {
        return component.tourRepositoryProvider;
    }

    public static Provider getTourUploaderServiceBuilderProvider(AppComponent2 component) {
        return component.tourUploaderServiceBuilderProvider;
    }

    public static Provider getUserRepositoryProvider(AppComponent2 component) {
        return component.userRepositoryProvider;
    }

    public static Provider getAccountModifyBillingInformationActivityBuilderProvider(AppComponent2 component) {
        return component.accountModifyBillingInformationActivityBuilderProvider;
    }

    public static Provider getAccountModifyPasswordActivityBuilderProvider(AppComponent2 component) {
        return component.accountModifyPasswordActivityBuilderProvider;
    }

    public static Provider getAccountSettingsActivityBuilderProvider(AppComponent2 component) {
        return component.accountSettingsActivityBuilderProvider;
    }

    public static Provider getCheckoutActivityBuilderProvider(AppComponent2 component) {
        return component.checkoutActivityBuilderProvider;
    }

    public static Provider getCreateEditGroupActivityBuilderProvider(AppComponent2 component) {
        return component.createEditGroupActivityBuilderProvider;
    }

    public static Provider getCreateEditLayerActivityBuilderProvider(AppComponent2 component) {
        return component.createEditLayerActivityBuilderProvider;
    }

    public static Provider getEditPanoramaBlurActivityBuilderProvider(AppComponent2 component) {
        return component.editPanoramaBlurActivityBuilderProvider;
    }

    public static Provider getEditPanoramaNadirActivityBuilderProvider(AppComponent2 component) {
        return component.editPanoramaNadirActivityBuilderProvider;
    }

    public static Provider getEditSelectedPanoramaActivityBuilderProvider(AppComponent2 component) {
        return component.editSelectedPanoramaActivityBuilderProvider;
    }

    public static Provider getEditSelectedTourActivityBuilderProvider(AppComponent2 component) {
        return component.editSelectedTourActivityBuilderProvider;
    }

    public static Provider getFetchPanoramaGpsDataActivityBuilderProvider(AppComponent2 component) {
        return component.fetchPanoramaGpsDataActivityBuilderProvider;
    }

    public static Provider getFirebaseImportActionActivityBuilderProvider(AppComponent2 component) {
        return component.firebaseImportActionActivityBuilderProvider;
    }

    public static Provider getGeolocalizePanoramasActivityBuilderProvider(AppComponent2 component) {
        return component.geolocalizePanoramasActivityBuilderProvider;
    }

    public static Provider getInsta360OneXCameraActivityBuilderProvider(AppComponent2 component) {
        return component.insta360OneXCameraActivityBuilderProvider;
    }

    public static Provider getInsta360OneXConnectionActivityBuilderProvider(AppComponent2 component) {
        return component.insta360OneXConnectionActivityBuilderProvider;
    }

    public static Provider getInsta360OneXGalleryActivityBuilderProvider(AppComponent2 component) {
        return component.insta360OneXGalleryActivityBuilderProvider;
    }

    public static Provider getInsta360ProCameraActivityBuilderProvider(AppComponent2 component) {
        return component.insta360ProCameraActivityBuilderProvider;
    }

    public static Provider getInsta360ProConnectionActivityBuilderProvider(AppComponent2 component) {
        return component.insta360ProConnectionActivityBuilderProvider;
    }

    public static Provider getInsta360ProGalleryActivityBuilderProvider(AppComponent2 component) {
        return component.insta360ProGalleryActivityBuilderProvider;
    }

    public static Provider getLoginActivityBuilderProvider(AppComponent2 component) {
        return component.loginActivityBuilderProvider;
    }

    public static Provider getManageDorlazaActivityBuilderProvider(AppComponent2 component) {
        return component.manageDorlazaActivityBuilderProvider;
    }

    public static Provider getManageGroupsActivityBuilderProvider(AppComponent2 component) {
        return component.manageGroupsActivityBuilderProvider;
    }

    public static Provider getManageLayersActivityBuilderProvider(AppComponent2 component) {
        return component.manageLayersActivityBuilderProvider;
    }

    public static Provider getModifyFieldActivityBuilderProvider(AppComponent2 component) {
        return component.modifyFieldActivityBuilderProvider;
    }

    public static Provider getNewTourStepperActivityBuilderProvider(AppComponent2 component) {
        return component.newTourStepperActivityBuilderProvider;
    }

    public static Provider getOnlinePreviewActivityBuilderProvider(AppComponent2 component) {
        return component.onlinePreviewActivityBuilderProvider;
    }

    public static Provider getPanoramaInfoActivityBuilderProvider(AppComponent2 component) {
        return component.panoramaInfoActivityBuilderProvider;
    }

    public static Provider getPanoramaPreviewActivityBuilderProvider(AppComponent2 component) {
        return component.panoramaPreviewActivityBuilderProvider;
    }

    public static Provider getPanoramaThumbnailListActivityBuilderProvider(AppComponent2 component) {
        return component.panoramaThumbnailListActivityBuilderProvider;
    }

    public static Provider getPanoramaVisualizerActivityBuilderProvider(AppComponent2 component) {
        return component.panoramaVisualizerActivityBuilderProvider;
    }

    public static Provider getPublishOnStreetViewActivityBuilderProvider(AppComponent2 component) {
        return component.publishOnStreetViewActivityBuilderProvider;
    }

    public static Provider getPurchaseHistoryActivityBuilderProvider(AppComponent2 component) {
        return component.purchaseHistoryActivityBuilderProvider;
    }

    public static Provider getRicohThetaCameraActivityBuilderProvider(AppComponent2 component) {
        return component.ricohThetaCameraActivityBuilderProvider;
    }

    public static Provider getSamsungGear360ConnectionActivityBuilderProvider(AppComponent2 component) {
        return component.samsungGear360ConnectionActivityBuilderProvider;
    }

    public static Provider getSignUpActivityBuilderProvider(AppComponent2 component) {
        return component.signUpActivityBuilderProvider;
    }

    public static Provider getSplashScreenActivityBuilderProvider(AppComponent2 component) {
        return component.splashScreenActivityBuilderProvider;
    }

    public static Provider getStreetViewCloudActivityBuilderProvider(AppComponent2 component) {
        return component.streetViewCloudActivityBuilderProvider;
    }

    public static Provider getViewPanoramaActivityBuilderProvider(AppComponent2 component) {
        return component.viewPanoramaActivityBuilderProvider;
    }

    public static Provider getViewProjectDetailsActivityBuilderProvider(AppComponent2 component) {
        return component.viewProjectDetailsActivityBuilderProvider;
    }

    public static Provider getViewTourListActivityBuilderProvider(AppComponent2 component) {
        return component.viewTourListActivityBuilderProvider;
    }

    public static Provider getVisualizerBuilderActivityBuilderProvider(AppComponent2 component) {
        return component.visualizerBuilderActivityBuilderProvider;
    }


    public Provider<RepositoryBundle> repositoryBundleProvider;
    public Provider<TourRepositoryBundle> tourRepositoryBundleProvider;
    public Provider<CameraDaoHolder> cameraDaoHolderProvider;
    public Provider<ClientBundle> clientBundleProvider;
    public Provider<FlowRunner> flowRunnerProvider;
    public Provider<ItemController> itemControllerProvider;
    public Provider<NadirSources> nadirSourcesProvider;
    public Provider<ThetaBundle> thetaBundleProvider;

    public static Provider accessRepositoryBundleProvider(AppComponent2 component) {
        return component.repositoryBundleProvider;
    }

    public static Provider accessTourRepositoryBundleProvider(AppComponent2 component) {
        return component.tourRepositoryBundleProvider;
    }

    public static Provider fetchPanoramaGpsDataProvider(AppComponent2 component) {
        return component.panoramaDependenciesProvider;
    }

    public static Provider getCameraDaoHolderProvider(AppComponent2 component) {
        return component.cameraDaoHolderProvider;
    }

    public static Provider getClientBundleProvider(AppComponent2 component) {
        return component.clientBundleProvider;
    }

    public static Provider getFlowRunnerProvider(AppComponent2 component) {
        return component.flowRunnerProvider;
    }

    public static Provider getItemControllerProvider(AppComponent2 component) {
        return component.itemControllerProvider;
    }

    public static Provider getNadirSourcesProvider(AppComponent2 component) {
        return component.nadirSourcesProvider;
    }

    public static Provider getRepositoryBundleProvider(AppComponent2 component) {
        return component.repositoryBundleProvider;
    }

    public static Provider getThetaBundleProvider(AppComponent2 component) {
        return component.thetaBundleProvider;
    }

    public static Provider getTourRepositoryBundleProvider(AppComponent2 component) {
        return component.tourRepositoryBundleProvider;
    }

    public static Provider tourRepositoryBundleProvider(AppComponent2 component) {
        return component.tourRepositoryBundleProvider;
    }


    public Provider<CardImageLoader> cardImageLoaderProvider;
    public Provider<LayerBundle> layerBundleProvider;
    public Provider<ProviderPair> providerPairProvider;

    public static Provider getCardImageLoaderProvider(AppComponent2 component) {
        return component.cardImageLoaderProvider;
    }

    public static Provider getPanoramaDependenciesProvider(AppComponent2 component) {
        return component.panoramaDependenciesProvider;
    }

    public static Provider getItemRepositoryProvider(AppComponent2 component) {
        return component.itemRepositoryProvider;
    }

    public static Provider getLayerBundleProvider(AppComponent2 component) {
        return component.layerBundleProvider;
    }

    public static Provider getProviderPairProvider(AppComponent2 component) {
        return component.providerPairProvider;
    }

    public static Provider getAppComponentProvider(AppComponent2 component) {
        return component.appComponentProvider;
    }

    public Provider<StreetViewDaoHolder> streetViewDaoHolderProvider;

    public static Provider getStreetViewDaoHolderProvider(AppComponent2 component) {
        return component.streetViewDaoHolderProvider;
    }




    public final class AccountModifyProfileActivitySubcomponentBuilder implements AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory {
        public AccountModifyProfileActivitySubcomponentBuilder() {}

        @Override
        public AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent create(AccountModifyProfileActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AccountProfileInjector(instance);
        }
    }

    public final class Insta360ProConnectionServiceSubcomponentBuilder implements Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Factory {
        public Insta360ProConnectionServiceSubcomponentBuilder() {}

        @Override
        public Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent create(Insta360ProConnectionService instance) {
            Preconditions.checkNotNull(instance);
            return new Insta360ProInjector(instance);
        }
    }

    public final class EditPanoramaNadirActivitySubcomponentBuilder implements EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent.Factory {
        public EditPanoramaNadirActivitySubcomponentBuilder() {}

        @Override
        public EditPanoramaNadirActivityModule.EditPanoramaNadirActivitySubcomponent create(EditPanoramaNadirActivity instance) {
            Preconditions.checkNotNull(instance);
            return new EditPanoramaNadirActivitySubcomponentImpl(instance);
        }
    }

    public final class StreetViewCloudActivitySubcomponentBuilder implements StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent.Builder {
        public StreetViewCloudActivitySubcomponentBuilder() {}

        @Override
        public StreetViewCloudActivityModule.StreetViewCloudActivitySubcomponent create(StreetViewCloudActivity instance) {
            Preconditions.checkNotNull(instance);
            return new StreetViewCloudActivitySubcomponentImpl(instance);
        }
    }


    public final class Insta360ProConnectionActivitySubcomponentImpl implements Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent {
        public Insta360ProConnectionActivitySubcomponentImpl(com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity instance) {}

        @Override
        public void inject(com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity instance) {
            injectInsta360ProConnectionActivity(instance);
        }

        @CanIgnoreReturnValue
        private com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity injectInsta360ProConnectionActivity(com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity instance) {
            app.connection.inject.Insta360ProConnectionActivityInjector.injectCameraManager(instance, (app.camera.remote.ClientBundle) AppComponent2.getClientBundleProvider(AppComponent2.this).get());
            app.connection.inject.Insta360ProConnectionActivityInjector.injectFlowRunner(instance, (app.api2.FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class Insta360ProConnectionActivitySubcomponentBuilder implements Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent.Builder {
        public Insta360ProConnectionActivitySubcomponentBuilder() {}

        @Override
        public Insta360ProConnectionActivityModule.Insta360ProConnectionActivitySubcomponent create(com.brivolin.app.activity.insta360_pro.connection.Insta360ProConnectionActivity instance) {
            Preconditions.checkNotNull(instance);
            return new Insta360ProConnectionActivitySubcomponentImpl(instance);
        }
    }

    public final class Insta360ProGalleryActivitySubcomponentImpl implements Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent {
        public Insta360ProGalleryActivitySubcomponentImpl(com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity instance) {}

        @Override
        public void inject(com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity instance) {
            injectInsta360ProGalleryActivity(instance);
        }

        @CanIgnoreReturnValue
        private com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity injectInsta360ProGalleryActivity(com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity instance) {
            app.gallery.Insta360ProGalleryActivityInjector.injectCameraManager(instance, (app.camera.remote.ClientBundle) AppComponent2.getClientBundleProvider(AppComponent2.this).get());
            app.gallery.Insta360ProGalleryActivityInjector.injectPanoramaRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            app.gallery.Insta360ProGalleryActivityInjector.injectViewer(instance, (app.item.ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
            app.gallery.Insta360ProGalleryActivityInjector.injectPreview(instance, (app.panorama.group3.GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class Insta360ProGalleryActivitySubcomponentBuilder implements Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent.Builder {
        public Insta360ProGalleryActivitySubcomponentBuilder() {}

        @Override
        public Insta360ProGalleryActivityModule.Insta360ProGalleryActivitySubcomponent create(com.brivolin.app.activity.insta360_pro.gallery.Insta360ProGalleryActivity instance) {
            Preconditions.checkNotNull(instance);
            return new Insta360ProGalleryActivitySubcomponentImpl(instance);
        }
    }

    public final class Insta360ProCameraActivitySubcomponentImpl implements Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent {
        public Insta360ProCameraActivitySubcomponentImpl(com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity instance) {}

        @Override
        public void inject(com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity instance) {
            injectInsta360ProCameraActivity(instance);
        }

        @CanIgnoreReturnValue
        private com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity injectInsta360ProCameraActivity(com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity instance) {
            // The camera screen's map fragment (MapForCamerasView) is injected with the component's RepositoryBundle.
            AndroidInjector.Factory<MapForCamerasView> mapInjector = view -> map -> MapForCamerasViewInjector.injectRepository(map, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            app.camera.inject.Insta360ProCameraActivityInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MapForCamerasView.class, () -> mapInjector), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of()));
            app.camera.inject.Insta360ProCameraActivityInjector.injectCameraController(instance, (app.camera.remote.ClientBundle) AppComponent2.getClientBundleProvider(AppComponent2.this).get());
            app.camera.inject.Insta360ProCameraActivityInjector.injectSettingsController(instance, (app.item.ItemController) AppComponent2.getItemControllerProvider(AppComponent2.this).get());
            app.camera.inject.Insta360ProCameraActivityInjector.injectPanoramaRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            app.camera.inject.Insta360ProCameraActivityInjector.injectGroupRepository(instance, (app.panorama.group3.GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class Insta360ProCameraActivitySubcomponentBuilder implements Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent.Builder {
        public Insta360ProCameraActivitySubcomponentBuilder() {}

        @Override
        public Insta360ProCameraActivityModule.Insta360ProCameraActivitySubcomponent create(com.brivolin.app.activity.insta360_pro.camera.Insta360ProCameraActivity instance) {
            Preconditions.checkNotNull(instance);
            return new Insta360ProCameraActivitySubcomponentImpl(instance);
        }
    }

    public final class ViewPanoramaActivitySubcomponentImpl implements ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent {
        public ViewPanoramaActivitySubcomponentImpl(com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity instance) {}

        @Override
        public void inject(com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity instance) {
            injectViewPanoramaActivity(instance);
        }

        @CanIgnoreReturnValue
        private com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity injectViewPanoramaActivity(com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity instance) {
            app.panorama.loader2.PanoramaActivityInjector.injectPanoramaRepository(instance, (app.panorama.data.RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            app.panorama.loader2.PanoramaActivityInjector.injectNadirRepository(instance, (app.nadir.repository.NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
            app.panorama.loader2.PanoramaActivityInjector.injectCardImageLoader(instance, (app.card.CardImageLoader) AppComponent2.getCardImageLoaderProvider(AppComponent2.this).get());
            app.panorama.loader2.PanoramaActivityInjector.injectTourRepository(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class ViewPanoramaActivitySubcomponentBuilder implements ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent.Builder {
        public ViewPanoramaActivitySubcomponentBuilder() {}

        @Override
        public ViewPanoramaActivityModule.ViewPanoramaActivitySubcomponent create(com.brivolin.app.activity.panoramas.panorama.ViewPanoramaActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ViewPanoramaActivitySubcomponentImpl(instance);
        }
    }

    public final class EditPanoramaBlurActivitySubcomponentImpl implements EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent {
        public Provider<BlurEditorModule.BlurEditorFragmentSubcomponent.Builder> blurEditorFragmentSubcomponentBuilderProvider;

        public EditPanoramaBlurActivitySubcomponentImpl(com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity instance) {
            this.blurEditorFragmentSubcomponentBuilderProvider = new Provider<BlurEditorModule.BlurEditorFragmentSubcomponent.Builder>() {
                @Override
                public BlurEditorModule.BlurEditorFragmentSubcomponent.Builder get() {
                    return new BlurEditorFragmentSubcomponentBuilder();
                }
            };
        }

        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(BlurEditorFragment.class, (Provider) blurEditorFragmentSubcomponentBuilderProvider),
                    ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        @Override
        public void inject(com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity instance) {
            injectEditPanoramaBlurActivity(instance);
        }

        @CanIgnoreReturnValue
        private com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity injectEditPanoramaBlurActivity(com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity instance) {
            app.panorama.blur.editor.BlurActivityInjector.injectFragmentInjector(instance, getFragmentInjector());
            app.panorama.blur.editor.BlurActivityInjector.injectDataStore(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
            return instance;
        }

        public final class BlurEditorFragmentSubcomponentImpl implements BlurEditorModule.BlurEditorFragmentSubcomponent {
            public BlurEditorFragmentSubcomponentImpl(BlurEditorFragment fragment) {}

            @Override
            public void inject(BlurEditorFragment instance) {
                injectBlurEditorFragment(instance);
            }

            @CanIgnoreReturnValue
            private BlurEditorFragment injectBlurEditorFragment(BlurEditorFragment instance) {
                app.panorama.blur.editor.impl.BlurEditorFragmentInjector.injectDataStore(instance, (RepositoryBundle) AppComponent2.getRepositoryBundleProvider(AppComponent2.this).get());
                return instance;
            }
        }

        public final class BlurEditorFragmentSubcomponentBuilder implements BlurEditorModule.BlurEditorFragmentSubcomponent.Builder {
            public BlurEditorFragmentSubcomponentBuilder() {}

            @Override
            public BlurEditorModule.BlurEditorFragmentSubcomponent create(BlurEditorFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new BlurEditorFragmentSubcomponentImpl(fragment);
            }
        }
    }

    public final class EditPanoramaBlurActivitySubcomponentBuilder implements EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent.Factory {
        public EditPanoramaBlurActivitySubcomponentBuilder() {}

        @Override
        public EditPanoramaBlurActivityModule.EditPanoramaBlurActivitySubcomponent create(com.brivolin.app.activity.panoramas.panorama.panorama_blur_editor.EditPanoramaBlurActivity instance) {
            Preconditions.checkNotNull(instance);
            return new EditPanoramaBlurActivitySubcomponentImpl(instance);
        }
    }

    public final class PublishOnStreetViewActivitySubcomponentImpl implements PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent {
        public PublishOnStreetViewActivitySubcomponentImpl(com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity instance) {}

        @Override
        public void inject(com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity instance) {
            injectPublishOnStreetViewActivity(instance);
        }

        @CanIgnoreReturnValue
        private com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity injectPublishOnStreetViewActivity(com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity instance) {
            app.streetview.publish.PublishOnStreetViewActivityInjector.injectStreetViewApi(instance, (app.user.repo.UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            app.streetview.publish.PublishOnStreetViewActivityInjector.injectPublicationApi(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            app.streetview.publish.PublishOnStreetViewActivityInjector.injectPaymentApi(instance, (app.streetview.google.StreetViewDaoHolder) AppComponent2.getStreetViewDaoHolderProvider(AppComponent2.this).get());
            app.streetview.publish.PublishOnStreetViewActivityInjector.injectPurchaseApi(instance, (app.api2.FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
            app.streetview.publish.PublishOnStreetViewActivityInjector.injectSubscriptionManager(instance, (publication.resolver.PublicationTypeResolver) AppComponent2.getPublicationTypeResolverProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class PublishOnStreetViewActivitySubcomponentBuilder implements PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent.Factory {
        public PublishOnStreetViewActivitySubcomponentBuilder() {}

        @Override
        public PublishOnStreetViewActivityModule.PublishOnStreetViewActivitySubcomponent create(com.brivolin.app.activity.google_street_view_publish_area.PublishOnStreetViewActivity instance) {
            Preconditions.checkNotNull(instance);
            return new PublishOnStreetViewActivitySubcomponentImpl(instance);
        }
    }
    public Provider<publication.resolver.PublicationTypeResolver> publicationTypeResolverProvider;
    public static Provider getPublicationTypeResolverProvider(AppComponent2 component) {
        return component.publicationTypeResolverProvider;
    }

    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> viewSelectedTourActivityBuilderProvider;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> insertPanoramaFromGalleryActivityBuilderProvider;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> ricohThetaGalleryActivityBuilderProvider;
    public Provider<SamsungGear360CameraActivityModule.SamsungGear360CameraActivitySubcomponent.Builder> samsungGear360CameraActivityBuilderProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> samsungGear360GalleryActivityBuilderProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Factory> accountModifyProfileActivityBuilderProvider;
    public Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Factory> imageDownloaderServiceBuilderProvider;
    public static Provider getAccountModifyProfileActivityBuilderProvider(AppComponent2 component) {
        return component.accountModifyProfileActivityBuilderProvider;
    }

    public static Provider getImageDownloaderServiceBuilderProvider(AppComponent2 component) {
        return component.imageDownloaderServiceBuilderProvider;
    }

    public static Provider getImportViewmakesActivityBuilderProvider(AppComponent2 component) {
        return component.importViewmakesActivityBuilderProvider;
    }

    public static Provider getInsertPanoramaFromGalleryActivityBuilderProvider(AppComponent2 component) {
        return component.insertPanoramaFromGalleryActivityBuilderProvider;
    }

    public static Provider getRicohThetaGalleryActivityBuilderProvider(AppComponent2 component) {
        return component.ricohThetaGalleryActivityBuilderProvider;
    }

    public static Provider getSamsungGear360CameraActivityBuilderProvider(AppComponent2 component) {
        return component.samsungGear360CameraActivityBuilderProvider;
    }

    public static Provider getSamsungGear360GalleryActivityBuilderProvider(AppComponent2 component) {
        return component.samsungGear360GalleryActivityBuilderProvider;
    }

    public static Provider getViewSelectedTourActivityBuilderProvider(AppComponent2 component) {
        return component.viewSelectedTourActivityBuilderProvider;
    }

    public Provider<java.lang.String> moduleDatabaseNameStringProvider;
    public Provider<java.lang.String> networkBaseUrlStringProvider;
    public Provider<okhttp3.Interceptor> networkHttpClientInterceptorProvider;
    public Provider<okhttp3.Authenticator> networkInterceptorAuthenticatorProvider;
    public Provider<okhttp3.OkHttpClient> networkApiClientOkHttpClientProvider;
    public Provider<app.tour.repository.TourRemoteRepository> tourRemoteRepositoryProvider;
    public Provider<app.layer.remote.LayerRemoteSource> layerRemoteSourceProvider;
    public Provider<app.panorama.data.ItemRepository> dataItemRepositoryProvider;
    public Provider<app.panorama.data.LocalItemStore> localItemStoreProvider;
    public Provider<app.panorama.group3.GroupRemoteSource> groupRemoteSourceProvider;
    public Provider<app.panorama.group3.GroupDataSource> groupDataSourceProvider;
    public Provider<app.panorama.dao.PendingTourDownloadDao> pendingTourDownloadDaoProvider;
    public Provider<okhttp3.OkHttpClient> googleClientOkHttpClientProvider;
    public Provider<java.lang.String> googleBaseUrlStringProvider;
    public Provider<retrofit2.Retrofit> googleRetrofitRetrofitProvider;
    public Provider<app.panorama.dao.PanoramaFolderDao> panoramaFolderDaoProvider;
    public Provider<app.di.provider.DataSyncPresenter> dataSyncPresenterProvider;
    public Provider<app.di.provider.CountryRemoteRepository> countryRemoteRepositoryProvider;
    public Provider<app.step.dispatch.StepFactory> stepFactoryProvider;
    public Provider<app.analytics2.AnalyticsTracker> analyticsTrackerProvider;
    public Provider<app.step.dispatch.StepRunner> stepRunnerProvider;
    public Provider<app.request.routing.RequestRouter> requestRouterProvider;
    public Provider<app.tracking.logging.EventLogger> eventLoggerProvider;
    public Provider<app.analytics.AnalyticsSender> analyticsSenderProvider;
    public Provider<app.request.routing.RequestDispatcher> requestDispatcherProvider;
    public Provider<okhttp3.OkHttpClient> insta360ClientOkHttpClientProvider;
    public Provider<java.lang.String> insta360BaseUrlStringProvider;
    public Provider<retrofit2.Retrofit> insta360RetrofitRetrofitProvider;
    public Provider<app.camera.remote.CameraInfo> cameraInfoProvider;
    public Provider<okhttp3.OkHttpClient> lanClientOkHttpClientProvider;
    public Provider<java.lang.String> lanBaseUrlStringProvider;
    public Provider<retrofit2.Retrofit> lanRetrofitRetrofitProvider;
    public Provider<app.camera.remote.OscCameraClient> oscCameraClientProvider;
    public Provider<app.theta.remote.ThetaLocalRepository> thetaLocalRepositoryProvider;
    public Provider<okhttp3.OkHttpClient> localLocalClientOkHttpClientProvider;
    public Provider<java.lang.String> localLocalBaseUrlStringProvider;
    public Provider<retrofit2.Retrofit> localLocalRetrofitRetrofitProvider;
    public Provider<app.theta.remote.ThetaRemoteClient> thetaRemoteClientProvider;

    public final class NewTourStepperActivitySubcomponentImpl implements NewTourStepperActivityModule.NewTourStepperActivitySubcomponent {
        public NewTourStepperActivitySubcomponentImpl(com.brivolin.app.activity.tours.create.NewTourStepperActivity instance) {}

        @Override
        public void inject(com.brivolin.app.activity.tours.create.NewTourStepperActivity instance) {
            injectNewTourStepperActivity(instance);
        }

        @CanIgnoreReturnValue
        private com.brivolin.app.activity.tours.create.NewTourStepperActivity injectNewTourStepperActivity(com.brivolin.app.activity.tours.create.NewTourStepperActivity instance) {
            app.tours.stepper.NewTourStepperMembersInjector.injectTourRepository(instance, (app.tour.repository.TourRepositoryBundle) AppComponent2.getTourRepositoryBundleProvider(AppComponent2.this).get());
            app.tours.stepper.NewTourStepperMembersInjector.injectGroupRepository(instance, (app.panorama.group3.GroupBundle) AppComponent2.getGroupBundleProvider(AppComponent2.this).get());
            app.tours.stepper.NewTourStepperMembersInjector.injectTourLocalSource(instance, (app.nadir.repository.NadirSources) AppComponent2.getNadirSourcesProvider(AppComponent2.this).get());
            app.tours.stepper.NewTourStepperMembersInjector.injectUserRepository(instance, (app.user.repo.UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            app.tours.stepper.NewTourStepperMembersInjector.injectFlowRunner(instance, (app.api2.FlowRunner) AppComponent2.getFlowRunnerProvider(AppComponent2.this).get());
            return instance;
        }
    }

    public final class NewTourStepperActivitySubcomponentBuilder implements NewTourStepperActivityModule.NewTourStepperActivitySubcomponent.Factory {
        public NewTourStepperActivitySubcomponentBuilder() {}

        @Override
        public NewTourStepperActivityModule.NewTourStepperActivitySubcomponent create(com.brivolin.app.activity.tours.create.NewTourStepperActivity instance) {
            Preconditions.checkNotNull(instance);
            return new NewTourStepperActivitySubcomponentImpl(instance);
        }
    }
}
