/*
 * Dagger bindings for pages: the tour download DAO comes from the shared database object, and the
 * controller is assembled from the three helpers. Both are singletons per component.
 */
package app.page;

import com.brivolin.app.resource.database.ViewmakeDatabase;

import app.panorama.dao.PendingTourDownloadDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PageModule {

	@Provides
	@Singleton
	public PendingTourDownloadDao provideDao(ViewmakeDatabase database) {
		return database.getSettingsDao();
	}

	@Provides
	@Singleton
	public PageController provideController(PageRepository repository, PageWriter writer, PageReader reader) {
		return new PageController(repository, writer, reader);
	}
}
