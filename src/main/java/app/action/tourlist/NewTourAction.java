/*
 * Records whether the user is logged in for the action named app_new_tour.
 */
package app.action.tourlist;

import android.os.Bundle;

import app.action.Action2;

public class NewTourAction implements Action2 {

    public static final String NAME = "app_new_tour";
    public static final String LOGGED_KEY = "is_logged";

    public Bundle bundle;

    public boolean logged;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void fillBundle() {
        bundle = new Bundle();

        // Stored as an int flag: logged=true puts 1 under is_logged, and false, which is also the
        // field default, puts 0.
        bundle.putInt(LOGGED_KEY, logged ? 1 : 0);
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }

    @Override
    public String getName() {
        return NAME;
    }
}
