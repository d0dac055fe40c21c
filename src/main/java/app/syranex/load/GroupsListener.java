/*
 * Receives the groups section of the tour data as an array.
 */
package app.syranex.load;

public interface GroupsListener {
    void onData(ArrayPayload payload);
}
