/*
 * Dagger members injector that fills two fields of a ConnectionInfoView: removeConnectionUseCase
 * from a PanoramaDependencies provider and imageLoader from a CardImageLoader provider.
 * injectMembers asks each provider for a value on every call, repository first and then presenter,
 * and hands each value to the matching static setter; those setters can also be called directly
 * with ready values.
 */
package app.panorama.connection;

import com.brivolin.app.activity.edit_area.geolocalize_panoramas.connection_info.ConnectionInfoView;

import app.card.CardImageLoader;
import app.panorama.local.PanoramaDependencies;



public final class ConnectionInfoViewInjector implements dagger.MembersInjector<ConnectionInfoView> {

    public final javax.inject.Provider<PanoramaDependencies> repositoryProvider;
    public final javax.inject.Provider<CardImageLoader> presenterProvider;

    public ConnectionInfoViewInjector(javax.inject.Provider<PanoramaDependencies> repositoryProvider, javax.inject.Provider<CardImageLoader> presenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ConnectionInfoView> create(javax.inject.Provider<PanoramaDependencies> repositoryProvider, javax.inject.Provider<CardImageLoader> presenterProvider) {
        return new ConnectionInfoViewInjector(repositoryProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ConnectionInfoView instance) {
        // get() runs once per injection, so whether views share one instance depends on how the
        // provider is scoped.
        injectRepository(instance, repositoryProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the view's field directly; this class sits in another package, so the field has to
     * stay public for this to compile.
     */
    public static void injectRepository(ConnectionInfoView instance, PanoramaDependencies repository) {
        instance.removeConnectionUseCase = repository;
    }

    public static void injectPresenter(ConnectionInfoView instance, CardImageLoader presenter) {
        instance.imageLoader = presenter;
    }
}
