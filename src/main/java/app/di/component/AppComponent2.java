package app.di.component;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.panorama.app.di.application.ApplicationModule;
import app.di.injectors.AccountModifyBillingInformationActivityModule;
import app.di.injectors.EditPanoramaNadirActivityModule;
import app.di.injectors.EditSelectedPanoramaActivityModule;
import app.di.injectors.EditSelectedTourActivityModule;
import app.di.injectors.FetchPanoramaGPSDataActivityModule;
import com.panorama.app.di.builder.ScreenModule01;
import com.panorama.app.di.builder.ScreenModule02;
import com.panorama.app.di.builder.ScreenModule03;
import com.panorama.app.di.builder.ScreenModule04;
import com.panorama.app.di.builder.ScreenModule05;
import com.panorama.app.di.builder.ScreenModule06;
import com.panorama.app.di.builder.ScreenModule07;
import com.panorama.app.di.builder.ScreenModule08;
import com.panorama.app.di.builder.ScreenModule09;
import com.panorama.app.di.builder.ScreenModule10;
import com.panorama.app.di.builder.ScreenModule11;
import com.panorama.app.di.builder.ScreenModule12;
import com.panorama.app.di.builder.ScreenModule13;
import com.panorama.app.di.builder.ScreenModule14;
import com.panorama.app.di.builder.ScreenModule15;
import com.panorama.app.di.builder.ScreenModule16;
import com.panorama.app.di.builder.ScreenModule17;
import com.panorama.app.di.builder.ScreenModule18;
import com.panorama.app.di.builder.ScreenModule19;
import com.panorama.app.di.builder.ScreenModule20;
import com.panorama.app.di.builder.ScreenModule21;
import com.panorama.app.di.builder.ScreenModule22;
import com.panorama.app.di.builder.ScreenModule23;
import com.panorama.app.di.builder.ScreenModule24;
import com.panorama.app.di.builder.ScreenModule25;
import com.panorama.app.di.builder.ScreenModule26;
import com.panorama.app.di.builder.ScreenModule27;
import com.panorama.app.di.builder.ScreenModule28;
import com.panorama.app.di.builder.ScreenModule29;
import com.panorama.app.di.builder.ScreenModule30;
import com.panorama.app.di.builder.ScreenModule31;
import com.panorama.app.di.builder.ScreenModule32;
import com.panorama.app.di.builder.ScreenModule33;
import com.panorama.app.di.builder.ScreenModule34;
import com.panorama.app.di.builder.ScreenModule35;
import com.panorama.app.di.builder.ScreenModule36;
import com.panorama.app.di.builder.ScreenModule37;
import com.panorama.app.di.builder.ScreenModule38;
import com.panorama.app.di.builder.ScreenModule39;
import com.panorama.app.di.builder.ScreenModule40;
import com.panorama.app.di.builder.ScreenModule41;
import com.panorama.app.di.builder.ScreenModule42;
import com.panorama.app.di.builder.ScreenModule43;
import com.panorama.app.di.builder.ScreenModule44;
import com.panorama.app.di.builder.ScreenModule45;
import com.panorama.app.di.builder.ScreenModule46;
import com.panorama.app.di.builder.ScreenModule47;
import com.panorama.app.di.builder.ScreenModule48;
import com.panorama.app.di.builder.ScreenModule49;
import com.panorama.app.di.builder.ScreenModule50;
import com.panorama.app.di.builder.ScreenModule51;
import com.panorama.app.di.builder.ScreenModule52;
import com.panorama.app.di.builder.ScreenModule53;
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

// Dagger component: holds the providers of the screen subcomponent factories and of the data layer.
public final class AppComponent2 implements AppComponent {

    /**
     * Subcomponent for one nadir editor screen. It only fills the screen's nadir repository field
     * and keeps no state of its own.
     */
    public final class EditPanoramaNadirActivitySubcomponentImpl implements EditPanoramaNadirActivityModule.Subcomponent {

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
            com.panorama.app.activity.panoramas.panorama.nadireditor.EditPanoramaNadirActivity_MembersInjector.injectNadirRepository(activity,
                    (app.nadir.repository.NadirRepository) AppComponent2.getNadirRepositoryProvider(AppComponent2.this).get());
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
        }
    }

    /**
     * Factory the framework asks for when an account billing screen needs its subcomponent. It
     * holds no state, so one instance can serve every create call.
     */
    public final class AccountModifyBillingInformationActivitySubcomponentFactory
            implements AccountModifyBillingInformationActivityModule.Subcomponent.Factory {
        public AccountModifyBillingInformationActivitySubcomponentFactory() {}

        @Override
        public AccountModifyBillingInformationActivityModule.Subcomponent create(AccountModifyBillingInformationActivity activity) {
            // A null activity throws NullPointerException here, before any subcomponent is built.
            // This is needed because the constructors ignore the argument and would otherwise
            // accept null without complaint.
            Preconditions.checkNotNull(activity);
            // A new subcomponent is made per create call. Nothing is cached between screens.
            return new AccountModifyBillingInformationActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the tour editor screen. It only supplies the tour repository and keeps no
     * state.
     */
    public final class EditSelectedTourActivitySubcomponentImpl implements EditSelectedTourActivityModule.Subcomponent {

        @CanIgnoreReturnValue
        private EditSelectedTourActivity injectEditSelectedTourActivity(EditSelectedTourActivity activity) {
            // Same raw-provider cast as the nadir screen. A type mismatch in the wiring surfaces
            // as ClassCastException at inject time. The repository is fetched anew on each inject
            // call.
            com.panorama.app.activity.tours.EditSelectedTourActivity_MembersInjector.injectTourRepository(activity,
                    (app.tour.repository.TourRepository) AppComponent2.getTourRepositoryProvider(AppComponent2.this).get());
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
    public final class EditSelectedTourActivitySubcomponentFactory implements EditSelectedTourActivityModule.Subcomponent.Factory {
        public EditSelectedTourActivitySubcomponentFactory() {}

        @Override
        public EditSelectedTourActivityModule.Subcomponent create(EditSelectedTourActivity activity) {
            // Rejects a null activity with NullPointerException, as the other factories do.
            Preconditions.checkNotNull(activity);
            return new EditSelectedTourActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Stateless factory for the GPS data screen subcomponent.
     */
    public final class FetchPanoramaGPSDataActivitySubcomponentFactory implements FetchPanoramaGPSDataActivityModule.Subcomponent.Factory {
        public FetchPanoramaGPSDataActivitySubcomponentFactory() {}

        @Override
        public FetchPanoramaGPSDataActivityModule.Subcomponent create(FetchPanoramaGPSDataActivity activity) {
            // Null check comes first, so a null activity never reaches the subcomponent
            // constructor.
            Preconditions.checkNotNull(activity);
            return new FetchPanoramaGPSDataActivitySubcomponentImpl(activity);
        }
    }

    /**
     * Subcomponent for the selected panorama editor. It only supplies the panorama repository.
     */
    public final class EditSelectedPanoramaActivitySubcomponentImpl implements EditSelectedPanoramaActivityModule.Subcomponent {

        @CanIgnoreReturnValue
        private EditSelectedPanoramaActivity injectEditSelectedPanoramaActivity(EditSelectedPanoramaActivity activity) {
            // The cast is needed because the accessor returns a raw Provider. The repository type
            // here lives under the data.repository package, and the cast must match what the
            // activity's injector expects.
            com.panorama.app.activity.panoramas.EditSelectedPanoramaActivity_MembersInjector.injectPanoramaRepository(activity,
                    (com.panorama.app.data.repository.panorama.PanoramaRepository) AppComponent2.getPanoramaRepositoryProvider(AppComponent2.this).get());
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
    public final class EditSelectedPanoramaActivitySubcomponentFactory implements EditSelectedPanoramaActivityModule.Subcomponent.Factory {
        public EditSelectedPanoramaActivitySubcomponentFactory() {}

        @Override
        public EditSelectedPanoramaActivityModule.Subcomponent create(EditSelectedPanoramaActivity activity) {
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
    public Provider<ScreenModule07.Subcomponent.Factory> screenModule07FactoryProvider;
    public Provider<CheckoutRemoteService> checkoutRemoteServiceProvider;
    public Provider<ExtraDataService> extraDataServiceProvider;
    public Provider<EditSelectedPanoramaActivityModule.Subcomponent.Factory> editSelectedPanoramaFactoryProvider;
    public Provider<com.panorama.app.data.repository.tour.TourRemoteDataSource> tourRemoteDataSourceProvider;
    public Provider<com.panorama.app.data.repository.extradata.ExtraDataRemoteDataSource> extraDataRemoteDataSourceProvider;
    public Provider<FetchPanoramaGPSDataActivityModule.Subcomponent.Factory> fetchPanoramaGpsDataFactoryProvider;
    public Provider<com.panorama.app.data.repository.tour.TourDataSource> tourDataSourceProvider;
    public Provider<com.panorama.app.data.repository.extradata.ExtraDataRepository> extraDataRepositoryProvider;
    public Provider<ScreenModule20.Subcomponent.Factory> screenModule20FactoryProvider;
    public Provider<app.tour.repository.TourRepository> tourRepositoryProvider;
    public Provider<com.panorama.app.data.repository.CommonRepository> commonRepositoryProvider;
    public Provider<ScreenModule29.Subcomponent.Factory> screenModule29FactoryProvider;
    public Provider<app.panorama.dao.LayerDao> layerDaoProvider;
    public Provider<com.panorama.app.data.tracking.firebase.event.FirebaseEventLogger> firebaseEventLoggerProvider;
    public Provider<ScreenModule33.Subcomponent.Factory> screenModule33FactoryProvider;
    public Provider<com.panorama.app.data.repository.layer.LayerLocalDataSource> layerLocalDataSourceProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<ScreenModule04.Subcomponent.Factory> screenModule04FactoryProvider;
    public Provider<LayerService> layerServiceProvider;
    public Provider<com.panorama.app.data.tracking.firebase.screen.FirebaseScreenLogger> firebaseScreenLoggerProvider;
    public Provider<ScreenModule17.Subcomponent.Factory> screenModule17FactoryProvider;
    public Provider<com.panorama.app.data.repository.layer.LayerRemoteDataSource> layerRemoteDataSourceProvider;
    public Provider<com.panorama.app.data.tracking.firebase.event.FirebaseEventTracker> firebaseEventTrackerProvider;
    public Provider<EditSelectedTourActivityModule.Subcomponent.Factory> editSelectedTourFactoryProvider;
    public Provider<app.layer.remote.LayerDataSource> layerDataSourceProvider;
    public Provider<com.panorama.app.data.tracking.external.event.ExternalEventLogger> externalEventLoggerProvider;
    public Provider<ScreenModule45.Subcomponent.Factory> screenModule45FactoryProvider;
    public Provider<app.layer.remote.LayerRepository> layerRepositoryProvider;
    /**
     * The element type is named only by short identifiers. Nothing beyond the field name tells
     * which logger this is.
     */
    public Provider<f.k.j0.h_2> externalLoggerProvider;
    public Provider<ScreenModule01.Subcomponent.Factory> screenModule01FactoryProvider;
    public Provider<com.panorama.app.data.local.dao.FeatureOneDao> featureOneDaoProvider;
    public Provider<com.panorama.app.data.tracking.external.screen.ExternalScreenLogger> externalScreenLoggerProvider;
    public Provider<ScreenModule37.Subcomponent.Factory> screenModule37FactoryProvider;
    public Provider<com.panorama.app.data.repository.featureone.FeatureOneLocalDataSource> featureOneLocalDataSourceProvider;
    public Provider<com.panorama.app.data.tracking.external.event.ExternalEventTracker> externalEventTrackerProvider;
    public Provider<AccountModifyBillingInformationActivityModule.Subcomponent.Factory> accountModifyBillingInformationFactoryProvider;
    public Provider<com.panorama.app.data.repository.featureone.FeatureOneRemoteDataSource> featureOneRemoteDataSourceProvider;
    public Provider<com.panorama.app.data.tracking.manager.TrackingManager> trackingManagerProvider;
    public Provider<ScreenModule31.Subcomponent.Factory> screenModule31FactoryProvider;
    public Provider<com.panorama.app.data.repository.featureone.FeatureOneDataSource> featureOneDataSourceProvider;
    public Provider<app.panorama.dao.RicohThetaDao> ricohThetaDaoProvider;
    public Provider<ScreenModule23.Subcomponent.Factory> screenModule23FactoryProvider;
    public Provider<com.panorama.app.data.repository.featureone.FeatureOneRepository> featureOneRepositoryProvider;
    public Provider<com.panorama.app.data.repository.ricohtheta.RicohThetaLocalDataSource> ricohThetaLocalDataSourceProvider;
    public Provider<ScreenModule44.Subcomponent.Factory> screenModule44FactoryProvider;
    public Provider<app.panorama.dao.PanoramaDao> panoramaDaoProvider;
    /**
     * Several fields share the type Provider<u.z> (the Ricoh Theta, Insta360 Pro, Insta360 One X,
     * Street View and API clients). Only the field name tells them apart, so wiring the wrong one
     * compiles without error.
     */
    public Provider<u.z> ricohThetaHttpClientProvider;
    public Provider<ScreenModule15.Subcomponent.Factory> screenModule15FactoryProvider;
    public Provider<com.panorama.app.data.repository.panorama.PanoramaLocalDataSource> panoramaLocalDataSourceProvider;
    /**
     * The base URL strings, like databaseNameProvider, are all Provider<String>. A mix-up between
     * them is not caught by the type checker.
     */
    public Provider<String> ricohThetaBaseUrlProvider;
    public Provider<ScreenModule11.Subcomponent.Factory> screenModule11FactoryProvider;
    public Provider<PanoramaRemoteService> panoramaRemoteServiceProvider;
    /**
     * The Retrofit providers are also one shared type per camera, Street View and API. Each remote
     * service must be built from the matching field.
     */
    public Provider<Retrofit> ricohThetaRetrofitProvider;
    public Provider<ScreenModule10.Subcomponent.Factory> screenModule10FactoryProvider;
    public Provider<app.panorama.data.PanoramaRemoteDataSource> panoramaRemoteDataSourceProvider;
    public Provider<RicohThetaRemoteService> ricohThetaRemoteServiceProvider;
    public Provider<ScreenModule49.Subcomponent.Factory> screenModule49FactoryProvider;
    public Provider<com.panorama.app.data.repository.panorama.PanoramaDataSource> panoramaDataSourceProvider;
    public Provider<com.panorama.app.data.repository.ricohtheta.RicohThetaRemoteDataSource> ricohThetaRemoteDataSourceProvider;
    public Provider<EditPanoramaNadirActivityModule.Subcomponent.Factory> editPanoramaNadirFactoryProvider;
    public Provider<com.panorama.app.data.repository.panorama.PanoramaRepository> panoramaRepositoryProvider;
    public Provider<com.panorama.app.data.repository.ricohtheta.RicohThetaRepository> ricohThetaRepositoryProvider;
    public Provider<ScreenModule25.Subcomponent.Factory> screenModule25FactoryProvider;
    public Provider<app.panorama.dao.PanoramaGroupDao> panoramaGroupDaoProvider;
    public Provider<u.z> insta360ProHttpClientProvider;
    public Provider<ScreenModule35.Subcomponent.Factory> screenModule35FactoryProvider;
    public Provider<com.panorama.app.data.repository.panoramagroup.PanoramaGroupLocalDataSource> panoramaGroupLocalDataSourceProvider;
    public Provider<String> insta360ProBaseUrlProvider;
    public Provider<ScreenModule47.Subcomponent.Factory> screenModule47FactoryProvider;
    public Provider<PanoramaGroupService> panoramaGroupServiceProvider;
    public Provider<Retrofit> insta360ProRetrofitProvider;
    public Provider<ScreenModule48.Subcomponent.Factory> screenModule48FactoryProvider;
    public Provider<com.panorama.app.data.repository.panoramagroup.PanoramaGroupRemoteDataSource> panoramaGroupRemoteDataSourceProvider;
    public Provider<Insta360ProRemoteService> insta360ProRemoteServiceProvider;
    public Provider<ScreenModule19.Subcomponent.Factory> screenModule19FactoryProvider;
    public Provider<com.panorama.app.data.repository.panoramagroup.PanoramaGroupDataSource> panoramaGroupDataSourceProvider;
    public Provider<com.panorama.app.data.repository.insta360pro.Insta360ProRemoteDataSource> insta360ProRemoteDataSourceProvider;
    public Provider<ScreenModule06.Subcomponent.Factory> screenModule06FactoryProvider;
    public Provider<com.panorama.app.data.repository.panoramagroup.PanoramaGroupRepository> panoramaGroupRepositoryProvider;
    public Provider<com.panorama.app.data.repository.insta360pro.Insta360ProRepository> insta360ProRepositoryProvider;
    public Provider<ScreenModule36.Subcomponent.Factory> screenModule36FactoryProvider;
    public Provider<ScreenModule52.Subcomponent.Factory> screenModule52FactoryProvider;
    public Provider<com.panorama.app.data.local.dao.ArrowConnectionDao> arrowConnectionDaoProvider;
    public Provider<u.z> insta360OneXHttpClientProvider;
    public Provider<ScreenModule38.Subcomponent.Factory> screenModule38FactoryProvider;
    public Provider<ScreenModule21.Subcomponent.Factory> screenModule21FactoryProvider;
    public Provider<com.panorama.app.data.repository.arrowconnection.ArrowConnectionLocalDataSource> arrowConnectionLocalDataSourceProvider;
    public Provider<String> insta360OneXBaseUrlProvider;
    public Provider<ScreenModule34.Subcomponent.Factory> screenModule34FactoryProvider;
    public Provider<ScreenModule12.Subcomponent.Factory> screenModule12FactoryProvider;
    public Provider<PanoramaArrowConnectionService> panoramaArrowConnectionServiceProvider;
    public Provider<Retrofit> insta360OneXRetrofitProvider;
    public Provider<ScreenModule30.Subcomponent.Factory> screenModule30FactoryProvider;
    public Provider<ScreenModule14.Subcomponent.Factory> screenModule14FactoryProvider;
    public Provider<com.panorama.app.data.repository.arrowconnection.ArrowConnectionRemoteDataSource> arrowConnectionRemoteDataSourceProvider;
    public Provider<Insta360OneXRemoteService> insta360OneXRemoteServiceProvider;
    public Provider<ScreenModule32.Subcomponent.Factory> screenModule32FactoryProvider;
    public Provider<ScreenModule42.Subcomponent.Factory> screenModule42FactoryProvider;
    public Provider<com.panorama.app.data.repository.arrowconnection.ArrowConnectionDataSource> arrowConnectionDataSourceProvider;
    public Provider<com.panorama.app.data.repository.insta360onex.Insta360OneXRemoteDataSource> insta360OneXRemoteDataSourceProvider;
    public Provider<ScreenModule22.Subcomponent.Factory> screenModule22FactoryProvider;
    public Provider<ScreenModule13.Subcomponent.Factory> screenModule13FactoryProvider;
    public Provider<com.panorama.app.data.repository.arrowconnection.ArrowConnectionRepository> arrowConnectionRepositoryProvider;
    public Provider<com.panorama.app.data.repository.insta360onex.Insta360OneXRepository> insta360OneXRepositoryProvider;
    public Provider<ScreenModule28.Subcomponent.Factory> screenModule28FactoryProvider;
    /**
     * Same type as the base URL providers, Provider<String>. Keep it distinct from them by field
     * name only.
     */
    public Provider<String> databaseNameProvider;
    public Provider<com.panorama.app.data.local.dao.FeatureTwoDao> featureTwoDaoProvider;
    public Provider<com.panorama.app.di.extra.holder.DependencyHolder> dependencyHolderProvider;
    public Provider<ScreenModule24.Subcomponent.Factory> screenModule24FactoryProvider;
    /**
     * The Android Context used by the data layer comes from this field. The component itself holds
     * no other Context reference.
     */
    public Provider<Context> contextProvider;
    public Provider<com.panorama.app.data.repository.featuretwo.FeatureTwoLocalDataSource> featureTwoLocalDataSourceProvider;
    public Provider<ScreenModule53.Subcomponent.Factory> screenModule53FactoryProvider;
    public Provider<ViewmakeDatabase> databaseProvider;
    public Provider<com.panorama.app.data.repository.featuretwo.FeatureTwoRemoteDataSource> featureTwoRemoteDataSourceProvider;
    public Provider<ScreenModule26.Subcomponent.Factory> screenModule26FactoryProvider;
    public Provider<app.panorama.dao.TourDao> tourDaoProvider;
    public Provider<com.panorama.app.data.repository.featuretwo.FeatureTwoDataSource> featureTwoDataSourceProvider;
    public Provider<ScreenModule46.Subcomponent.Factory> screenModule46FactoryProvider;
    public Provider<app.tour.repository.TourLocalDataSource> tourLocalDataSourceProvider;
    public Provider<com.panorama.app.data.repository.featuretwo.FeatureTwoRepository> featureTwoRepositoryProvider;
    public Provider<ScreenModule03.Subcomponent.Factory> screenModule03FactoryProvider;
    public Provider<String> apiBaseUrlProvider;
    public Provider<u.z> streetViewHttpClientProvider;
    public Provider<ScreenModule05.Subcomponent.Factory> screenModule05FactoryProvider;
    public Provider<app.panorama.dao.UserDao> userDaoProvider;
    public Provider<String> streetViewBaseUrlProvider;
    public Provider<ScreenModule18.Subcomponent.Factory> screenModule18FactoryProvider;
    public Provider<com.panorama.app.data.repository.user.UserLocalDataSource> userLocalDataSourceProvider;
    public Provider<Retrofit> streetViewRetrofitProvider;
    public Provider<ScreenModule51.Subcomponent.Factory> screenModule51FactoryProvider;
    public Provider<Retrofit> apiRetrofitProvider;
    public Provider<GoogleStreetViewRemoteService> googleStreetViewRemoteServiceProvider;
    public Provider<ScreenModule08.Subcomponent.Factory> screenModule08FactoryProvider;
    public Provider<UserRemoteService> userRemoteServiceProvider;
    public Provider<com.panorama.app.data.repository.streetview.StreetViewRemoteDataSource> streetViewRemoteDataSourceProvider;
    public Provider<ScreenModule16.Subcomponent.Factory> screenModule16FactoryProvider;
    public Provider<com.panorama.app.data.repository.user.UserRemoteDataSource> userRemoteDataSourceProvider;
    public Provider<com.panorama.app.data.repository.streetview.StreetViewRepository> streetViewRepositoryProvider;
    public Provider<ScreenModule02.Subcomponent.Factory> screenModule02FactoryProvider;
    public Provider<com.panorama.app.data.repository.user.UserDataSource> userDataSourceProvider;
    public Provider<app.panorama.dao.NadirDao> nadirDaoProvider;
    public Provider<ScreenModule50.Subcomponent.Factory> screenModule50FactoryProvider;
    public Provider<app.user.repo.UserRepository> userRepositoryProvider;
    public Provider<com.panorama.app.data.repository.nadir.NadirLocalDataSource> nadirLocalDataSourceProvider;
    public Provider<ScreenModule27.Subcomponent.Factory> screenModule27FactoryProvider;
    /**
     * The interceptor and helper types use short names. Go by the field names only; no more is
     * shown about them.
     */
    public Provider<u.w_2> httpInterceptorProvider;
    public Provider<NadirRemoteService> nadirRemoteServiceProvider;
    public Provider<ScreenModule09.Subcomponent.Factory> screenModule09FactoryProvider;
    public Provider<com.panorama.app.util.network.NetworkHelper> networkHelperProvider;
    public Provider<com.panorama.app.data.repository.nadir.NadirRemoteDataSource> nadirRemoteDataSourceProvider;
    public Provider<ScreenModule39.Subcomponent.Factory> screenModule39FactoryProvider;
    public Provider<u.b_2> httpHelperProvider;
    public Provider<com.panorama.app.data.repository.nadir.NadirDataSource> nadirDataSourceProvider;
    public Provider<ScreenModule40.Subcomponent.Factory> screenModule40FactoryProvider;
    public Provider<u.z> apiHttpClientProvider;
    public Provider<app.nadir.repository.NadirRepository> nadirRepositoryProvider;
    public Provider<ScreenModule41.Subcomponent.Factory> screenModule41FactoryProvider;
    public Provider<f.m.i.f_2> jsonParserProvider;
    public Provider<com.panorama.app.data.local.dao.ExtraDataDao> extraDataDaoProvider;
    public Provider<ScreenModule43.Subcomponent.Factory> screenModule43FactoryProvider;
    public Provider<TourRemoteService> tourRemoteServiceProvider;
    public Provider<com.panorama.app.data.repository.extradata.ExtraDataLocalDataSource> extraDataLocalDataSourceProvider;
    /**
     * The only final field. It is set once, and the providers that build from the application
     * module depend on it.
     */
    public final ApplicationModule applicationModule;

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
    public static Provider getArrowConnectionRepositoryProvider(AppComponent2 component) {
        return component.arrowConnectionRepositoryProvider;
    }
}
