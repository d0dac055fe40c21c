/*
 * Marker interface with no methods, used only as a type tag.
 */
package app.tour.upload.tasks;

public interface SyncMarker {
}
