/*
 * Read-only item queries that pass a numeric source straight to the DAO and return either panorama
 * summaries or pending download rows for that source, running synchronously on the caller's
 * thread.
 */
package app.item;

import app.panorama.dao.PendingDownloadDao;
import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;

import java.util.List;

import javax.inject.Inject;

public class ItemReader {
	public PendingDownloadDao dao;

	@Inject
	public ItemReader(PendingDownloadDao dao) {
		this.dao = dao;
	}

	public List<Panorama> listItemSummaries(int source) {
		return dao.getPanoramasBySource(source);
	}
	public List<PendingDownload> listItems(int source) {
        return dao.getDownloadsBySource(source);
    }
}
