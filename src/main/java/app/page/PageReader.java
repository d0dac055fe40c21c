/*
 * Synchronous page queries on the caller's thread: one lists every pending tour download, and the
 * other looks up a single row by its pending download id.
 */
package app.page;

import app.panorama.dao.PendingTourDownloadDao;
import app.panorama.model5.PendingTourDownload;

import java.util.List;

import javax.inject.Inject;

public class PageReader {
	public PendingTourDownloadDao dao;
	@Inject
	public PageReader(PendingTourDownloadDao dao) {
		this.dao = dao;
	}

	public List<PendingTourDownload> listPages() {
		return dao.getAllTourDownloads();
    }

	public PendingTourDownload getPage(long id) {
		return dao.getByPendingDownloadId(id);
	}

}
