/*
 * Turns a flat JSON object text into two parallel lists, keys and their string values, where index
 * i of one matches index i of the other, and returns them together in an Android Pair.
 */
package app.api;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class JsonPairParser {

    public static final String COUNTRIES_PATH = "api/countries/__LOCALE__";

    private Pair<List<String>, List<String>> parseKeyValues(final String json) {
        JSONException error;

        List<String> keys = null;
        List<String> values = null;

        try {
            final JSONObject jsonObject = new JSONObject(json);

            // Both lists are sized to the object's length because each key adds exactly one entry
            // to each list.
            keys = new ArrayList<String>(jsonObject.length());
            values = new ArrayList<String>(jsonObject.length());

            Iterator<String> keysIt = jsonObject.keys();

            while(keysIt.hasNext()) {
                String key = keysIt.next();
                keys.add(key);
                values.add(jsonObject.getString(key));
            }

        }
        catch (JSONException e) {
            // The stack trace is printed and a pair is still returned: both lists are null if the
            // text itself failed to parse, or they hold the entries read before the failing key.
            error = e;
            error.printStackTrace();
        }

        return new Pair<List<String>, List<String>>(keys, values);
    }
}
