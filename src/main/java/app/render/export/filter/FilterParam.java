/*
 * Serializable description of a GPU image filter that lets a filter be stored and rebuilt later.
 * fromFilter records the filter's name, the texture sources of a multi-input filter, and the
 * filter's extras. toFilter looks the name up again, reloads the textures by index and hands the
 * extras back to the filter. RenderExportTask calls toFilter for each saved entry when it builds
 * its render passes.
 */
package app.render.export.filter;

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

public class FilterParam implements Serializable
{
    public static final long serialVersionUID = 7675314865395014503L;
    public String mFilterName;

    /**
     * Only for MultiInputFilter
     *
     * If starts with "res_", it means a resource id,
     * else it means a bitmap path
     */
    public List<String> mBitmapPaths;

    /**
     * Filled by the filter's putExtras in fromFilter and passed to getExtras in toFilter; it
     * starts non-null so both calls receive a map.
     */
    public Map<String, Object> mExtras = new HashMap<>();

    public void setFilterName(String filterName)
    {
        this.mFilterName = filterName;
    }

    public String getFilterName()
    {
        return mFilterName;
    }

    @Override
    public String toString()
    {
        return "FilterParam{" +
            "mFilterName='" + mFilterName + '\'' +
            ", mBitmapPath=" + mBitmapPaths +
            '}';
    }

    public List<String> getBitmapPaths()
    {
        return mBitmapPaths;
    }

    public void setBitmapPaths(List<String> imagePaths)
    {
        this.mBitmapPaths = imagePaths;
    }

    /**
     * Null texture sources are left out of the list, so the list can be shorter than the filter's
     * input count.
     */
    public static FilterParam fromFilter(GPUImageFilter filter)
    {
        FilterParam filterParam = new FilterParam();
        String filterName = FilterNameUtils.getFilterName(filter);
        filterParam.setFilterName(filterName);
        if (filter instanceof GPUImageMultiInputFilter)
        {
            GPUImageMultiInputFilter multiInputFilter =
                (GPUImageMultiInputFilter)filter;
            List<String> list = new ArrayList<>();
            for (TextureInput input : (multiInputFilter).getTextureInputList())
            {
                String src = input.getSource();
                if (src != null)
                {
                    list.add(src);
                }
            }
            filterParam.setBitmapPaths(list);
        }
        filter.putExtras(filterParam.mExtras);
        return filterParam;
    }

    /**
     * Returns null when the name resolves to no filter; RenderExportTask handles that by skipping
     * the pass.
     */
    public GPUImageFilter toFilter(Context context)
    {
        GPUImageFilter filter = FilterNameUtils.getFilterByName(context, mFilterName);
        if (filter != null)
        {
            if (filter instanceof GPUImageMultiInputFilter)
            {
                GPUImageMultiInputFilter multiInputFilter = (GPUImageMultiInputFilter)filter;
                // List position i becomes input index i, so the saved order must match the
                // filter's inputs; mBitmapPaths must be non-null whenever the name resolves to a
                // multi-input filter.
                for (int i = 0; i < mBitmapPaths.size(); i++)
                {
                    String bitmap = mBitmapPaths.get(i);
                    // Every occurrence of the prefix is removed and the rest is parsed as a
                    // decimal integer, so "res_123" gives resource id 123, while a non-numeric
                    // rest makes parseInt throw NumberFormatException. Any other string is used as
                    // a bitmap path.
                    if (bitmap.startsWith("res_"))
                    {
                        int resId = Integer.parseInt(bitmap.replace("res_", ""));
                        multiInputFilter.setBitmapByIndex(context.getResources(), resId, i);
                    }
                    else
                    {

                        multiInputFilter.setBitmapByIndex(bitmap, i);
                    }
                }
            }
            filter.getExtras(mExtras);
        }
        return filter;
    }
}
