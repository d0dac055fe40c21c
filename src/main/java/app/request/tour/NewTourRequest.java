/*
 * Records whether the user is logged in for a new-tour event and stores that flag as a boolean
 * under is_logged.
 */
package app.request.tour;

import android.os.Bundle;

import app.request.api.Request;

public class NewTourRequest implements Request {

    public static final String EVENT_NAME = "app_new_tour";
    public static final String IS_LOGGED_KEY = "is_logged";

    /**
     * Defaults to false, so an unset flag is sent as is_logged false.
     */
    public boolean loggedIn;
    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void buildBundle() {
        bundle = new Bundle();
        bundle.putBoolean(IS_LOGGED_KEY, loggedIn);
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

}
