/*
 * onCreate and attach both go through apply, which copies the current configuration, sets the
 * default Locale on the copy and writes it back into the context's own Resources.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's locale (the device default, as the app keeps no language setting of its own)
 * to a screen's resources.
 */
public class LocaleHelper {

    public static Context onCreate(Context context) {
        return apply(context);
    }

    public static Context attach(Context context) {
        return apply(context);
    }

    public static Context apply(Context context) {
        Locale locale = Locale.getDefault();
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Returns the same context, changed in place, not a new configuration context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
