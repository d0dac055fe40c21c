/*
 * Holds three result values, with NONE distinct from both CONFIRM and ABORT.
 */
package app.ui.state;

public enum DialogResult {
    CONFIRM, ABORT, NONE
}
