/*
 * Describes a synchronization by its type and its source, written as strings under the keys action
 * and end_point of a Bundle for the action named app_synchronization.
 */
package app.action.sync;

import android.os.Bundle;

import app.action.Action2;
import app.api.request.action.sync.SyncSource;
import app.api.request.action.sync.SyncType;

public class SyncAction implements Action2{

    public static final String NAME = "app_synchronization";
    public static final String ACTION_KEY = "action";
    public static final String END_POINT_KEY = "end_point";

    public Bundle bundle;

    public SyncType syncActionType;
    public SyncSource endPoint;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void fillBundle() {
        // Both syncActionType and endPoint must be set before this runs, since getValue is called
        // on each, and any earlier bundle is discarded.
        bundle = new Bundle();

        bundle.putString(ACTION_KEY, syncActionType.getValue());
        bundle.putString(END_POINT_KEY, endPoint.getValue());
    }

    public SyncType getSyncActionType() {
        return syncActionType;
    }

    public SyncSource getEndPoint() {
        return endPoint;
    }

    public void setSyncActionType(SyncType syncActionType) {
        this.syncActionType = syncActionType;
    }

    public void setEndPoint(SyncSource endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public String getName() {
        return NAME;
    }

}
