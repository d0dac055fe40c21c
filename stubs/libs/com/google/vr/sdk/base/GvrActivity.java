// Stand-in for the Google VR SDK's GvrActivity (SDK not served): an Activity that passes its lifecycle to its GvrView.
package com.google.vr.sdk.base;

import android.app.Activity;

public class GvrActivity extends Activity {
    private GvrView gvrView;

    public void setGvrView(GvrView gvrView) {
        this.gvrView = gvrView;
    }

    public GvrView getGvrView() {
        return gvrView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gvrView != null) gvrView.onResume();
    }

    @Override
    protected void onPause() {
        if (gvrView != null) gvrView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (gvrView != null) gvrView.shutdown();
        super.onDestroy();
    }
}
