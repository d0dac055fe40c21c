/*
 * Binds the two buttons of the download prompt by id and sends their clicks to startApp and
 * startDownload on the activity. unbind reverses this and throws if called twice. The one-argument
 * constructor binds from the window's decor view, so its lookups search the whole activity window.
 */
package com.brivolin.app.activity.google_street_view_cloud_area;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivolin.app.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirebaseImportActionActivity_ViewBinding implements Unbinder {
    public FirebaseImportActionActivity target;
    /**
     * Both views are kept so unbind can detach their listeners.
     */
    public View abortView;
    public View acceptView;

    @UiThread
    public FirebaseImportActionActivity_ViewBinding(FirebaseImportActionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirebaseImportActionActivity_ViewBinding(final FirebaseImportActionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout without this id fails here rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.btn_abort_sv_download, "field 'abortDownload' and method 'startApp'");
        target.abortDownload = Utils.castView(view, R.id.btn_abort_sv_download, "field 'abortDownload'", Button.class);
        abortView = view;
        // Debounced, so a second tap that comes too soon after the first is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_accept_sv_download, "field 'acceptDownload' and method 'startDownload'");
        target.acceptDownload = Utils.castView(view, R.id.btn_accept_sv_download, "field 'acceptDownload'", Button.class);
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startDownload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirebaseImportActionActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat call hit the IllegalStateException above.
        this.target = null;

        target.abortDownload = null;
        target.acceptDownload = null;

        abortView.setOnClickListener(null);
        abortView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}
