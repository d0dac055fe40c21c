/*
 * Holds every setting for one thumbnail export; the nested Builder fills them in and the
 * constructor copies them field by field. ExportManager checks isValid before starting and reads
 * the size, rates, duration and paths. ThumbnailTask reads the rest to choose the camera, render
 * model, filters, rotations and stabilization. build does no checking, so an object that fails
 * isValid can still be built.
 */
package media.thumbnail;

import android.text.TextUtils;

import com.melsatra.android.gpuimage.GPUImageFilter;

import app.render.export.filter.FilterParam;

import java.util.ArrayList;
import java.util.List;

import org.rajawali3d.math.Quaternion;
import engine.core.math.Transform;

public class ExportParams {

    /**
     * Values for mode. ThumbnailTask reads mode only when mirrored is set, and MODE_KEY_FRAME and
     * MODE_DEFAULT both fall through to its default-camera branch.
     */
    public static final int MODE_FIXED_FRAME = 1;
    public static final int MODE_KEY_FRAME = 2;
    public static final int MODE_INTERVAL = 3;
    public static final int MODE_SEQUENCE = 4;
    public static final int MODE_DEFAULT = 0;

    /**
     * Marker annotation placed on mode ints; it carries no members or constraints of its own.
     */
    public @interface ModeType {
    }

    /**
     * Requires at least one source URL and a non-empty output path; when this fails, ExportManager
     * returns -1 without starting.
     */
    public boolean isValid() {
        return sourceUrls != null && sourceUrls.length > 0 && !TextUtils.isEmpty(outputPath);
    }

    public boolean enabled;

    /**
     * When false, ThumbnailTask renders with a spherical stitch model and autoRotate is not
     * consulted.
     */
    public boolean cropEnabled;

    /**
     * When non-empty, replaces the offset of the source probed from the first URL during model
     * selection.
     */
    public String proxyPath;
    /**
     * One or two entries are handled. Two double the derived width, flip the texture source and
     * enable a second texture id per frame.
     */
    public String[] sourceUrls;
    public String outputPath;

    public List<FilterParam> filters;

    /**
     * Applied each frame as the scene's pre-rotation. The builder's value replaces this default
     * and may be null, in which case encode skips it.
     */
    public Transform matrix = new Transform();
    @ModeType
    public int mode;

    /**
     * With mirrored set, these go to the camera constructor only when both are greater than zero.
     * In MODE_FIXED_FRAME they become the camera's normalFov and normalDistance instead.
     */
    public double startTime;
    public double endTime;

    /**
     * Only consulted when cropEnabled is set; false then forces the plain planar model.
     */
    public boolean autoRotate;
    /**
     * Gates the per-frame stabilization lookup in ThumbnailTask.encode.
     */
    public boolean preciseSeek;
    public boolean mirrored;

    /**
     * Zero in either dimension makes ExportManager take the size from the first source.
     */
    public int width;
    public int height;
    /**
     * Also used as the exporter's frame count. Together with bitRate, it is handed to the task's
     * setSize as width and height.
     */
    public int frameRate;
    public int bitRate;
    public long duration;
    /**
     * When non-null, the mirrored fixed-frame camera returns this in place of its computed
     * projection.
     */
    public Quaternion effect = null;

    @ModeType
    public int getMode() {
        return mode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public boolean isPreciseSeek() {
        return preciseSeek;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public String[] getSourceUrls() {
        return sourceUrls;
    }

    public String getProxyPath() {
        return proxyPath;
    }

    public double getEndTime() {
        return endTime;
    }

    public int getBitRate() {
        return bitRate;
    }

    public double getStartTime() {
        return startTime;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public Quaternion getEffect() {
        return effect;
    }

    public List<FilterParam> getFilters() {
        return filters;
    }

    public Transform getMatrix() {
        return matrix;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    /**
     * Copies references, not contents: the URL array, filter list and matrix are shared with the
     * builder, so filters added after build also appear in this object's list.
     */
    public ExportParams(Builder builder) {
        frameRate = builder.frameRate;
        bitRate = builder.bitRate;
        width = builder.width;
        height = builder.height;
        sourceUrls = builder.sourceUrls;
        outputPath = builder.outputPath;
        duration = builder.duration;
        enabled = builder.enabled;
        matrix = builder.matrix;
        startTime = builder.startTime;
        endTime = builder.endTime;
        effect = builder.effect;
        mode = builder.mode;
        cropEnabled = builder.cropEnabled;
        mirrored = builder.mirrored;
        proxyPath = builder.proxyPath;
        filters = builder.filters;
        autoRotate = builder.autoRotate;
        preciseSeek = builder.preciseSeek;
    }

    public static final class Builder {
        public int frameRate;
        public int bitRate;
        public int width;
        public int height;
        public String[] sourceUrls;
        public String outputPath;
        public long duration;
        public boolean enabled;
        public Transform matrix;
        public int mode;
        public boolean cropEnabled;
        public boolean mirrored;
        public String proxyPath;


        public double startTime;
        public double endTime;
        /**
         * autoRotate and preciseSeek default to true, and filters starts as an empty list, so
         * getFilters is non-null unless that public field is replaced.
         */
        public boolean autoRotate = true;

        public boolean preciseSeek = true;

        public Quaternion effect;

        public List<FilterParam> filters = new ArrayList<>();

        public Builder() {
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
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

        public Builder setSourceUrls(String[] sourceUrls) {
            this.sourceUrls = sourceUrls;
            return this;
        }

        public Builder setOutputPath(String outputPath) {
            this.outputPath = outputPath;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setMatrix(Transform matrix) {
            this.matrix = matrix;
            return this;
        }

        public Builder setMode(@ModeType int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setStartTime(double startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(double endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setEffect(Quaternion effect) {
            this.effect = effect;
            return this;
        }

        public Builder setCropEnabled(boolean cropEnabled) {
            this.cropEnabled = cropEnabled;
            return this;
        }

        public Builder setMirrored(boolean mirrored) {
            this.mirrored = mirrored;
            return this;
        }

        public Builder setProxyPath(String proxyPath) {
            this.proxyPath = proxyPath;
            return this;
        }

        /**
         * Each of these four methods appends the converted filter to the end of the list;
         * ThumbnailTask adds render passes in this same order.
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

        public Builder putFilter(GPUImageFilter filter) {
            filters.add(FilterParam.fromFilter(filter));
            return this;
        }

        public Builder setAutoRotate(boolean autoRotate) {
            this.autoRotate = autoRotate;
            return this;
        }

        public Builder setPreciseSeek(boolean preciseSeek) {
            this.preciseSeek = preciseSeek;
            return this;
        }

        public ExportParams build() {
            return new ExportParams(this);
        }
    }
}
