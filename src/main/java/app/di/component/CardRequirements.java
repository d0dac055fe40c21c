/*
 * Builds the graph of providers for the app's repositories, its device and street-view network
 * clients and its analytics trackers, and keeps every provider in a public field of
 * CardRequirements. initializeProviders assembles each feature as a chain. A DAO provider comes
 * from databaseProvider, local, remote and sometimes cache data sources sit on top of it, and a
 * repository factory combines them. The network chains go from an HTTP client and a base URL to a
 * Retrofit provider and then to a remote service. The feature repositories feed
 * dataRepositoryProvider, and the Firebase and Facebook trackers feed analyticsTrackerProvider.
 * Each create call receives the current value of the fields it reads, so every one of those fields
 * must already be assigned when that line runs.
 */
package app.di.component;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivolin.app.resource.database.ViewmakeDatabase;
import com.brivolin.app.resource.database.remote_dao.ExtraDataService;
import com.brivolin.app.resource.database.remote_dao.GoogleStreetViewRemoteService;
import com.brivolin.app.resource.database.remote_dao.Insta360OneXRemoteService;
import com.brivolin.app.resource.database.remote_dao.Insta360ProRemoteService;
import com.brivolin.app.resource.database.remote_dao.NadirRemoteService;
import com.brivolin.app.resource.database.remote_dao.PanoramaArrowConnectionService;
import com.brivolin.app.resource.database.remote_dao.PanoramaGroupService;
import com.brivolin.app.resource.database.remote_dao.RicohThetaRemoteService;

import app.data.analytics.facebook.client.FacebookAnalyticsClient;
import app.data.analytics.facebook.event.FacebookEventMapper;
import app.data.analytics.facebook.event.FacebookEventTracker;
import app.data.analytics.firebase.client.FirebaseAnalyticsClient;
import app.data.analytics.firebase.event.FirebaseEventMapper;
import app.data.analytics.firebase.event.FirebaseEventTracker;
import app.analytics2.AnalyticsTracker;
import app.data.database.dao.ExtraDataDao;
import app.panorama.dao.NadirDao;
import app.data.database.dao.PanoramaArrowDao;
import app.panorama.dao.PanoramaGroupDao;
import app.panorama.dao.PendingTourDownloadDao;
import app.panorama.dao.RicohThetaDao;
import app.data.repository.DataRepository;
import app.data.repository.DataRepositoryModule;
import app.data.repository.DataRepositoryModule_ProvideDataRepositoryFactory;
import app.data.repository.extradata.ExtraDataLocalDataSource;
import app.data.repository.extradata.ExtraDataLocalDataSource_Factory;
import app.data.repository.extradata.ExtraDataModule;
import app.data.repository.extradata.ExtraDataModule_ProvideExtraDataDaoFactory;
import app.data.repository.extradata.ExtraDataModule_ProvideExtraDataRepositoryFactory;
import app.data.repository.extradata.ExtraDataModule_ProvideExtraDataServiceFactory;
import app.data.repository.extradata.ExtraDataRemoteDataSource;
import app.data.repository.extradata.ExtraDataRemoteDataSource_Factory;
import app.data.repository.extradata.ExtraDataRepository;
import app.data.repository.insta360onex.Insta360OneXModule;
import app.data.repository.insta360onex.Insta360OneXModule_ProvideInsta360OneXRemoteServiceFactory;
import app.data.repository.insta360onex.Insta360OneXModule_ProvideInsta360OneXRepositoryFactory;
import app.data.repository.insta360onex.Insta360OneXRemoteDataSource;
import app.data.repository.insta360onex.Insta360OneXRemoteDataSource_Factory;
import app.data.repository.insta360onex.Insta360OneXRepository;
import app.data.repository.insta360pro.Insta360ProLocalDataSource_Factory;
import app.data.repository.insta360pro.Insta360ProModule;
import app.data.repository.insta360pro.Insta360ProModule_ProvideInsta360ProRemoteServiceFactory;
import app.data.repository.insta360pro.Insta360ProModule_ProvideInsta360ProRepositoryFactory;
import app.data.repository.insta360pro.Insta360ProRemoteDataSource;
import app.data.repository.insta360pro.Insta360ProRemoteDataSource_Factory;
import app.data.repository.insta360pro.Insta360ProRepository;
import app.item.ItemModule;
import app.data.repository.item.ItemRepository;
import app.data.repository.nadir.NadirCacheDataSource;
import app.data.repository.nadir.NadirCacheDataSource_Factory;
import app.data.repository.nadir.NadirRepository;
import app.data.repository.nadir.NadirLocalDataSource;
import app.data.repository.nadir.NadirLocalDataSource_Factory;
import app.nadir.repository.NadirModule;
import app.data.repository.nadir.NadirModule_ProvideNadirDaoFactory;
import app.data.repository.nadir.NadirModule_ProvideNadirRemoteServiceFactory;
import app.data.repository.nadir.NadirModule_ProvideNadirRepositoryFactory;
import app.data.repository.nadir.NadirRemoteDataSource;
import app.data.repository.nadir.NadirRemoteDataSource_Factory;
import app.panorama.local.PanoramaModule;
import app.data.repository.panorama.PanoramaRepository;
import app.data.repository.panoramaarrow.PanoramaArrowCacheDataSource;
import app.data.repository.panoramaarrow.PanoramaArrowCacheDataSource_Factory;
import app.data.repository.panoramaarrow.PanoramaArrowLocalDataSource;
import app.data.repository.panoramaarrow.PanoramaArrowLocalDataSource_Factory;
import app.data.repository.panoramaarrow.PanoramaArrowModule;
import app.data.repository.panoramaarrow.PanoramaArrowModule_ProvidePanoramaArrowConnectionServiceFactory;
import app.data.repository.panoramaarrow.PanoramaArrowModule_ProvidePanoramaArrowDaoFactory;
import app.data.repository.panoramaarrow.PanoramaArrowModule_ProvidePanoramaArrowRepositoryFactory;
import app.panorama.local.PanoramaArrowRemoteDataSource;
import app.data.repository.panoramaarrow.PanoramaArrowRemoteDataSource_Factory;
import app.data.repository.panoramaarrow.PanoramaArrowRepository;
import app.data.repository.panoramagroup.PanoramaGroupCacheDataSource;
import app.data.repository.panoramagroup.PanoramaGroupCacheDataSource_Factory;
import app.data.repository.panoramagroup.PanoramaGroupLocalDataSource;
import app.data.repository.panoramagroup.PanoramaGroupLocalDataSource_Factory;
import app.data.repository.panoramagroup.PanoramaGroupModule;
import app.data.repository.panoramagroup.PanoramaGroupModule_ProvidePanoramaGroupRepositoryFactory;
import app.data.repository.panoramagroup.PanoramaGroupModule_ProvidePanoramaGroupServiceFactory;
import app.data.repository.panoramagroup.PanoramaGroupRemoteDataSource;
import app.data.repository.panoramagroup.PanoramaGroupRemoteDataSource_Factory;
import app.data.repository.panoramagroup.PanoramaGroupRepository;
import app.data.repository.pendingdownload.PendingTourDownloadLocalDataSource;
import app.data.repository.pendingdownload.PendingTourDownloadLocalDataSource_Factory;
import app.data.repository.pendingdownload.PendingTourDownloadModule;
import app.data.repository.pendingdownload.PendingTourDownloadModule_ProvidePendingTourDownloadDaoFactory;
import app.data.repository.pendingdownload.PendingTourDownloadModule_ProvidePendingTourDownloadRepositoryFactory;
import app.data.repository.pendingdownload.PendingTourDownloadReader;
import app.data.repository.pendingdownload.PendingTourDownloadReader_Factory;
import app.data.repository.pendingdownload.PendingTourDownloadRepository;
import app.data.repository.pendingdownload.PendingTourDownloadWriter;
import app.data.repository.pendingdownload.PendingTourDownloadWriter_Factory;
import app.camera.remote.RemoteModule;
import app.data.repository.remote.RemoteRepository;
import app.data.repository.ricohtheta.RicohThetaLocalDataSource;
import app.data.repository.ricohtheta.RicohThetaLocalDataSource_Factory;
import app.data.repository.ricohtheta.RicohThetaModule;
import app.data.repository.ricohtheta.RicohThetaModule_ProvideRicohThetaDaoFactory;
import app.data.repository.ricohtheta.RicohThetaModule_ProvideRicohThetaRemoteServiceFactory;
import app.data.repository.ricohtheta.RicohThetaModule_ProvideRicohThetaRepositoryFactory;
import app.data.repository.ricohtheta.RicohThetaRemoteDataSource;
import app.data.repository.ricohtheta.RicohThetaRemoteDataSource_Factory;
import app.data.repository.ricohtheta.RicohThetaRepository;
import app.streetview.google.StreetViewModule;
import app.data.repository.streetview.StreetViewModule_ProvideGoogleStreetViewRemoteServiceFactory;
import app.data.repository.streetview.StreetViewModule_ProvideStreetViewRepositoryFactory;
import app.data.repository.streetview.StreetViewRemoteDataSource;
import app.data.repository.streetview.StreetViewRemoteDataSource_Factory;
import app.data.repository.streetview.StreetViewRepository;
import app.data.repository.tour.TourRepository;
import app.tour.repository.TourRepositoryModule;
import app.user.repo.UserModule;
import app.user.repo.UserRepository;
import app.di.modules.AnalyticsModule;
import app.di.analytics.AnalyticsModule_ProvideAnalyticsTrackerFactory;
import app.di.analytics.FacebookEventMapperModule;
import app.di.analytics.FacebookEventMapperModule_ProvideFacebookEventMapperFactory;
import app.di.analytics.FacebookModule;
import app.di.analytics.FacebookModule_ProvideFacebookAnalyticsClientFactory;
import app.di.analytics.FacebookModule_ProvideFacebookLoggerFactory;
import app.di.analytics.FacebookTrackerModule;
import app.di.analytics.FacebookTrackerModule_ProvideFacebookEventTrackerFactory;
import app.di.analytics.FirebaseEventMapperModule;
import app.di.analytics.FirebaseEventMapperModule_ProvideFirebaseEventMapperFactory;
import app.di.analytics.FirebaseModule;
import app.di.analytics.FirebaseModule_ProvideFirebaseAnalyticsClientFactory;
import app.di.analytics.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import app.di.analytics.FirebaseTrackerModule;
import app.di.analytics.FirebaseTrackerModule_ProvideFirebaseEventTrackerFactory;
import app.database.module.DatabaseModule;
import app.di.injectors.SyraNexCreatorServiceModule;
import app.di.injectors.UpdateServiceModule;
import app.di.injectors.UploadServiceModule;
import app.di.insta360onex.Insta360OneXNetworkModule;
import app.di.insta360onex.Insta360OneXNetworkModule_ProvideBaseUrlFactory;
import app.di.insta360onex.Insta360OneXNetworkModule_ProvideHttpClientFactory;
import app.di.insta360onex.Insta360OneXNetworkModule_ProvideRetrofitFactory;
import app.di.insta360pro.Insta360ProNetworkModule;
import app.di.insta360pro.Insta360ProNetworkModule_ProvideBaseUrlFactory;
import app.di.insta360pro.Insta360ProNetworkModule_ProvideHttpClientFactory;
import app.di.insta360pro.Insta360ProNetworkModule_ProvideRetrofitFactory;
import app.di.network.ApiModule;
import app.di.network.HttpModule;
import app.di.resolver.core.Resolver;
import publication.resolver.ResolverModule;
import app.di.resolver.core.ResolverModule_ProvideResolverFactory;
import app.di.ricohtheta.RicohThetaNetworkModule;
import app.di.ricohtheta.RicohThetaNetworkModule_ProvideBaseUrlFactory;
import app.di.ricohtheta.RicohThetaNetworkModule_ProvideHttpClientFactory;
import app.di.ricohtheta.RicohThetaNetworkModule_ProvideRetrofitFactory;
import service.di.ServiceModule;
import app.di.streetview.StreetViewNetworkModule;
import app.di.streetview.StreetViewNetworkModule_ProvideBaseUrlFactory;
import app.di.streetview.StreetViewNetworkModule_ProvideHttpClientFactory;
import app.di.streetview.StreetViewNetworkModule_ProvideRetrofitFactory;

import retrofit2.Retrofit;

/**
 * Exposes every provider as a public field, so any holder of this object can read or replace one.
 * Replacing a field after initializeProviders has run does not change the providers already built
 * from it, because Java passed them the old reference rather than the field itself.
 */
public final class CardRequirements implements AppComponent2 {
    /**
     * The field declaration order does not match the build order. For example, the extraData
     * providers are declared first but assigned near the end of initializeProviders, so use the
     * method body, not this list, to work out dependencies.
     */
    public n.b.c_2<ExtraDataService> extraDataServiceProvider;
    public n.b.c_2<ExtraDataRemoteDataSource> extraDataRemoteDataSourceProvider;
    public n.b.c_2<ExtraDataRepository> extraDataRepositoryProvider;
    /**
     * tourRepositoryProvider, remoteRepositoryProvider, itemRepositoryProvider,
     * userRepositoryProvider and panoramaRepositoryProvider are only read in initializeProviders,
     * where they are passed to the dataRepositoryProvider factory. Each must hold its provider
     * before that line runs. Otherwise the reference field's default null is what gets passed.
     */
    public n.b.c_2<TourRepository> tourRepositoryProvider;
    public n.b.c_2<DataRepository> dataRepositoryProvider;
    /**
     * The Firebase chain uses the fields from here through firebaseEventTrackerProvider. The
     * Facebook chain uses facebookEventMapperProvider and the three fields after
     * remoteRepositoryProvider. analyticsTrackerProvider joins both chains.
     */
    public n.b.c_2<FirebaseEventMapper> firebaseEventMapperProvider;
    public n.b.c_2<FirebaseAnalytics> firebaseAnalyticsProvider;
    public n.b.c_2<FirebaseAnalyticsClient> firebaseAnalyticsClientProvider;
    public n.b.c_2<FirebaseEventTracker> firebaseEventTrackerProvider;
    public n.b.c_2<FacebookEventMapper> facebookEventMapperProvider;
    public n.b.c_2<RemoteRepository> remoteRepositoryProvider;
    /**
     * Built from contextProvider and consumed only by the facebookAnalyticsClientProvider factory.
     * Its element type is used as declared here.
     */
    public n.b.c_2<f.k.j0.h_2> facebookLoggerProvider;
    public n.b.c_2<FacebookAnalyticsClient> facebookAnalyticsClientProvider;
    public n.b.c_2<FacebookEventTracker> facebookEventTrackerProvider;
    public n.b.c_2<AnalyticsTracker> analyticsTrackerProvider;
    public n.b.c_2<RicohThetaDao> ricohThetaDaoProvider;
    public n.b.c_2<ItemRepository> itemRepositoryProvider;
    public n.b.c_2<RicohThetaLocalDataSource> ricohThetaLocalDataSourceProvider;
    /**
     * Four u.z providers exist, one each for the RicohTheta, Insta360Pro, Insta360OneX and
     * street-view chains. Each is passed only to the Retrofit factory of its own chain, so a
     * change to one reaches no other chain.
     */
    public n.b.c_2<u.z> ricohThetaHttpClientProvider;
    /**
     * Four String providers hold the base URLs for the same four chains. Each is paired with its
     * chain's u.z provider in the Retrofit factory. Unlike the client and Retrofit providers, they
     * are stored without the g.m.g_2.b wrapper.
     */
    public n.b.c_2<String> ricohThetaBaseUrlProvider;
    public n.b.c_2<Retrofit> ricohThetaRetrofitProvider;
    public n.b.c_2<RicohThetaRemoteService> ricohThetaRemoteServiceProvider;
    public n.b.c_2<RicohThetaRemoteDataSource> ricohThetaRemoteDataSourceProvider;
    public n.b.c_2<PanoramaRepository> panoramaRepositoryProvider;
    public n.b.c_2<RicohThetaRepository> ricohThetaRepositoryProvider;
    public n.b.c_2<PanoramaGroupDao> panoramaGroupDaoProvider;
    public n.b.c_2<u.z> insta360ProHttpClientProvider;
    public n.b.c_2<PanoramaGroupLocalDataSource> panoramaGroupLocalDataSourceProvider;
    public n.b.c_2<String> insta360ProBaseUrlProvider;
    public n.b.c_2<PanoramaGroupService> panoramaGroupServiceProvider;
    public n.b.c_2<Retrofit> insta360ProRetrofitProvider;
    public n.b.c_2<PanoramaGroupRemoteDataSource> panoramaGroupRemoteDataSourceProvider;
    public n.b.c_2<Insta360ProRemoteService> insta360ProRemoteServiceProvider;
    public n.b.c_2<PanoramaGroupCacheDataSource> panoramaGroupCacheDataSourceProvider;
    public n.b.c_2<Insta360ProRemoteDataSource> insta360ProRemoteDataSourceProvider;
    public n.b.c_2<PanoramaGroupRepository> panoramaGroupRepositoryProvider;
    public n.b.c_2<Insta360ProRepository> insta360ProRepositoryProvider;
    /**
     * The injector subcomponent factory providers for the upload, update and SyraNexCreator
     * services are neither assigned nor read in initializeProviders.
     */
    public n.b.c_2<UploadServiceModule.InjectorSubcomponent.Factory> uploadServiceInjectorFactoryProvider;
    public n.b.c_2<PanoramaArrowDao> panoramaArrowDaoProvider;
    public n.b.c_2<u.z> insta360OneXHttpClientProvider;
    public n.b.c_2<UpdateServiceModule.InjectorSubcomponent.Factory> updateServiceInjectorFactoryProvider;
    public n.b.c_2<PanoramaArrowLocalDataSource> panoramaArrowLocalDataSourceProvider;
    public n.b.c_2<String> insta360OneXBaseUrlProvider;
    public n.b.c_2<PanoramaArrowConnectionService> panoramaArrowConnectionServiceProvider;
    public n.b.c_2<Retrofit> insta360OneXRetrofitProvider;
    public n.b.c_2<SyraNexCreatorServiceModule.InjectorSubcomponent.Factory> syraNexCreatorServiceInjectorFactoryProvider;
    public n.b.c_2<PanoramaArrowRemoteDataSource> panoramaArrowRemoteDataSourceProvider;
    public n.b.c_2<Insta360OneXRemoteService> insta360OneXRemoteServiceProvider;
    public n.b.c_2<PanoramaArrowCacheDataSource> panoramaArrowCacheDataSourceProvider;
    public n.b.c_2<Insta360OneXRemoteDataSource> insta360OneXRemoteDataSourceProvider;
    public n.b.c_2<PanoramaArrowRepository> panoramaArrowRepositoryProvider;
    public n.b.c_2<Insta360OneXRepository> insta360OneXRepositoryProvider;
    public n.b.c_2<PendingTourDownloadDao> pendingTourDownloadDaoProvider;
    /**
     * Assigned last in initializeProviders, from resolverModule alone. No other line there reads
     * it, so its position carries no ordering constraint.
     */
    public n.b.c_2<Resolver> resolverProvider;
    /**
     * Read by the FirebaseAnalytics and Facebook logger factories, so it must be assigned before
     * initializeProviders reaches the Firebase chain.
     */
    public n.b.c_2<Context> contextProvider;
    public n.b.c_2<PendingTourDownloadLocalDataSource> pendingTourDownloadLocalDataSourceProvider;
    /**
     * Read by five DAO factories: panoramaArrow, pendingTourDownload, nadir, extraData and
     * ricohTheta. It has to be set before initializeProviders runs, because the first of those
     * reads comes early in the method.
     */
    public n.b.c_2<ViewmakeDatabase> databaseProvider;
    public n.b.c_2<PendingTourDownloadWriter> pendingTourDownloadWriterProvider;
    public n.b.c_2<PendingTourDownloadReader> pendingTourDownloadReaderProvider;
    public n.b.c_2<PendingTourDownloadRepository> pendingTourDownloadRepositoryProvider;
    public n.b.c_2<u.z> streetViewHttpClientProvider;
    public n.b.c_2<String> streetViewBaseUrlProvider;
    public n.b.c_2<Retrofit> streetViewRetrofitProvider;
    /**
     * The Retrofit provider shared by four service factories: the PanoramaGroup service, the
     * PanoramaArrow connection service, the Nadir remote service and the ExtraData service. The
     * camera and street-view chains use their own Retrofit fields instead.
     */
    public n.b.c_2<Retrofit> retrofitProvider;
    public n.b.c_2<GoogleStreetViewRemoteService> googleStreetViewRemoteServiceProvider;
    public n.b.c_2<StreetViewRemoteDataSource> streetViewRemoteDataSourceProvider;
    public n.b.c_2<StreetViewRepository> streetViewRepositoryProvider;
    public n.b.c_2<NadirDao> nadirDaoProvider;
    public n.b.c_2<UserRepository> userRepositoryProvider;
    public n.b.c_2<NadirLocalDataSource> nadirLocalDataSourceProvider;
    /**
     * Read only by the street-view HTTP client factory. The three camera HTTP clients are created
     * from their network modules alone.
     */
    public n.b.c_2<u.w_2> interceptorProvider;
    public n.b.c_2<NadirRemoteService> nadirRemoteServiceProvider;
    public n.b.c_2<NadirRemoteDataSource> nadirRemoteDataSourceProvider;
    public n.b.c_2<NadirCacheDataSource> nadirCacheDataSourceProvider;
    public n.b.c_2<NadirRepository> nadirRepositoryProvider;
    public n.b.c_2<ExtraDataDao> extraDataDaoProvider;
    public n.b.c_2<ExtraDataLocalDataSource> extraDataLocalDataSourceProvider;

    // Wires the repository, device network and analytics providers.
    private void initializeProviders(ContextModule contextModule, DatabaseModule databaseModule, ApiModule apiModule,
            HttpModule httpModule, DataRepositoryModule dataRepositoryModule, TourRepositoryModule tourRepositoryModule,
            RemoteModule remoteModule, ItemModule itemModule, UserModule userModule, PanoramaModule panoramaModule,
            PanoramaGroupModule panoramaGroupModule, PanoramaArrowModule panoramaArrowModule,
            PendingTourDownloadModule pendingTourDownloadModule, ExtraDataModule extraDataModule,
            RicohThetaModule ricohThetaModule, RicohThetaNetworkModule ricohThetaNetworkModule,
            StreetViewModule streetViewModule, StreetViewNetworkModule streetViewNetworkModule,
            Insta360ProModule insta360ProModule, Insta360ProNetworkModule insta360ProNetworkModule,
            NadirModule nadirModule, Insta360OneXModule insta360OneXModule,
            Insta360OneXNetworkModule insta360OneXNetworkModule, ServiceModule serviceModule,
            AnalyticsModule analyticsModule, FirebaseTrackerModule firebaseTrackerModule,
            FirebaseModule firebaseModule, FirebaseEventMapperModule firebaseEventMapperModule,
            FacebookTrackerModule facebookTrackerModule, FacebookModule facebookModule,
            FacebookEventMapperModule facebookEventMapperModule, ResolverModule resolverModule) {
        // The PanoramaGroup chain opens the method. Its local data source and its cache data
        // source (built below) wrap the same panoramaGroupDaoProvider. This method reads that DAO
        // provider but does not assign it, so it must be set beforehand.
        panoramaGroupLocalDataSourceProvider = PanoramaGroupLocalDataSource_Factory.create(panoramaGroupDaoProvider);
        // Obtains the service from the shared retrofitProvider. Service and repository providers
        // are wrapped in g.m.g_2.b here, while data-source factories are stored unwrapped. Keep
        // that split when adding a chain.
        panoramaGroupServiceProvider = g.m.g_2.b(PanoramaGroupModule_ProvidePanoramaGroupServiceFactory.create(panoramaGroupModule, retrofitProvider));
        panoramaGroupRemoteDataSourceProvider = PanoramaGroupRemoteDataSource_Factory.create(panoramaGroupServiceProvider);
        panoramaGroupCacheDataSourceProvider = PanoramaGroupCacheDataSource_Factory.create(panoramaGroupDaoProvider);
        // Takes local, remote and cache providers in that order. It must stay after the three
        // lines above, since it copies their field values at this moment. Moved above them, it
        // would receive null for each.
        panoramaGroupRepositoryProvider = g.m.g_2.b(PanoramaGroupModule_ProvidePanoramaGroupRepositoryFactory.create(panoramaGroupModule, panoramaGroupLocalDataSourceProvider, panoramaGroupRemoteDataSourceProvider, panoramaGroupCacheDataSourceProvider));
        // The PanoramaArrow chain mirrors PanoramaGroup but builds its own DAO here from
        // databaseProvider. The local and cache data sources below both wrap this one DAO
        // provider.
        panoramaArrowDaoProvider = g.m.g_2.b(PanoramaArrowModule_ProvidePanoramaArrowDaoFactory.create(panoramaArrowModule, databaseProvider));
        panoramaArrowLocalDataSourceProvider = PanoramaArrowLocalDataSource_Factory.create(panoramaArrowDaoProvider);
        // Like the PanoramaGroup service, this connection service is created from the shared
        // retrofitProvider rather than a chain-specific Retrofit.
        panoramaArrowConnectionServiceProvider = g.m.g_2.b(PanoramaArrowModule_ProvidePanoramaArrowConnectionServiceFactory.create(panoramaArrowModule, retrofitProvider));
        panoramaArrowRemoteDataSourceProvider = PanoramaArrowRemoteDataSource_Factory.create(panoramaArrowConnectionServiceProvider);
        panoramaArrowCacheDataSourceProvider = PanoramaArrowCacheDataSource_Factory.create(panoramaArrowDaoProvider);
        panoramaArrowRepositoryProvider = g.m.g_2.b(PanoramaArrowModule_ProvidePanoramaArrowRepositoryFactory.create(panoramaArrowModule, panoramaArrowLocalDataSourceProvider, panoramaArrowRemoteDataSourceProvider, panoramaArrowCacheDataSourceProvider));
        // The PendingTourDownload chain has one DAO provider, shared by the local data source, the
        // writer and the reader on the next three lines.
        pendingTourDownloadDaoProvider = g.m.g_2.b(PendingTourDownloadModule_ProvidePendingTourDownloadDaoFactory.create(pendingTourDownloadModule, databaseProvider));
        pendingTourDownloadLocalDataSourceProvider = PendingTourDownloadLocalDataSource_Factory.create(pendingTourDownloadDaoProvider);
        pendingTourDownloadWriterProvider = PendingTourDownloadWriter_Factory.create(pendingTourDownloadDaoProvider);
        pendingTourDownloadReaderProvider = PendingTourDownloadReader_Factory.create(pendingTourDownloadDaoProvider);
        // Combines local, writer and reader providers. This chain has no remote or cache data
        // source and touches no Retrofit provider.
        pendingTourDownloadRepositoryProvider = g.m.g_2.b(PendingTourDownloadModule_ProvidePendingTourDownloadRepositoryFactory.create(pendingTourDownloadModule, pendingTourDownloadLocalDataSourceProvider, pendingTourDownloadWriterProvider, pendingTourDownloadReaderProvider));
        // The only HTTP client built with interceptorProvider and httpCacheProvider. The
        // RicohTheta, Insta360Pro and Insta360OneX clients below take only their network module.
        streetViewHttpClientProvider = g.m.g_2.b(StreetViewNetworkModule_ProvideHttpClientFactory.create(streetViewNetworkModule, interceptorProvider, httpCacheProvider));
        streetViewBaseUrlProvider = StreetViewNetworkModule_ProvideBaseUrlFactory.create(streetViewNetworkModule);
        // The street-view Retrofit is built from its own client and base URL. The service on the
        // next line uses it, not the shared retrofitProvider.
        streetViewRetrofitProvider = g.m.g_2.b(StreetViewNetworkModule_ProvideRetrofitFactory.create(streetViewNetworkModule, streetViewHttpClientProvider, streetViewBaseUrlProvider));
        googleStreetViewRemoteServiceProvider = g.m.g_2.b(StreetViewModule_ProvideGoogleStreetViewRemoteServiceFactory.create(streetViewModule, streetViewRetrofitProvider));
        streetViewRemoteDataSourceProvider = StreetViewRemoteDataSource_Factory.create(googleStreetViewRemoteServiceProvider);
        // The street-view repository receives only a remote data source, so this chain has no DAO,
        // local source or cache source.
        streetViewRepositoryProvider = g.m.g_2.b(StreetViewModule_ProvideStreetViewRepositoryFactory.create(streetViewModule, streetViewRemoteDataSourceProvider));
        // The Nadir chain follows the PanoramaGroup shape: one DAO from databaseProvider shared by
        // the local and cache data sources, and a service from the shared retrofitProvider.
        nadirDaoProvider = g.m.g_2.b(NadirModule_ProvideNadirDaoFactory.create(nadirModule, databaseProvider));
        nadirLocalDataSourceProvider = NadirLocalDataSource_Factory.create(nadirDaoProvider);
        nadirRemoteServiceProvider = g.m.g_2.b(NadirModule_ProvideNadirRemoteServiceFactory.create(nadirModule, retrofitProvider));
        // The only remote data source in this method built with a second argument, gsonProvider,
        // alongside its service provider.
        nadirRemoteDataSourceProvider = NadirRemoteDataSource_Factory.create(nadirRemoteServiceProvider, gsonProvider);
        nadirCacheDataSourceProvider = NadirCacheDataSource_Factory.create(nadirDaoProvider);
        nadirRepositoryProvider = g.m.g_2.b(NadirModule_ProvideNadirRepositoryFactory.create(nadirModule, nadirLocalDataSourceProvider, nadirRemoteDataSourceProvider, nadirCacheDataSourceProvider));
        // The ExtraData chain uses a DAO from databaseProvider and a service from the shared
        // retrofitProvider. Its repository, two lines down, takes only local and remote sources,
        // with no cache source.
        extraDataDaoProvider = g.m.g_2.b(ExtraDataModule_ProvideExtraDataDaoFactory.create(extraDataModule, databaseProvider));
        extraDataLocalDataSourceProvider = ExtraDataLocalDataSource_Factory.create(extraDataDaoProvider);
        extraDataServiceProvider = g.m.g_2.b(ExtraDataModule_ProvideExtraDataServiceFactory.create(extraDataModule, retrofitProvider));
        extraDataRemoteDataSourceProvider = ExtraDataRemoteDataSource_Factory.create(extraDataServiceProvider);
        extraDataRepositoryProvider = g.m.g_2.b(ExtraDataModule_ProvideExtraDataRepositoryFactory.create(extraDataModule, extraDataLocalDataSourceProvider, extraDataRemoteDataSourceProvider));
        // Aggregates eleven repository providers: tour, remote, item, user, panorama,
        // panoramaGroup, panoramaArrow, pendingTourDownload, streetView, nadir and extraData. The
        // last six of these are built above in this method, so this line must come after all of
        // them. The RicohTheta, Insta360Pro and Insta360OneX repositories are built later and are
        // not passed here.
        dataRepositoryProvider = g.m.g_2.b(DataRepositoryModule_ProvideDataRepositoryFactory.create(dataRepositoryModule, tourRepositoryProvider, remoteRepositoryProvider, itemRepositoryProvider, userRepositoryProvider, panoramaRepositoryProvider, panoramaGroupRepositoryProvider, panoramaArrowRepositoryProvider, pendingTourDownloadRepositoryProvider, streetViewRepositoryProvider, nadirRepositoryProvider, extraDataRepositoryProvider));
        // The Firebase event mapper is created from its module alone, with no other provider as
        // input.
        firebaseEventMapperProvider = g.m.g_2.b(FirebaseEventMapperModule_ProvideFirebaseEventMapperFactory.create(firebaseEventMapperModule));
        // FirebaseAnalytics, the Firebase library's entry point, is created from contextProvider.
        // The client on the next line wraps this provider, so the order of the two lines is fixed.
        firebaseAnalyticsProvider = g.m.g_2.b(FirebaseModule_ProvideFirebaseAnalyticsFactory.create(firebaseModule, contextProvider));
        firebaseAnalyticsClientProvider = g.m.g_2.b(FirebaseModule_ProvideFirebaseAnalyticsClientFactory.create(firebaseModule, firebaseAnalyticsProvider));
        // The Firebase tracker combines the mapper and the client. It must follow both lines above
        // it.
        firebaseEventTrackerProvider = g.m.g_2.b(FirebaseTrackerModule_ProvideFirebaseEventTrackerFactory.create(firebaseTrackerModule, firebaseEventMapperProvider, firebaseAnalyticsClientProvider));
        facebookEventMapperProvider = g.m.g_2.b(FacebookEventMapperModule_ProvideFacebookEventMapperFactory.create(facebookEventMapperModule));
        // The Facebook chain mirrors Firebase: the mapper from its module, the logger from
        // contextProvider, the client from the logger, and the tracker from the mapper and client.
        facebookLoggerProvider = g.m.g_2.b(FacebookModule_ProvideFacebookLoggerFactory.create(facebookModule, contextProvider));
        facebookAnalyticsClientProvider = g.m.g_2.b(FacebookModule_ProvideFacebookAnalyticsClientFactory.create(facebookModule, facebookLoggerProvider));
        facebookEventTrackerProvider = g.m.g_2.b(FacebookTrackerModule_ProvideFacebookEventTrackerFactory.create(facebookTrackerModule, facebookEventMapperProvider, facebookAnalyticsClientProvider));
        // Combines the Firebase tracker and the Facebook tracker, in that argument order. It must
        // stay after both chains are built.
        analyticsTrackerProvider = g.m.g_2.b(AnalyticsModule_ProvideAnalyticsTrackerFactory.create(analyticsModule, firebaseEventTrackerProvider, facebookEventTrackerProvider));
        // The RicohTheta chain pairs a DAO-backed local data source with a remote data source
        // reached through its own client, base URL and Retrofit. It is built after
        // dataRepositoryProvider and is not fed into it.
        ricohThetaDaoProvider = g.m.g_2.b(RicohThetaModule_ProvideRicohThetaDaoFactory.create(ricohThetaModule, databaseProvider));
        ricohThetaLocalDataSourceProvider = RicohThetaLocalDataSource_Factory.create(ricohThetaDaoProvider);
        // The camera HTTP clients take only their network module, so they share no interceptor or
        // cache provider with the street-view client.
        ricohThetaHttpClientProvider = g.m.g_2.b(RicohThetaNetworkModule_ProvideHttpClientFactory.create(ricohThetaNetworkModule));
        ricohThetaBaseUrlProvider = RicohThetaNetworkModule_ProvideBaseUrlFactory.create(ricohThetaNetworkModule);
        // The Retrofit is built from the chain's own client and base URL, which must be assigned
        // on the two lines above it.
        ricohThetaRetrofitProvider = g.m.g_2.b(RicohThetaNetworkModule_ProvideRetrofitFactory.create(ricohThetaNetworkModule, ricohThetaHttpClientProvider, ricohThetaBaseUrlProvider));
        // The remote service uses ricohThetaRetrofitProvider, not the shared retrofitProvider, so
        // changing the shared one leaves this chain alone.
        ricohThetaRemoteServiceProvider = g.m.g_2.b(RicohThetaModule_ProvideRicohThetaRemoteServiceFactory.create(ricohThetaModule, ricohThetaRetrofitProvider));
        ricohThetaRemoteDataSourceProvider = RicohThetaRemoteDataSource_Factory.create(ricohThetaRemoteServiceProvider);
        // The repository takes local and remote sources only. There is no cache data source for
        // this chain.
        ricohThetaRepositoryProvider = g.m.g_2.b(RicohThetaModule_ProvideRicohThetaRepositoryFactory.create(ricohThetaModule, ricohThetaLocalDataSourceProvider, ricohThetaRemoteDataSourceProvider));
        // The Insta360Pro chain has no DAO. It builds a client, a base URL, a Retrofit, a service
        // and a remote data source in that order, each reading the field set just before it.
        insta360ProHttpClientProvider = g.m.g_2.b(Insta360ProNetworkModule_ProvideHttpClientFactory.create(insta360ProNetworkModule));
        insta360ProBaseUrlProvider = Insta360ProNetworkModule_ProvideBaseUrlFactory.create(insta360ProNetworkModule);
        insta360ProRetrofitProvider = g.m.g_2.b(Insta360ProNetworkModule_ProvideRetrofitFactory.create(insta360ProNetworkModule, insta360ProHttpClientProvider, insta360ProBaseUrlProvider));
        insta360ProRemoteServiceProvider = g.m.g_2.b(Insta360ProModule_ProvideInsta360ProRemoteServiceFactory.create(insta360ProModule, insta360ProRetrofitProvider));
        insta360ProRemoteDataSourceProvider = Insta360ProRemoteDataSource_Factory.create(insta360ProRemoteServiceProvider);
        // The local data source comes from an argument-less factory created inline and not stored
        // in a field. Every repository built from this line gets that one factory instance, and
        // nothing else can reach it.
        insta360ProRepositoryProvider = g.m.g_2.b(Insta360ProModule_ProvideInsta360ProRepositoryFactory.create(insta360ProModule, Insta360ProLocalDataSource_Factory.create(), insta360ProRemoteDataSourceProvider));
        // The Insta360OneX chain follows the same client, base URL, Retrofit, service and remote
        // data source order as Insta360Pro, using its own fields throughout.
        insta360OneXHttpClientProvider = g.m.g_2.b(Insta360OneXNetworkModule_ProvideHttpClientFactory.create(insta360OneXNetworkModule));
        insta360OneXBaseUrlProvider = Insta360OneXNetworkModule_ProvideBaseUrlFactory.create(insta360OneXNetworkModule);
        insta360OneXRetrofitProvider = g.m.g_2.b(Insta360OneXNetworkModule_ProvideRetrofitFactory.create(insta360OneXNetworkModule, insta360OneXHttpClientProvider, insta360OneXBaseUrlProvider));
        insta360OneXRemoteServiceProvider = g.m.g_2.b(Insta360OneXModule_ProvideInsta360OneXRemoteServiceFactory.create(insta360OneXModule, insta360OneXRetrofitProvider));
        insta360OneXRemoteDataSourceProvider = Insta360OneXRemoteDataSource_Factory.create(insta360OneXRemoteServiceProvider);
        // The repository is built from the remote data source alone, like the street-view
        // repository, so this chain keeps no local or cache data.
        insta360OneXRepositoryProvider = g.m.g_2.b(Insta360OneXModule_ProvideInsta360OneXRepositoryFactory.create(insta360OneXModule, insta360OneXRemoteDataSourceProvider));
        // The resolver is created from resolverModule only. No other provider in this method reads
        // it, so it could move without changing any other wiring.
        resolverProvider = g.m.g_2.b(ResolverModule_ProvideResolverFactory.create(resolverModule));
    }
}
