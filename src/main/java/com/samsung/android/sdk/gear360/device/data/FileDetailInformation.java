package com.samsung.android.sdk.gear360.device.data;

/**
 * The file detail information.
 */
public class FileDetailInformation {

    /**
     * Most values are kept as device strings and not parsed. Enum fields stay null until they are
     * set.
     */
    public String mId;
    public String mTitle;
    /**
     * Only the int is shown here; its unit is whatever the device sends.
     */
    public int mDuration;
    public String mBitrate;
    public String mResolution;
    /**
     * The time is kept as a long with no conversion. toString prints the raw number.
     */
    public long mTakenTimeUtc;
    public String mSize;
    public String mFrameRate;
    public PhotoOrientation mOrientation;
    public String mLongitude;
    public String mLatitude;
    public String mModel;
    public WhiteBalance mWhiteBalance;
    public String mMaker;
    public MainLens mMainLens;
    public FileType mFileType;

    /**
     * Gets the bit rate.
     *
     * @return The bit rate
     */
    public String getBitrate() {
        return mBitrate;
    }

    /**
     * Gets the duration.
     *
     * @return The duration
     */
    public int getDuration() {
        return mDuration;
    }

    /**
     * Gets the file type.
     *
     * @return The file type
     *
     * @see FileType
     */
    public FileType getFileType() {
        return mFileType;
    }

    /**
     * Gets the frame rate.
     *
     * @return The frame rate
     */
    public String getFrameRate() {
        return mFrameRate;
    }

    /**
     * Gets the file ID.
     *
     * @return The file ID
     */
    public String getId() {
        return mId;
    }

    /**
     * Gets the latitude.
     *
     * @return The latitude
     */
    public String getLatitude() {
        return mLatitude;
    }

    /**
     * Gets the longitude.
     *
     * @return The longitude
     */
    public String getLongitude() {
        return mLongitude;
    }

    /**
     * Gets the main lens.
     *
     * @return The main lens
     *
     * @see MainLens
     */
    public MainLens getMainLens() {
        return mMainLens;
    }

    /**
     * Gets the maker.
     *
     * @return The maker
     */
    public String getMaker() {
        return mMaker;
    }

    /**
     * Gets the model.
     *
     * @return The model
     */
    public String getModel() {
        return mModel;
    }

    /**
     * Gets the photo orientation.
     *
     * @return The photo orientation
     *
     * @see PhotoOrientation
     */
    public PhotoOrientation getOrientation() {
        return mOrientation;
    }

    /**
     * Gets the resolution.
     *
     * @return The resolution
     */
    public String getResolution() {
        return mResolution;
    }

    /**
     * Gets the size.
     *
     * @return The size
     */
    public String getSize() {
        return mSize;
    }

    /**
     * Gets the taken time (in UTC).
     *
     * @return The taken time (in UTC)
     */
    public long getTakenTimeUtc() {
        return mTakenTimeUtc;
    }

    /**
     * Gets the title.
     *
     * @return The title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Gets the white balance.
     *
     * @return The white balance
     *
     * @see WhiteBalance
     */
    public WhiteBalance getWhiteBalance() {
        return mWhiteBalance;
    }

    /**
     * Sets the bit rate.
     *
     * @param bitrate The bit rate for setting
     */
    public void setBitrate(String bitrate) {
        mBitrate = bitrate;
    }

    /**
     * Sets the duration.
     *
     * @param duration The duration for setting
     */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Sets the file type.
     *
     * @param fileType The file type for setting
     */
    public void setFileType(final FileType fileType) {
        mFileType = fileType;
    }

    /**
     * Sets the frame rate.
     *
     * @param frameRate The frame rate for setting
     */
    public void setFrameRate(String frameRate) {
        mFrameRate = frameRate;
    }

    /**
     * Sets the file ID.
     *
     * @param id The file ID for setting
     */
    public void setId(final String id) {
        mId = id;
    }

    /**
     * Sets the latitude.
     *
     * @param latitude The latitude for setting
     */
    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    /**
     * Sets the longitude.
     *
     * @param longitude The longitude for setting
     */
    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    /**
     * Sets the main lens.
     *
     * @param mainLens The main lens for setting
     */
    public void setMainLens(final MainLens mainLens) {
        mMainLens = mainLens;
    }

    /**
     * Sets the maker.
     *
     * @param maker The maker for setting
     */
    public void setMaker(final String maker) {
        mMaker = maker;
    }

    /**
     * Sets the model.
     *
     * @param model The model for setting
     */
    public void setModel(String model) {
        mModel = model;
    }

    /**
     * Sets the photo orientation.
     *
     * @param orientation The photo orientation for setting
     */
    public void setOrientation(final PhotoOrientation orientation) {
        mOrientation = orientation;
    }

    /**
     * Sets the resolution.
     *
     * @param resolution The resolution for setting
     */
    public void setResolution(final String resolution) {
        mResolution = resolution;
    }

    /**
     * Sets the size.
     *
     * @param size The size for setting
     */
    public void setSize(String size) {
        mSize = size;
    }

    /**
     * Sets the taken time (in UTC).
     *
     * @param takenTimeUtc The taken time (in UTC) for setting
     */
    public void setTakenTimeUtc(long takenTimeUtc) {
        mTakenTimeUtc = takenTimeUtc;
    }

    /**
     * Sets the title.
     *
     * @param title The title for setting
     */
    public void setTitle(final String title) {
        mTitle = title;
    }

    /**
     * Sets the white balance.
     *
     * @param wb The white balance for setting
     *
     * @see WhiteBalance
     */
    public void setWhiteBalance(final WhiteBalance wb) {
        mWhiteBalance = wb;
    }

    @Override
    public String toString() {
        // Null fields print as "null" and do not throw, because they are only concatenated.
        return "FileDetailInformation{" +
                " mId='" + mId + "'" +
                " mTitle='" + mTitle + "'" +
                " mDuration='" + mDuration + "'" +
                ", mBitrate='" + mBitrate + "'" +
                ", mResolution='" + mResolution + "'" +
                ", mTakenTimeUtc='" + mTakenTimeUtc + "'" +
                ", mSize='" + mSize + "'" +
                ", mFrameRate='" + mFrameRate + "'" +
                ", mOrientation='" + mOrientation + "'" +
                ", mLongitude='" + mLongitude + "'" +
                ", mLatitude='" + mLatitude + "'" +
                ", mModel='" + mModel + "'" +
                ", mWhiteBalance='" + mWhiteBalance + "'" +
                ", mMaker='" + mMaker + "'" +
                ", mMainLens='" + mMainLens + "'" +
                ", mFileType='" + mFileType + "'" +
                "}";
    }
}
