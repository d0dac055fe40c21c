/*
 * Gives named, typed access to media metadata stored in the underlying TypedMap, where each
 * property is one string key written and read with a matching typed put and get. Object values
 * such as gyro samples, GPS vectors, orientations, Euler angles and raw byte blocks are written
 * with putOrRemove and read with getSerializable behind a containsKey check. An absent key then
 * yields null, except for Euler angles. Window crop info uses the parcelable pair instead. Some
 * getters pass their own default for an unset key, and offset convert states are kept as an int
 * array of enum values and rebuilt into a list on read.
 */
package app.zentabex.cache;

import app.gyro.ExtraMetadata.ExtraUserOptions.OffsetConvertState;
import app.gyro.ExtraMetadata.WindowCropInfo;
import okio.ByteString;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo extends TypedMap implements MetadataKeys {
    public Vector3 getGps() {
        // Returns null when the key is absent; a value of another type stored under "gps" would
        // fail the cast with ClassCastException.
        return containsKey("gps") ? (Vector3) getSerializable("gps") : null;
    }

    public GyroSample getGyro() {
        return containsKey("gyro") ? (GyroSample) getSerializable("gyro") : null;
    }

    public int getHdrState() {
        // Read without a default, so an unset key yields whatever TypedMap.getInt returns for a
        // missing key.
        return getInt("hdr_state");
    }

    public int[] getImageTranslate() {
        // Returns the two ints written by setImageTranslate, or null when none were ever set.
        return containsKey("image_translate") ? getIntArray("image_translate") : null;
    }

    public String getLutFilter() {
        return getString("lut_filter");
    }

    public String getOriginalOffset() {
        return getString("original_offset");
    }

    public int getFileGroupSubMediaType() {
        return getInt("file_group_sub_media_type");
    }

    public String getAdjustFilters() {
        return getString("adjust_filters");
    }

    public String getFwVersion() {
        return getString("fw_version");
    }

    public String getFilter() {
        // "filter", "lut_filter" and "be_filter" are separate keys; setting one leaves the others
        // unchanged.
        return getString("filter");
    }

    public String getOffset() {
        return getString("offset");
    }

    public void setLutFilter(String filter) {
        putString("lut_filter", filter);
    }

    public void setHdrState(int state) {
        putInt("hdr_state", state);
    }

    public int getLogoType() {
        return getInt("logo_type");
    }

    public void setLogoType(int type) {
        putInt("logo_type", type);
    }

    public boolean isRmPurple() {
        return getBoolean("rm_purple");
    }

    public void setRmPurple(boolean rmPurple) {
        putBoolean("rm_purple", rmPurple);
    }

    public void setFilter(String filter) {
        putString("filter", filter);
    }

    public int getFrameRate() {
        return getInt("frame_rate");
    }

    public void setFrameRate(int frameRate) {
        putInt("frame_rate", frameRate);
    }

    public int getVideoGyroDataType() {
        return getInt("video_gyro_data_type");
    }

    /**
     * Kept as a double; getRollingShutterTime reads it back with getDouble under the same key.
     */
    public void setRollingShutterTime(double setRollingShutterTime) {
        putDouble("rolling_shutter_time", setRollingShutterTime);
    }

    public void setExtThumbnailData(ByteString extThumbnailData) {
        // Read back by getExtThumbnailData through getSerializable, so the stored ByteString must
        // be retrievable that way.
        putOrRemove("ext_thumbnail_data", extThumbnailData);
    }

    public void setExportTime(long exportTime) {
        putLong("export_time", exportTime);
    }

    public boolean isVideoGyroIsapply() {
        return getBoolean("video_gyro_isapply");
    }

    public void setTotalTime(int totalTime) {
        putInt("total_time", totalTime);
    }

    public long getExportTime() {
        // Passes -1 as the default, so -1 means no export time was stored rather than a real time.
        return getLong("export_time", -1L);
    }

    public void setEuler(EulerAngles euler) {
        putOrRemove("euler", euler);
    }

    public void setFileLastModifiedTime(long fileLastModifiedTime) {
        putLong("file_last_modified_time", fileLastModifiedTime);
    }

    public ByteString getExposureTimeData() {
        return containsKey("exposure_time_data") ? (ByteString) getSerializable("exposure_time_data") : null;
    }

    public void setWindowCropInfo(WindowCropInfo windowCropInfo) {
        // Stored as a parcelable, so it is read with getParcelable, as getWindowCropInfo does.
        putParcelable("window_crop_info", windowCropInfo);
    }

    public double getRollingShutterTime() {
        return getDouble("rolling_shutter_time");
    }

    public int getTotalTime() {
        return getInt("total_time");
    }

    public void setOffsetConvertStates(List<OffsetConvertState> offsetConvertStates) {
        // A null list stores a null int array rather than an empty one, and getOffsetConvertStates
        // turns that back into an empty list.
        if (offsetConvertStates == null) {
            putIntArray("offset_convert_states", (int[]) null);
            return;
        }

        // Each state is stored as its getValue code in list order; duplicates are kept.
        int[] offsetConvertStateinds = new int[offsetConvertStates.size()];
        for (int i = 0; i < offsetConvertStates.size(); i++) {
            offsetConvertStateinds[i] = offsetConvertStates.get(i).getValue();
        }
        putIntArray("offset_convert_states", offsetConvertStateinds);
    }

    public void setGyroEnabled(boolean gyroEnabled) {
        putBoolean("gyro_enabled", gyroEnabled);
    }

    public void setVideoThumbnailData(ByteString videoThumbnailData) {
        putOrRemove("video_thumbnail_data", videoThumbnailData);
    }

    public void setGyroTimestamp(double gyroTimestamp) {
        putDouble("gyro_timestamp", gyroTimestamp);
    }

    public WindowCropInfo getWindowCropInfo() {
        return containsKey("window_crop_info") ? ((WindowCropInfo) getParcelable("window_crop_info")) : null;
    }

    public int getVideoGyroCount() {
        return getInt("video_gyro_count");
    }

    public void setOrientation(Quaternion orientation) {
        putOrRemove("orientation", orientation);
    }

    public void setImageTranslate(int translate0, int translate1) {
        // Packs the pair as [translate0, translate1]; getImageTranslate returns the same order.
        putIntArray("image_translate", new int[]{translate0, translate1});
    }

    public void setImageTranslate(int[] imageTranslate) {
        // The array is stored as passed with no length check, so it may hold more or fewer than
        // two entries.
        putIntArray("image_translate", imageTranslate);
    }

    public void setFileGroupSubMediaType(int fileGroupSubMediaType) {
        putInt("file_group_sub_media_type", fileGroupSubMediaType);
    }

    public String getBeFilter() {
        return getString("be_filter");
    }

    public void setEulerEnabled(boolean eulerEnabled) {
        putBoolean("euler_enabled", eulerEnabled);
    }

    public void setGyro(GyroSample gyro) {
        putOrRemove("gyro", gyro);
    }

    public void setHasGyroTimestamp(boolean hasGyroTimestamp) {
        putBoolean("is_has_gyro_timestamp", hasGyroTimestamp);
    }

    public void setVideoGyroIsapply(boolean videoGyroIsapply) {
        putBoolean("video_gyro_isapply", videoGyroIsapply);
    }

    public void setFileGroupIdentify(String fileGroupIdentify) {
        putString("file_group_identify", fileGroupIdentify);
    }

    public boolean isEulerEnabled() {
        // Defaults to true, so Euler handling counts as enabled until a false is stored.
        return getBoolean("euler_enabled", true);
    }

    public void setAdjustFilters(String adjustFilters) {
        putString("adjust_filters", adjustFilters);
    }

    public int getThumbnailGyroCalibrateMode() {
        return getInt("thumbnail_gyro_calibrate_mode");
    }

    public int getFileGroupIndex() {
        return getInt("file_group_index");
    }

    public void setDimension(int width, int height) {
        // Stored as [width, height]; in the array getDimension returns, index 0 is the width.
        putIntArray("dimension", new int[]{width, height});
    }

    public void setDimension(int[] dimension) {
        putIntArray("dimension", dimension);
    }

    public int getTriggerSource() {
        return getInt("trigger_source");
    }

    public void setVideoGyroData(ByteString videoGyroData) {
        putOrRemove("video_gyro_data", videoGyroData);
    }

    public void setThumbnailGyroCalibrateMode(int thumbnailGyroCalibrateMode) {
        putInt("thumbnail_gyro_calibrate_mode", thumbnailGyroCalibrateMode);
    }

    public void setGammaMode(String gammaMode) {
        putString("gamma_mode", gammaMode);
    }

    public void setFileType(String file_type) {
        putString("file_type", file_type);
    }

    public void setFirstFrameTimestamp(long firstFrameTimestamp) {
        putLong("first_frame_timestamp", firstFrameTimestamp);
    }

    public void setVideoGyroDataType(int videoGyroDataType) {
        putInt("video_gyro_data_type", videoGyroDataType);
    }

    public void setFileSize(long fileSize) {
        putLong("file_size", fileSize);
    }

    public void setFwVersion(String fwVersion) {
        putString("fw_version", fwVersion);
    }

    public long getFirstFrameTimestamp() {
        return getLong("first_frame_timestamp");
    }

    public void setThumbnailGyroIndex(int thumbnailGyroIndex) {
        putInt("thumbnail_gyro_index", thumbnailGyroIndex);
    }

    public boolean isGyroEnabled() {
        // Defaults to true when unset, like isEulerEnabled.
        return getBoolean("gyro_enabled", true);
    }

    public void setFileGroupIndex(int fileGroupIndex) {
        putInt("file_group_index", fileGroupIndex);
    }

    public boolean isHasGyroTimestamp() {
        // The key is "is_has_gyro_timestamp", the one setHasGyroTimestamp writes, not one matching
        // this method's name.
        return getBoolean("is_has_gyro_timestamp");
    }

    public String getCameraType() {
        return getString("camera_type");
    }

    public int getThumbnailGyroIndex() {
        // -1 is returned while no index is stored, so callers can tell that case from a stored 0.
        return getInt("thumbnail_gyro_index", -1);
    }

    public int[] getDimension() {
        return containsKey("dimension") ? getIntArray("dimension") : null;
    }

    public Quaternion getOrientation() {
        return containsKey("orientation") ? (Quaternion) getSerializable("orientation") : null;
    }

    public void setVideoGyroCount(int videoGyroCount) {
        putInt("video_gyro_count", videoGyroCount);
    }

    public ArrayList<OffsetConvertState> getOffsetConvertStates() {
        // Builds a new list on every call; an unset key gives an empty list, never null, and each
        // code is mapped back with OffsetConvertState.fromValue.
        int[] offsetConvertStateinds = getIntArray("offset_convert_states");

        if (offsetConvertStateinds == null) {
            return new ArrayList<>();
        }

        ArrayList<OffsetConvertState> list = new ArrayList<>();
        for (int i = 0; i < offsetConvertStateinds.length; i++) {
            OffsetConvertState offsetConvertState = OffsetConvertState.fromValue(offsetConvertStateinds[i]);
            list.add(offsetConvertState);
        }
        return list;
    }

    public void setSerialNumber(String serialNumber) {
        putString("serial_number", serialNumber);
    }

    public void setThumbnailGyroTimestamp(long thumbnailGyroTimestamp) {
        putLong("thumbnail_gyro_timestamp", thumbnailGyroTimestamp);
    }

    public String getFileGroupIdentify() {
        return getString("file_group_identify");
    }

    public void setCreateTime(long createTime) {
        putLong("create_time", createTime);
    }

    public ByteString getVideoGyroData() {
        return containsKey("video_gyro_data") ? (ByteString) getSerializable("video_gyro_data") : null;
    }

    public String getGammaMode() {
        return getString("gamma_mode");
    }

    public ByteString getVideoThumbnailData() {
        return containsKey("video_thumbnail_data") ? (ByteString) getSerializable("video_thumbnail_data") : null;
    }

    public void setGps(Vector3 gps) {
        putOrRemove("gps", gps);
    }

    public void setVideoGyroTimeOffset(long videoGyroTimeOffset) {
        putLong("video_gyro_time_offset", videoGyroTimeOffset);
    }

    public String getFileType() {
        return getString("file_type");
    }

    public String getSerialNumber() {
        return getString("serial_number");
    }

    public long getVideoGyroTimeOffset() {
        return getLong("video_gyro_time_offset");
    }

    public String getIp() {
        return getString("ip");
    }

    public void setIp(String ip) {
        putString("ip", ip);
    }

    public void setOriginalOffset(String originalOffset) {
        putString("original_offset", originalOffset);
    }

    public void setCameraType(String cameraType) {
        putString("camera_type", cameraType);
    }

    public long getCreateTime() {
        // Uses the same -1 default as the export time.
        return getLong("create_time", -1L);
    }

    public void setBeFilter(String beFilter) {
        putString("be_filter", beFilter);
    }

    public void setTriggerSource(int triggerSource) {
        putInt("trigger_source", triggerSource);
    }

    public void setExposureTimeData(ByteString exposureTimeData) {
        putOrRemove("exposure_time_data", exposureTimeData);
    }

    public void setOffset(String offset) {
        // Writes only "offset"; "original_offset" lives under its own key and is not touched here.
        putString("offset", offset);
    }

    public long getFileLastModifiedTime() {
        return getLong("file_last_modified_time");
    }

    public int getVersion() {
        // Returns -1 when no version has been stored.
        return getInt("version", -1);
    }

    public void setVersion(int version) {
        putInt("version", version);
    }

    public long getFileSize() {
        return getLong("file_size");
    }

    public int getExtraDataVersion() {
        // Reads "extra_data_version" with a -1 default; no method in this class writes that key.
        return getInt("extra_data_version", -1);
    }

    public ByteString getExtThumbnailData() {
        return containsKey("ext_thumbnail_data") ? (ByteString) getSerializable("ext_thumbnail_data") : null;
    }

    public long getThumbnailGyroTimestamp() {
        // Defaults to -1, unlike getFirstFrameTimestamp, which passes no default.
        return getLong("thumbnail_gyro_timestamp", -1L);
    }

    public double getGyroTimestamp() {
        return getDouble("gyro_timestamp");
    }

    public EulerAngles getEuler() {
        // Never returns null: an absent key or a stored null both give a fresh EulerAngles, and
        // changes to that object are not saved unless it is passed to setEuler.
        EulerAngles euler = null;
        if (containsKey("euler")) {
            euler = (EulerAngles) getSerializable("euler");
        }
        return euler == null ? new EulerAngles() : euler;
    }

    public void setHdrIdentifier(String hdrIdentifier) {
        putString("hdr_identifier", hdrIdentifier);
    }

    public String getHdrIdentifier() {
        return getString("hdr_identifier");
    }
}
