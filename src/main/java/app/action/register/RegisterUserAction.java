/*
 * Parameterless action named app_register_user; fillBundle only installs an empty Bundle, so
 * getBundle is null until it has run.
 */
package app.action.register;

import android.os.Bundle;

import app.action.Action2;

public class RegisterUserAction implements Action2 {

    public static final String NAME = "app_register_user";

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
