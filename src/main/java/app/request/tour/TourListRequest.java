/*
 * Tour-list event with no data: its bundle is created empty.
 */
package app.request.tour;

import android.os.Bundle;

import app.request.api.Request;

public class TourListRequest implements Request {

    public static final String EVENT_NAME = "app_list_tour";

    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void buildBundle() {
        // Creates an empty bundle, so getBundle returns non-null after this call.
        bundle = new Bundle();
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

}
