package app.camera.settings;

/**
 * Details of one media file, all held as strings as received and never parsed here. Video codec,
 * audio codec and audio channel can be set but have no getter and appear only in toString().
 */
public class FileDetailData {
    public String mId;
    public String mTitle;
    public String mDuration;
    public String mBitrate;
    public String mResolution;
    public String mTakenTimeDate;
    public String mTakenTimeMilliseconds;
    public String mSize;
    public String mVideoCodec;
    public String mAudioCodec;
    public String mAudioChannel;
    public String mFrameRate;
    public String mOrientation;
    public String mLongitude;
    public String mLatitude;
    public String mModel;
    public String mWhiteBalance;
    public String mMaker;
    public String mStitch;
    public String mHead;
    public String thumbnailUrl;
    public String screennailUrl;
    public String fileUrl;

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

    @Override
    public String toString() {
        // The three URL fields are printed with an m prefix in the text even though the fields
        // have none.
        return "FileDetailData{mId='" + this.mId + '\'' + ", mTitle='" + this.mTitle + '\'' + ", mDuration='" + this.mDuration + '\'' + ", mBitrate='" + this.mBitrate + '\'' + ", mResolution='" + this.mResolution + '\'' + ", mTakenTimeDate='" + this.mTakenTimeDate + '\'' + ", mTakenTimeMilliseconds='" + this.mTakenTimeMilliseconds + '\'' + ", mSize='" + this.mSize + '\'' + ", mVideoCodec='" + this.mVideoCodec + '\'' + ", mAudioCodec='" + this.mAudioCodec + '\'' + ", mAudioChannel='" + this.mAudioChannel + '\'' + ", mFrameRate='" + this.mFrameRate + '\'' + ", mOrientation='" + this.mOrientation + '\'' + ", mLongitude='" + this.mLongitude + '\'' + ", mLatitude='" + this.mLatitude + '\'' + ", mModel='" + this.mModel + '\'' + ", mWhiteBalance='" + this.mWhiteBalance + '\'' + ", mMaker='" + this.mMaker + '\'' + ", mStitch='" + this.mStitch + '\'' + ", mHead='" + this.mHead + '\'' + ", mThumbnailUrl='" + this.thumbnailUrl + '\'' + ", mScreennailUrl='" + this.screennailUrl + '\'' + ", mFileUrl='" + this.fileUrl + '\'' + '}';
    }

    public final void setThumbnailUrl(String str) {
        this.thumbnailUrl = str;
    }

    public final void setScreennailUrl(String str) {
        this.screennailUrl = str;
    }

    public final void setFileUrl(String str) {
        this.fileUrl = str;
    }

    public final void setId(String str) {
        this.mId = str;
    }

    public final void setTitle(String str) {
        this.mTitle = str;
    }

    public final void setDuration(String str) {
        this.mDuration = str;
    }

    public final void setBitrate(String str) {
        this.mBitrate = str;
    }

    public final void setResolution(String str) {
        this.mResolution = str;
    }

    public final void setTakenTimeDate(String str) {
        this.mTakenTimeDate = str;
    }

    public final void setTakenTimeMilliseconds(String str) {
        this.mTakenTimeMilliseconds = str;
    }

    public final void setSize(String str) {
        this.mSize = str;
    }

    public final void setVideoCodec(String str) {
        this.mVideoCodec = str;
    }

    public final void setAudioCodec(String str) {
        this.mAudioCodec = str;
    }

    public final void setAudioChannel(String str) {
        this.mAudioChannel = str;
    }

    public final void setFrameRate(String str) {
        this.mFrameRate = str;
    }

    public final void setOrientation(String str) {
        this.mOrientation = str;
    }

    public final void setLongitude(String str) {
        this.mLongitude = str;
    }

    public final void setLatitude(String str) {
        this.mLatitude = str;
    }

    public final void setModel(String str) {
        this.mModel = str;
    }

    public final void setWhiteBalance(String str) {
        this.mWhiteBalance = str;
    }

    public final void setMaker(String str) {
        this.mMaker = str;
    }

    public final void setStitch(String str) {
        this.mStitch = str;
    }

    public final void setHead(String str) {
        this.mHead = str;
    }
}
