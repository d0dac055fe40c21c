// Stand-in for the motion-blur blend filter of the Insta360 fork of android-gpuimage (not served):
// the mix with the previous frame and the texture holding it.
package com.melsatra.android.gpuimage;

public class GPUImageMotionBlurBlendFilter extends GPUImageFilter {
    public float mixPercent;
    public int blurTexture;

    public GPUImageMotionBlurBlendFilter(android.content.Context context) {
    }

    public void setMixPercent(float mixPercent) {
        this.mixPercent = mixPercent;
    }

    public void setBlurTexture(int blurTexture) {
        this.blurTexture = blurTexture;
    }
}
