package app.di.component;

import android.content.Context;
import app.core.main.data.helper.account.AccountHelper;
import app.panorama.dao.UserDao;
import app.core.main.data.repository.auth.AuthRepository;
import app.camera.insta360.CameraDao;
import app.core.main.data.repository.camera.CameraRepository;
import app.core.main.data.repository.group.GroupRepository;
import app.core.main.data.repository.nadir.NadirCache;
import app.nadir.repository.NadirRepository;
import app.page.PageRepository;
import app.page.PageWriter;
import app.panorama.data.RepositoryBundle;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserCache;
import app.user.repo.UserRemote;
import app.user.repo.UserRepository;
import app.di.injectors.AccountModifyPasswordActivityModule;
import app.di.injectors.AppIntegrityModule;
import app.di.injectors.CheckoutActivityModule;
import app.di.injectors.CreateEditGroupActivityModule;
import app.di.injectors.CreateEditLayerActivityModule;
import app.di.injectors.EditSelectedPanoramaActivityModule;
import app.di.injectors.EditSelectedTourActivityModule;
import app.di.injectors.FetchPanoramaGPSDataActivityModule;
import app.di.injectors.GeolocalizePanoramasActivityModule;
import app.di.injectors.ImageDownloaderServiceModule;
import app.di.injectors.ImportViewmakesActivityModule;
import app.di.injectors.InsertPanoramaFromGalleryActivityModule;
import app.di.injectors.Insta360OneXConnectionActivityModule;
import app.di.injectors.Insta360OneXGalleryActivityModule;
import app.di.injectors.LoginActivityModule;
import app.di.injectors.ManageGroupsActivityModule;
import app.di.injectors.ModifyFieldActivityModule;
import app.di.injectors.PanoramaPreviewActivityModule;
import app.di.injectors.PanoramaVisualizerActivityModule;
import app.di.injectors.RicohThetaCameraActivityModule;
import app.di.injectors.SamsungGear360GalleryActivityModule;
import app.di.injectors.SignUpActivityModule;
import app.di.injectors.SplashScreenActivityModule;
import app.di.injectors.TilesGeneratorServiceModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.SyraNexExporterServiceModule;
import app.di.injectors.DrabeRoServiceModule;
import app.di.injectors.QuaviVioServiceModule;
import app.di.injectors.TourUploaderServiceModule;
import app.core.main.di.injectors.UserRefresherServiceModule;
import service.di.ServiceModule;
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
import app.core.main.util.image.ImageLoader;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brivolin.app.activity.authentication.register.SignUpActivity;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.GeolocalizePanoramasActivity;
import com.brivolin.app.activity.edit_area.geolocalize_panoramas.panoramas_geolocalization.GeolocalizationView;
import com.brivolin.app.activity.edit_area.manage_groups.CreateEditGroupActivity;
import com.brivolin.app.activity.edit_area.manage_groups.ManageGroupsActivity;
import com.brivolin.app.activity.panorama_preview.PanoramaPreviewActivity;
import com.brivolin.app.activity.panorama_visualizer.PanoramaVisualizerActivity;
import com.brivolin.app.activity.panoramas.EditSelectedPanoramaActivity;
import com.brivolin.app.activity.panoramas.info.FetchPanoramaGPSDataActivity;
import com.brivolin.app.activity.settings.account.AccountModifyPasswordActivity;
import com.brivolin.app.activity.template.ModifyFieldActivity;
import com.brivolin.app.activity.tours.EditSelectedTourActivity;
import com.brivolin.app.resource.database.remote_dao.Insta360OneXRemoteService;
import com.brivolin.app.resource.database.remote_dao.NadirRemoteService;
import com.brivolin.app.resource.database.remote_dao.UserRemoteService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AppComponent2 implements AppComponent {
  public Provider<ImportViewmakesActivityModule.ImportViewmakesActivitySubcomponent.Builder>
      importViewmakesActivityFactoryProvider;

  public Provider<u.z> httpClientProvider;

  public Provider<DrabeRoServiceModule.DrabeRoServiceSubcomponent.Builder>
      drabeRoServiceFactoryProvider;

  public Provider<String> cameraBaseUrlProvider;

  public Provider<TourUploaderServiceModule.TourUploaderServiceSubcomponent.Builder>
      tourUploaderServiceFactoryProvider;

  public Provider<Retrofit> cameraRetrofitProvider;

  public Provider<SyraNexCreatorServiceModule.SyraNexCreatorServiceSubcomponent.Builder>
      syraNexCreatorServiceFactoryProvider;

  public Provider<
          InsertPanoramaFromGalleryActivityModule.InsertPanoramaFromGalleryActivitySubcomponent
              .Builder>
      insertPanoramaFromGalleryActivityFactoryProvider;

  public Provider<Insta360OneXRemoteService> insta360OneXRemoteServiceProvider;

  public Provider<SyraNexExporterServiceModule.SyraNexExporterServiceSubcomponent.Builder>
      syraNexExporterServiceFactoryProvider;

  public Provider<CameraDao> cameraDaoProvider;

  public Provider<ImageDownloaderServiceModule.ImageDownloaderServiceSubcomponent.Builder>
      imageDownloaderServiceFactoryProvider;

  public Provider<SplashScreenActivityModule.SplashScreenActivitySubcomponent.Builder>
      splashScreenActivityFactoryProvider;

  public Provider<CameraRepository> cameraRepositoryProvider;

  public Provider<TilesGeneratorServiceModule.TilesGeneratorServiceSubcomponent.Builder>
      tilesGeneratorServiceFactoryProvider;

  public Provider<String> stringProvider;

  public Provider<Context> contextProvider;

  public Provider<PageWriter> pageWriterProvider;

  public Provider<QuaviVioServiceModule.QuaviVioServiceSubcomponent.Builder>
      quaviVioServiceFactoryProvider;

  public Provider<PageRepository> pageRepositoryProvider;

  public Provider<AppIntegrityModule.AppIntegritySubcomponent.Builder> appIntegrityFactoryProvider;

  public Provider<UserRefresherServiceModule.UserRefresherServiceSubcomponent.Builder>
      userRefresherServiceFactoryProvider;

  public Provider<
          SamsungGear360GalleryActivityModule.SamsungGear360GalleryActivitySubcomponent.Builder>
      samsungGear360GalleryActivityFactoryProvider;

  public Provider<CreateEditLayerActivityModule.CreateEditLayerActivitySubcomponent.Builder>
      createEditLayerActivityFactoryProvider;

  public Provider<UserDao> userDaoProvider;

  public Provider<UserCache> userCacheProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<CheckoutActivityModule.CheckoutActivitySubcomponent.Builder>
      checkoutActivityFactoryProvider;

  public Provider<UserRemoteService> userRemoteServiceProvider;

  public Provider<RicohThetaCameraActivityModule.RicohThetaCameraActivitySubcomponent.Builder>
      ricohThetaCameraActivityFactoryProvider;

  public Provider<UserRemote> userRemoteProvider;

  public Provider<UserRepository> userRepositoryProvider;

  public Provider<NadirCache> nadirCacheProvider;

  public Provider<NadirRemoteService> nadirRemoteServiceProvider;

  public Provider<LoginActivityModule.LoginActivitySubcomponent.Builder>
      loginActivityFactoryProvider;

  public Provider<Insta360OneXGalleryActivityModule.Insta360OneXGalleryActivitySubcomponent.Builder>
      insta360OneXGalleryActivityFactoryProvider;

  public Provider<
          Insta360OneXConnectionActivityModule.Insta360OneXConnectionActivitySubcomponent.Builder>
      insta360OneXConnectionActivityFactoryProvider;

  public final ServiceModule applicationModule;

  public final class ModifyPasswordInjector
      implements AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent {
    @CanIgnoreReturnValue
    private AccountModifyPasswordActivity injectAccountModifyPasswordActivity(
        AccountModifyPasswordActivity instance) {
      AccountModifyPasswordInjector.injectUserRepository(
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
      implements AccountModifyPasswordActivityModule.AccountModifyPasswordActivitySubcomponent
          .Builder {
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
      SignUpActivityMembersInjector.injectUserRepository(
          instance,
          (UserRepository) AppComponent2.accessUserRepositoryProvider(AppComponent2.this).get());
      SignUpActivityMembersInjector.injectAuthRepository(
          instance,
          (AuthRepository) AppComponent2.accessAuthRepositoryProvider(AppComponent2.this).get());
      SignUpActivityMembersInjector.injectAccountHelper(
          instance,
          (AccountHelper) AppComponent2.accessAccountHelperProvider(AppComponent2.this).get());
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
      EditSelectedTourMembersInjector.injectTourRepositoryBundle(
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
      ManageGroupsActivityMembersInjector.injectRepositoryBundle(
          instance,
          (RepositoryBundle) AppComponent2.accessRepositoryBundleProvider(AppComponent2.this).get());
      ManageGroupsActivityMembersInjector.injectGroupRepository(
          instance,
          (GroupRepository) AppComponent2.accessGroupRepositoryProvider(AppComponent2.this).get());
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
      CreateEditGroupActivityMembersInjector.injectGroupRepository(
          instance,
          (GroupRepository) AppComponent2.accessGroupRepositoryProvider(AppComponent2.this).get());
      return instance;
    }

    public CreateGroupInjector(CreateEditGroupActivity arg0) {}

    @Override
    public void inject(CreateEditGroupActivity arg0) {
      injectCreateEditGroupActivity(arg0);
    }
  }

  public final class CreateGroupInjectorFactory
      implements CreateEditGroupActivityModule.CreateEditGroupActivitySubcomponent.Builder {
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
      PanoramaVisualizerActivityInjector.injectRepositoryBundle(
          instance,
          (RepositoryBundle) AppComponent2.accessRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaVisualizerActivityInjector.injectTourRepositoryBundle(
          instance,
          (TourRepositoryBundle)
              AppComponent2.accessTourRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaVisualizerActivityInjector.injectNadirRepository(
          instance,
          (NadirRepository) AppComponent2.accessNadirRepositoryProvider(AppComponent2.this).get());
      PanoramaVisualizerActivityInjector.injectImageLoader(
          instance, AppComponent2.accessImageLoader(AppComponent2.this));
      return instance;
    }

    public PanoramaVisualizerInjector(PanoramaVisualizerActivity arg0) {}

    @Override
    public void inject(PanoramaVisualizerActivity arg0) {
      injectPanoramaVisualizerActivity(arg0);
    }
  }

  public final class PanoramaVisualizerInjectorFactory
      implements PanoramaVisualizerActivityModule.PanoramaVisualizerActivitySubcomponent.Builder {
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
      PanoramaPreviewActivityInjector.injectRepositoryBundle(
          instance,
          (RepositoryBundle) AppComponent2.accessRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaPreviewActivityInjector.injectNadirRepository(
          instance,
          (NadirRepository) AppComponent2.accessNadirRepositoryProvider(AppComponent2.this).get());
      PanoramaPreviewActivityInjector.injectTourRepositoryBundle(
          instance,
          (TourRepositoryBundle)
              AppComponent2.accessTourRepositoryBundleProvider(AppComponent2.this).get());
      PanoramaPreviewActivityInjector.injectImageLoader(
          instance, AppComponent2.accessImageLoader(AppComponent2.this));
      return instance;
    }

    public PanoramaPreviewInjector(PanoramaPreviewActivity arg0) {}

    @Override
    public void inject(PanoramaPreviewActivity arg0) {
      injectPanoramaPreviewActivity(arg0);
    }
  }

  public final class PanoramaPreviewInjectorFactory
      implements PanoramaPreviewActivityModule.PanoramaPreviewActivitySubcomponent.Builder {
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
      ModifyFieldActivityInjector.injectRepositoryBundle(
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
      FetchPanoramaGPSDataActivity_MembersInjector.injectTourRepositoryBundle(
          instance,
          (TourRepositoryBundle)
              AppComponent2.accessTourRepositoryBundleProvider(AppComponent2.this).get());
      FetchPanoramaGPSDataActivity_MembersInjector.injectRepositoryBundle(
          instance,
          (RepositoryBundle) AppComponent2.accessRepositoryBundleProvider(AppComponent2.this).get());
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
      EditSelectedPanoramaActivityMembersInjector.injectRepositoryBundle(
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

  public final class ActivityInjectorSubcomponent
      implements GeolocalizePanoramasActivityModule.GeolocalizePanoramasActivitySubcomponent {

    public final class GeolocalizationViewInjectorFactory
        implements GeolocalizationFragmentModule.GeolocalizationSubcomponent.Builder {
      public GeolocalizationViewInjectorFactory() {}

      @Override
      public GeolocalizationFragmentModule.GeolocalizationSubcomponent create(
          GeolocalizationView arg0) {
        Preconditions.checkNotNull(arg0);
        return new GeolocalizationViewMembersInjector(arg0);
      }
    }

    public Provider<PanoramaInformationFragmentModule.PanoramaInformationSubcomponent.Builder>
        panoramaInformationFactoryProvider;

    public Provider<PanoramaConnectionsFragmentModule.PanoramaConnectionsSubcomponent.Builder>
        panoramaConnectionsFactoryProvider;

    public Provider<
            PanoramaLandingOrientationFragmentModule.PanoramaLandingOrientationSubcomponent.Builder>
        panoramaLandingOrientationFactoryProvider;

    public Provider<GeolocalizationFragmentModule.GeolocalizationSubcomponent.Builder>
        geolocalizationFactoryProvider;

    public Provider<
            PanoramaModifyOrientationFragmentModule.PanoramaModifyOrientationSubcomponent.Builder>
        panoramaModifyOrientationFactoryProvider;

    public Provider<ConnectionInfoFragmentModule.ConnectionInfoSubcomponent.Builder>
        connectionInfoFactoryProvider;

    public Provider<LayersFragmentModule.LayersSubcomponent.Builder> layersFactoryProvider;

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
  }
}
