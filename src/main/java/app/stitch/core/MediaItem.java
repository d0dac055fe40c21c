/*
 * Declares the contract for a serializable, comparable media entry used by the stitching and
 * playback code. It offers many accessors for paths, sizes, flags, timing and orientation data.
 * Its with methods return a MediaItem, so calls can be chained. It also has a few void setters,
 * and five listener interfaces that each receive an error code with a byte array.
 */
package app.stitch.core;

import android.location.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.zentabex.cache.EulerAngles;
import app.zentabex.cache.Vector3;
import app.gyro.ExtraMetadata;

/**
 * Comparable is raw here, so both compareTo(Object) and a typed compareTo(MediaItem) are declared;
 * ItemComparator casts to MediaItem to reach the typed one.
 */
public interface MediaItem extends Serializable, Comparable {

    public EffectMode getEffectMode();

    byte[] getRawData();

    MediaItem withDescription(String caption);

    MediaItem withTimestamp(long timestamp);

    boolean isPinned();

    /**
     * Unlike the with methods, setters such as this return nothing and cannot be chained.
     */
    void setSupported(boolean supported);

    void setPath(String path);

    MediaItem withLocation(Location location);

    boolean isCached();

    MediaItem withEffectMode(EffectMode effectMode);

    boolean isLocked();

    MediaItem withSubtitle(String subtitle);

    MediaItem withFormat(String format);

    void setRawListener(RawDataListener listener);

    boolean isFavorite();

    void setThumbnailListener(ThumbnailDataListener listener);

    boolean isAutoPlay();

    boolean isOffline();

    boolean isExpanded();

    MediaItem withKeyword(String keyword);

    double getAspectRatio();

    double getRollingShutterTime();

    double getFrameRate();

    boolean isSelected();

    boolean isWatermarked();

    String getPath();

    String getFormat();

    boolean isReady();

    /**
     * Redeclaring equals and toString adds no obligation, since Object already implements both.
     */
    @Override
    boolean equals(Object o);

    String getNote();

    void setExportListener(ExportDataListener listener);

    MediaItem withEnabled(boolean enabled);

    boolean isRemote();

    Vector3 getMetadata();

    boolean isVisible();

    String getStoragePath();

    long getTimestamp();

    boolean isDownloading();

    MediaItem withEulerAngles(EulerAngles angles);

    boolean isCompressed();

    boolean isVerified();

    MediaItem withUrl(String url);

    String getLabel();

    int getIndex();

    boolean isStereo();

    MediaItem withMimeType(String mimeType);

    MediaItem withTracks(List<ExtraMetadata.ExtraUserOptions.OffsetConvertState> tracks);

    org.rajawali3d.math.Matrix4 getRotation();

    int getHeight();

    String getMimeType();

    String getCodec();

    boolean isRotated();

    boolean isEnabled();

    String getSourceUrl();

    @Override
    String toString();

    int getPriority();

    void setFrameListener(FrameDataListener listener);

    org.rajawali3d.math.Matrix4 getOffsetVector();

    boolean isAvailable();

    void setCaption(String caption);

    int getId();

    boolean isEighteenDimension();

    void reset();

    void setPreviewListener(PreviewDataListener listener);

    /**
     * Each listener below has the same shape, an int error code plus a byte array payload, and the
     * meaning of the code values is left to implementers.
     */
    interface FrameDataListener {
        void onFrameData(int errorCode, byte[] data);
    }

    interface ThumbnailDataListener {
        void onThumbnailData(int errorCode, byte[] data);
    }

    interface PreviewDataListener {
        void onPreviewData(int errorCode, byte[] data);
    }

    interface RawDataListener {
        void onRawData(int errorCode, byte[] data);
    }

    interface ExportDataListener {
        void onExportData(int errorCode, byte[] data);
    }

    /**
     * Four effect modes; the empty constructor adds nothing beyond the implicit one.
     */
    enum EffectMode {
        NONE, DEFAULT, DIRECTIONAL, BULLET_TIME;

        EffectMode() {

        }
    }

    String getTitle();

    int getWidth();

    String getOffset();

    String[] getAliases();

    String getName();

    boolean isLoaded();

    boolean isValid();

    boolean isSeekable();

    boolean isShared();

    boolean isExportable();

    String[] getKeywords();

    String getExtension();

    boolean isMuted();

    long getSize();

    long getDuration();

    boolean isTransparent();

    boolean isStarred();

    boolean isCollapsed();

    boolean isEncrypted();

    MediaItem withSelected(boolean selected);

    boolean isSupported();

    ExtraMetadata.WindowCropInfo getStatus();

    boolean isProcessing();

    boolean isEditable();

    ArrayList<ExtraMetadata.ExtraUserOptions.OffsetConvertState> getTrackList();

    MediaItem withTitle(String title);

    /**
     * The order is defined by implementers. ItemComparator casts its argument to this overload, so
     * passing a non-MediaItem there throws ClassCastException.
     */
    int compareTo(MediaItem alphabeticalSorter);

    /**
     * Comes from raw Comparable, so an implementing class has to supply both compareTo overloads.
     */
    @Override
    int compareTo(Object other);

    String getThumbnailUrl();

    long getLastModified();

}
