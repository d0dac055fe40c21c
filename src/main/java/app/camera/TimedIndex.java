/*
 * Pairs a long time with an integer index, both read and written through public accessors.
 */
package app.camera;

public class TimedIndex {
    public long time;
    public int index;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() { return this.time; }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
