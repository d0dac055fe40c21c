/*
 * Holds one NameData sample, an array of them and a count, all set separately.
 */
package app.camera;

import app.bluetooth.NameData;

public class SampleSet {
    /**
     * The fields are independent, so count need not match samples.length and sample need not be
     * one of the array's entries.
     */
    public NameData[] samples;
    public int count;
    public NameData sample;

    private void setSample(NameData sample) {
        this.sample = sample;
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void setSamples(NameData[] samples) {
        this.samples = samples;
    }
}
