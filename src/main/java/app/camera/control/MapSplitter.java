/*
 * Splits a string map into two parallel lists of keys and values, so index i of each list refers
 * to the same entry. Order follows the HashMap's iteration order.
 */
package app.camera.control;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MapSplitter {

    public static Pair<List<String>, List<String>> splitKeysAndValues(HashMap<String, String> requests) {
        Iterator<String> keysIterator = requests.keySet()
                .iterator();

        // Both lists are presized to the entry count.
        int left = requests.size();
        List<String> names = new ArrayList<>(left);
        List<String> values = new ArrayList<>(left);

        while (keysIterator.hasNext()) {
            String current = keysIterator.next();

            names.add(current);
            values.add(requests.get(current));
        }

        return new Pair<>(names, values);
    }
}
