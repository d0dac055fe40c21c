/*
 * Dagger factory that builds the page controller on each get call. It takes a repository, a writer
 * and a reader from their providers, in that order, and passes them to the module's provides
 * method.
 */
package app.page;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PageModule_ProvideControllerFactory implements Factory<PageController> {
  public final PageModule module;
  public final Provider<PageRepository> repositoryProvider;
  public final Provider<PageWriter> writerProvider;
  public final Provider<PageReader> readerProvider;

  public PageModule_ProvideControllerFactory(PageModule module,
      Provider<PageRepository> repositoryProvider,
      Provider<PageWriter> writerProvider,
      Provider<PageReader> readerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.writerProvider = writerProvider;
    this.readerProvider = readerProvider;
  }

  public static PageModule_ProvideControllerFactory create(PageModule module,
      Provider<PageRepository> repositoryProvider,
      Provider<PageWriter> writerProvider,
      Provider<PageReader> readerProvider) {
    return new PageModule_ProvideControllerFactory(module, repositoryProvider, writerProvider, readerProvider);
  }

  /**
   * Calls the module method directly; a null controller throws a NullPointerException carrying the
   * message below rather than being injected.
   */
  public static PageController proxyProvideController(PageModule instance,
      PageRepository repository,
      PageWriter writer,
      PageReader reader) {
    return Preconditions.checkNotNull(instance.provideController(repository, writer, reader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PageController get() {
    // Nothing is cached here: every call fetches from all three providers and runs the module
    // method again.
    return proxyProvideController(module, repositoryProvider.get(), writerProvider.get(), readerProvider.get());
  }
}
