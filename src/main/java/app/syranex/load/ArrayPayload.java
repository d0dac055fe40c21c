/*
 * Carries one JSON array as a Payload for the listener interfaces that consume it.
 */
package app.syranex.load;

import org.json.JSONArray;

public class ArrayPayload implements Payload {

    public final JSONArray array;

    public ArrayPayload(JSONArray array) {
        this.array = array;
    }

    public JSONArray getArray() {
        return array;
    }

}
