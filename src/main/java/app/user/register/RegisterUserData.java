/*
 * Registration request with a fixed event name; its Bundle stays null until buildBundle runs.
 */
package app.user.register;

import android.os.Bundle;

import app.request.api.Request;

public class RegisterUserData implements Request {
    public static final String EVENT_NAME = "app_register_user";

    public Bundle bundle;

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void buildBundle() {
        // Each call replaces any earlier Bundle with a new empty one.
        bundle = new Bundle();
    }

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
