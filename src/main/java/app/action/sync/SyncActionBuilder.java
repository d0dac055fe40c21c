/*
 * Fluent builder for SyncAction with setters for sync type and endpoint, also fillable from the
 * request-side SyncAction through create.
 */
package app.action.sync;

import app.action.ActionBuilder;
import app.api.request.ActionFactory;
import app.api.request.action.sync.SyncSource;
import app.api.request.action.sync.SyncType;

public interface SyncActionBuilder extends
        ActionBuilder<SyncAction>,
        ActionFactory<SyncActionBuilder, app.api.request.action.sync.SyncAction>
{
    SyncActionBuilder withSyncActionType(SyncType am);
    SyncActionBuilder withEndPoint(SyncSource endPoint);
}
