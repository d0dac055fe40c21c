// Stand-in for the multi-input filter of the Insta360 fork of android-gpuimage (not served): the
// list of extra texture inputs, each set from a resource ("res_<id>") or a bitmap path.
package com.melsatra.android.gpuimage.extra.base;

import android.content.res.Resources;

import com.melsatra.android.gpuimage.GPUImageFilter;

import java.util.ArrayList;
import java.util.List;

public class GPUImageMultiInputFilter extends GPUImageFilter {
    protected final List<TextureInput> textureInputs = new ArrayList<>();

    public List<TextureInput> getTextureInputList() {
        return textureInputs;
    }

    public void setBitmapByIndex(Resources resources, int resId, int index) {
        setInput(new TextureInput("res_" + resId), index);
    }

    public void setBitmapByIndex(String path, int index) {
        setInput(new TextureInput(path), index);
    }

    private void setInput(TextureInput input, int index) {
        while (textureInputs.size() <= index) {
            textureInputs.add(new TextureInput(null));
        }
        textureInputs.set(index, input);
    }
}
