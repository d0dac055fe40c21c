/*
 * Declares three image actions; their declaration order fixes each ordinal and the order of
 * values().
 */
package app.ui.editor;

public enum ImageAction
{
    CENTER_IMAGE, BLUR_UNDO, BLUR_SAVE
}
