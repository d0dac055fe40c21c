/*
 * Tells Dagger how to get the item DAO from the shared database object and how to assemble the
 * item controller; both bindings are singletons within their component.
 */
package app.item;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PendingDownloadDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ItemModule {

	@Provides
	@Singleton
    public PendingDownloadDao provideItemDao(ViewmakeDatabase database) {
		return database.getAccountDao();
	}

	@Provides
	@Singleton
	public ItemController provideItemController(ItemRepository repository, ItemWriter writer, ItemReader reader) {
		return new ItemController(repository, writer, reader);
	}
}
