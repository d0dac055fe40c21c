/*
 * Static helpers that share no state: callback-driven iteration and predicate searches over lists
 * and sets, small string, array and JSON conversions, and checks on running processes, screen
 * density and TextView layout. The searches stop at the first element the predicate accepts.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import app.callback.SuccessCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * True when any running app process has a name equal to this package name; a null process list
     * from the ActivityManager yields false.
     */
    public static boolean isMainProcess(Context context) {
        boolean found = false;
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
        List processes = activityManager.getRunningAppProcesses();

        if (processes != null) {
            Iterator iterator = processes.iterator();
            found = false;

            while(!found && iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)iterator.next();
                if (info.processName.equals(packageName)) {
                    found = true;
                }
            }
        }

        return found;
    }

    /**
     * Visits items from the last index down to 0, so an empty list produces no callbacks.
     */
    public static <T> void forEachReversed(List<T> list, SuccessCallback<T> callback) {
        for(int i = list.size() - 1; i >= 0; --i) {
            callback.onSuccess(list.get(i));
        }

    }

    /**
     * Maps both null and the literal text "null" to "", so "null" gives "" while "abc" comes back
     * unchanged.
     */
    public static String nullToEmpty(String value) {
        String result = "";
        if (value != null && !value.equals("null")) {
            result = value;
        }

        return result;
    }

    /**
     * Serialises with a default Gson and reparses the text; if the JSON is not an object (a
     * collection, for example, serialises to an array), the JSONException is printed and null is
     * returned.
     */
    public static JSONObject toJsonObject(Object source) {
        Gson serializer = (new GsonBuilder()).create();
        JSONObject json = null;

        try {
            json = new JSONObject(serializer.toJson(source));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public static <T> T[] concatArrays(T[] first, T[] second) {
        int firstLength = first.length;
        int secondLength = second.length;
        // The result's component type comes from first's runtime class, so joining a String[2]
        // with a String[1] yields a String[3] holding first's items and then second's.
        Object[] combined = (Object[]) Array.newInstance(first.getClass().getComponentType(), firstLength+secondLength);
        System.arraycopy(first, 0, combined, 0, firstLength);
        System.arraycopy(second, 0, combined, firstLength, secondLength);
        return (T[]) combined;
    }

    /**
     * The size is read once, before any callback runs.
     */
    public static <T> void forEach(List<T> list, SuccessCallback<T> callback) {
        int i = 0;

        for(int size = list.size(); i < size; ++i) {
            callback.onSuccess(list.get(i));
        }

    }

    public static <T> int indexOfMatch(List<T> list, Predicate<T> predicate) {
        int i = 0;
        int size = list.size();
        boolean matched = false;

        // i is advanced after each test, so a match at index 2 leaves i at 3 and 2 is returned; an
        // empty list or no match gives -1.
        while(i < size && !matched) {
            T item = list.get(i);
            matched = predicate.test(item);
            ++i;
        }

        if (matched) {
            return i-1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the first accepted element in the set's iteration order, or null when none matches;
     * a matching null element also comes back as null.
     */
    public static <T> T findMatch(Set<T> set, Predicate<T> predicate) {
        Iterator iterator = set.iterator();
        boolean matched = false;
        Object item = null;

        while(iterator.hasNext() && !matched) {
            item = iterator.next();
            matched = predicate.test((T) item);
        }

        Object result = null;
        if (matched) {
            result = item;
        }

        return (T) result;
    }

    public static int dpToPx(int dp, Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The cast truncates, e.g. 1.5 density with 3 dp
        // gives 4.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, metrics);
        return (int)px;
    }

    /**
     * True only for a laid-out view with a non-marquee ellipsize mode where some line has an
     * ellipsis count above zero; the loop stops at that line. A null view, no mode, marquee or no
     * layout yet all give false.
     */
    public static boolean isEllipsized(TextView view) {
        boolean ellipsized = false;
        if (view != null ) {
            TextUtils.TruncateAt truncateAt = view.getEllipsize();
            if (truncateAt != null && !TextUtils.TruncateAt.MARQUEE.equals(truncateAt)) {
                Layout layout = view.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    boolean lineEllipsized = false;

                    for(int i = 0; i < lineCount && !lineEllipsized; ++i) {
                        if (layout.getEllipsisCount(i) > 0) {
                            lineEllipsized = true;
                        } else {
                            lineEllipsized = false;
                        }
                    }

                    return lineEllipsized;
                }
            }
        }

        return ellipsized;
    }

    /**
     * Keeps at most maxLength leading chars: "abcdef" with 3 gives "abc", and "ab" with 3 gives
     * "ab". A negative maxLength makes substring throw.
     */
    public static String truncate(String value, int maxLength) {
        return value.substring(0, Math.min(value.length(), maxLength));
    }
}
