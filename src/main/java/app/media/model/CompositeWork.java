/*
 * Presents up to two backing works, a local one and a camera one, as a single media item. Read
 * accessors go through activeWork(), which prefers the local work and falls back to the camera
 * work. When neither is set, each accessor returns a fixed default instead: null, false, 0 or -1,
 * or error code -18004 passed to a listener. The with* setters and reset() instead act on every
 * present work through collectWorks(). State changes go out on the default EventBus: an
 * ItemChangedEvent(-110) after caption, path or successful reset updates, and an
 * ItemStatusEvent(-111) whenever setSupported runs, including when setLocalWork/setCameraWork
 * leave both works null.
 */
package app.media.model;

import android.location.Location;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.zentabex.cache.EulerAngles;
import app.zentabex.cache.Vector3;
import app.gyro.ExtraMetadata.WindowCropInfo;
import app.gyro.ExtraMetadata.ExtraUserOptions.OffsetConvertState;
import app.stitch.core.ItemComparator;
import app.stitch.core.MediaItem;
import app.camera.common.CameraRuntime;
import app.camera.common.Logger;
import app.camera.core.ItemChangedEvent;
import app.camera.core.ItemStatusEvent;
import org.greenrobot.eventbus.EventBus;
import org.rajawali3d.math.Matrix4;

/**
 * Equality and hashing depend only on the two backing works. The per-instance id, the URLs and the
 * flags do not take part.
 */
public class CompositeWork implements MediaItem {
    /**
     * Read through getLogger() by the save callback in reset() to log each work's result.
     */
    public static final Logger LOG = Logger.getLogger(CompositeWork.class);
    /**
     * Public, so it can be assigned directly. A direct assignment skips updateState and posts no
     * status event; setLocalWork does run it. When set, this work is the one every delegating
     * accessor reads.
     */
    public LocalFile localWork;
    /**
     * Consulted only when localWork is null, apart from isLocked, the fan-out setters and
     * equals/hashCode. Direct assignment also skips updateState.
     */
    public CameraFile cameraWork;
    /**
     * Returned by getNote. A non-null value is one of the conditions for isCompressed, which makes
     * getAliases return it as the only alias.
     */
    public String hdrUrl;
    /**
     * Returned by getPath. A non-null value lets isEnabled be true, which makes getAliases return
     * it when isCompressed is false.
     */
    public String seamLessUrl;
    public File[] files;
    /**
     * Taken once from CameraRuntime.nextId() and never changed. Two instances wrapping the same
     * works stay equal even though their ids differ.
     */
    public final int itemId;
    public boolean autoSave;
    public int status;
    public int priority;
    public int order;

    public CompositeWork() {
        // The id is drawn before any work is attached, so every instance gets one even if both
        // works stay null.
        this.itemId = CameraRuntime.nextId();
        // New items start supported. autoSave changes only through setSupported, including the call
        // made by updateState.
        this.autoSave = true;
        this.status = 0;
        // priority and order start at -1 and status at 0. The field priority is separate from
        // getPriority(), which reads the active work instead.
        this.priority = -1;
        this.order = -1;
    }

    /**
     * Delegates to the same call as getIndex, but returns -1 with no active work where getIndex
     * returns 0.
     */
    public int getLocalIndex() {
        if (this.activeWork() == null) {
            return -1;
        }
        return this.activeWork().getBitrate();
    }

    public String getLocalKey() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getProductName();
    }

    @Override
    public boolean isRemote() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().hasOffset();
    }

    /**
     * Lets the anonymous callback in reset() post the change event on the enclosing instance.
     */
    public static void postChangeOf(final CompositeWork work) {
        work.postChange();
    }

    @Override
    public boolean isValid() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isLogFormat();
    }

    @Override
    public boolean isAvailable() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isSpecialMode();
    }

    /**
     * True whenever a camera work is attached, even when a local work also exists and is the one
     * being read. isStereo checks the local side instead.
     */
    @Override
    public boolean isLocked() {
        return this.cameraWork != null;
    }

    @Override
    public void setSupported(final boolean autoSave) {
        this.autoSave = autoSave;
        final ItemStatusEvent itemStatusEvent = new ItemStatusEvent(-111);
        // The event carries this item as its result, so subscribers can tell which item's status
        // changed.
        itemStatusEvent.setResult(this);
        EventBus.getDefault().post(itemStatusEvent);
    }

    @Override
    public boolean isWatermarked() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().hasLogoInfo();
    }

    @Override
    public boolean isSelected() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isValidMedia();
    }

    @Override
    public boolean isDownloading() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isLoading();
    }

    @Override
    public void setCaption(final String hdrUrl) {
        // Posts a change even when the new value is null or equal to the old one. Clearing it
        // makes isCompressed false and can shift which alias getAliases picks.
        this.hdrUrl = hdrUrl;
        this.postChange();
    }

    @Override
    public CompositeWork withDescription(final String title) {
        // Pattern shared by the with* setters: the value is applied to each present work, local
        // first, then camera. With no works the loop does nothing, and the item is still returned
        // for chaining.
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setTitle(title);
        }
        return this;
    }

    @Override
    public String[] getKeywords() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getTagList();
    }

    @Override
    public CompositeWork withKeyword(final String cameraModel) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setCameraModel(cameraModel);
        }
        return this;
    }

    @Override
    public CompositeWork withFormat(final String lensModel) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setLensModel(lensModel);
        }
        return this;
    }

    @Override
    public String getFormat() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getFilePath();
    }

    @Override
    public Vector3 getMetadata() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getLocation();
    }

    @Override
    public CompositeWork withUrl(final String serial) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setSerial(serial);
        }
        return this;
    }

    @Override
    public String getSourceUrl() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getMakeModel();
    }

    @Override
    public MediaItem withMimeType(final String make) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setMake(make);
        }
        return this;
    }

    @Override
    public String getStoragePath() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getBasePath();
    }

    @Override
    public CompositeWork withSubtitle(final String version) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setVersion(version);
        }
        return this;
    }

    @Override
    public void setPath(final String seamLessUrl) {
        this.seamLessUrl = seamLessUrl;
        this.postChange();
    }

    @Override
    public String getThumbnailUrl() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getDirectory();
    }

    @Override
    public CompositeWork withEnabled(final boolean logoVisible) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setLogoVisible(logoVisible);
        }
        return this;
    }

    @Override
    public CompositeWork withSelected(final boolean stabilization) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setStabilization(stabilization);
        }
        return this;
    }

    @Override
    public String getTitle() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getVideoCodec();
    }

    public static Logger getLogger() {
        return LOG;
    }

    @Override
    public long getTimestamp() {
        if (this.activeWork() == null) {
            return 0L;
        }
        return this.activeWork().getTimestampValue();
    }

    @Override
    public double getFrameRate() {
        if (this.activeWork() == null) {
            return 0.0;
        }
        return this.activeWork().getFrameRate();
    }

    @Override
    public long getLastModified() {
        if (this.activeWork() == null) {
            return 0L;
        }
        return this.activeWork().getCreationSeconds();
    }

    @Override
    public String getExtension() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getExtension();
    }

    public int getCameraId() {
        if (this.activeWork() == null) {
            return -1;
        }
        return this.activeWork().getType();
    }

    @Override
    public String getNote() {
        return this.hdrUrl;
    }

    @Override
    public boolean isEditable() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isInRange95To105();
    }

    @Override
    public boolean isShared() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().hasWatermark();
    }

    @Override
    public Matrix4 getOffsetVector() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getGyroData().matrix;
    }

    @Override
    public boolean isStarred() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isTimelapse();
    }

    @Override
    public boolean isVerified() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isChecked();
    }

    @Override
    public CompositeWork withEulerAngles(final EulerAngles eulerAngles) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setEuler(eulerAngles);
        }
        return this;
    }

    @Override
    public String getPath() {
        return this.seamLessUrl;
    }

    @Override
    public CompositeWork withTimestamp(final long timestamp) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setTimestamp(timestamp);
        }
        return this;
    }

    @Override
    public byte[] getRawData() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getGyroBytes();
    }

    public LocalFile getLocalWork() {
        return this.localWork;
    }

    @Override
    public boolean isEighteenDimension() {
        return false;
    }

    @Override
    public boolean isVisible() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isIntervalShooting();
    }

    @Override
    public Matrix4 getRotation() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getThumbnail().matrix;
    }

    @Override
    public boolean isSupported() {
        return this.autoSave;
    }

    @Override
    public void setPreviewListener(final PreviewDataListener previewDataListener) {
        if (this.activeWork() == null) {
            // no backing work to load from
            if (previewDataListener != null) {
                previewDataListener.onPreviewData(-18004, null);
            }
            return;
        }
        this.activeWork().loadThumbnail(previewDataListener);
    }

    @Override
    public void setThumbnailListener(final ThumbnailDataListener thumbnailDataListener) {
        if (this.activeWork() == null) {
            if (thumbnailDataListener != null) {
                thumbnailDataListener.onThumbnailData(-18004, null);
            }
            return;
        }
        this.activeWork().loadFrame(thumbnailDataListener);
    }

    @Override
    public boolean isTransparent() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isCinema();
    }

    @Override
    public long getDuration() {
        if (this.activeWork() == null) {
            return 0L;
        }
        return this.activeWork().getDuration();
    }

    @Override
    public boolean isEncrypted() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().hasGyroData();
    }

    @Override
    public void setRawListener(final RawDataListener rawDataListener) {
        if (this.activeWork() == null) {
            if (rawDataListener != null) {
                rawDataListener.onRawData(-18004, null);
            }
            return;
        }
        this.activeWork().loadPreview(rawDataListener);
    }

    @Override
    public void reset() {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();

        // posts a change once every work has reported and at least one succeeded
        app.media.model.MediaItem.MediaCallback callback = new app.media.model.MediaItem.MediaCallback() {
            // Counts answers from any work, whether or not they succeeded.
            private int sum = 0;
            // Set on the first zero errorCode and never cleared, so a single success is enough.
            private boolean success = false;

            @Override
            public void onResult(app.media.model.MediaItem item, final int errorCode) {
                getLogger().log("work save result, work: " + item.toString() + ", errorCode: " + errorCode);

                ++this.sum;

                if (errorCode == 0) {
                    this.success = true;
                }

                // Example with two works: the first fails, giving sum=1; the second succeeds,
                // giving sum=2 and success=true, so the change is posted. If both fail, nothing is
                // posted. Because the check is >=, any further answer after that point posts
                // again.
                if (this.sum >= collectWorks.size() && this.success) {
                    postChangeOf(CompositeWork.this);
                }
            }
        };

        // With no works, the loop never runs and the callback is never called, so nothing is
        // posted. With one work, its first success posts immediately.
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).writeExtra(callback);
        }
    }

    @Override
    public void setExportListener(final ExportDataListener exportDataListener) {
        if (this.activeWork() == null) {
            if (exportDataListener != null) {
                exportDataListener.onExportData(-18004, null);
            }
            return;
        }
        this.activeWork().initMedia(exportDataListener);
    }

    @Override
    public boolean isMuted() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().hasAudio();
    }

    @Override
    public boolean isRotated() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isInRange115To125();
    }

    @Override
    public boolean isAutoPlay() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isInRange55To65();
    }

    @Override
    public boolean isLoaded() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isPhotoHdr();
    }

    @Override
    public boolean isOffline() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isCustomRollingShutterSupported();
    }

    @Override
    public void setFrameListener(final FrameDataListener frameDataListener) {
        if (this.activeWork() == null) {
            if (frameDataListener != null) {
                frameDataListener.onFrameData(-18004, null);
            }
            return;
        }
        this.activeWork().loadExtra(frameDataListener);
    }

    @Override
    public boolean isProcessing() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isProcessing();
    }

    @Override
    public double getAspectRatio() {
        if (this.activeWork() == null) {
            return 0.0;
        }
        return this.activeWork().getExposure();
    }

    @Override
    public CompositeWork withEffectMode(final EffectMode effectMode) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setMode(effectMode);
        }
        return this;
    }

    @Override
    public double getRollingShutterTime() {
        if (this.activeWork() == null) {
            return 0.0;
        }
        return this.activeWork().getRollingShutterTime();
    }

    @Override
    public EffectMode getEffectMode() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getMode();
    }

    @Override
    public CompositeWork withLocation(final Location location) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setLocation(location);
        }
        return this;
    }

    @Override
    public String getCodec() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getOffsetData();
    }

    @Override
    public String[] getAliases() {
        if (this.isCompressed()) {
            return new String[] { this.hdrUrl };
        }
        if (this.isEnabled()) {
            return new String[] { this.seamLessUrl };
        }
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getTags();
    }

    @Override
    public int getPriority() {
        if (this.activeWork() == null) {
            return 0;
        }
        return this.activeWork().getModelCode();
    }

    @Override
    public ArrayList<OffsetConvertState> getTrackList() {
        if (this.activeWork() == null) {
            return new ArrayList<OffsetConvertState>();
        }
        return this.activeWork().getSubFrames();
    }

    @Override
    public boolean isEnabled() {
        return this.isPinned() && this.seamLessUrl != null;
    }

    @Override
    @Deprecated
    public CompositeWork withTitle(final String s) {
        return this;
    }

    @Override
    public boolean isStereo() {
        return this.localWork != null;
    }

    private void updateState() {
        // When both works have been cleared, the item is marked unsupported through
        // setSupported(false), which also posts a status event. Assigning a non-null work never turns
        // autoSave back on.
        if (this.localWork == null && this.cameraWork == null) {
            this.setSupported(false);
        }
    }

    @Override
    public String getMimeType() {
        if (this.activeWork() == null) {
            return null;
        }
        // Joins the text of isEnabled, isCompressed and the delegate's key. Example: enabled
        // false, compressed true and key "K" give "falsetrueK", so the same work yields different
        // results as the URLs change.
        return isEnabled() + "" + isCompressed() + this.activeWork().buildKey();
    }

    private List<app.media.model.MediaItem> collectWorks() {
        // Builds a fresh list on every call, local before camera, holding zero to two entries.
        // Changing the returned list does not affect this item.
        final ArrayList<app.media.model.MediaItem> list = new ArrayList<app.media.model.MediaItem>();
        if (this.localWork != null) {
            list.add(this.localWork);
        }
        if (this.cameraWork != null) {
            list.add(this.cameraWork);
        }
        return list;
    }

    private void postChange() {
        // Every change notification goes through here, tagged -110 and carrying this item, and is
        // posted synchronously from the calling thread's point of view.
        final ItemChangedEvent itemChangedEvent = new ItemChangedEvent(-110);
        itemChangedEvent.setItem(this);
        EventBus.getDefault().post(itemChangedEvent);
    }

    @Override
    public WindowCropInfo getStatus() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getWindowCropInfo();
    }

    @Override
    public String toString() {
        // The labels use the m-prefixed names; only the two works and the two URLs are printed.
        return "mLocalWork: " + this.localWork + ", mCameraWork: " + this.cameraWork + ", mHDRUrl: " + this.hdrUrl + ", mSeamLessWork: " + this.seamLessUrl;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof CompositeWork)) {
            return false;
        }
        final CompositeWork other = (CompositeWork) o;
        // When this side's work is null, the other side must also be null for that slot. When it
        // is non-null, the work's own equals decides.
        if (this.localWork == null) {
            if (this.cameraWork == null) {
                return other.getLocalWork() == null && other.getCameraWork() == null;
            }
            return other.getLocalWork() == null && this.cameraWork.equals(other.getCameraWork());
        }
        if (this.cameraWork == null) {
            return this.localWork.equals(other.getLocalWork()) && other.getCameraWork() == null;
        }
        return this.localWork.equals(other.getLocalWork()) && this.cameraWork.equals(other.getCameraWork());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the same two fields, with 0 for an absent work. Example: only
        // a camera work with hash 7 gives 31*0+7 = 7.
        final int localHash = this.localWork == null ? 0 : this.localWork.hashCode();
        final int cameraHash = this.cameraWork == null ? 0 : this.cameraWork.hashCode();
        return 31 * localHash + cameraHash;
    }

    @Override
    public int getHeight() {
        if (this.activeWork() == null) {
            return 0;
        }
        return this.activeWork().getHeight();
    }

    @Override
    public int getId() {
        return this.itemId;
    }

    @Override
    public String getName() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getName();
    }

    @Override
    public String getOffset() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getOffset();
    }

    @Override
    public long getSize() {
        if (this.activeWork() == null) {
            return -1L;
        }
        return this.activeWork().getSize();
    }

    @Override
    public int getWidth() {
        if (this.activeWork() == null) {
            return 0;
        }
        return this.activeWork().getWidth();
    }

    @Override
    public String getLabel() {
        if (this.activeWork() == null) {
            return null;
        }
        return this.activeWork().getSourcePath();
    }

    @Override
    public boolean isExpanded() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isReadable();
    }

    @Override
    public CompositeWork withTracks(final List<OffsetConvertState> frames) {
        final List<app.media.model.MediaItem> collectWorks = this.collectWorks();
        for (int i = 0; i < collectWorks.size(); ++i) {
            collectWorks.get(i).setFrames(frames);
        }
        return this;
    }

    @Override
    public boolean isCached() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isInRange45To55();
    }

    @Override
    public boolean isPinned() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isPhoto();
    }

    @Override
    public boolean isCollapsed() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isHidden();
    }

    public void setCameraWork(final CameraFile cameraWork) {
        // Running updateState after the assignment means clearing the last remaining work turns
        // autoSave off and posts the status event. Attaching a work leaves autoSave as it was.
        this.cameraWork = cameraWork;
        this.updateState();
    }

    @Override
    public boolean isReady() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isLocked();
    }

    public void setLocalWork(final LocalFile localWork) {
        // Same contract as setCameraWork. Because the local work takes precedence, setting it also
        // changes what every delegating accessor returns.
        this.localWork = localWork;
        this.updateState();
    }

    @Override
    public boolean isExportable() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isOnDisk();
    }

    public CameraFile getCameraWork() {
        return this.cameraWork;
    }

    @Override
    public boolean isSeekable() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isBulletTime();
    }

    // the local work takes precedence over the camera work
    private app.media.model.MediaItem activeWork() {
        // Returns null only when both works are null, which is the case each accessor checks
        // before delegating.
        if (this.localWork != null) {
            return this.localWork;
        }
        if (this.cameraWork != null) {
            return this.cameraWork;
        }
        return null;
    }

    @Override
    public boolean isFavorite() {
        if (this.activeWork() == null) {
            return false;
        }
        return this.activeWork().isDualPhoto();
    }

    @Override
    public boolean isCompressed() {
        return this.isPinned() && this.isLoaded() && this.hdrUrl != null;
    }

    @Override
    public int getIndex() {
        if (this.activeWork() == null) {
            return 0;
        }
        return this.activeWork().getBitrate();
    }

    @Override
    public int compareTo(final Object other) {
        return ItemComparator.compareItems(this, other);
    }

    @Override
    public int compareTo(final MediaItem mediaItem) {
        if (this.getTimestamp() > mediaItem.getTimestamp()) {
            return -1;
        }
        if (this.getTimestamp() == mediaItem.getTimestamp()) {
            return 0;
        }
        return 1;
    }

}
