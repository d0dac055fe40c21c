// Stand-in for the source-over blend filter of the Insta360 fork of android-gpuimage (not served):
// an overlay input and the border rectangle it is drawn in.
package com.melsatra.android.gpuimage;

import com.melsatra.android.gpuimage.extra.base.GPUImageMultiInputFilter;

import app.footage.CropRect;

public class GPUImageSourceOverBlendFilter extends GPUImageMultiInputFilter {
    public CropRect border;

    public CropRect getBoader() {
        return border;
    }

    public void setBoarder(CropRect border) {
        this.border = border;
    }
}
