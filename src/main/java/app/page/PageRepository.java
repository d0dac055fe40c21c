/*
 * Runs page lookups and writes for pending tour downloads on a background thread through
 * ThreadUtils.runAsync, and reports each result through the task's onSuccess, which is built
 * around the caller's callback. Two load-or-create methods look a row up by a tour key and insert
 * a new one when none exists, stamping it with the user, a source value and the current time.
 * Plain lookups hand the DAO's result to success unchanged, with no not-found check.
 */
package app.page;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.PendingTourDownloadDao;
import app.panorama.model5.PendingTourDownload;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PageRepository {
	public PendingTourDownloadDao dao;
    @Inject
    public PageRepository(PendingTourDownloadDao dao) {
        this.dao = dao;
    }

    public void loadPage(long id, ResultCallback<PendingTourDownload> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PendingTourDownload>(callback){

            @Override
            public void run() {
                // Looks the row up by street view id, unlike loadPageByNumber, which uses the
                // row's own id.
                onSuccess(getDao().getBySteetViewId(id));
            }
        });
    }

    public void loadPageByNumber(long id, ResultCallback<PendingTourDownload> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PendingTourDownload>(callback){

            @Override
            public void run() {
                onSuccess(getDao().getById(id));
            }
        });
    }
    
    public void loadOrCreatePage(long customTourId, long userId, ResultCallback<PendingTourDownload> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PendingTourDownload>(callback){

            @Override
            public void run() {
                PendingTourDownload download = getDao().getByCustomTourId(customTourId);
                // A new row is created only when none is found; an existing row is returned
                // untouched, even if its userId differs from the one passed in.
                if(download == null){
                    download = new PendingTourDownload();
                    download.setUserId(userId);
                    download.setCustomTourId(customTourId);
                    // Source is 0 on this path and 1 in loadOrCreatePageInSection, which lets rows
                    // from the two creation paths be told apart.
                    download.setSource(0);
                    // Creation time in milliseconds since the epoch, read from the device clock.
                    download.setDate(new Date().getTime());
                    // The id returned by the insert is stored on the object, so the callback
                    // receives a record that carries its database key.
                    download.setId(getDao().insertTourDownload(download));
                }
                onSuccess(download);
            }
        });
    }

    public void loadOrCreatePageInSection(long streetViewId, long tempCustomTourId, long userId, ResultCallback<PendingTourDownload> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PendingTourDownload>(callback){

            @Override
            public void run() {
                // The lookup is keyed by the temporary tour id, not by streetViewId. A second call
                // with the same temp id and a different streetViewId therefore returns the first
                // row unchanged.
                PendingTourDownload download = getDao().getByTempCustomTourId(tempCustomTourId);
                if(download == null){
                    download = new PendingTourDownload();
                    download.setUserId(userId);
                    download.setStreetViewId(streetViewId);
                    download.setTempCustomTourId(tempCustomTourId);
                    download.setSource(1);
                    download.setDate(new Date().getTime());
                    download.setId(getDao().insertTourDownload(download));
                }
                onSuccess(download);
            }
        });
    }

    public void savePage(PendingTourDownload download, ResultCallback<PendingTourDownload> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<PendingTourDownload>(callback){

            @Override
            public void run() {
                getDao().deleteTourDownload(download);
                onSuccess(download);
            }
        });
    }

    public void loadAllPages(ResultCallback<List<PendingTourDownload>> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<List<PendingTourDownload>>(callback){
            @Override
            public void run() {
                List<PendingTourDownload> result = getDao().getAllTourDownloads();
                onSuccess(result);
            }
        });
    }

    public void savePages(List<PendingTourDownload> downloads, ResultCallback<Void> callback){
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                getDao().deleteTourDownloads(downloads);
                callback.onSuccess(null);
            }
        });
    }

	private PendingTourDownloadDao getDao(){
		return dao;
	}
}
