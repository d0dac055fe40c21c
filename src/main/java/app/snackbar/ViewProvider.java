/*
 * Supplies the view that a snackbar is created against.
 */
package app.snackbar;

import android.view.View;

public interface ViewProvider {

    View getView();
}
