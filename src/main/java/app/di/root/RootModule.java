/*
 * Declares an empty root module whose only effect is to include the bindings of ResolverModule.
 */
package app.di.root;

import publication.resolver.ResolverModule;

import dagger.Module;

@Module(includes = {
    ResolverModule.class
})
public class RootModule {
}
