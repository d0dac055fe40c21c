/*
 * Holds the settings for one capture export on top of RenderTask: a list of time ranges with
 * playback speed, background music with offset and mix weight, quality, rotation, frame rate, play
 * and animation states, and switches for stitching, gyro stabilization and stereo. The class only
 * stores these values through getters and setters; the mode lives in the inherited mType field,
 * which the constructor sets.
 */
package app.capture;

import com.melsatra.insta360.playstate.PlayState;

import java.io.Serializable;
import java.util.List;

import ui.animation.AnimationState;

public class CaptureRequest extends RenderTask {
    /**
     * Ordered ranges of the source to capture; null until setCaptureItems is called.
     */
    public List<CaptureItem> captureItems;
    public String bgmUrl="";
    public long bgmOffset=0l;
    /**
     * Music mix weight, 0 unless set.
     */
    public float bgmWeight=0f;
    public double quality;
    public double playbackRotation;
    /**
     * Defaults to 30 unless setFrameRate is called.
     */
    public double frameRate=30;
    public List<PlayState> playStates;
    public boolean applyStitching;
    public List<AnimationState> animationStates;
    public boolean applyGyroStabilizer;
    public boolean applyStereo;

    public float getBgmWeight() {
        return bgmWeight;
    }

    public List<CaptureItem> getCaptureItems(){
        return captureItems;
    }

    /**
     * One captured range. The defaults, startTime 0 and endTime Long.MAX_VALUE, make an item with
     * no bounds set span from zero to the largest long value, at speed 1 with OST enabled.
     */
    public static class CaptureItem implements Serializable {
        /**
         * A fixed serialVersionUID keeps Java serialization from deriving one, so serialized items
         * stay readable while the fields remain compatible.
         */
        public static final long serialVersionUID = -4210829136154186634L;
        public long startTime=0;
        public long endTime=Long.MAX_VALUE;
        public double playbackSpeed=1;
        public boolean enableOST=true;

        @Override
        public String toString(){
            return "CaptureItem{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", playbackSpeed=" + playbackSpeed +
                    ", enableOST=" + enableOST +
                    '}';
        }
    }

    public double getQuality() {
        return quality;
    }

    public double getPlaybackRotation() {
        return playbackRotation;
    }

    public double getFrameRate() {
        return frameRate;
    }

    public List<PlayState> getPlayStates() {
        return playStates;
    }

    public boolean isApplyStitching() {
        return applyStitching;
    }

    public int getMode() {
        // Returns the inherited mType, the same field the constructor and setMode write.
        return mType;
    }

    public boolean isApplyGyroStabilizer() {
        return applyGyroStabilizer;
    }

    public boolean isApplyStereo() {
        return applyStereo;
    }

    public List<AnimationState> getAnimationStates() {
        return animationStates;
    }

    public long getBgmOffset() {
        return bgmOffset;
    }

    public String getBgmUrl() {
        return bgmUrl;
    }

    @Override
    public String toString() {
        // Lists the input and output, size, crop, music settings, items and animation states, with
        // line breaks between groups; quality, frame rate, rotation and play states are not
        // included.
        return "CaptureRequest{" +
                "mApplyGyroStabilizer=" + applyGyroStabilizer+
                "mInput=" + mInput +
                ", mOutput=" + mOutput +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight + "\n" +
                ", mCropRect=" + mCropRect +
                ", mBgmUrl=" + bgmUrl +
                ", mBgmOffset=" + bgmOffset +
                ", mBgmWeight=" + bgmWeight + "\n" +
                ", mCaptureItems=" + captureItems + "\n" +
                ", mAnimationStates=" + animationStates + "\n" +
                '}';
    }

    public void setPlayStates(List<PlayState> playStates) {
        this.playStates = playStates;
    }

    public void setMode(int mode) {
        this.mType = mode;
    }

    public void setApplyGyroStabilizer(boolean applyGyroStabilizer) {
        this.applyGyroStabilizer = applyGyroStabilizer;
    }

    public void setApplyStereo(boolean applyStereo) {
        this.applyStereo = applyStereo;
    }

    public void setBgmUrl(String bgmUrl) {
        this.bgmUrl = bgmUrl;
    }

    public void setCaptureItems(List<CaptureItem> captureItems) {
        this.captureItems = captureItems;
    }

    public void setApplyStitching(boolean applyStitching) {
        this.applyStitching = applyStitching;
    }

    public void setBgmOffset(long bgmOffset) {
        this.bgmOffset = bgmOffset;
    }

    public void setFrameRate(double frameRate) {
        this.frameRate = frameRate;
    }

    public void setAnimationStates(List<AnimationState> animationStates) {
        this.animationStates = animationStates;
    }

    public void setPlaybackRotation(double playbackRotation) {
        this.playbackRotation = playbackRotation;
    }

    public void setBgmWeight(float bgmWeight) {
        this.bgmWeight = bgmWeight;
    }

    public void setQuality(double quality) {
        this.quality = quality;
    }

    /**
     * Only the mode is set; every other field keeps its declared default.
     */
    public CaptureRequest(int mode) {
        this.mType = mode;
    }
}
