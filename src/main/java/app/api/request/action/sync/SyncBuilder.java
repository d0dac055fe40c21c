/*
 * Builder for sync actions; the type and source setters return the builder, so they chain in
 * either order.
 */
package app.api.request.action.sync;

import app.api.request.action.ActionBuilder;

public interface SyncBuilder extends ActionBuilder<SyncAction> {

    public SyncBuilder withSyncType(SyncType type);

    public SyncBuilder withSyncSource(SyncSource source);
}
