/*
 * Five view modes. ViewTransition pairs two of them as previous and next.
 */
package app.ui.state;

public enum ViewMode {
    PANORAMAS_CONNECTED,
    PANORAMAS_NOT_CONNECTED,
    MAP, CAROUSEL, NONE
}
