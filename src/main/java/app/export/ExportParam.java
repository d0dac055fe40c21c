/*
 * Holds every setting for one render export and is built through its Builder. The constructor
 * copies the builder's values and also derives further data from them. It turns a MediaInfo source
 * into a single ExportSpec with speed-adjusted trim ranges. It splits a repeated clip path into
 * specs that together cover totalDuration. It decodes a watermark drawable into raw pixel bytes
 * along with an overlay rectangle. A Context is held only while construction runs and is cleared
 * afterwards, so the drawable decode has to happen inside the constructor.
 */
package app.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.melsatra.android.gpuimage.GPUImageFilter;
import com.melsatra.insta360.playstate.PlayState;

import app.media.project.MediaInfo;
import app.media.project.Segment;
import app.media.project.export.ExportSpec;
import app.media.project.export.ExportConfig.Rect2;
import app.footage.CropRect;
import app.render.export.filter.FilterParam;
import app.sticker.StickerInfo;
import engine.core.math.Transform;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExportParam {

    public static final String TAG = "ExportParam";

    /**
     * Used only to mark the mode fields and setMode; with no retention or target declared, it does
     * not limit which ints are accepted.
     */
    public @interface ExportType {

    }

    public static final int MODE_NONE = 0;
    public static final int MODE_FULL = 1;

    /**
     * Returns true unconditionally, so ExportManager.startExport rejects only a null param.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * MODE_NONE or any value other than MODE_FULL gives false.
     */
    public boolean isFullMode() {
        return mode == MODE_FULL;
    }

    public boolean isStabilized() {
        return stabilized;
    }

    public boolean isReverse() {
        return reverse;
    }

    /**
     * Set as a side effect of buildClips when the source has more than one label path; otherwise
     * it keeps its false default.
     */
    public boolean isMultiSource() {
        return multiSource;
    }
    public boolean isStretch() {
        return stretch;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public boolean isLoop() {
        return loop;
    }
    public boolean isAudioEnabled() {
        return hasAudio;
    }
    /**
     * Null when no clip path was set or the path was empty.
     */
    public ExportSpec[] getTrimmedClips() {
        return trimmedClips;
    }
    public float getOpacity() {
        return opacity;
    }
    public int getQuality() {return quality;}
    public int getFrameRate() {
        return frameRate;
    }
    public CropRect getRegion() {
        return region;
    }
    public double getDuration() {
        return duration;
    }
    public List<FilterParam> getFilters() {
        return filters;
    }
    public double getStartTime() {
        return startTime;
    }
    public int getBitrate() {
        return bitrate;
    }
    public int getHeight() {
        return height;
    }
    public String getName() {
        return name;
    }
    public List<PlayState> getPlayStates() {
        return playStates;
    }
    public Transform getSourceSize() {
        return sourceSize;
    }
    public Transform getTargetSize() {
        return targetSize;
    }
    /**
     * Null when no source was set or the source has no labels; otherwise it holds exactly one
     * spec.
     */
    public ExportSpec[] getClips() {
        return clips;
    }
    /**
     * Requires a source with at least one label: a null clips array throws NullPointerException,
     * and an empty labels array throws ArrayIndexOutOfBoundsException.
     */
    public String getFirstPath() {
        return clips[0].getSourcePaths()[0];
    }
    public StickerInfo getTransform() {
        return transform;
    }
    public float getVolume() {
        return volume;
    }
    public long getTotalDuration() {
        return totalDuration;
    }
    /**
     * Pixel bytes of the decoded watermark as copied from the bitmap; null when there is no
     * watermark or every decode attempt failed.
     */
    public byte[] getOverlayPixels() {
        return overlayPixels;
    }
    public int getOverlayHeight() {
        return overlayHeight;
    }
    /**
     * Null unless a watermark resource and region were both given; its bottom and right hold a
     * height and a width, not edge coordinates.
     */
    public Rect2 getOverlay() {
        return overlay;
    }
    /**
     * The constructor always sets this to 0, and no builder value reaches it.
     */
    public int getRotation() {
        return rotation;
    }
    public int getOverlayWidth() {return overlayWidth;}
    public int getWidth() {return width;}

    public static final class Builder {

        public Context context;
        @ExportType
        public int mode;
        public boolean autoRotate;
        public MediaInfo source;
        public String path;
        public int width;
        public int height;
        public int frameRate;
        public int bitrate;
        public double startTime;
        public double duration;
        public boolean hasAudio;
        public boolean loop;
        public boolean stabilized;
        public boolean reverse;
        /**
         * The built param takes this same list instance, not a copy, so filters added after build
         * also show up in the param.
         */
        public List<FilterParam> filters = new ArrayList<>();
        public Transform sourceSize = new Transform();
        public Transform targetSize = new Transform();
        public CropRect region;
        public StickerInfo transform;
        public List<PlayState> playStates;
        /**
         * Length that splitClips covers by repeating the clip, in the same unit as clipStart and
         * clipEnd.
         */
        public long totalDuration;
        public boolean stretch;
        public String clipPath;
        public long clipStart;
        public long clipEnd;
        /**
         * Stays 0 unless setOpacity is called.
         */
        public float opacity = 0;
        public int quality;
        /**
         * A value of 0 means no watermark, because loadWatermark returns early on 0.
         */
        public @DrawableRes int watermarkRes;
        public CropRect watermarkRegion;
        public float volume;
        public boolean mirrored = false;
        /**
         * Shared by reference with the built param, like filters.
         */
        public HashMap<String,Object> extras = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }
        public Builder setSource(MediaInfo source) {
            this.source = source;
            return this;
        }
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }
        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setStartTime(double startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setDuration(double duration) {
            this.duration = duration;
            return this;
        }
        public Builder setMode(@ExportType int mode) {
            this.mode = mode;
            return this;
        }
        public Builder setWatermarkRes(@DrawableRes int res) {
            this.watermarkRes = res;
            return this;
        }
        public Builder setOpacity(float opacity) {
            this.opacity = opacity;
            return this;
        }
        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }
        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }
        public Builder setWatermarkRegion(CropRect region) {
            this.watermarkRegion = region;
            return this;
        }
        public Builder setHasAudio(boolean hasAudio) {
            this.hasAudio = hasAudio;
            return this;
        }
        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }
        public Builder setMirrored(boolean mirrored) {
            this.mirrored = mirrored;
            return this;
        }

        public Builder setAutoRotate(boolean autoRotate) {
            this.autoRotate = autoRotate;
            return this;
        }


        public Builder setStabilized(boolean stabilized) {
            this.stabilized = stabilized;
            return this;
        }

        public Builder setReverse(boolean reverse) {
            this.reverse = reverse;
            return this;
        }
        public Builder setStretch(boolean stretch) {
            this.stretch = stretch;
            return this;
        }
        /**
         * All four filter methods behave the same: each converts the filter and appends it, so
         * filters keep the order of the calls and duplicates are kept.
         */
        public Builder addFilter(GPUImageFilter filter) {
            filters.add(FilterParam.fromFilter(filter));
            return this;
        }

        public Builder appendFilter(GPUImageFilter filter) {
            filters.add(FilterParam.fromFilter(filter));
            return this;
        }

        public Builder withFilter(GPUImageFilter filter) {
            filters.add(FilterParam.fromFilter(filter));
            return this;
        }
        public Builder pushFilter(GPUImageFilter filter) {
            filters.add(FilterParam.fromFilter(filter));
            return this;
        }
        /**
         * A repeated key replaces the earlier value, as with any HashMap put.
         */
        public Builder putExtra(String key, Object dat) {
            this.extras.put(key, dat);
            return this;
        }

        public Builder setTransform(StickerInfo info) {
            this.transform = info;
            return this;
        }


        public Builder setRegion(CropRect region) {
            this.region = region;
            return this;
        }

        public Builder setSourceSize(Transform size) {
            this.sourceSize = size;
            return this;
        }

        public Builder setTargetSize(Transform size) {
            this.targetSize = size;
            return this;
        }

        public Builder setPlayStates(List<PlayState> states) {
            this.playStates = states;
            return this;
        }
        public Builder setTotalDuration(long duration) {
            this.totalDuration = duration;
            return this;
        }
        public Builder setClipPath(String path) {
            this.clipPath = path;
            return this;
        }
        public Builder setClipStart(long start) {
            this.clipStart = start;
            return this;
        }
        public Builder setClipEnd(long end) {
            this.clipEnd = end;
            return this;
        }



        /**
         * Clears the builder's Context after constructing, so a later build from the same builder
         * passes no Context.
         */
        public ExportParam build() {
            ExportParam param = new ExportParam(this);
            this.context = null;
            return param;
        }
    }

    @Nullable
    public Context context;

    @ExportType
    public int mode;
    public boolean autoRotate;
    public ExportSpec[] clips;
    public ExportSpec[] trimmedClips;
    public String name;
    public int width;
    public int height;
    public int frameRate;
    public int bitrate;
    public double startTime;
    public double duration;
    public boolean hasAudio;
    public boolean loop;
    public boolean stabilized;
    public boolean reverse;
    public boolean multiSource = false;
    public List<FilterParam> filters;
    public CropRect region;
    public Transform sourceSize;
    public Transform targetSize;
    public StickerInfo transform;
    public List<PlayState> playStates;
    public long totalDuration;
    public boolean stretch;
    public float volume;
    public HashMap<String, Object> extras;
    public float opacity;
    public int quality;
    public byte[] overlayPixels;
    public int overlayWidth;
    public int overlayHeight;
    public Rect2 overlay;
    public int rotation;
    public boolean mirrored;


    private ExportParam(Builder builder) {
        this.context = builder.context;
        this.mode = builder.mode;
        this.autoRotate = builder.autoRotate;
        // Also sets multiSource, so this assignment has to stay inside the constructor rather than
        // move to a lazy getter.
        this.clips = buildClips(builder.source);
        this.name = builder.path;
        this.width = builder.width;
        this.height = builder.height;
        this.frameRate = builder.frameRate;
        this.bitrate = builder.bitrate;
        this.startTime = builder.startTime;
        this.duration = builder.duration;
        this.hasAudio = builder.hasAudio;
        this.loop = builder.loop;
        this.stabilized = builder.stabilized;
        this.reverse = builder.reverse;
        this.filters = builder.filters;
        this.transform = builder.transform;
        this.region = builder.region;
        this.sourceSize = builder.sourceSize;
        this.targetSize = builder.targetSize;
        this.playStates = builder.playStates;
        // totalDuration must be assigned before splitClips runs, because splitClips reads this
        // field and not the builder's copy.
        this.totalDuration = builder.totalDuration;
        this.stretch = builder.stretch;
        this.extras = builder.extras;
        this.opacity = builder.opacity;
        this.trimmedClips = splitClips(builder.clipPath,
                builder.clipStart,
                builder.clipEnd);
        this.rotation = 0;
        this.volume = builder.volume;
        this.quality = builder.quality;
        this.mirrored = builder.mirrored;
        // Needs context to load the drawable, so it has to run before context is cleared below.
        loadWatermark(builder.watermarkRes, builder.watermarkRegion);


        // Dropping the Context after the watermark load means the param does not keep it alive
        // once built.
        this.context = null;
    }


    private ExportSpec[] buildClips(MediaInfo source) {
        // A source without labels yields no clips at all, even if it has segments.
        if (source == null || source.labels == null) {
            return null;
        }
        ExportSpec clip = new ExportSpec();
        clip.setSourcePaths(source.labels);
        clip.setStartUs(source.offsetUs);
        clip.setDurationUs(source.durationUs);
        if (source.segments != null && source.segments.length > 0) {
            List<ExportSpec.TrimRange> ranges = new ArrayList<>();
            for (Segment seg : source.segments) {
                ExportSpec.TrimRange range = new ExportSpec.TrimRange();
                range.setStartUs(seg.startUs);
                range.setEndUs(seg.endUs);
                // Speed is the inverse of the segment ratio; for example, a ratio of 2 gives speed
                // 0.5 and a ratio of 0.5 gives 2.0. A ratio of 0 gives Infinity, since this is
                // double division and does not throw.
                range.setSpeed(1.0 / seg.ratio);
                ranges.add(range);
            }
            if (!ranges.isEmpty()) {
                clip.setRanges(ranges.toArray(new ExportSpec.TrimRange[ranges.size()]));
            }
        }
        multiSource = source.labels.length > 1;
        return new ExportSpec[]{clip};
    }

    /**
     * Returns null for a null or empty path. Otherwise each loop pass adds one spec on clipPath,
     * and remain holds how much of totalDuration the earlier passes counted as covered.
     */
    private ExportSpec[] splitClips(String clipPath, long clipStart, long clipEnd) {
        if (TextUtils.isEmpty(clipPath)) {
            return null;
        }
        List<ExportSpec> clips = new ArrayList<>();
        // build actual export specs: the clip is repeated (from 0 after the first pass) until the total duration is covered
        long remain = 0;
        while (true) {
            ExportSpec spec = new ExportSpec();
            spec.setSourcePaths(new String[]{clipPath});
            spec.setStartUs(clipStart);
            // Example with clipStart 2, clipEnd 5 and totalDuration 10. Pass 1: end is 3, below
            // 10, so the duration is 5 and remain becomes 3. Pass 2: start 0, end is 8, the
            // duration is 5 and remain becomes 8. Pass 3: end is 13, which is at least 10, so the
            // duration is 10 - 8 + 0 = 2 and three specs are returned.
            long end = clipEnd - clipStart + remain;
            if (end >= totalDuration) {
                spec.setDurationUs(totalDuration - remain + clipStart);
                clips.add(spec);
                return clips.toArray(new ExportSpec[clips.size()]);
            }
            spec.setDurationUs(clipEnd);
            clips.add(spec);
            // Every pass after the first starts the clip from 0.
            clipStart = 0;
            remain = end;
        }
    }
    private void loadWatermark(int resource, CropRect watermarkRegion) {
        // Both a resource and a region are needed; otherwise overlay, overlayPixels and the
        // overlay sizes keep their defaults.
        if (resource == 0 || watermarkRegion == null) {
            return;
        }
        // overlay render
        overlay = new Rect2();
        overlay.setLeft(watermarkRegion.left);
        overlay.setTop((watermarkRegion.top));
        // Bottom and right receive the region's height and width passed through /2*2, which for
        // integer fields rounds an odd size down to even; for example, left 10 and right 25 give
        // 15, which becomes 14.
        overlay.setBottom((watermarkRegion.bottom - watermarkRegion.top) / 2 * 2);
        overlay.setRight((watermarkRegion.right - watermarkRegion.left) / 2 * 2);
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decoding starts at full size. Each OutOfMemoryError doubles inSampleSize to 2, 4, 8 and
        // so on, and each step halves the decoded width and height.
        options.inSampleSize = 1;
        while (true) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resource, options);
                // The buffer is sized to the bitmap's byte count so copyPixelsToBuffer fills it
                // exactly; at ARGB_8888's 4 bytes per pixel, a 100 by 50 image needs 20000 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(buffer);
                // These are the decoded sizes, which can be smaller than the overlay rectangle
                // after downsampling.
                overlayWidth = bitmap.getWidth();
                overlayHeight = bitmap.getHeight();
                // recycle bitmap
                if (!bitmap.isRecycled()) {
                    // Recycling here is safe because the pixels were already copied into the
                    // buffer.
                    bitmap.recycle();
                }
                // Assigned last, so overlayPixels stays null if any earlier step fails.
                overlayPixels = buffer.array();
            } catch (OutOfMemoryError e) {
                Log.e(TAG, e.getMessage());
                options.inSampleSize *= 2;
                Log.e(TAG, "retry decode inSampleSize = " + options.inSampleSize);
                // Skips the break below and retries the decode with the larger sample size.
                continue;
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            } catch (Error e) {
                Log.e(TAG, e.getMessage());
            }
            // Reached after a success or after any failure other than OutOfMemoryError, so those
            // failures are not retried.
            break;
        }
    }

}
