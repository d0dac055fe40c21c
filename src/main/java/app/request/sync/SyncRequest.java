/*
 * Carries a sync type and a sync source for a synchronization event and stores each one's value as
 * a string in the bundle, under action and end_point.
 */
package app.request.sync;

import android.os.Bundle;

import app.api.request.action.sync.SyncSource;
import app.api.request.action.sync.SyncType;
import app.request.api.Request;

public class SyncRequest implements Request {

    public static final String EVENT_NAME = "app_synchronization";
    public static final String ACTION_KEY = "action";
    public static final String END_POINT_KEY = "end_point";

    /**
     * Written under ACTION_KEY, while endPoint goes under END_POINT_KEY.
     */
    public SyncType action;
    public SyncSource endPoint;
    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        // Null until buildBundle runs.
        return bundle;
    }

    @Override
    public void buildBundle() {
        // Both fields must be set before this call; a null in either throws when getValue is
        // called on it.
        bundle = new Bundle();
        bundle.putString(ACTION_KEY, action.getValue());
        bundle.putString(END_POINT_KEY, endPoint.getValue());
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    public SyncType getAction() {
        return action;
    }

    public SyncSource getEndPoint() {
        return endPoint;
    }

    public void setAction(SyncType action) {
        this.action = action;
    }


    public void setEndPoint(SyncSource endPoint) {
        this.endPoint = endPoint;
    }


}
