package app.di.component;

import android.content.Context;

import androidx.fragment.app.Fragment;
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
import com.brivolin.app.activity.edit_area.manage_dorlaza.ManageDorlazaActivity_MembersInjector;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuildFragment;
import app.visualizer.di.VisualizerBuildFragmentSubcomponentModule;
import com.brivolin.app.activity.edit_area.visualizer.VisualizerBuilderActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.FirebaseImportActionActivity_MembersInjector;
import app.streetview.project.ProjectListSubcomponentModule;
import com.brivolin.app.activity.google_street_view_cloud_area.ProjectListView;
import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity;
import com.brivolin.app.activity.google_street_view_cloud_area.StreetViewCloudActivity_MembersInjector;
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
import com.brivolin.app.activity.tours.ViewProjectDetailsActivity_MembersInjector;
import com.brivolin.app.activity.tours.create.NewTourStepperActivity;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;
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
import com.brivolin.app.di.viewmodel.factory.ViewModelFactory;
import app.panorama.dao.UserDao;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
import com.brivolin.app.resource.repository.FirebaseRepository;
import com.brivolin.app.resource.repository.group.GroupRepository;
import com.brivolin.app.resource.repository.layer.LayerRepository;
import com.brivolin.app.resource.repository.nadir.NadirRepository;
import com.brivolin.app.resource.repository.panorama.PanoramaRepository;
import com.brivolin.app.resource.repository.project.ProjectRepository;
import com.brivolin.app.resource.repository.streetview.StreetViewRepository;
import com.brivolin.app.resource.repository.tour.TourRepository;
import app.user.repo.UserCache;
import app.user.repo.UserRecordCache;
import app.user.repo.UserRemote;
import app.user.repo.UserRepository;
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
 * Root component: holds one provider per injectable activity, service and shared dependency, and
 * nests the per-activity subcomponents, which reach back to these providers through
 * AppComponent2.this.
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
    public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder> insta360OneXGalleryActivitySubcomponentBuilderProvider;
    public Provider<Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder> insta360OneXConnectionActivitySubcomponentBuilderProvider;
    public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder> tilesGeneratorServiceSubcomponentBuilderProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<Insta360ProConnectionServiceModule.Insta360ProConnectionServiceSubcomponent.Builder> insta360ProConnectionServiceSubcomponentBuilderProvider;
    public Provider<Context> contextProvider;
    public Provider<AppIntegrityModule.AppIntegritySubcomponent.AppIntegritySubcomponentBuilder> appIntegrityServiceSubcomponentBuilderProvider;
    public Provider<PushNotificationServiceModule.PushNotificationServiceSubcomponent.Builder> pushNotificationServiceSubcomponentBuilderProvider;
    public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder> splashScreenActivitySubcomponentBuilderProvider;
    public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder> checkoutActivitySubcomponentBuilderProvider;
    public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder> createEditLayerActivitySubcomponentBuilderProvider;
    public Provider<UserDao> userDaoProvider;
    public Provider<ManageLayersActivityModule.ManageLayersActivitySubcomponent.Builder> manageLayersActivitySubcomponentBuilderProvider;
    public Provider<UserCache> userCacheProvider;
    public Provider<ViewTourListActivityModule.ViewTourListActivitySubcomponent.Builder> viewTourListActivitySubcomponentBuilderProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder> importViewmakesActivitySubcomponentBuilderProvider;
    public Provider<UserRemoteService> userRemoteServiceProvider;
    public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    public Provider<UserRemote> userRemoteProvider;
    public Provider<AccountModifyProfileActivityModule.AccountModifyProfileActivitySubcomponent.Builder> accountModifyProfileActivitySubcomponentBuilderProvider;
    public Provider<UserRecordCache> userRecordCacheProvider;
    public Provider<ViewSelectedTourActivityModule.ViewSelectedTourActivitySubcomponent.Builder> viewSelectedTourActivitySubcomponentBuilderProvider;
    public Provider<PanoramaInfoActivityModule.PanoramaInfoActivitySubcomponent.Builder> panoramaInfoActivitySubcomponentBuilderProvider;
    public Provider<u.w_2> httpClientProvider;
    public Provider<InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent.Builder> insertPanoramaFromGalleryActivitySubcomponentBuilderProvider;
    public Provider<LoginRedirector> loginRedirectorProvider;
    public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder> ricohThetaCameraActivitySubcomponentBuilderProvider;
    public Provider<u.b_2> authenticatorProvider;
    public Provider<RicohThetaGalleryActivityModule.RicohThetaGalleryActivitySubcomponent.Builder> ricohThetaGalleryActivitySubcomponentBuilderProvider;
    public Provider<u.z> interceptorProvider;
    public Provider<SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder> samsungGear360GalleryActivitySubcomponentBuilderProvider;
    public final ServiceModule applicationModule;

    /**
     * Subcomponent for VisualizerBuilderActivity; it exposes a builder for fragment subcomponents
     * of VisualizerBuildFragment.
     */
    public final class VisualizerBuilderActivitySubcomponentImpl implements VisualizerBuilderActivityModule.VisualizerBuilderActivitySubcomponent {
        public Provider<VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent.Builder> visualizerBuildFragmentSubcomponentBuilderProvider;

        public final class VisualizerBuildFragmentSubcomponentBuilder implements VisualizerBuildFragmentSubcomponentModule.VisualizerBuildFragmentSubcomponent.Builder {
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
            FirebaseImportActionActivity_MembersInjector.injectFirebaseRepository(activity, (FirebaseRepository) AppComponent2.getFirebaseRepositoryProvider(AppComponent2.this).get());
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
            ManageDorlazaActivity_MembersInjector.injectNadirRepository(activity, (NadirRepository) AppComponent2.getNadirRepositoryProvider(AppComponent2.this).get());
            ManageDorlazaActivity_MembersInjector.injectTourRepository(activity, (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
            ManageDorlazaActivity_MembersInjector.injectPanoramaRepository(activity, (PanoramaRepository) AppComponent2.getPanoramaRepositoryProvider(AppComponent2.this).get());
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
            ViewProjectDetailsActivity_MembersInjector.injectTourRepository(activity, (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
            ViewProjectDetailsActivity_MembersInjector.injectPanoramaRepository(activity, (PanoramaRepository) AppComponent2.getPanoramaRepositoryProvider(AppComponent2.this).get());
            ViewProjectDetailsActivity_MembersInjector.injectLayerRepository(activity, (LayerRepository) AppComponent2.getLayerRepositoryProvider(AppComponent2.this).get());
            ViewProjectDetailsActivity_MembersInjector.injectGroupRepository(activity, (GroupRepository) AppComponent2.getGroupRepositoryProvider(AppComponent2.this).get());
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
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(59).put(QuaviVioService.class, AppComponent2.getQuaviVioServiceSubcomponentBuilderProvider(AppComponent2.this))
                    .put(TourUploaderService.class, AppComponent2.getTourUploaderServiceSubcomponentBuilderProvider(AppComponent2.this)).put(DrabeRoService.class, AppComponent2.getDrabeRoServiceSubcomponentBuilderProvider(AppComponent2.this))
                    .put(SyraNexCreatorService.class, AppComponent2.getSyraNexCreatorServiceSubcomponentBuilderProvider(AppComponent2.this)).put(SyraNexExporterService.class, AppComponent2.getSyraNexExporterServiceSubcomponentBuilderProvider(AppComponent2.this))
                    .put(ImageDownloaderService.class, AppComponent2.getImageDownloaderServiceSubcomponentBuilderProvider(AppComponent2.this)).put(TilesGeneratorService.class, AppComponent2.getTilesGeneratorServiceSubcomponentBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionService.class, AppComponent2.getInsta360ProConnectionServiceSubcomponentBuilderProvider(AppComponent2.this))
                    .put(AppIntegrityService.class, AppComponent2.getAppIntegrityServiceSubcomponentBuilderProvider(AppComponent2.this)).put(PushNotificationService.class, AppComponent2.getPushNotificationServiceSubcomponentBuilderProvider(AppComponent2.this))
                    .put(SplashScreenActivity.class, AppComponent2.getSplashScreenActivitySubcomponentBuilderProvider(AppComponent2.this)).put(CheckoutActivity.class, AppComponent2.getCheckoutActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(CreateEditLayerActivity.class, AppComponent2.getCreateEditLayerActivitySubcomponentBuilderProvider(AppComponent2.this)).put(ManageLayersActivity.class, AppComponent2.getManageLayersActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(ViewTourListActivity.class, AppComponent2.getViewTourListActivitySubcomponentBuilderProvider(AppComponent2.this)).put(ImportViewmakesActivity.class, AppComponent2.getImportViewmakesActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(LoginActivity.class, AppComponent2.getLoginActivitySubcomponentBuilderProvider(AppComponent2.this)).put(AccountModifyProfileActivity.class, AppComponent2.getAccountModifyProfileActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(ViewSelectedTourActivity.class, AppComponent2.getViewSelectedTourActivitySubcomponentBuilderProvider(AppComponent2.this)).put(PanoramaInfoActivity.class, AppComponent2.getPanoramaInfoActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(InsertPanoramaFromGalleryActivity.class, AppComponent2.getInsertPanoramaFromGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(RicohThetaCameraActivity.class, AppComponent2.getRicohThetaCameraActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(RicohThetaGalleryActivity.class, AppComponent2.getRicohThetaGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360CameraActivity.class, AppComponent2.getSamsungGear360CameraActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360GalleryActivity.class, AppComponent2.getSamsungGear360GalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(GeolocalizePanoramasActivity.class, AppComponent2.getGeolocalizePanoramasActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(EditSelectedPanoramaActivity.class, AppComponent2.getEditSelectedPanoramaActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(FetchPanoramaGPSDataActivity.class, AppComponent2.getFetchPanoramaGPSDataActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(ModifyFieldActivity.class, AppComponent2.getModifyFieldActivitySubcomponentBuilderProvider(AppComponent2.this)).put(PanoramaPreviewActivity.class, AppComponent2.getPanoramaPreviewActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(PanoramaVisualizerActivity.class, AppComponent2.getPanoramaVisualizerActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(CreateEditGroupActivity.class, AppComponent2.getCreateEditGroupActivitySubcomponentBuilderProvider(AppComponent2.this)).put(ManageGroupsActivity.class, AppComponent2.getManageGroupsActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(EditSelectedTourActivity.class, AppComponent2.getEditSelectedTourActivitySubcomponentBuilderProvider(AppComponent2.this)).put(SignUpActivity.class, AppComponent2.getSignUpActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(AccountModifyPasswordActivity.class, AppComponent2.getAccountModifyPasswordActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(PurchaseHistoryActivity.class, AppComponent2.getPurchaseHistoryActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(AccountModifyBillingInformationActivity.class, AppComponent2.getAccountModifyBillingInformationActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(PanoramaThumbnailListActivity.class, AppComponent2.getPanoramaThumbnailListActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(OnlinePreviewActivity.class, AppComponent2.getOnlinePreviewActivitySubcomponentBuilderProvider(AppComponent2.this)).put(AccountSettingsActivity.class, AppComponent2.getAccountSettingsActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(Insta360ProConnectionActivity.class, AppComponent2.getInsta360ProConnectionActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(Insta360ProGalleryActivity.class, AppComponent2.getInsta360ProGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(Insta360ProCameraActivity.class, AppComponent2.getInsta360ProCameraActivitySubcomponentBuilderProvider(AppComponent2.this)).put(ViewPanoramaActivity.class, AppComponent2.getViewPanoramaActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaNadirActivity.class, AppComponent2.getEditPanoramaNadirActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(EditPanoramaBlurActivity.class, AppComponent2.getEditPanoramaBlurActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(PublishOnStreetViewActivity.class, AppComponent2.getPublishOnStreetViewActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(StreetViewCloudActivity.class, AppComponent2.getStreetViewCloudActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(ViewProjectDetailsActivity.class, AppComponent2.getViewProjectDetailsActivitySubcomponentBuilderProvider(AppComponent2.this)).put(ManageDorlazaActivity.class, AppComponent2.getManageDorlazaActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(FirebaseImportActionActivity.class, AppComponent2.getFirebaseImportActionActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(VisualizerBuilderActivity.class, AppComponent2.getVisualizerBuilderActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(NewTourStepperActivity.class, AppComponent2.getNewTourStepperActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXCameraActivity.class, AppComponent2.getInsta360OneXCameraActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXGalleryActivity.class, AppComponent2.getInsta360OneXGalleryActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(SamsungGear360ConnectionActivity.class, AppComponent2.getSamsungGear360ConnectionActivitySubcomponentBuilderProvider(AppComponent2.this))
                    .put(Insta360OneXConnectionActivity.class, AppComponent2.getInsta360OneXConnectionActivitySubcomponentBuilderProvider(AppComponent2.this)).put(ProjectListView.class, (Provider) projectListViewSubcomponentBuilderProvider).build();
        }

        /**
         * Injection order matters only in that the fragment injector is built first from this
         * subcomponent's map; the repositories are fetched from the parent component's providers
         * each time, so whether they are shared depends on how those providers are scoped.
         */
        @CanIgnoreReturnValue
        private StreetViewCloudActivity injectStreetViewCloudActivity(StreetViewCloudActivity activity) {
            StreetViewCloudActivity_MembersInjector.injectFragmentInjector(activity, getFragmentInjector());
            StreetViewCloudActivity_MembersInjector.injectStreetViewRepository(activity, (StreetViewRepository) AppComponent2.getStreetViewRepositoryProvider(AppComponent2.this).get());
            StreetViewCloudActivity_MembersInjector.injectUserRepository(activity, (UserRepository) AppComponent2.getUserRepositoryProvider(AppComponent2.this).get());
            StreetViewCloudActivity_MembersInjector.injectTourRepository(activity, (TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
            StreetViewCloudActivity_MembersInjector.injectProjectRepository(activity, (ProjectRepository) AppComponent2.getProjectRepositoryProvider(AppComponent2.this).get());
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
}
