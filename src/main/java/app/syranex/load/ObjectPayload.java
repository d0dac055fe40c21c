/*
 * Carries one JSON object as a Payload for SettingsListener, which consumes it.
 */
package app.syranex.load;

import org.json.JSONObject;

public class ObjectPayload implements Payload {

    public final JSONObject object;

    public ObjectPayload(JSONObject object) {
        this.object = object;
    }

    public JSONObject getObject() {
        return object;
    }

}
