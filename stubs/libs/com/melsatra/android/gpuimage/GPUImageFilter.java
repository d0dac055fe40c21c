// Stand-in for the image filter base class of the Insta360 fork of android-gpuimage (not served):
// only the extras a filter saves to and restores from a FilterParam.
package com.melsatra.android.gpuimage;

import java.util.HashMap;
import java.util.Map;

public class GPUImageFilter {
    protected final Map<String, Object> extras = new HashMap<>();

    public void putExtras(Map<String, Object> target) {
        target.putAll(extras);
    }

    public void getExtras(Map<String, Object> source) {
        extras.putAll(source);
    }
}
