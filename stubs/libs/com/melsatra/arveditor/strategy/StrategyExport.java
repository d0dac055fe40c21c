// Stand-in for the Insta360 SDK's export strategy (clips and background music for INSEditor): its
// native side can't be had.
package com.melsatra.arveditor.strategy;

public class StrategyExport extends Strategy {
    public static class MediaItem {
        public enum Align {
            Video
        }

        public long startTime;
        public long endTime;
        public double playbackSpeed;
        public Align align;
        public boolean enableOST;
    }

    public static class BGM {
        public String fileUrl;
        public long offset;
        public float weight;
    }

    public MediaItem[] mediaItems;
    public BGM bgm;

    public void setMediaItems(MediaItem[] mediaItems) {
        this.mediaItems = mediaItems;
    }

    public void setBGM(BGM bgm) {
        this.bgm = bgm;
    }
}
