/*
 * Wraps a public, initially empty, unsynchronized LinkedList of ImuSample records.
 */
package app.camera.driver;

import java.util.LinkedList;

public class SampleQueue {
    public LinkedList<ImuSample> samples;

    public SampleQueue() {
        this.samples = new LinkedList<>();
    }

}
