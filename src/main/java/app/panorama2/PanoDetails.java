/*
 * Extends PanoInfo with the full per-panorama settings Gson reads from JSON: position as lat and
 * lng, captureTime, start flag and headings, display text, group, level and logo ids, footer and
 * bottom-bar options, and nested blur data. The fields are public and each accessor only reads or
 * writes one field; the constructor alone adds behaviour, by setting doNotCut to true. Boxed
 * fields such as lat, captureTime or group stay null when their keys are missing, while primitive
 * ones fall back to 0, 0.0 or false.
 */
package app.panorama2;

import app.api.upload.UploadResult;
import com.google.gson.annotations.SerializedName;

public class PanoDetails extends PanoInfo{

    @SerializedName("lat")
    public Double lat;

    @SerializedName("lng")
    public Double lng;

    /**
     * Boxed Long, so null means the key was absent, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("captureTime")
    public Long captureTime;

    @SerializedName("start")
    public boolean start;

    @SerializedName("heading")
    public float heading;

    @SerializedName("buttonTitle")
    public String buttonTitle;

    @SerializedName("copyright")
    public String copyright;

    /**
     * The group, level and logo values are Long and stay null when unset, unlike the primitive
     * fields beside them.
     */
    @SerializedName("group")
    public Long group;

    @SerializedName("level")
    public Long level;

    @SerializedName("startH")
    public float startH;

    @SerializedName("logo")
    public Long logo;

    @SerializedName("footerPosition")
    public int footerPosition;

    /**
     * Nested blur data, mapped through UploadResult's own annotations.
     */
    @SerializedName("blur")
    public UploadResult blur;

    @SerializedName("bottomBar")
    public boolean bottomBar;

    @SerializedName("lastBlurUpdate")
    public Long lastBlurUpdate;

    @SerializedName("doNotCut")
    public boolean doNotCut;

    /**
     * The bottomBarZoom, bottomBarHeading and bottomBarPitch values are primitive floats, so
     * absent keys read as 0.0 and can't be told apart from an explicit zero.
     */
    @SerializedName("bottomBarZoom")
    public float bottomBarZoom;

    @SerializedName("bottomBarHeading")
    public float bottomBarHeading;

    @SerializedName("bottomBarPitch")
    public float bottomBarPitch;

    /**
     * Gson builds instances through this no-argument constructor, so a JSON object without a
     * doNotCut key yields true, while an explicit false in the JSON overwrites it.
     */
    public PanoDetails() {
        setDoNotCut(true);//the default value is for it to be true
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setHeading(float heading) {
        this.heading = heading;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public Long getCaptureTime() {
        return captureTime;
    }

    public float getBottomBarPitch() {
        return bottomBarPitch;
    }

    public float getBottomBarHeading() {
        return bottomBarHeading;
    }

    public float getBottomBarZoom() {
        return bottomBarZoom;
    }

    public String getCopyright() {
        return copyright;
    }

    public int getFooterPosition() {
        return footerPosition;
    }

    public Long getGroup() {
        return group;
    }

    public float getHeading() {
        return heading;
    }

    public Long getLastBlurUpdate() {
        return lastBlurUpdate;
    }

    public Double getLat() {
        return lat;
    }

    public Long getLevel() {
        return level;
    }

    public Double getLng() {
        return lng;
    }

    public Long getLogo() {
        return logo;
    }

    public float getStartH() {
        return startH;
    }

    public boolean isBottomBar() {
        return bottomBar;
    }

    public boolean isDoNotCut() {
        return doNotCut;
    }

    public boolean isStart() {
        return start;
    }

    public void setCaptureTime(Long captureTime) {
        this.captureTime = captureTime;
    }

    public void setGroup(Long group) {
        this.group = group;
    }

    public void setLastBlurUpdate(Long lastBlurUpdate) {
        this.lastBlurUpdate = lastBlurUpdate;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public void setStartH(float startH) {
        this.startH = startH;
    }

    /**
     * The type here is the imported app.api.upload.UploadResult, which takes precedence over the
     * same-package app.panorama2.UploadResult, so an instance of the latter cannot be passed to
     * setBlur.
     */
    public UploadResult getBlur() {
        return blur;
    }

    public void setBottomBar(boolean bottomBar) {
        this.bottomBar = bottomBar;
    }

    public void setDoNotCut(boolean doNotCut) {
        this.doNotCut = doNotCut;
    }

    public void setBottomBarZoom(float bottomBarZoom) {
        this.bottomBarZoom = bottomBarZoom;
    }

    public void setLogo(Long logo) {
        this.logo = logo;
    }

    public void setBlur(UploadResult blur) {
        this.blur = blur;
    }

    public void setBottomBarHeading(float bottomBarHeading) {
        this.bottomBarHeading = bottomBarHeading;
    }

    public void setFooterPosition(int footerPosition) {
        this.footerPosition = footerPosition;
    }

    public void setBottomBarPitch(float bottomBarPitch) {
        this.bottomBarPitch = bottomBarPitch;
    }
}
