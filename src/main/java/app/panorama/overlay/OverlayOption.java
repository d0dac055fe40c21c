/*
 * Declares four plain enum constants with no fields or behavior.
 */
package app.panorama.overlay;

public enum OverlayOption {
    MARKER, LOCK, ORIENTATION, NAME
}
