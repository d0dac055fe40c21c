/*
 * Combines a count, a Position and a long timestamp, with the Position held by reference.
 */
package app.camera;

public class Recording {
    public int count;
    public Position position;
    public long timestamp;

    private void setCount(int v) { this.count = v; }
    private void setTimestamp(long v) { this.timestamp = v; }
    private void setPosition(Position v) { this.position = v; }
}
