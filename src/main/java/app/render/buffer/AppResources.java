/*
 * Exposes the app name string resource ID through a nested holder class.
 */
package app.render.buffer;

import com.brivolin.app.R;

public final class AppResources {

    public static final class StringIds {
        public static final int app_name = R.string.app_name;
    }

}
