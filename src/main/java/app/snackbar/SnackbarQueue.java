/*
 * Holds snackbar items by id, serves as the view provider they are created against, and shows one
 * item on request. Once dismissAll runs, showById ignores every later request, because nothing in
 * this class clears the dismissed flag.
 */
package app.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.core.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SnackbarQueue implements ViewProvider
{
    public List<SnackbarItem> items;
    public View               view;
    public boolean            dismissed;

    public SnackbarQueue() {
        items = new ArrayList<>();
        dismissed = false;
    }

    public SnackbarQueue add(SnackbarItem item) {
        item.setOwner(this);
        items.add(item);

        return this;
    }

    public void dismissAll() {
        dismissed = true;

        // Only bars that were created and are on screen are dismissed; an item never shown has no
        // snackbar yet.
        AppUtils.forEach(items, i -> {
            final Snackbar bar = i.getSnackbar();

            if (bar != null && bar.isShown()) {
                bar.dismiss();
            }
        });
    }

    public void showById(String id) {
        if (dismissed) {
            return;
        }

        // The first item with a matching id is shown; an unknown id does nothing.
        int idx = AppUtils.indexOfMatch(items, item -> item.getId()
                                                           .equals(id));

        if (idx != -1) {
            items.get(idx)
                 .show();
        }
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Must be set before any item is first shown, since items build their snackbar from this view.
     */
    public void setView(View view) {
        this.view = view;
    }
}
