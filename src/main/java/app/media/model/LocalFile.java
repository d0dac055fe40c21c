/*
 * Represents a media item read from local storage, whose tags are file-system paths used as they
 * are. initMedia and the four loaders answer from fileInfo when it already holds the data;
 * otherwise they set a busy flag, load asynchronously through fileInfo, clear the flag in onReady
 * and then call the listener. The name, the total size, the existence check and the photo and
 * validity checks are each computed on first use and cached in a field. Files of the insv kind
 * defer getFilePath and isOnDisk to the superclass, while all other files use their own source
 * path and always count as on disk.
 */
package app.media.model;

import android.os.SystemClock;

import java.io.File;
import java.util.Arrays;

import app.zentabex.cache.ZentaBex;
import app.zentabex.cache.Callback2;
import app.camera.common.FeatureFlags;
import app.camera.common.FileUtils;
import app.camera.common.Logger;
import app.gyro.ExtraMetadata;
import app.media.source.MediaSource;
import app.media.source.SourceFactory;
import app.media.source.VideoSource;
import app.stitch.core.MediaItem.ExportDataListener;
import app.stitch.core.MediaItem.FrameDataListener;
import app.stitch.core.MediaItem.PreviewDataListener;
import app.stitch.core.MediaItem.RawDataListener;
import app.stitch.core.MediaItem.ThumbnailDataListener;
import okio.ByteString;

public class LocalFile extends MediaItem {

    public static final Logger log = Logger.forClass(LocalFile.class);

    public static final int SOURCE_TYPE = 1;

    public LocalFile(String path) {
        super(path);
    }

    public LocalFile(String[] paths) {
        super(paths);
    }

    /**
     * Caches getName; it stays null until the first call.
     */
    public String name;

    /**
     * Caches the sum computed by getSize; 0 means not yet computed.
     */
    public long totalSize;

    /**
     * Caches isPanorama, which is true when no file exists at the source path.
     */
    public Boolean missing = null;

    /**
     * Cache for isValidMedia.
     */
    public Boolean insvCheck = null;

    private Boolean photoCheck = null;

    @Override
    public String getBasePath() {
        return "local/";
    }

    @Override
    public String getSourcePath() {
        return tags[0];
    }

    /**
     * A missing file (isPanorama true) goes straight to lastModified; otherwise the chain is the
     * name-parsed time, then fileInfo's create time, then lastModified. File.lastModified returns
     * 0 for a nonexistent file, so in that case nothing is cached and the next call recomputes.
     */
    @Override
    public long getTimestampValue() {
        if (timestamp <= 0) {
            if (isPanorama()) {
                timestamp = new File(getSourcePath()).lastModified();
            } else {
                timestamp = parseCreationTime(getName());
                if (timestamp <= 0) {
                    timestamp = fileInfo.getCreateTime();
                    if (timestamp <= 0) {
                        timestamp = new File(getSourcePath()).lastModified();
                    }
                }
            }
        }
        return timestamp;
    }

    @Override
    public boolean isPanorama() {
        if (missing == null) {
            missing = !FileUtils.exists(new File(getSourcePath()));
        }
        return missing;
    }

    @Override
    public boolean isPhoto() {
        if (photoCheck == null) {
            photoCheck = FeatureFlags.isPhoto(getSourcePath());
        }
        return photoCheck;
    }

    @Override
    public boolean isValidMedia() {
        if (insvCheck == null) {
            insvCheck = FeatureFlags.isValidMedia(getSourcePath());
        }
        return insvCheck;
    }

    @Override
    public boolean hasLogoInfo() {
        return false;
    }

    @Override
    public String[] getTagList() {
        String[] tagList;
        // HDR photos and interval shooting collapse to the first path; otherwise the tags field
        // itself is returned, not a copy.
        if (isPhotoHdr()) {
            tagList = new String[]{tags[0]};
        } else if (isIntervalShooting()) {
            tagList = new String[]{tags[0]};
        } else {
            tagList = tags;
        }
        return tagList;
    }

    @Override
    public int getModelCode() {
        // A positive code from the superclass wins; otherwise a video source's duration is
        // rounded, e.g. 12.6 gives 13, and anything else gives 0.
        int code = super.getModelCode();
        if (code > 0) return code;

        MediaSource source =
                SourceFactory.createSource(getSourcePath());
        if (source instanceof VideoSource) {
            return (int) Math.round(((VideoSource) source).getDuration());
        }

        return 0;
    }

    @Override
    public String getFilePath() {
        // insv files take the superclass path; any other file is its own source path.
        if (FeatureFlags.isInsvFile(getSourcePath())) {
            return super.getFilePath();
        } else {
            return getSourcePath();
        }
    }

    @Override
    public void writeExtra(MediaCallback callback) {
        // The version is set to 1 and fileInfo is committed on every call; the encoded buffer is
        // written only when isOnDisk holds, and the callback always receives 0.
        fileInfo.setVersion(1);
        fileInfo.commit(3);
        if (isOnDisk()) {
            ExtraMetadata metaData = ZentaBex.toProto(this.fileInfo);
            byte[] bytes = ExtraMetadata.ADAPTER.encode(metaData);
            ZentaBex.writeExtraBuffer(getFilePath(), bytes, null, null, 3);
        }

        if (callback != null) {
            callback.onResult(this, 0);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both use getTags, so equal files hash alike.
        return (o != null) &&
                (o instanceof LocalFile) &&
                Arrays.equals(getTags(), ((LocalFile) o).getTags());

    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getTags());
    }

    @Override
    public String getName() {
        // Taken from the first path with File.getName, so "/a/b.mp4" gives "b.mp4".
        if (name == null) {
            name = new File(getSourcePath()).getName();
        }
        return name;
    }

    @Override
    public String getNameAt(int idx) {
        return new File(tags[idx]).getName();
    }

    @Override
    public long getSize() {
        // Adds up the lengths of all the paths, e.g. files of 3,000 and 4,000 bytes give 7,000;
        // File.length returns 0 for a missing file, so a total of 0 is recomputed on later calls.
        if (totalSize == 0) {
            for (String path : getTags()) {
                totalSize += (new File(path)).length();
            }
        }
        return totalSize;
    }

    @Override
    public boolean isOnDisk() {
        // Only insv files consult the superclass; any other local file counts as on disk.
        if (FeatureFlags.isInsvFile(getSourcePath())) {
            return super.isOnDisk();
        } else {
            return true;
        }
    }

    @Override
    public void initMedia(final ExportDataListener listener) {
        // When gyro data is already present, fileInfo is encoded and delivered with code 0, and
        // the method returns without setting loading.
        if (hasGyroData()) {
            if (listener != null) {
                ExtraMetadata metadata = ZentaBex.toProto(this.fileInfo);
                byte[] bytes = ExtraMetadata.ADAPTER.encode(metadata);
                listener.onExportData(0, bytes);
            }
            return;
        }

        loading = true;
        createdAt = SystemClock.uptimeMillis();
        if (fileInfo.hasExtraMetaData()) {
            loadMetadata(listener);
        } else {
            // Without metadata in fileInfo, the extra data is loaded asynchronously and
            // loadMetadata runs in onReady.
            fileInfo.loadExtraDataAsync(new Callback2() {
                @Override
                public void onReady() {
                    loadMetadata(listener);
                }
            });
        }
    }

    @Override
    public void loadPreview(final RawDataListener listener) {
        if (fileInfo.hasThumbnailData() && fileInfo.getVideoThumbnailData() != null) {
            if (listener != null) {
                listener.onRawData(0, fileInfo.getVideoThumbnailData().toByteArray());
            }
            return;
        }

        // processing is cleared before the listener is called; a thumbnail that is still null is
        // reported as -18001 with null data.
        processing = true;
        fileInfo.loadThumbnailAsync(new Callback2() {
            @Override
            public void onReady() {
                processing = false;
                ByteString thumb = fileInfo.getVideoThumbnailData();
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

    @Override
    public void loadThumbnail(final PreviewDataListener listener) {

        if (fileInfo.hasExtThumbnailData() && fileInfo.getExtThumbnailData() != null) {
            if (listener != null) {
                listener.onPreviewData(0, fileInfo.getExtThumbnailData().toByteArray());
            }
            return;
        }

        // Same flow for the ext thumbnail under the checked flag; a missing ext thumbnail is
        // reported as -18001.
        checked = true;
        fileInfo.loadExtThumbnailAsync(new Callback2() {
            @Override
            public void onReady() {
                checked = false;
                ByteString thumb = fileInfo.getExtThumbnailData();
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

    @Override
    public void loadFrame(final ThumbnailDataListener listener) {
        if (fileInfo.hasExposureTimeData() && fileInfo.getExposureTimeData() != null) {
            if (listener != null) {
                listener.onThumbnailData(0, fileInfo.getExposureTimeData().toByteArray());
            }
            return;
        }

        // loadGyroDataAsync fills the exposure-time data, and a null result is reported as -18003.
        locked = true;
        fileInfo.loadGyroDataAsync(new Callback2() {
            @Override
            public void onReady() {
                locked = false;
                ByteString gyro = fileInfo.getExposureTimeData();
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

    @Override
    public void loadExtra(final FrameDataListener listener) {
        if (fileInfo.hasVideoGyroData() && fileInfo.getVideoGyroData() != null) {
            if (listener != null) {
                listener.onFrameData(0, fileInfo.getVideoGyroData().toByteArray());
            }
            return;
        }

        // loadGyroBufferAsync fills the video gyro data, and a null result is reported as -18002.
        hidden = true;
        fileInfo.loadGyroBufferAsync(new Callback2() {
            @Override
            public void onReady() {
                hidden = false;
                ByteString gyro = fileInfo.getVideoGyroData();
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
