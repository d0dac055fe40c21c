/*
 * Represents a media item stored on a connected camera. Its tags hold camera-relative paths, which
 * become remote URLs once the CameraController base URL and port are put in front of them.
 * initMedia and the four loaders (preview, thumbnail, frame, extra) share one pattern: if fileInfo
 * already holds the data they answer on the calling thread; otherwise they set a busy flag and ask
 * the camera, and on a nonzero reply they fall back to an async load from fileInfo before clearing
 * the flag. Metadata replies pass through ExtraMetaCallback, MetaParser and MetaSubscriber into
 * fileInfo, and then loadMetadata runs. writeExtra pushes fileInfo back to the camera and, on
 * success, mirrors it locally.
 */
package app.media.model;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.zentabex.cache.ZentaBex;
import app.zentabex.cache.Callback2;
import app.camera.Blob;
import app.camera.common.FeatureFlags;
import app.camera.common.Logger;
import app.camera.core.CameraController;
import app.gyro.ExtraMetadata;
import app.stitch.core.MediaItem.ExportDataListener;
import app.stitch.core.MediaItem.FrameDataListener;
import app.stitch.core.MediaItem.PreviewDataListener;
import app.stitch.core.MediaItem.RawDataListener;
import app.stitch.core.MediaItem.ThumbnailDataListener;
import okio.ByteString;
import rx.Subscriber;

public class CameraFile extends MediaItem {

    /**
     * A single logger shared by all instances; the anonymous callbacks reach it through getLogger
     * to record each camera reply code.
     */
    public static final Logger log = Logger.forClass(CameraFile.class);

    /**
     * Lazy cache for isValidMedia.
     */
    public Boolean insvFlag;
    private Boolean photoFlag;
    /**
     * When this is non-empty, hasLogoInfo reports true and getLogoType returns it; it is set
     * through setOverridePath or by direct field access.
     */
    public String overridePath;

    /**
     * Holds the cached result of getTimestampValue; zero or a negative value means it is not yet
     * resolved, so the next call recomputes it.
     */
    public long timestamp2;

    public CameraFile(String path) {
        super(path);
    }

    public CameraFile(String[] paths) {
        super(paths);
    }

    /**
     * Decodes the given bytes as ExtraMetadata and applies them to fileInfo; any failure is only
     * printed, leaving fileInfo as the superclass constructor set it up.
     */
    public CameraFile(String[] paths, byte[] data) {
        super(paths);
        try {
            ExtraMetadata metaData = ExtraMetadata.ADAPTER.decode(data);
            ZentaBex.applyExtraMetaData(metaData, fileInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getBasePath() {
        return "camera/";
    }

    /**
     * Keeps the text after the last '/', e.g. "a/b/c.insp" gives "c.insp"; with no slash,
     * lastIndexOf returns -1, +1 gives 0, and the whole string comes back.
     */
    private String stripPath(String path) {
        return path.substring(path.lastIndexOf("/") + 1, path.length());
    }

    /**
     * Builds the remote URL for the first tag: a base URL "B", a port "P" and a tag "/DCIM/x.insv"
     * give "BP/DCIM/x.insv".
     */
    @Override
    public String getSourcePath() {
        return CameraController.getInstance().getBaseUrl()
                + CameraController.getInstance().getPort()
                + tags[0];
    }

    /**
     * Returns a fresh array of prefixed URLs on each call, so the stored tags stay
     * camera-relative; equals compares these prefixed arrays.
     */
    @Override
    public String[] getTags() {
        String[] remoteTags = new String[tags.length];
        for (int i = 0; i < tags.length; i++) {
            remoteTags[i] = CameraController.getInstance().getBaseUrl()
                    + CameraController.getInstance().getPort()
                    + tags[i];
        }
        return remoteTags;
    }

    @Override
    public String[] getTagList() {
        String[] remoteTags;
        // HDR photos and interval shooting collapse to a one-element list holding only the first
        // tag's URL; everything else gets one URL per tag, as in getTags.
        if (isPhotoHdr()) {
            remoteTags = new String[]{
                    CameraController.getInstance().getBaseUrl()
                            + CameraController.getInstance().getPort()
                            + tags[0]};
        } else if (isIntervalShooting()) {
            remoteTags = new String[]{
                    CameraController.getInstance().getBaseUrl()
                            + CameraController.getInstance().getPort()
                            + tags[0]};
        } else {
            remoteTags = new String[tags.length];
            for (int i = 0; i < tags.length; i++) {
                remoteTags[i] = CameraController.getInstance().getBaseUrl()
                        + CameraController.getInstance().getPort()
                        + tags[i];
            }
        }

        return remoteTags;
    }

    @Override
    public String getName() {
        // Strips the prefixed URL of the first tag, so the result is that tag's file name, e.g.
        // "x.insv".
        return stripPath(getSourcePath());
    }

    @Override
    public String getNameAt(int idx) {
        // Uses the raw tag without the prefix, because only the segment after the last '/' is kept
        // anyway.
        return stripPath(tags[idx]);
    }

    @Override
    public long getSize() {
        // For a dual photo the size of a single file is multiplied by the tag count, e.g. 2 tags
        // of 5,000,000 bytes report 10,000,000.
        if (isDualPhoto()) return fileInfo.getFileSize() * tags.length;
        else return fileInfo.getFileSize();
    }

    @Override
    public long getTimestampValue() {
        // Tries the creation time parsed from the file name first and then fileInfo's create time;
        // if both are still non-positive, nothing is cached and the next call tries again.
        if (timestamp2 <= 0) {
            timestamp2 = parseCreationTime(getName());
            if (timestamp2 <= 0) {
                timestamp2 = fileInfo.getCreateTime();
            }
        }
        return timestamp2;
    }

    @Override
    public boolean isPanorama() {
        // Camera files never report as panorama.
        return false;
    }

    @Override
    public boolean isPhoto() {
        // The first call fills photoFlag with the ".insp" test.
        if (photoFlag == null) {
            photoFlag = FeatureFlags.matchesSuffix(getSourcePath(), ".insp");
        }
        return photoFlag;
    }

    @Override
    public boolean isValidMedia() {
        // The first call fills insvFlag with the ".insv" test.
        if (insvFlag == null) {
            insvFlag = FeatureFlags.matchesSuffix(getSourcePath(), ".insv");
        }
        return insvFlag;
    }

    public void setOverridePath(String path) {
        overridePath = path;
    }

    @Override
    public boolean hasLogoInfo() {
        // Logo info counts as present only when overridePath is non-null and non-empty.
        return !TextUtils.isEmpty(overridePath);
    }

    public String getLogoType() {
        return overridePath;
    }

    /**
     * Returns the raw, unprefixed first tag; this is the identifier that initMedia, the four
     * loaders and writeExtra pass to CameraController.
     */
    public String getLogoSource() {
        return tags[0];
    }

    @Override
    public void initMedia(final ExportDataListener listener) {
        // When gyro data is already present, fileInfo is encoded and delivered with code 0, and
        // the method returns without touching loading or createdAt.
        if (hasGyroData()) {
            if (listener != null) {
                ExtraMetadata metadata = ZentaBex.toProto(this.fileInfo);
                byte[] bytes = ExtraMetadata.ADAPTER.encode(metadata);
                listener.onExportData(0, bytes);
            }
            return;
        }

        // loading is set and createdAt is stamped before either branch; on a parse failure
        // MetaSubscriber clears loading and reports the error.
        loading = true;
        createdAt = SystemClock.uptimeMillis();
        // Metadata that is already in fileInfo skips the camera round trip; otherwise
        // ExtraMetaCallback receives the camera's reply and later calls loadMetadata.
        if (this.fileInfo.hasExtraMetaData()) {
            loadMetadata(listener);
        } else {
            getLogger().info("getFileExtraMetaData");
            CameraController.getInstance().fetchFileExtraMetadata(
                    getLogoSource(), new ExtraMetaCallback(this, listener));
        }
    }

    @Override
    public void loadPreview(final RawDataListener listener) {
        // Both the has-flag and non-null bytes are required before answering from fileInfo;
        // otherwise the thumbnail is requested from the camera.
        if (this.fileInfo.hasThumbnailData() && this.fileInfo.getVideoThumbnailData() != null) {
            if (listener != null) {
                listener.onRawData(0, this.fileInfo.getVideoThumbnailData().toByteArray());
            }
            return;
        }

        // processing stays true until either the success branch or the fallback onReady clears it.
        processing = true;
        // Only onFileExtra carries the reply to this request, so the other FileCallback methods
        // are left empty.
        CameraController.getInstance().fetchFileExtraThumbnail(
                getLogoSource(), new CameraController.FileCallback() {
                    @Override
                    public void onResult(int result) {

                    }

                    @Override
                    public void onDeleted(int result) {

                    }

                    @Override
                    public void onFileList(int result, List<String> names) {

                    }

                    @Override
                    public void onFileInfoList(int result, List<Blob> files) {

                    }

                    @Override
                    public void onFileExtra(int errorCode, final byte[] bytes) {
                        getLogger().info("getFileExtraThumb finish, errorCode: " + errorCode);
                        // On error code 0 the camera's bytes go straight to the listener with code
                        // 0.
                        if (errorCode == 0) {
                            processing = false;
                            if (listener != null) {
                                listener.onRawData(errorCode, bytes);
                            }
                        } else {
                            // On a camera error the thumbnail is loaded from fileInfo instead; the
                            // camera's code is not forwarded, and the listener gets 0 with the
                            // bytes or -18001 with null.
                            CameraFile.this.fileInfo.loadThumbnailAsync(new Callback2() {
                                @Override
                                public void onReady() {
                                    processing = false;
                                    ByteString thumb = CameraFile.this.fileInfo.getVideoThumbnailData();
                                    if (listener != null) {
                                        if (thumb == null) {
                                            listener.onRawData(-18001, null);
                                        } else {
                                            listener.onRawData(0, thumb.toByteArray());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void loadThumbnail(final PreviewDataListener listener) {
        // Same flow as loadPreview, but for the ext thumbnail and the checked flag.
        if (this.fileInfo.hasExtThumbnailData() && this.fileInfo.getExtThumbnailData() != null) {
            if (listener != null) {
                listener.onPreviewData(0, fileInfo.getExtThumbnailData().toByteArray());
            }
            return;
        }

        checked = true;
        CameraController.getInstance().fetchFileExtraExtThumbnail(
                getLogoSource(), new CameraController.FileCallback() {
                    @Override
                    public void onResult(int result) {

                    }

                    @Override
                    public void onFileList(int result, List<String> names) {

                    }

                    @Override
                    public void onDeleted(int result) {

                    }

                    @Override
                    public void onFileInfoList(int result, List<Blob> files) {

                    }

                    @Override
                    public void onFileExtra(int errorCode, final byte[] bytes) {
                        getLogger().info("getFileExtraThumb finish, errorCode: " + errorCode);
                        if (errorCode == 0) {
                            checked = false;
                            if (listener != null) {
                                listener.onPreviewData(errorCode, bytes);
                            }
                        } else {
                            // The fallback reads the ext thumbnail from fileInfo; if it is still
                            // absent the listener gets -18001 with null.
                            CameraFile.this.fileInfo.loadExtThumbnailAsync(new Callback2() {
                                @Override
                                public void onReady() {
                                    checked = false;
                                    ByteString thumb = CameraFile.this.fileInfo.getExtThumbnailData();
                                    if (listener != null) {
                                        if (thumb == null) {
                                            listener.onPreviewData(-18001, null);
                                        } else {
                                            listener.onPreviewData(0, thumb.toByteArray());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void loadFrame(final ThumbnailDataListener listener) {
        // Same flow again, this time for exposure-time data under the locked flag.
        if (this.fileInfo.hasExposureTimeData() && this.fileInfo.getExposureTimeData() != null) {
            if (listener != null) {
                listener.onThumbnailData(0, this.fileInfo.getExposureTimeData().toByteArray());
            }
            return;
        }

        locked = true;
        CameraController.getInstance().fetchFileExtraExposureTime(
                getLogoSource(), new CameraController.FileCallback() {
                    @Override
                    public void onResult(int result) {

                    }

                    @Override
                    public void onFileList(int result, List<String> names) {

                    }

                    @Override
                    public void onDeleted(int result) {

                    }

                    @Override
                    public void onFileInfoList(int result, List<Blob> files) {

                    }

                    @Override
                    public void onFileExtra(int errorCode, final byte[] bytes) {
                        getLogger().info("getFileGyroData finish, errorCode: " + errorCode);
                        if (errorCode == 0) {
                            locked = false;
                            if (listener != null) {
                                listener.onThumbnailData(errorCode, bytes);
                            }
                        } else {
                            // The fallback runs loadGyroDataAsync but then reads
                            // getExposureTimeData; if that is null the listener gets -18003.
                            CameraFile.this.fileInfo.loadGyroDataAsync(new Callback2() {
                                @Override
                                public void onReady() {
                                    locked = false;
                                    ByteString gyro = CameraFile.this.fileInfo.getExposureTimeData();
                                    if (listener != null) {
                                        if (gyro == null) {
                                            listener.onThumbnailData(-18003, null);
                                        } else {
                                            listener.onThumbnailData(0, gyro.toByteArray());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void loadExtra(final FrameDataListener listener) {
        // Same flow for video gyro data under the hidden flag; the camera request here is
        // fetchFileRange with 0 and 0.
        if (this.fileInfo.hasVideoGyroData() && this.fileInfo.getVideoGyroData() != null) {
            if (listener != null) {
                listener.onFrameData(0, this.fileInfo.getVideoGyroData().toByteArray());
            }
            return;
        }

        hidden = true;
        CameraController.getInstance().fetchFileRange(
                0, 0, getLogoSource(), new CameraController.FileCallback() {
                    @Override
                    public void onResult(int result) {

                    }

                    @Override
                    public void onFileList(int result, List<String> names) {

                    }

                    @Override
                    public void onDeleted(int result) {

                    }

                    @Override
                    public void onFileInfoList(int result, List<Blob> files) {

                    }

                    @Override
                    public void onFileExtra(int errorCode, final byte[] bytes) {
                        getLogger().info("getFileGyroData finish, errorCode: " + errorCode);
                        if (errorCode == 0) {
                            hidden = false;
                            if (listener != null) {
                                listener.onFrameData(errorCode, bytes);
                            }
                        } else {
                            // The fallback loads the gyro buffer from fileInfo; if the video gyro
                            // data is still null the listener gets -18002.
                            CameraFile.this.fileInfo.loadGyroBufferAsync(new Callback2() {
                                @Override
                                public void onReady() {
                                    hidden = false;
                                    ByteString gyro = CameraFile.this.fileInfo.getVideoGyroData();
                                    if (listener != null) {
                                        if (gyro == null) {
                                            listener.onFrameData(-18002, null);
                                        } else {
                                            listener.onFrameData(0, gyro.toByteArray());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void writeExtra(final MediaCallback callback) {
        // fileInfo is encoded once; the same bytes go to the camera and, on success, to local
        // storage.
        final ExtraMetadata metadata = ZentaBex.toProto(this.fileInfo);
        final byte[] bytes = ExtraMetadata.ADAPTER.encode(metadata);
        CameraController.getInstance().setFileExtra(
                getLogoSource(), bytes, new CameraController.FileCallback() {
                    @Override
                    public void onResult(int result) {
                        getLogger().info("set file extra result: " + result);
                        // The local copy is written only when the camera reports 0 and the file is
                        // on disk; the callback receives the camera's result either way.
                        if (result == 0 && isOnDisk()) {
                            ZentaBex.writeExtraBuffer(getFilePath(), bytes, null, null, 3);
                        }

                        if (callback != null) {
                            callback.onResult(CameraFile.this, result);
                        }
                    }

                    @Override
                    public void onDeleted(int result) {

                    }

                    @Override
                    public void onFileList(int result, List<String> names) {

                    }

                    @Override
                    public void onFileInfoList(int result, List<Blob> files) {

                    }

                    @Override
                    public void onFileExtra(int errorCode, byte[] bytes) {

                    }
                });
    }

    @Override
    public boolean equals(Object o) {
        // Two files are equal when their prefixed tag arrays match element by element, in order.
        return (o != null) &&
                (o instanceof CameraFile) &&
                Arrays.equals(getTags(), ((CameraFile) o).getTags());
    }

    @Override
    public int hashCode() {
        // Hashes the stored relative tags element by element.
        return Arrays.hashCode(tags);
    }

    public static Logger getLogger() {
        return log;
    }


    /**
     * Applies the metadata fetched from the camera, or reads it from the local
     * file info when the fetch reported an error.
     */
    public class MetaParser implements rx.Observable.OnSubscribe<Integer> {

        /**
         * Holds the bytes from the camera reply; they are decoded only when mode is 0.
         */
        public byte[] data;
        /**
         * Holds the camera's error code: 0 means decode data, and any other value means load the
         * metadata from fileInfo instead.
         */
        public int mode;

        public MetaParser(byte[] data, int mode) {
            this.data = data;
            this.mode = mode;
        }

        @Override
        public void call(final Subscriber<? super Integer> subscriber) {
            // Each call emits exactly one onNext and never onCompleted; being an inner class, it
            // writes into the enclosing file's fileInfo.
            if (this.mode == 0) {
                int result = 0;
                try {
                    ExtraMetadata metaData = ExtraMetadata.ADAPTER.decode(data);
                    ZentaBex.applyExtraMetaData(metaData, fileInfo);
                } catch (IOException e) {
                    // A decode failure turns into -18000, which MetaSubscriber forwards to the
                    // listener.
                    result = -18000;
                }
                subscriber.onNext(result);
            } else {
                // The fallback emits 0 once onReady fires, without checking whether anything was
                // loaded, so MetaSubscriber goes on to loadMetadata.
                fileInfo.loadExtraDataAsync(new Callback2() {
                    @Override
                    public void onReady() {
                        subscriber.onNext(0);
                    }
                });
            }
        }
    }

    /**
     * Carries the file and listener from initMedia so that the parse result reaches them; only
     * onFileExtra does any work.
     */
    private class ExtraMetaCallback implements CameraController.FileCallback {

        final CameraFile cameraFile;
        final ExportDataListener listener;

        ExtraMetaCallback(CameraFile file, ExportDataListener l) {
            cameraFile = file;
            listener = l;
        }

        @Override
        public void onResult(int result) {

        }

        @Override
        public void onDeleted(int result) {

        }

        @Override
        public void onFileList(int result, List<String> names) {

        }

        @Override
        public void onFileInfoList(int result, List<Blob> files) {

        }

        /**
         * Parsing is scheduled on the scheduler from Schedulers.immediate() and the result is handled by
         * MetaSubscriber.
         */
        @Override
        public void onFileExtra(int errorCode, byte[] bytes) {
            getLogger().info("getFileExtraMetaData finish, errorCode: " + errorCode);
            // cameraFile.new binds the parser to the file passed in, so the decoded metadata lands
            // in that file's fileInfo.
            rx.Observable
                    .create(cameraFile.new MetaParser(bytes, errorCode))
                    .subscribeOn(rx.schedulers.Schedulers.immediate())
                    .subscribe(new MetaSubscriber(this));
        }

        private class MetaSubscriber extends Subscriber<Integer> {

            final ExtraMetaCallback callback;

            public MetaSubscriber(ExtraMetaCallback cb) {
                callback = cb;
            }

            @Override
            public void onNext(Integer i) {
                // A result of 0 continues initialisation through loadMetadata with the original
                // listener.
                if (i == 0) {
                    callback.cameraFile.loadMetadata(callback.listener);
                } else {
                    // On failure, loading and onStatusChanged belong to the enclosing CameraFile,
                    // and the listener receives the failure code with null data.
                    loading = false;
                    onStatusChanged("error parse zentabex");
                    if (callback.listener != null) {
                        callback.listener.onExportData(i, null);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }
    }
}
