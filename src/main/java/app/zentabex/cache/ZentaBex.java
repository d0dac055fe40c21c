/*
 * Keeps one instance per path in a static concurrent map. Loading goes through a DataAccessor:
 * either a shared one held between openReader and closeReader, or a temporary one opened for each
 * read. The trailer blocks are located with ExtraDataParser, their positions and lengths are
 * stored as keys, and the metadata is decoded into this object's fields. The async variants run
 * the same loads on a new thread, and toProto and applyExtraMetaData convert between these fields
 * and the ExtraMetadata message.
 */
package app.zentabex.cache;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.gyro.ExtraMetadata;
import app.gyro.ExtraMetadata.ExtraUserOptions.OffsetConvertState;
import okio.ByteString;

/**
 * The extra data of one media file, kept once per path: fromPath hands every caller the same
 * object, so data loaded by one is seen by all until it is cleared. The extra metadata block and
 * the gyro block are read from the file trailer through ExtraDataParser.
 */
public class ZentaBex extends MediaInfo {
    private static final String TAG = "ZentaBex";

    /**
     * Keyed by the exact path string, so two spellings of one file get separate objects. This
     * class only ever adds entries.
     */
    private static final ConcurrentHashMap<String, ZentaBex> CACHE = new ConcurrentHashMap<>();

    private final String path;
    /**
     * Set only by applyExtraMetaData, so it turns true after a successful decode and is never
     * reset here.
     */
    private boolean extraMetaDataLoaded;
    /**
     * Shared accessor opened by openReader. While it is null, each read opens and closes its own
     * accessor.
     */
    private DataAccessor reader;

    private ZentaBex(String path) {
        this.path = path;
    }

    /**
     * The shared object of a path; a null path gives a new object bound to no file.
     */
    public static ZentaBex fromPath(String path) {
        if (path == null) {
            // ConcurrentHashMap takes no null key, so a null path is never cached. Each such call
            // returns a fresh object whose reads do nothing.
            return new ZentaBex(null);
        }
        // Trying get first avoids building an object on a cache hit. On a miss, putIfAbsent
        // settles any race, and the losing thread takes the winner's object so all callers share
        // one.
        ZentaBex object = CACHE.get(path);
        if (object == null) {
            object = new ZentaBex(path);
            ZentaBex previous = CACHE.putIfAbsent(path, object);
            if (previous != null) {
                object = previous;
            }
        }
        return object;
    }

    public String getPath() {
        return path;
    }

    public boolean isLocalFile() {
        return path != null && getSourceType() == AccessorFactory.SourceType.FILE;
    }

    /**
     * Requires a non-null path; every caller in this class checks for null first.
     */
    private AccessorFactory.SourceType getSourceType() {
        // Content URIs need a context, which this object has not got: they are read as files.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return AccessorFactory.SourceType.URL;
        }
        return AccessorFactory.SourceType.FILE;
    }

    // Mode codes of the item (see MediaItem.getMode); kept in memory only, the proto has no field.
    public int getExposureFlag() {
        return getInt("exposure_flag");
    }

    public void setExposureFlag(int exposureFlag) {
        putInt("exposure_flag", exposureFlag);
    }

    /**
     * Only stores the version under its key; nothing is written to the file.
     */
    public void commit(int extraDataVersion) {
        putInt("extra_data_version", extraDataVersion);
    }

    public boolean hasExtraMetaData() {
        return extraMetaDataLoaded;
    }

    public boolean hasVideoGyroData() {
        // True once loadExtraData has recorded a gyro length, or once loadGyroBuffer has stored
        // gyro bytes.
        return getInt(VIDEO_GYRO_DATA_LENGTH) > 0 || getVideoGyroData() != null;
    }

    public boolean hasThumbnailData() {
        return getInt(VIDEO_THUMBNAIL_LENGTH) > 0;
    }

    public boolean hasExtThumbnailData() {
        return getInt(EXT_THUMBNAIL_DATA_LENGTH) > 0;
    }

    public boolean hasExposureTimeData() {
        return getInt(EXPOSURE_TIME_DATA_LENGTH) > 0;
    }

    /**
     * The clear methods remove only the stored bytes; the length keys that the has methods read
     * are kept.
     */
    public void clearGyroData() {
        remove(VIDEO_GYRO_DATA);
    }

    public void clearExposureTimeData() {
        remove(EXPOSURE_TIME_DATA);
    }

    public void clearThumbnailData() {
        remove(VIDEO_THUMBNAIL_DATA);
    }

    /**
     * Keeps the file open for the loads that follow, until closeReader.
     */
    public synchronized void openReader() {
        // Does nothing when there is no path or a reader is already open, so repeated openReader
        // calls need only one closeReader.
        if (path == null || reader != null) {
            return;
        }
        DataAccessor accessor = AccessorFactory.createAccessor(null, path, getSourceType());
        try {
            accessor.open("r");
            reader = accessor;
        } catch (IOException e) {
            Log.e(TAG, "open reader fail: " + path, e);
        }
    }

    public synchronized void closeReader() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                Log.e(TAG, "close reader fail: " + path, e);
            }
            // Cleared even when close fails, so the next openReader opens afresh.
            reader = null;
        }
    }

    private interface Read {
        void run(DataAccessor accessor) throws IOException;
    }

    /**
     * Synchronized with openReader and closeReader, so the shared reader cannot be closed in the
     * middle of a read, and reads on one object run one at a time.
     */
    private synchronized void read(Read read) {
        if (path == null) {
            return;
        }
        DataAccessor accessor = reader;
        try {
            if (accessor == null) {
                accessor = AccessorFactory.createAccessor(null, path, getSourceType());
                accessor.open("r");
            }
            read.run(accessor);
        } catch (IOException e) {
            // The error is logged and swallowed: a failed load keeps whatever keys it stored
            // before failing, and its caller sees no error.
            Log.e(TAG, "read extra data fail: " + path, e);
        } finally {
            // Only a temporary accessor is closed here; the shared reader stays open for the next
            // load.
            if (accessor != null && accessor != reader) {
                try {
                    accessor.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reads the extra metadata block at the end of the file and applies it to this object.
     */
    public void loadExtraData() {
        read(accessor -> {
            long start = ExtraDataParser.getJsonStart(accessor);
            // A negative start means no metadata block was found; nothing is stored and
            // hasExtraMetaData stays false.
            if (start < 0) {
                return;
            }
            long end = accessor.size();
            int offset = ExtraDataParser.findUuid1Offset(accessor, end);
            // A negative offset counts as 0, so the length is then read at the very end. E.g. size
            // 10,000 with offset 40 reads the length at 9,960.
            int length = ExtraDataParser.readData1Length(accessor, end - Math.max(offset, 0));
            // Position and length are stored before decoding, so they remain even if the decode
            // below throws.
            putLong(EXTRA_META_DATA_POSITION, start);
            putInt(EXTRA_META_DATA_LENGTH, length);
            byte[] data = ByteUtils.readBytesAt(accessor, start, length);
            // applyExtraMetaData fills this object's fields from the decoded message and sets the
            // loaded flag.
            applyExtraMetaData(ExtraMetadata.ADAPTER.decode(data), this);
            // The gyro block is looked for before start, the metadata block's position.
            long gyroStart = ExtraDataParser.getGyroStart(accessor, start);
            if (gyroStart >= 0) {
                int gyroOffset = ExtraDataParser.findUuid2Offset(accessor, start);
                // Uses the same scheme as above, counted back from start. E.g. start 9,000 with
                // gyro offset 24 reads the length at 8,976.
                putLong(VIDEO_GYRO_DATA_POSITION, gyroStart);
                putInt(VIDEO_GYRO_DATA_LENGTH,
                        ExtraDataParser.readData2Length(accessor, start - Math.max(gyroOffset, 0)));
            }
        });
    }

    /**
     * Reads the gyro block that stands before the extra metadata block.
     */
    public void loadGyroBuffer() {
        // The gyro position comes from loadExtraData, so that load runs first when the position is
        // missing. If it is still absent, there is no gyro block or the load failed, and nothing
        // happens.
        if (!containsKey(VIDEO_GYRO_DATA_POSITION)) {
            loadExtraData();
        }
        if (!containsKey(VIDEO_GYRO_DATA_POSITION)) {
            return;
        }
        // A second read, which opens the file again unless openReader was called beforehand.
        read(accessor -> {
            byte[] data = ByteUtils.readBytesAt(accessor, getLong(VIDEO_GYRO_DATA_POSITION),
                    getInt(VIDEO_GYRO_DATA_LENGTH));
            // Stored as an okio ByteString of exactly the recorded length.
            setVideoGyroData(ByteString.of(data));
        });
    }

    // Where the thumbnails and the exposure times stand in the file is not known here: they stay
    // absent.
    public void loadThumbnailData() {
        Log.w(TAG, "no thumbnail data location: " + path);
    }

    public void loadGyroData() {
        Log.w(TAG, "no exposure time data location: " + path);
    }

    public void loadExtraDataAsync(Callback2 callback) {
        runAsync(this::loadExtraData, callback);
    }

    public void loadGyroBufferAsync(Callback2 callback) {
        runAsync(this::loadGyroBuffer, callback);
    }

    public void loadGyroDataAsync(Callback2 callback) {
        runAsync(this::loadGyroData, callback);
    }

    public void loadThumbnailAsync(Callback2 callback) {
        runAsync(this::loadThumbnailData, callback);
    }

    public void loadExtThumbnailAsync(Callback2 callback) {
        runAsync(() -> Log.w(TAG, "no ext thumbnail data location: " + path), callback);
    }

    /**
     * Each call starts a new thread, and the callback runs on that thread, not the caller's. It
     * runs even when the load failed, since read swallows errors, but a runtime exception from the
     * task skips it.
     */
    private static void runAsync(Runnable task, Callback2 callback) {
        new Thread(() -> {
            task.run();
            if (callback != null) {
                callback.onReady();
            }
        }).start();
    }

    /**
     * Not written: the fields of the trailer beside the data blocks are not known here.
     */
    public static boolean writeExtraBuffer(String path, byte[] extraData, byte[] gyroData, byte[] thumbnailData, int version) {
        Log.w(TAG, "writing the extra data trailer is not supported: " + path);
        return false;
    }

    public static ExtraMetadata toProto(ZentaBex info) {
        // Fields are copied straight from the getters; the optional parts below are added only
        // when they hold a value.
        ExtraMetadata.Builder builder = new ExtraMetadata.Builder()
                .setCameraType(info.getCameraType())
                .setFwVersion(info.getFwVersion())
                .setSerialNumber(info.getSerialNumber())
                .setIp(info.getIp())
                .setFileType(info.getFileType())
                .setOffset(info.getOffset())
                .setOriginalOffset(info.getOriginalOffset())
                .setGammaMode(info.getGammaMode())
                .setHdrIdentifier(info.getHdrIdentifier())
                .setHdrState(ExtraMetadata.HdrState.fromValue(info.getHdrState()))
                .setTriggerSource(ExtraMetadata.TriggerSource.fromValue(info.getTriggerSource()))
                .setTotalTime(info.getTotalTime())
                .setFrameRate(info.getFrameRate())
                .setFileSize(info.getFileSize())
                .setGyroTimestamp(info.getGyroTimestamp())
                .setIsHasGyroTimestamp(info.isHasGyroTimestamp())
                .setRollingShutterTime(info.getRollingShutterTime())
                .setFirstFrameTimestamp(info.getFirstFrameTimestamp())
                .setWindowCropInfo(info.getWindowCropInfo());
        // -1 marks an unset time, which is left out of the message rather than written as -1.
        if (info.getCreateTime() != -1L) {
            builder.setCreationTime(info.getCreateTime());
        }
        if (info.getExportTime() != -1L) {
            builder.setExportTime(info.getExportTime());
        }
        if (info.getGps() != null) {
            builder.setGps(info.getGps().toBuffer());
        }
        if (info.getOrientation() != null) {
            builder.setOrientation(info.getOrientation().toBuffer());
        }
        if (info.getGyro() != null) {
            builder.setGyro(info.getGyro().toBuffer());
        }
        int[] dimension = info.getDimension();
        // Only an array of exactly two values becomes a Vector2; any other array is dropped.
        if (dimension != null && dimension.length == 2) {
            builder.setDimension(new ExtraMetadata.Vector2(dimension[0], dimension[1]));
        }
        int[] translate = info.getImageTranslate();
        if (translate != null && translate.length == 2) {
            builder.setImageTranslate(new ExtraMetadata.Vector2(translate[0], translate[1]));
        }
        // -1 marks no thumbnail gyro index; otherwise the index and its timestamp are set
        // together.
        if (info.getThumbnailGyroIndex() != -1) {
            builder.setThumbnailGyroIndex(new ExtraMetadata.GyroIndex(info.getThumbnailGyroIndex(),
                    info.getThumbnailGyroTimestamp()));
        }
        // File group info is always set, even when its fields hold defaults.
        builder.setFileGroupInfo(new ExtraMetadata.FileGroupInfo(
                ExtraMetadata.SubMediaType.fromValue(info.getFileGroupSubMediaType()),
                info.getFileGroupIndex(), info.getFileGroupIdentify()));
        // User options are always set. Euler angles go in only when their key exists, so an unset
        // value stays absent instead of being read.
        builder.setUserOptions(new ExtraMetadata.ExtraUserOptions(info.getFilter(), info.getBeFilter(),
                info.containsKey(EULER) ? info.getEuler().toBuffer() : null, info.isRmPurple(),
                info.getThumbnailGyroCalibrateMode(), info.isEulerEnabled(),
                ExtraMetadata.ExtraUserOptions.LogoType.fromValue(info.getLogoType()),
                info.getAdjustFilters(), info.getLutFilter(), info.getOffsetConvertStates()));
        return builder.build();
    }

    public static void applyExtraMetaData(ExtraMetadata metadata, ZentaBex info) {
        // Either argument null makes this a no-op, and the loaded flag is left unchanged.
        if (metadata == null || info == null) {
            return;
        }
        // These fields are copied as they are, null included, replacing any earlier values.
        info.setCameraType(metadata.cameraType);
        info.setFwVersion(metadata.fwVersion);
        info.setSerialNumber(metadata.serialNumber);
        info.setIp(metadata.ip);
        info.setFileType(metadata.fileType);
        info.setOffset(metadata.offset);
        info.setOriginalOffset(metadata.originalOffset);
        info.setGammaMode(metadata.gammaMode);
        info.setHdrIdentifier(metadata.hdrIdentifier);
        info.setWindowCropInfo(metadata.windowCropInfo);
        // Optional fields overwrite only when present; absent ones keep the object's current
        // values.
        if (metadata.hdrState != null) info.setHdrState(metadata.hdrState.getValue());
        if (metadata.triggerSource != null) info.setTriggerSource(metadata.triggerSource.getValue());
        if (metadata.totalTime != null) info.setTotalTime(metadata.totalTime);
        if (metadata.frameRate != null) info.setFrameRate(metadata.frameRate);
        if (metadata.fileSize != null) info.setFileSize(metadata.fileSize);
        if (metadata.creationTime != null) info.setCreateTime(metadata.creationTime);
        if (metadata.exportTime != null) info.setExportTime(metadata.exportTime);
        if (metadata.gyroTimestamp != null) info.setGyroTimestamp(metadata.gyroTimestamp);
        if (metadata.isHasGyroTimestamp != null) info.setHasGyroTimestamp(metadata.isHasGyroTimestamp);
        if (metadata.rollingShutterTime != null) info.setRollingShutterTime(metadata.rollingShutterTime);
        if (metadata.firstFrameTimestamp != null) info.setFirstFrameTimestamp(metadata.firstFrameTimestamp);
        if (metadata.gps != null) info.setGps(Vector3.fromBuffer(metadata.gps));
        if (metadata.orientation != null) info.setOrientation(Quaternion.fromBuffer(metadata.orientation));
        if (metadata.gyro != null) info.setGyro(GyroSample.fromBuffer(metadata.gyro, GyroSample.GyroMode.ONE));
        // A vector needs both coordinates; if one is missing, the old value is kept.
        if (metadata.dimension != null && metadata.dimension.x != null && metadata.dimension.y != null) {
            info.setDimension(metadata.dimension.x, metadata.dimension.y);
        }
        if (metadata.imageTranslate != null && metadata.imageTranslate.x != null && metadata.imageTranslate.y != null) {
            info.setImageTranslate(metadata.imageTranslate.x, metadata.imageTranslate.y);
        }
        if (metadata.thumbnailGyroIndex != null) {
            if (metadata.thumbnailGyroIndex.index != null) info.setThumbnailGyroIndex(metadata.thumbnailGyroIndex.index);
            if (metadata.thumbnailGyroIndex.timestamp != null) info.setThumbnailGyroTimestamp(metadata.thumbnailGyroIndex.timestamp);
        }
        ExtraMetadata.FileGroupInfo group = metadata.fileGroupInfo;
        if (group != null) {
            // identify is copied even when null, unlike index and type.
            info.setFileGroupIdentify(group.identify);
            if (group.index != null) info.setFileGroupIndex(group.index);
            if (group.type != null) info.setFileGroupSubMediaType(group.type.getValue());
        }
        ExtraMetadata.ExtraUserOptions options = metadata.userOptions;
        if (options != null) {
            info.setFilter(options.filter);
            info.setBeFilter(options.befilter);
            info.setAdjustFilters(options.adjustFilters);
            info.setLutFilter(options.lutFilter);
            if (options.euler != null) info.setEuler(EulerAngles.fromBuffer(options.euler));
            if (options.rmPurple != null) info.setRmPurple(options.rmPurple);
            if (options.gyroCalibrateMode != null) info.setThumbnailGyroCalibrateMode(options.gyroCalibrateMode);
            if (options.eulerEnable != null) info.setEulerEnabled(options.eulerEnable);
            if (options.logoType != null) info.setLogoType(options.logoType.getValue());
            List<OffsetConvertState> states = options.offsetConvertStates;
            // A missing list becomes an empty one, so this path never stores null for the states.
            info.setOffsetConvertStates(states == null ? new ArrayList<>() : states);
        }
        // Set last, so an exception in any setter above leaves hasExtraMetaData false.
        info.extraMetaDataLoaded = true;
    }
}
