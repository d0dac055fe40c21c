/*
 * Stores the type and source in a draft action, and every build copies both into a new SyncAction.
 */
package app.api.request.action.sync;

public class SyncBuilderImpl implements SyncBuilder {

    public SyncAction action = new SyncAction();

    @Override
    public SyncBuilder withSyncType(SyncType type) {
        action.setSyncType(type);
        return this;
    }

    @Override
    public SyncBuilder withSyncSource(SyncSource source) {
        action.setSyncSource(source);
        return this;
    }

    @Override
    public SyncAction build() {

        // Example: calling withSyncType(UPLOAD) and then build twice gives two distinct actions,
        // each with UPLOAD and a null source.
        final SyncAction result = new SyncAction();

        result.setSyncType(action.getSyncType());
        result.setSyncSource(action.getSyncSource());

        return result;
    }
}
