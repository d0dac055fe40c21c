/*
 * Mutable holder for one media file's metadata and its three URLs. Every value is kept as a
 * String, including numeric ones such as duration, bitrate, size, coordinates and the millisecond
 * timestamp, so parsing and units are left to callers. Fields are public, so the accessor pairs
 * are a convenience rather than the only way in. Nothing validates or normalizes what is stored,
 * and unset fields stay null.
 */
package app.camera.settings;

public class FileDetailData {
    public String mId;
    public String mTitle;
    public String mDuration;
    public String mBitrate;
    public String mResolution;
    public String mTakenTimeDate;
    /**
     * Stored as text like the other values, so any numeric conversion and format check belongs to
     * the caller.
     */
    public String mTakenTimeMilliseconds;
    public String mSize;
    /**
     * mVideoCodec, mAudioCodec and mAudioChannel have setters but no getters here, so their values
     * surface only through toString or direct field access.
     */
    public String mVideoCodec;
    public String mAudioCodec;
    public String mAudioChannel;
    public String mFrameRate;
    public String mOrientation;
    /**
     * Longitude and latitude are separate strings, unlike the doubles in GpsCoordinate, and this
     * class does no conversion between the two forms.
     */
    public String mLongitude;
    public String mLatitude;
    public String mModel;
    public String mWhiteBalance;
    public String mMaker;
    public String mStitch;
    public String mHead;
    /**
     * The three URL fields drop the m prefix, but toString still labels them mThumbnailUrl,
     * mScreennailUrl and mFileUrl.
     */
    public String thumbnailUrl;
    public String screennailUrl;
    public String fileUrl;

    /**
     * Getters return the public fields directly, with no copying or defaulting, so an unset field
     * comes back as null.
     */
    public final String getId() {
        return this.mId;
    }

    public final String getTitle() {
        return this.mTitle;
    }

    public final String getDuration() {
        return this.mDuration;
    }

    public final String getBitrate() {
        return this.mBitrate;
    }

    public final String getResolution() {
        return this.mResolution;
    }

    public final String getTakenTimeDate() {
        return this.mTakenTimeDate;
    }

    public final String getTakenTimeMilliseconds() {
        return this.mTakenTimeMilliseconds;
    }

    public final String getSize() {
        return this.mSize;
    }

    public final String getFrameRate() {
        return this.mFrameRate;
    }

    public final String getOrientation() {
        return this.mOrientation;
    }

    public final String getLongitude() {
        return this.mLongitude;
    }

    public final String getLatitude() {
        return this.mLatitude;
    }

    public final String getModel() {
        return this.mModel;
    }

    public final String getWhiteBalance() {
        return this.mWhiteBalance;
    }

    public final String getMaker() {
        return this.mMaker;
    }

    public final String getStitch() {
        return this.mStitch;
    }

    public final String getHead() {
        return this.mHead;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getScreennailUrl() {
        return this.screennailUrl;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    /**
     * Prints every field, including the three that have no getter, each wrapped in single quotes.
     * A null field shows as 'null' because string concatenation renders null as that text, for
     * example mSize='null'.
     */
    @Override
    public String toString() {
        return "FileDetailData{mId='" + this.mId + '\'' + ", mTitle='" + this.mTitle + '\'' + ", mDuration='" + this.mDuration + '\'' + ", mBitrate='" + this.mBitrate + '\'' + ", mResolution='" + this.mResolution + '\'' + ", mTakenTimeDate='" + this.mTakenTimeDate + '\'' + ", mTakenTimeMilliseconds='" + this.mTakenTimeMilliseconds + '\'' + ", mSize='" + this.mSize + '\'' + ", mVideoCodec='" + this.mVideoCodec + '\'' + ", mAudioCodec='" + this.mAudioCodec + '\'' + ", mAudioChannel='" + this.mAudioChannel + '\'' + ", mFrameRate='" + this.mFrameRate + '\'' + ", mOrientation='" + this.mOrientation + '\'' + ", mLongitude='" + this.mLongitude + '\'' + ", mLatitude='" + this.mLatitude + '\'' + ", mModel='" + this.mModel + '\'' + ", mWhiteBalance='" + this.mWhiteBalance + '\'' + ", mMaker='" + this.mMaker + '\'' + ", mStitch='" + this.mStitch + '\'' + ", mHead='" + this.mHead + '\'' + ", mThumbnailUrl='" + this.thumbnailUrl + '\'' + ", mScreennailUrl='" + this.screennailUrl + '\'' + ", mFileUrl='" + this.fileUrl + '\'' + '}';
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setScreennailUrl(String screennailUrl) {
        this.screennailUrl = screennailUrl;
    }

    public final void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Each setter overwrites its field unconditionally and accepts null, so only the last value
     * written is kept.
     */
    public final void setId(String id) {
        this.mId = id;
    }

    public final void setTitle(String title) {
        this.mTitle = title;
    }

    public final void setDuration(String duration) {
        this.mDuration = duration;
    }

    public final void setBitrate(String bitrate) {
        this.mBitrate = bitrate;
    }

    public final void setResolution(String resolution) {
        this.mResolution = resolution;
    }

    public final void setTakenTimeDate(String takenTimeDate) {
        this.mTakenTimeDate = takenTimeDate;
    }

    public final void setTakenTimeMilliseconds(String takenTimeMilliseconds) {
        this.mTakenTimeMilliseconds = takenTimeMilliseconds;
    }

    public final void setSize(String size) {
        this.mSize = size;
    }

    public final void setVideoCodec(String videoCodec) {
        this.mVideoCodec = videoCodec;
    }

    public final void setAudioCodec(String audioCodec) {
        this.mAudioCodec = audioCodec;
    }

    public final void setAudioChannel(String audioChannel) {
        this.mAudioChannel = audioChannel;
    }

    public final void setFrameRate(String frameRate) {
        this.mFrameRate = frameRate;
    }

    public final void setOrientation(String orientation) {
        this.mOrientation = orientation;
    }

    public final void setLongitude(String longitude) {
        this.mLongitude = longitude;
    }

    public final void setLatitude(String latitude) {
        this.mLatitude = latitude;
    }

    public final void setModel(String model) {
        this.mModel = model;
    }

    public final void setWhiteBalance(String whiteBalance) {
        this.mWhiteBalance = whiteBalance;
    }

    public final void setMaker(String maker) {
        this.mMaker = maker;
    }

    public final void setStitch(String stitch) {
        this.mStitch = stitch;
    }

    public final void setHead(String head) {
        this.mHead = head;
    }
}
