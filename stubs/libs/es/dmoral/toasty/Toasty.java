// Stand-in for the Toasty library (es.dmoral.toasty), not served here: plain tinted Android toasts.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

public class Toasty {

    private static final int ERROR_COLOR = Color.parseColor("#D50000");
    private static final int INFO_COLOR = Color.parseColor("#3F51B5");
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");
    private static final int WARNING_COLOR = Color.parseColor("#FFA900");

    public static Toast error(Context context, CharSequence message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, ERROR_COLOR);
    }

    public static Toast info(Context context, CharSequence message) {
        return info(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, INFO_COLOR);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message) {
        return success(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, SUCCESS_COLOR);
    }

    public static Toast warning(Context context, CharSequence message) {
        return warning(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return custom(context, message, duration, WARNING_COLOR);
    }

    /**
     * Unlike the real Toasty, which builds its own toast layout with an icon, this stub only
     * returns a plain system toast with a tinted background. When getView() gives null, the toast
     * is returned with no tint at all.
     */
    private static Toast custom(Context context, CharSequence message, int duration, int color) {
        Toast toast = Toast.makeText(context, message, duration);
        if (toast.getView() != null) {
            toast.getView().setBackgroundColor(color);
        }
        return toast;
    }
}
