/*
 * Dagger factory for DataSyncPresenter. get() pulls a PanoramaFolderDao from daoProvider and
 * passes it to newInstance, which calls the @Inject constructor. The provider is read on every
 * get() call, and nothing is cached here.
 */
package app.di.provider;

import app.panorama.dao.PanoramaFolderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSyncPresenterFactory implements Factory<DataSyncPresenter> {
	public final Provider<PanoramaFolderDao> daoProvider;

	public DataSyncPresenterFactory(Provider<PanoramaFolderDao> daoProvider) {
		this.daoProvider = daoProvider;
	}

	public static DataSyncPresenterFactory create(Provider<PanoramaFolderDao> daoProvider) {
		return new DataSyncPresenterFactory(daoProvider);
	}

	public static DataSyncPresenter newInstance(PanoramaFolderDao dao) {
		return new DataSyncPresenter(dao);
	}

	@Override
	public DataSyncPresenter get() {
		return newInstance(daoProvider.get());
	}
}
