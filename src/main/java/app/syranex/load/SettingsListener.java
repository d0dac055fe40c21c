/*
 * Receives the tour section of the tour data as an object.
 */
package app.syranex.load;

public interface SettingsListener {
    void onData(ObjectPayload payload);
}
