/*
 * Marker subinterface that adds nothing to LoadStatusListener's single callback.
 */
package app.render.event;

public interface LoadListener extends LoadStatusListener {
}
