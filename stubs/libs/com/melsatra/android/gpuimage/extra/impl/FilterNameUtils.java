// Stand-in for the filter name registry of the Insta360 fork of android-gpuimage (not served):
// a filter's name is its class name, and a name builds a new filter of that class.
package com.melsatra.android.gpuimage.extra.impl;

import android.content.Context;

import com.melsatra.android.gpuimage.GPUImageFilter;

public class FilterNameUtils {

    public static String getFilterName(GPUImageFilter filter) {
        return filter.getClass().getName();
    }

    public static GPUImageFilter getFilterByName(Context context, String name) {
        try {
            Class<?> type = Class.forName(name);
            if (GPUImageFilter.class.isAssignableFrom(type)) {
                return (GPUImageFilter) type.newInstance();
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
