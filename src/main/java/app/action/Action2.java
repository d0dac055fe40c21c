/*
 * Contract for a named action whose parameters travel in an Android Bundle.
 */
package app.action;

import android.os.Bundle;

public interface Action2 {
    String getName();
    Bundle getBundle();
    void fillBundle();
}
