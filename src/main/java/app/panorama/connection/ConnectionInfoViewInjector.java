package app.panorama.connection;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;

import app.card.CardImageLoader;
import app.panorama.local.PanoramaDependencies;

import g.MembersInjector;

import n.b.Provider;

/**
 * Members injector that assigns the two provided dependencies straight into the view's public
 * fields.
 */
public final class ConnectionInfoViewInjector implements MembersInjector<ConnectionInfoView> {

    public final Provider<PanoramaDependencies> repositoryProvider;
    public final Provider<CardImageLoader> presenterProvider;

    public ConnectionInfoViewInjector(Provider<PanoramaDependencies> repositoryProvider, Provider<CardImageLoader> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConnectionInfoView> create(Provider<PanoramaDependencies> repositoryProvider, Provider<CardImageLoader> presenterProvider) {
        return new ConnectionInfoViewInjector(repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ConnectionInfoView instance) {
        injectRepository(instance, repositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectRepository(ConnectionInfoView instance, PanoramaDependencies repository) {
        // The repository dependency is stored in the field named removeConnectionUseCase.
        instance.removeConnectionUseCase = repository;
    }

    public static void injectPresenter(ConnectionInfoView instance, CardImageLoader presenter) {
        instance.imageLoader = presenter;
    }
}
