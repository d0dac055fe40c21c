/*
 * Declares three pointer styles; their declaration order fixes each ordinal and the order of
 * values().
 */
package app.vr.pointer;

public enum PointerStyle
{
    ARROW, CARDBOARD_POINTER, ARROW_ARC
}
