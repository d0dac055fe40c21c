/*
 * Base class for a snackbar that is created on its first show, against its owner's view, and
 * reused on later shows. Subclasses supply createSnackbar. setOwner must be called before the
 * first show, since show reads the owner's view.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public abstract class SnackbarItem
{
    public String    id;
    public ViewProvider owner;
    public Snackbar  snackbar;

    public SnackbarItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Snackbar getSnackbar() {
        return snackbar;
    }

    public void show() {

        if (snackbar == null) {
            snackbar = createSnackbar(owner.getView());
        }

        snackbar.show();
    }

    public abstract Snackbar createSnackbar(View view);

    public void setOwner(ViewProvider owner) {
        this.owner = owner;
    }
}
