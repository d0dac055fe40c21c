/*
 * Parameterless action named app_list_tour; fillBundle only creates an empty Bundle, so getBundle
 * returns null until it has been called.
 */
package app.action.tourlist;

import android.os.Bundle;

import app.action.Action2;

public class TourListAction implements Action2 {

    public static final String NAME = "app_list_tour";

    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void fillBundle() {
        bundle = new Bundle();
    }

    @Override
    public String getName() {
        return NAME;
    }
}
