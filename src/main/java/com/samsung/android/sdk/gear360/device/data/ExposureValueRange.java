package com.samsung.android.sdk.gear360.device.data;

/**
 * Exposure values the camera supports: the lowest, the highest and the step between two.
 */
public class ExposureValueRange {
    public float min;
    public float max;
    public float step;

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getStep() {
        return step;
    }

    public void setStep(float step) {
        this.step = step;
    }

    @Override
    public String toString() {
        return "ExposureValueRange{min=" + min + ", max=" + max + ", step=" + step + '}';
    }
}
