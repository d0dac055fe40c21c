/*
 * Loads panorama folder entries from PanoramaFolderDao and reports them through a ResultCallback.
 * loadItems hands an AsyncResultTask wrapping the callback to ThreadUtils.runAsync. The task
 * reaches the DAO through the static getDao accessor.
 */
package app.di.provider;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.PanoramaFolderDao;

import java.util.List;

import javax.inject.Inject;

public class DataSyncPresenter {

	public PanoramaFolderDao dao;

	@Inject
	public DataSyncPresenter(PanoramaFolderDao dao) {
		this.dao = dao;
	}

	/**
	 * Takes the presenter explicitly; the anonymous task calls it with DataSyncPresenter.this.
	 */
	public static PanoramaFolderDao getDao(DataSyncPresenter presenter) {
		return presenter.dao;
	}

	public void loadItems(ResultCallback<List<String>> callback) {
		ThreadUtils.runAsync(new AsyncResultTask<List<String>>(callback) {
			@Override
			public void run() {
				// The DAO query runs inside the async task; the callback receives the result
				// through onSuccess.
				onSuccess(getDao(DataSyncPresenter.this).getPanoramaFolders());
			}
		});
	}

}
