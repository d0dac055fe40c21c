/*
 * Builder contract for synchronization requests: set the sync type and source one at a time, or
 * both together from a SyncAction through create, then call build.
 */
package app.request.sync;

import app.api.request.ActionFactory;
import app.api.request.action.sync.SyncAction;
import app.api.request.action.sync.SyncSource;
import app.api.request.action.sync.SyncType;
import app.request.api.RequestBuilder;

public interface SyncRequestBuilder extends RequestBuilder<SyncRequest>, ActionFactory<SyncRequestBuilder, SyncAction> {

    SyncRequestBuilder withAction(SyncType action);
    SyncRequestBuilder withEndPoint(SyncSource endPoint);

}
