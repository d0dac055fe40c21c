/*
 * Sync type and endpoint are kept on a staging SyncAction, and create copies the request's sync
 * type and source into it. Build then produces a new SyncAction from those values with its bundle
 * filled.
 */
package app.action.sync;

import app.api.request.action.sync.SyncSource;
import app.api.request.action.sync.SyncType;

public class SyncActionBuilderImpl implements SyncActionBuilder {

    /**
     * Staging object read by every build call; only its two fields are used.
     */
    public SyncAction action;

    public SyncActionBuilderImpl() {
        action = new SyncAction();
    }

    @Override
    public SyncActionBuilder withSyncActionType(SyncType am) {
        action.setSyncActionType(am);
        return this;
    }

    @Override
    public SyncActionBuilder withEndPoint(SyncSource endPoint) {
        action.setEndPoint(endPoint);
        return this;
    }

    @Override
    public SyncAction build() {
        SyncAction t = new SyncAction();
        t.setSyncActionType(action.getSyncActionType());
        t.setEndPoint(action.getEndPoint());

        t.fillBundle();
        return t;
    }

    @Override
    public SyncActionBuilder create(app.api.request.action.sync.SyncAction requestAction) {

        // The request's sync source becomes the endpoint, which ends up under end_point in the
        // built bundle.
        this.withSyncActionType(requestAction.getSyncType());
        this.withEndPoint(requestAction.getSyncSource());

        return this;
    }
}
