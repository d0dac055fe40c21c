/*
 * Listener for connection, readiness and cleared events; GalleryItem calls onCleared on a long
 * press in list mode.
 */
package f.w.a.d.p.state;

public interface StateListener {
    void onConnectionChanged(ConnectionHolder status);
    void onReadinessChanged(ReadinessHolder status);
    void onCleared();
}
