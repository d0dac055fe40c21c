/*
 * Carries the sync type and sync source for a synchronization request; getType always returns
 * SYNCHRONIZATION.
 */
package app.api.request.action.sync;

import app.api.request.action.ActionType2;
import app.api.request.action.RequestAction;

public class SyncAction implements RequestAction {

    /**
     * Both fields stay null until their setters run, so code that reads them must expect null.
     */
    public SyncType syncType;

    public SyncSource syncSource;


    public SyncType getSyncType() {
        return syncType;
    }

    public SyncSource getSyncSource() {
        return syncSource;
    }

    @Override
    public ActionType2 getType() {
        return ActionType2.SYNCHRONIZATION;
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType;
    }

    public void setSyncSource(SyncSource syncSource) {
        this.syncSource = syncSource;
    }
}
