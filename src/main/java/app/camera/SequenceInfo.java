/*
 * Pairs a long sequence number with an integer count, both with public getters and setters.
 */
package app.camera;

public class SequenceInfo {
    /**
     * Both fields stay at 0 until their setters are called.
     */
    public long sequence;
    public int count;

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public long getSequence() {
        return sequence;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
