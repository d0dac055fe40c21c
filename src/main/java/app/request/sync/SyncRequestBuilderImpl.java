/*
 * Stages type and source in a scratch request; build() copies both into a new request and builds
 * its bundle, so both must be set first.
 */
package app.request.sync;

import app.api.request.action.sync.SyncAction;
import app.api.request.action.sync.SyncSource;
import app.api.request.action.sync.SyncType;

public class SyncRequestBuilderImpl implements SyncRequestBuilder {

    public SyncRequest request;

    public SyncRequestBuilderImpl() {
        request = new SyncRequest();
    }

    @Override
    public SyncRequestBuilder withAction(SyncType action) {
        request.setAction(action);
        return this;
    }

    @Override
    public SyncRequestBuilder withEndPoint(SyncSource endPoint) {
        request.setEndPoint(endPoint);
        return this;
    }

    @Override
    public SyncRequest build() {
        // A new request on each call keeps earlier results unaffected by later with calls.
        SyncRequest request = new SyncRequest();

        request.setAction(this.request.getAction());
        request.setEndPoint(this.request.getEndPoint());
        request.buildBundle();

        return request;
    }

    @Override
    public SyncRequestBuilder create(SyncAction action) {
        // Maps the action's sync type to action and its sync source to endPoint.
        withAction(action.getSyncType());
        withEndPoint(action.getSyncSource());
        return this;
    }

}
