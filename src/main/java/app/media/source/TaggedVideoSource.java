/*
 * A VideoSource for a path that also carries a tag string chosen by the caller.
 */
package app.media.source;

public class TaggedVideoSource extends VideoSource {

    public String tag;

    public TaggedVideoSource(String videoPath, String tag) {
        super(videoPath);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
