/*
 * Dagger factory that builds the item controller on each get call. It takes a repository, a writer
 * and a reader from their providers, in that order, and passes them to the module's provides
 * method.
 */
package app.item;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemModule_ProvideItemControllerFactory implements Factory<ItemController> {
  public final ItemModule module;
  public final Provider<ItemRepository> repositoryProvider;
  public final Provider<ItemWriter> writerProvider;
  public final Provider<ItemReader> readerProvider;

  public ItemModule_ProvideItemControllerFactory(ItemModule module,
      Provider<ItemRepository> repositoryProvider,
      Provider<ItemWriter> writerProvider,
      Provider<ItemReader> readerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.writerProvider = writerProvider;
    this.readerProvider = readerProvider;
  }

  public static ItemModule_ProvideItemControllerFactory create(ItemModule module,
      Provider<ItemRepository> repositoryProvider,
      Provider<ItemWriter> writerProvider,
      Provider<ItemReader> readerProvider) {
    return new ItemModule_ProvideItemControllerFactory(module, repositoryProvider, writerProvider, readerProvider);
  }

  /**
   * Calls the module method directly; a null result throws a NullPointerException carrying the
   * message below instead of being injected.
   */
  public static ItemController proxyProvideItemController(ItemModule instance,
      ItemRepository repository,
      ItemWriter writer,
      ItemReader reader) {
    return Preconditions.checkNotNull(instance.provideItemController(repository, writer, reader), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemController get() {
    // Nothing is cached here: every call fetches fresh values from all three providers and runs
    // the module method again.
    return proxyProvideItemController(module, repositoryProvider.get(), writerProvider.get(), readerProvider.get());
  }
}
