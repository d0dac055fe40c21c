/*
 * Declares three editor tool modes; their declaration order fixes each ordinal and the order of
 * values().
 */
package app.ui.editor;

public enum DrawTool
{
    DRAW, ERASE, MOVE
}
