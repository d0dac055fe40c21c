/*
 * Dagger module providing PublicationTypeResolver, scoped @Singleton so a component keeps one
 * instance.
 */
package publication.resolver;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ResolverModule {
    @Provides
    @Singleton
    public PublicationTypeResolver provideResolver() {
        return new PublicationTypeResolver();
    }
}
