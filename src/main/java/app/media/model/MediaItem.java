/*
 * Wraps one captured media file, identified by its tags, around a ZentaBex metadata record that is
 * read from its source path. Getters and chainable setters expose that record, often under names
 * that differ from the record fields they touch. Subclasses supply the path, the type tests and
 * the loaders for frames, previews and extra data. loadMetadata works on the RxJava io scheduler:
 * it fills frame rate, duration and size from a MediaSource, for matching files then turns loaded
 * extra data into a rotation Transform cached in cachedSource, and finally reports the encoded
 * metadata to an ExportDataListener.
 */
package app.media.model;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.zentabex.cache.ZentaBex;
import app.zentabex.cache.EulerAngles;
import app.zentabex.cache.GyroSample.GyroMode;
import app.zentabex.cache.MediaInfo;
import app.zentabex.cache.Vector3;
import app.camera.common.CameraRuntime;
import app.camera.common.FeatureFlags;
import app.camera.common.Logger;
import app.camera.common.PathUtils;
import app.control.ThumbnailFactory;
import app.control.gyro.BiImageGyroController;
import app.control.gyro.OrientationGyroController;
import app.gyro.ExtraMetadata;
import app.gyro.ExtraMetadata.ExtraUserOptions.LogoType;
import app.gyro.ExtraMetadata.ExtraUserOptions.OffsetConvertState;
import app.gyro.ExtraMetadata.SubMediaType;
import app.gyro.ExtraMetadata.TriggerSource;
import app.gyro.ExtraMetadata.WindowCropInfo;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;
import app.media.source.VideoSource;
import app.stitch.core.MediaItem.EffectMode;
import app.stitch.core.MediaItem.ExportDataListener;
import app.stitch.core.MediaItem.FrameDataListener;
import app.stitch.core.MediaItem.PreviewDataListener;
import app.stitch.core.MediaItem.RawDataListener;
import app.stitch.core.MediaItem.ThumbnailDataListener;
import okio.ByteString;
import engine.core.math.Transform;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 媒体项。
 */
public abstract class MediaItem implements Serializable, Comparable {

    public static final Logger LOG = Logger.getLogger(MediaItem.class);
    public static final boolean DEBUG = false;

    /**
     * Rotation matrix built lazily by getGyroData, or replaced by setCachedSource once
     * loadGyroAutoMatrix succeeds; null means it has not been computed yet.
     */
    public Transform cachedSource;
    /**
     * The number of tags selects the variant: isDualPhoto needs exactly two and isPhotoHdr needs
     * exactly three.
     */
    public String[] tags;

    /**
     * Metadata record parsed from getSourcePath in the constructor; every setter below writes into
     * it, and several of them cast it to MediaInfo.
     */
    public ZentaBex fileInfo;
    /**
     * durationMs and frameRate stay 0 until loadDimensions fills them, and it resets them to 0 for
     * invalid media.
     */
    public long durationMs = 0;
    public int frameRate = 0;
    public int baseWidth = 0;
    public int baseHeight = 0;
    /**
     * Set only by loadDimensions; hasGyroData and getGyroBytes report no data until it is true.
     */
    public boolean initialized;
    public long timestamp = 0;
    public long createdAt;
    public boolean loading = false;
    public boolean processing = false;
    public boolean checked = false;
    public boolean hidden = false;
    public boolean locked = false;

    public abstract boolean hasLogoInfo();

    public boolean isDualPhoto() {
        // Both conditions must hold, so valid media with one or three tags does not count as a
        // dual photo.
        return isValidMedia() && tags.length == 2;
    }

    public int getHeight() {
        return baseHeight;
    }

    public int getWidth() {
        // A dual photo is treated as two frames side by side, so a baseWidth of 3040 reports 6080;
        // the height is never doubled.
        return isDualPhoto() ? 2 * baseWidth : baseWidth;
    }

    public long getDuration() {
        return durationMs;
    }

    public double getExposure() {
        return fileInfo.getGyroTimestamp();
    }

    public int getBitrate() {
        return fileInfo.getFileGroupIndex();
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getModelCode(){
        return fileInfo.getFrameRate();
    }

    public int getType() {
        return fileInfo.getFileGroupSubMediaType();
    }

    /**
     * Photo, panorama and bullet-time checks run first, so the stored exposure flag only matters
     * for other media; any flag other than 1 or 5 maps to DEFAULT.
     */
    public EffectMode getMode() {
        if (isPhoto()){
            return EffectMode.NONE;
        }else if (isPanorama()) {
            return EffectMode.NONE;
        } else if (isBulletTime()) {
            return EffectMode.BULLET_TIME;
        } else {
            int exposureFlag = fileInfo.getExposureFlag();
            switch (exposureFlag) {
                case 0:
                    return EffectMode.DEFAULT;
                case 1:
                    return EffectMode.NONE;
                case 5:
                    return EffectMode.DIRECTIONAL;
                default:
                    return EffectMode.DEFAULT;
            }
        }
    }

    /**
     * Writes the inverse of getMode's mapping (NONE→1, DIRECTIONAL→5, DEFAULT→0) and leaves the
     * flag untouched for any other mode or for invalid media, returning this for chaining.
     */
    public MediaItem setMode(EffectMode mode) {
        if(isValidMedia()){
            switch (mode){
                case NONE:
                    fileInfo.setExposureFlag(1);
                    break;
                case DIRECTIONAL:
                    fileInfo.setExposureFlag(5);
                    break;
                case DEFAULT:
                    fileInfo.setExposureFlag(0);
                    break;
                default:
                    break;
            }
        }
        return this;
    }

    public String getDirectory() {
        return fileInfo.getCameraType();
    }

    /**
     * Writes the record's offset field, which getMakeModel, getOffset, hasOffset and buildKey all
     * read back.
     */
    public MediaItem setMake(String make){
        fileInfo.setOffset(make);
        return this;
    }

    public String getMakeModel(){
        return fileInfo.getOffset();
    }

    /**
     * Writes the original-offset field, read back by getExtension and getOffsetData.
     */
    public MediaItem setCameraModel(String model){
        fileInfo.setOriginalOffset(model);
        return this;
    }

    public String getExtension() {
        return fileInfo.getOriginalOffset();
    }

    public MediaItem setVersion(String version){
        fileInfo.setIp(version);
        return this;
    }

    /**
     * The value stored here is what getFwVersion returns and what isCustomRollingShutterSupported
     * parses.
     */
    public MediaItem setLensModel(String model){
        fileInfo.setFwVersion(model);
        return this;
    }

    public String getFwVersion() {
        return fileInfo.getFwVersion();
    }

    public String getVideoCodec() {
        return fileInfo.getSerialNumber();
    }

    /**
     * Stored as the serial number, so getVideoCodec returns this value.
     */
    public MediaItem setTitle(String title){
        fileInfo.setSerialNumber(title);
        return this;
    }

    public String getProductName() {
        return fileInfo.getFileGroupIdentify();
    }

    /**
     * Stored as the camera type, so getDirectory returns this value.
     */
    public MediaItem setSerial(String serial){
        fileInfo.setCameraType(serial);
        return this;
    }

    public double getRollingShutterTime(){
        return fileInfo.getRollingShutterTime();
    }

    /**
     * Any suffix after the first underscore is dropped and a leading v is removed from the major
     * part, so "v1.15.2_x" becomes 1, 15, 2 and gives 115002, which passes the threshold. A null
     * version, fewer than three dotted parts or a non-numeric part throws, and the catch turns
     * that into false.
     */
    public boolean isCustomRollingShutterSupported() {
        String fwVersion = getFwVersion();
        boolean enabled = false;
        try {
            int index = fwVersion.indexOf("_");
            if (index > 0) {
                fwVersion = fwVersion.substring(0, index);
            }

            String[] versions = fwVersion.split("\\.");
            int[] versionCodes = new int[]{Integer.valueOf(versions[0].replace("v", "")), Integer.valueOf(versions[1]), Integer.valueOf(versions[2])};
            // major * 100000 + minor * 1000 + patch, i.e. v1.14.5 and later
            long versionCode = versionCodes[0] * 100000L + versionCodes[1] * 1000L + versionCodes[2] * 1L;
            if (versionCode >= 114005) {
                enabled = true;
            }
        } catch (Exception e){
            LOG.warn("parse fw version for use customized rolling shutter params fail, " +
                    "fwVersion is: " + fwVersion);
            e.printStackTrace();
        }


        return enabled;
    }

    /**
     * Latitude goes into x, longitude into y and altitude into z; a null location still stores a
     * freshly constructed Vector3. The cast requires fileInfo to be a MediaInfo at runtime.
     */
    public MediaItem setLocation(Location location){
        Vector3 vec3 = new Vector3();
        if(location != null) {
            vec3.setZ(location.getAltitude());
            vec3.setX(location.getLatitude());
            vec3.setY(location.getLongitude());
        }

        ((MediaInfo) fileInfo).setGps(vec3);
        return this;
    }

    public String getOffset() {
        return fileInfo.getOffset();
    }

    public String getOffsetData() {
        return fileInfo.getOriginalOffset();
    }

    public Vector3 getLocation() {
        return fileInfo.getGps();
    }

    public WindowCropInfo getWindowCropInfo() {
        return fileInfo.getWindowCropInfo();
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Stores the logo type that hasWatermark later maps to true for visible and false for hidden.
     */
    public MediaItem setLogoVisible(boolean show) {
        if(show) {
            ((MediaInfo) fileInfo).setLogoType(LogoType.INSTA_LOGO.getValue());
        }else{
            ((MediaInfo) fileInfo).setLogoType(LogoType.NO_LOGO.getValue());
        }
        return this;
    }

    public MediaItem setEnabled(boolean enabled){
        ((MediaInfo) fileInfo).setRmPurple(enabled);
        return this;
    }

    /**
     * Replaces the stored offset-convert states that getSubFrames returns.
     */
    public MediaItem setFrames(List<OffsetConvertState> frames){
        ((MediaInfo) fileInfo).setOffsetConvertStates(frames);
        return this;
    }

    public ArrayList<OffsetConvertState> getSubFrames() {
        return fileInfo.getOffsetConvertStates();
    }

    public boolean isLogFormat() {
        String gammaMode = fileInfo.getGammaMode();
        // The comparison is exact and case-sensitive, and a missing gamma mode counts as not log.
        return gammaMode != null && gammaMode.equals("log");
    }

    public boolean isBulletTime() {
        return getType() == SubMediaType.VIDEO_BULLETTIME.getValue();
    }

    public boolean isPhotoHdr() {
        // Needs the HDR sub-type and also exactly three tags, so a single-tag HDR record reports
        // false.
        return getType() == SubMediaType.PHOTO_HDR.getValue() && tags.length == 3;
    }

    public boolean isTimelapse() {
        return getType() == SubMediaType.VIDEO_TIMELAPSE.getValue();
    }

    public boolean isIntervalShooting() {
        return getType() == SubMediaType.PHOTO_INTERVALSHOOTING.getValue();
    }

    public boolean hasOffset() {
        String offset = getOffset();
        return !TextUtils.isEmpty(offset);
    }

    public String[] getTags() {
        return tags;
    }

    public abstract String getName();

    public abstract String getSourcePath();

    /**
     * The path is resolved against the subclass base path; isOnDisk checks this resolved path, not
     * the raw source path.
     */
    public String getFilePath() {
        return PathUtils.resolvePath(getBasePath(), getSourcePath());
    }

    public boolean isOnDisk() {
        return new File(getFilePath()).exists();
    }

    public abstract long getSize();

    public boolean isProcessing() {
        return processing;
    }

    public Transform getThumbnail() {
        return ThumbnailFactory.create(fileInfo.getEuler());
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The matrix is computed once and then reused until setCachedSource replaces it. Photos derive
     * rotation from the image at the source path; other media convert the record's gyro Euler
     * angles using GyroMode.ONEX.
     */
    public Transform getGyroData() {
        if (cachedSource == null) {
            if (isPhoto()) {
                cachedSource = new Transform(new BiImageGyroController(getSourcePath()).getRotation().toRotationMatrix().getDoubleValues());
            } else {
                float[] eulerAngles = fileInfo.getGyro().toFloatArray();

                cachedSource = new Transform(new OrientationGyroController(eulerAngles, GyroMode.ONEX)
                        .getRotation().toRotationMatrix().getDoubleValues());
            }
        }
        return cachedSource;
    }

    public abstract void loadExtra(FrameDataListener listener);

    public abstract void writeExtra(MediaCallback callback);

    public abstract void initMedia(ExportDataListener listener);

    public abstract void loadPreview(RawDataListener listener);

    public abstract void loadThumbnail(PreviewDataListener listener);

    /**
     * Parses the creation time from a file name of the form
     * prefix_yyyyMMdd_HHmmss_SSS_suffix.ext; returns 0 if it does not match.
     */
    public long parseCreationTime(String fileName) {
        // The last path segment is cut at its first dot, and the part before it must split into
        // exactly five underscore pieces: piece 1 supplies year, month and day as yyyyMMdd, piece
        // 2 supplies HHmmss, piece 3 supplies milliseconds.
        long createdAt = 0L;
        try {
            String[] nameParts = fileName.split("/");
            if (nameParts.length != 0) {
                String[] exifTimeParts = nameParts[nameParts.length - 1].split("\\.");
                if (exifTimeParts.length != 0) {
                    exifTimeParts = exifTimeParts[0].split("_");
                    if (exifTimeParts.length == 5) {
                        Calendar createTime = Calendar.getInstance();
                        String datePart = exifTimeParts[1];
                        String timePart = exifTimeParts[2];

                        // Calendar months are zero-based, so the parsed month is reduced by one;
                        // the default time zone of Calendar.getInstance applies. A piece that is
                        // too short or not numeric throws, is logged, and leaves the result at 0.
                        createTime.set(Integer.valueOf(datePart.substring(0, 4)), Integer.valueOf(datePart.substring(4, 6)) - 1,
                                Integer.valueOf(datePart.substring(6, 8)), Integer.valueOf(timePart.substring(0, 2)),
                                Integer.valueOf(timePart.substring(2, 4)), Integer.valueOf(timePart.substring(4, 6)));
                        createTime.set(Calendar.MILLISECOND, Integer.valueOf(exifTimeParts[3]));
                        createdAt = 0L + createTime.getTimeInMillis();
                    }
                }
            }
        }catch (Exception e){
            LOG.error("parse file name for creation time error, file name is: " + fileName);
        }
        return createdAt;
    }

    /**
     * The frame-rate range checks read the record's frame rate, not the frameRate field, and are
     * inclusive at both ends, so 55 satisfies both this check and isInRange45To55.
     */
    public boolean isInRange55To65() {
        int frameRate = fileInfo.getFrameRate();
        return frameRate >= 55 && frameRate <= 65;
    }

    public boolean isInRange45To55() {
        int frameRate = fileInfo.getFrameRate();
        return frameRate >= 45 && frameRate <= 55;
    }

    public boolean isInRange95To105() {
        int frameRate = fileInfo.getFrameRate();
        return frameRate >= 95 && frameRate <= 105;
    }

    public boolean isInRange115To125() {
        int frameRate = fileInfo.getFrameRate();
        return frameRate >= 115 && frameRate <= 125;
    }

    /**
     * Two items give the same string only when tags, watermark state, logo (when a watermark
     * applies), flag, mode, audio, cinema state, offsets and size all print the same.
     */
    public String buildKey() {
        return Arrays.toString(getTags()) + hasWatermark()
                + (hasWatermark() ? CameraRuntime.getLogo() : "")
                + hasFlag() + getMode() + hasAudio() + isCinema()
                + isCinema() + getOffset() + getExtension()
                + getHeight() + getWidth();
    }

    /**
     * A nonzero stored total time wins; otherwise getDuration()/1000 is integer division done
     * before Math.round, so 2999 ms yields 2.
     */
    public long getCreationSeconds() {
        if (isValidMedia()) {
            long timeDuration = fileInfo.getTotalTime();
            return timeDuration != 0 ? timeDuration : Math.round(getDuration() / 1000);
        }
        return 0;
    }

    public abstract String getBasePath();

    /**
     * Keeps the local field and the record's create time in step; the record write needs fileInfo
     * to be a MediaInfo.
     */
    public MediaItem setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        ((MediaInfo) fileInfo).setCreateTime(timestamp);
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ":" + Arrays.toString(getTags());
    }

    /**
     * Adapts the callback-based loadExtra to an Observable: error code 0 emits the bytes once, any
     * other code becomes onError, and onCompleted is never called.
     */
    public class GyroDataSource implements Observable.OnSubscribe<byte[]> {
        @Override
        public void call(final Subscriber<? super byte[]> observer) {
            loadExtra(new FrameDataListener() {
                public void onFrameData(int errorCode, byte[] data) {
                    if (errorCode == 0) {
                        observer.onNext(data);
                    } else {
                        observer.onError(new Exception("loadGyro error while load extraData . errorCode:" + errorCode));
                    }

                }
            });
        }
    }

    /**
     * This resolves to the static initMedia(MediaItem), so subscribing runs loadDimensions
     * synchronously on the subscribing thread before emitting 0; an exception thrown there reaches
     * the observer's onError.
     */
    public class MetadataSource implements Observable.OnSubscribe<Integer> {
        @Override
        public void call(final Subscriber<? super Integer> observer) {
            initMedia(MediaItem.this);
            observer.onNext(0);
        }
    }


    public static void initMedia(MediaItem media) {
        media.loadDimensions();
    }

    /**
     * For valid media, frameRate and durationMs come from the VideoSource's getBitrate and
     * getFileSize; otherwise both are reset to 0. Width and height prefer a positive value stored
     * in the record and fall back to the source only per missing side.
     */
    private void loadDimensions() {
        MediaSource source = SourceFactory.createSource(getSourcePath());
        if (isValidMedia()){
            VideoSource videoSource = (VideoSource) source;
            if(videoSource != null){
                this.frameRate = videoSource.getBitrate();
                this.durationMs = videoSource.getFileSize();
            }else{
                this.frameRate = 0;
                this.durationMs = 0;
            }
        }else{
            this.frameRate = 0;
            this.durationMs = 0;
        }

        int[] prevSize = fileInfo.getDimension();
        if (prevSize != null && prevSize.length == 2 && prevSize[0] > 0) {
            baseWidth = prevSize[0];
        } else {
            baseWidth = source.getWidth();
        }

        if (prevSize != null && prevSize.length == 2 && prevSize[1] > 0) {
            baseHeight = prevSize[1];
        } else {
            baseHeight = source.getHeight();
        }
        initialized = true;
    }

    public MediaItem(String tag) {
        this(new String[]{tag});
    }

    /**
     * fileInfo is built from getSourcePath during construction, so the subclass path must be
     * available at that point.
     */
    public MediaItem(String[] tags) {
        super();
        this.tags = tags;
        this.fileInfo = ZentaBex.fromPath(getSourcePath());
        this.initialized = false;
    }

    public void onStatusChanged(String msg) {
        return;
    }

    /**
     * Returns null until the record has extra metadata and loadDimensions has set initialized;
     * otherwise it returns the record encoded with the ExtraMetadata adapter.
     */
    public byte[] getGyroBytes() {
        if (this.hasGyroData()) {
            ExtraMetadata metaData = ZentaBex.toProto(fileInfo);
            return ExtraMetadata.ADAPTER.encode(metaData);
        } else {
            return null;
        }
    }

    public static void startGyroLoad(final MediaItem item, final ExportDataListener listener) {
        item.loadGyroAutoMatrix(listener);
    }

    /**
     * Loads extra data on the io scheduler through GyroDataSource; on success the bytes,
     * first-frame timestamp and gyro data type build the rotation stored through setCachedSource.
     * Both outcomes clear loading and pass the encoded record to the listener, with code 0 on
     * success and -18000 on failure.
     */
    private void loadGyroAutoMatrix(final ExportDataListener listener) {
        LOG.info("loadImageGyroAutoMatrix");

        Observable.create(new GyroDataSource())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<byte[]>() {
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        MediaItem.this.loading = false;
                        onStatusChanged("error parse image auto matrix");
                        if (listener != null) {
                            listener.onExportData(-18000, ExtraMetadata.ADAPTER.encode(ZentaBex.toProto(fileInfo)));
                        }
                    }

                    public void onNext(byte[] extraData) {
                        MediaItem.this.setCachedSource(new Transform(
                                new BiImageGyroController(getSourcePath(),
                                        ByteString.of(extraData, 0, extraData.length),
                                        MediaItem.this.fileInfo.getFirstFrameTimestamp(),
                                        MediaItem.this.fileInfo.getVideoGyroDataType()).getRotation().toRotationMatrix().getDoubleValues()));
                        MediaItem.this.loading = false;
                        MediaItem.this.onStatusChanged("success");

                        if (listener != null) {
                            listener.onExportData(0, ExtraMetadata.ADAPTER.encode(ZentaBex.toProto(fileInfo)));
                        }
                    }
                });
    }

    public void setCachedSource(Transform source) {
        cachedSource = source;
    }

    public boolean isReadable() {
        return fileInfo.hasVideoGyroData();
    }

    public boolean hasAudio() {
        return fileInfo.isEulerEnabled();
    }

    public boolean isCinema() {
        // Only photos can report true; this reads the gyro-enabled flag that setStabilization
        // writes.
        return isPhoto() ? fileInfo.isGyroEnabled() : false;
    }

    public boolean hasFlag() {
        return fileInfo.isRmPurple();
    }

    /**
     * Second stage of the load: after MetadataSource has run loadDimensions, files whose source
     * path passes the FeatureFlags extension check go on to the gyro load, which reports to the
     * listener itself, while all other files report success here at once.
     */
    public void loadMetadata(final ExportDataListener listener) {
        LOG.info("loadMetadataRetriever");
        Observable.create(
                new MetadataSource())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    public void onCompleted() {
                    }

                    // Failures while loading metadata clear the loading flag and are reported to
                    // the listener with the error code used by the gyro load.
                    public void onError(Throwable e) {
                        loading = false;
                        onStatusChanged("error load metadata");
                        if (listener != null) {
                            listener.onExportData(-18000, ExtraMetadata.ADAPTER.encode(ZentaBex.toProto(fileInfo)));
                        }
                    }

                    public void onNext(Integer result) {
                        if (FeatureFlags.hasExtension(MediaItem.this.getSourcePath(), "insp")) {
                            startGyroLoad(MediaItem.this, listener);
                        } else {
                            loading = false;
                            onStatusChanged("success");
                            if (listener != null) {
                                listener.onExportData(0, ExtraMetadata.ADAPTER.encode(ZentaBex.toProto(fileInfo)));
                            }
                        }
                    }
                });
    }

    public abstract boolean isPanorama();

    public abstract boolean isValidMedia();

    public abstract long getTimestampValue();

    public MediaItem setEuler(EulerAngles eulerAngles) {
        ((MediaInfo) fileInfo).setEuler(eulerAngles);
        return this;
    }

    /**
     * Only photos take the change; for other media the call is a silent no-op that still returns
     * this.
     */
    public MediaItem setStabilization(boolean enabled) {
        if (isPhoto()) {
            fileInfo.setGyroEnabled(enabled);

        }
        return this;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        if(!(o instanceof MediaItem)){
            return -1;
        }else{
            MediaItem op = (MediaItem)o;
            // Items with the same timestamp compare as equal.
            return Long.compare(this.getTimestampValue(), op.getTimestampValue());
        }
    }

    public abstract String[] getTagList();

    public abstract boolean isPhoto();

    private TriggerSource getLogoSource() {
        return TriggerSource.fromValue(fileInfo.getTriggerSource());
    }

    private LogoType getLogoType() {
        return LogoType.fromValue(fileInfo.getLogoType());
    }

    public abstract String getNameAt(int pageIndex);

    public boolean isSpecialMode() {
        // Invalid media always counts as not special, even when its stored exposure flag would map
        // to a non-NONE mode.
        return isValidMedia() ? getMode() != EffectMode.NONE : false;
    }

    /**
     * A null type means no watermark; an unknown type falls back to the trigger source, where only
     * USB counts as watermarked.
     */
    public boolean hasWatermark() {
        LogoType type = getLogoType();
        if (type == null) {
            return false;
        } else {
            switch (type) {
                case UNKNOWN_LOGO_TYPE:
                    switch (getLogoSource()) {
                        case USB:
                            return true;
                        default:
                            return false;
                    }
                case NO_LOGO:
                    return false;
                case INSTA_LOGO:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    public boolean hasGyroData() {
        // Both conditions are needed, so a record with extra metadata still reports false until
        // loadDimensions has run.
        return fileInfo.hasExtraMetaData() && initialized;
    }

    public abstract void loadFrame(ThumbnailDataListener listener);

    public enum CaptureMode {
        NORMAL,
        RAW,
        LOG,
        BULLET_TIME,
        FPS_60
    }

    /**
     * Result callback taken by writeExtra, receiving the item and a status code.
     */
    public interface MediaCallback{
        void onResult(MediaItem item, int code);
    }
}
