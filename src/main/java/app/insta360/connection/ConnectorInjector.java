/*
 * A Dagger members injector that fills the service's connectionRepository field with a
 * ClientBundle from the provider. injectMembers asks the provider for a value on every call and
 * hands it to the static injectConnector, which can also be called directly with an instance
 * already in hand.
 */
package app.insta360.connection;

import com.brivolin.app.services.insta360_pro_connection.Insta360ProConnectionService;

import app.camera.remote.ClientBundle;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectorInjector implements MembersInjector<Insta360ProConnectionService> {
    private final Provider<ClientBundle> connectorProvider;

    public ConnectorInjector(Provider<ClientBundle> connectorProvider) {
        this.connectorProvider = connectorProvider;
    }

    public static MembersInjector<Insta360ProConnectionService> create(Provider<ClientBundle> connectorProvider) {
        return new ConnectorInjector(connectorProvider);
    }

    @Override
    public void injectMembers(Insta360ProConnectionService instance) {
        injectConnector(instance, connectorProvider.get());
    }

    public static void injectConnector(Insta360ProConnectionService instance, ClientBundle connector) {
        instance.connectionRepository = connector;
    }
}
