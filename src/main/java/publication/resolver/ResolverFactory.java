/*
 * Dagger-style factory that builds the resolver by calling the module on each get() and rejects a
 * null result.
 */
package publication.resolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResolverFactory implements Factory<PublicationTypeResolver> {
    public final ResolverModule module;

    public ResolverFactory(ResolverModule module) {
        this.module = module;
    }

    public static ResolverFactory create(ResolverModule module) {
        return new ResolverFactory(module);
    }

    public static PublicationTypeResolver provideResolver(ResolverModule module) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublicationTypeResolver get() {
        // No caching here; each call returns whatever the module returns, which is a new instance.
        return provideResolver(module);
    }
}
