/*
 * Keeps the array references given to setSourcePaths and setRanges without copying, so later edits
 * to those arrays show through the getters. This class does not tie the two arrays' lengths
 * together or check that the ranges fall within durationUs.
 */
package app.media.project.export;

/**
 * 多段导出配置，包含源路径列表、裁剪范围列表、总时长、是否保留音轨
 */
public class ExportSpec {
    /**
     * startUs and durationUs are independent longs; no end time is stored or derived here.
     */
    public long startUs;
    public long durationUs;
    public boolean keepVideo;
    public boolean keepAudio;
    public TrimRange[] ranges;
    public String[] sourcePaths;

    public long getStartUs() {
        return startUs;
    }

    public TrimRange[] getRanges() {
        return ranges;
    }

    public String[] getSourcePaths() {
        return sourcePaths;
    }

    public boolean isKeepVideo() {
        return keepVideo;
    }

    public boolean isKeepAudio() {
        return keepAudio;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public void setSourcePaths(String[] sourcePaths) {
        this.sourcePaths = sourcePaths;
    }

    public void setStartUs(long startUs) {
        this.startUs = startUs;
    }

    public void setDurationUs(long durationUs) {
        this.durationUs = durationUs;
    }

    public void setKeepAudio(boolean keepAudio) {
        this.keepAudio = keepAudio;
    }

    public void setRanges(TrimRange[] ranges) {
        this.ranges = ranges;
    }

    public void setKeepVideo(boolean keepVideo) {
        this.keepVideo = keepVideo;
    }

    /**
     * Bounds and speed are stored as given. Nothing checks that endUs is after startUs, and a
     * range whose speed was never set reads 0.0.
     */
    public static class TrimRange {
        public long startUs;
        public long endUs;
        public double speed;

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        public double getSpeed() {
            return speed;
        }

        public long getStartUs() {
            return startUs;
        }

        public long getEndUs() {
            return endUs;
        }

        public void setStartUs(long startUs) {
            this.startUs = startUs;
        }

        public void setEndUs(long endUs) {
            this.endUs = endUs;
        }
    }
}
