/*
 * Lists three modes, NONE, ALL and CANCEL_ONLY. The explicit constructor does nothing beyond the
 * default one.
 */
package app.ui.state;

public enum ControlMode {
    NONE,
    ALL,
    CANCEL_ONLY;

    ControlMode(){

    }
}
