/*
 * Runs item writes off the caller's thread. Each public method wraps one DAO call in a task handed
 * to ThreadUtils.runAsync and reports completion through the task's onSuccess, which is built
 * around the supplied callback.
 */
package app.item;

import app.callback.AsyncResultTask;
import app.callback.ResultCallback;
import app.callback.ThreadUtils;
import app.panorama.dao.PendingDownloadDao;
import app.panorama.model5.PendingDownload;

import java.util.List;

import javax.inject.Inject;

public class ItemRepository {

	public PendingDownloadDao dao;
    @Inject
    public ItemRepository(PendingDownloadDao dao) {
        this.dao = dao;
    }
    
    public void saveItem(PendingDownload download, ResultCallback<Long> callback) {
        ThreadUtils.runAsync(new AsyncResultTask<Long>(callback){

            @Override
            public void run() {
                // The DAO's insert returns the new row id, which is written back onto the same
                // object before reporting, so the caller's instance also carries its id.
                download.setId(getDao().insertDownload(download));
                onSuccess(download.getId());
            }
        });
    }

    public void saveItems(List<PendingDownload> downloads, ResultCallback<Void> callback){
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                getDao().insertDownloads(downloads);
                // Success carries null because the callback type is Void.
                onSuccess(null);
            }
        });
    }


    public void deleteItems(Long[] ids,ResultCallback<Void> callback){
        ThreadUtils.runAsync(new AsyncResultTask<Void>(callback) {
            @Override
            public void run() {
                getDao().deleteDownloadsByIds(ids);
                onSuccess(null);
            }
        });
    }


    private PendingDownloadDao getDao(){
    	return dao;
	}
}
