// Stand-in for one extra texture input of a multi-input filter in the Insta360 fork of
// android-gpuimage (not served): where the input's bitmap came from.
package com.melsatra.android.gpuimage.extra.base;

public class TextureInput {
    public String source;

    public TextureInput(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
