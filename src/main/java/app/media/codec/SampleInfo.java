/*
 * Plain mutable holder that pairs a sample timestamp with its size and flags.
 */
package app.media.codec;

public class SampleInfo {
    public long timeUs;
    public int  size;
    public int  flags;
}
