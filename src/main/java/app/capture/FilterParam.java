/*
 * Serializable snapshot of a GPU image filter, so it can travel inside an export request and be
 * rebuilt later. fromFilter records the filter's name, the texture source paths of a multi-input
 * filter and the filter's extras. toFilter looks the name up again and restores bitmaps and extras
 * on the new instance.
 */
package app.capture;

import android.content.Context;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.android.gpuimage.extra.base.GPUImageMultiInputFilter;
import com.melsatra.android.gpuimage.extra.base.TextureInput;
import com.melsatra.android.gpuimage.extra.impl.FilterNameUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterParam implements Serializable {
    public static final long serialVersionUID = 7675314865395014503L;
    public String filterName;
    public List<String> bitmapPaths;
    /**
     * Starts empty and is handed to the filter in both directions, via putExtras when capturing
     * and getExtras when rebuilding.
     */
    public Map<String,Object> extras = new HashMap<>();

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

    @Override
    public String toString() {
        return "FilterParam{" +
                "mFilterName='" + filterName + '\'' +
                ", mBitmapPath=" + bitmapPaths +
                '}';
    }

    public List<String> getBitmapPaths() {
        return bitmapPaths;
    }

    public void setBitmapPaths(List<String> bitmapPaths) {
        this.bitmapPaths = bitmapPaths;
    }

    /**
     * Null sources are skipped, so the path list can be shorter than the filter's inputs, and
     * later entries shift to lower indexes in toFilter.
     */
    public static FilterParam fromFilter(GPUImageFilter filter) {
        FilterParam param = new FilterParam();
        param.setFilterName(FilterNameUtils.getFilterName(filter));

        if (filter instanceof GPUImageMultiInputFilter) {
            GPUImageMultiInputFilter multiInputFilter = (GPUImageMultiInputFilter) filter;
            List<String> list = new ArrayList<>();
            for (TextureInput textureInput : multiInputFilter.getTextureInputList()) {
                String src = textureInput.getSource();
                if (src != null) {
                    list.add(src);
                }
            }
            param.setBitmapPaths(list);
        }

        filter.putExtras(param.extras);

        return param;
    }

    /**
     * Returns null when the name is unknown, leaving bitmaps and extras unapplied.
     */
    public GPUImageFilter toFilter(Context context) {
        GPUImageFilter filter = FilterNameUtils.getFilterByName(context, filterName);
        if (filter != null) {
            if (filter instanceof GPUImageMultiInputFilter) {
                GPUImageMultiInputFilter multiInputFilter = (GPUImageMultiInputFilter) filter;
                for (int i = 0 ; i < bitmapPaths.size(); ++i) {
                    String path = bitmapPaths.get(i);
                    // "res_" marks an Android resource id instead of a file path
                    if (path.startsWith("res_")) {
                        // The prefix is stripped and the rest parsed as the resource id, e.g.
                        // "res_2131230880" gives 2131230880; a non-numeric rest throws
                        // NumberFormatException.
                        int resourceId = Integer.parseInt(path.replace("res_", ""));
                        multiInputFilter.setBitmapByIndex(context.getResources(), resourceId, i);
                    } else {
                        multiInputFilter.setBitmapByIndex(path, i);
                    }
                }
            }
            filter.getExtras(extras);
        }
        return filter;
    }
}
