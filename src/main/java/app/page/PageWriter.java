/*
 * Holds the tour download DAO for write access and exposes no methods of its own.
 */
package app.page;

import app.panorama.dao.PendingTourDownloadDao;

import javax.inject.Inject;

public class PageWriter {

	public PendingTourDownloadDao dao;
	@Inject
	public PageWriter(PendingTourDownloadDao dao) {
		this.dao = dao;
	}
}
