/*
 * Holds the item DAO for write access and exposes no methods of its own.
 */
package app.item;

import app.panorama.dao.PendingDownloadDao;

import javax.inject.Inject;

public class ItemWriter {

	public PendingDownloadDao dao;

	@Inject
	public ItemWriter(PendingDownloadDao dao) {
		this.dao = dao;
	}
}
