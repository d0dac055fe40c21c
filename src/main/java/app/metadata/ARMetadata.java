/*
 * Serializable record of media metadata: source path, projection and stereo types, offset,
 * comment, size, bitrate, duration, frame rate, error code, creation time, stitch type and camera
 * model. MetadataUtils reads it one field at a time through the getters. Values are set through
 * setters or directly through the public fields, as with error and creationTime, which have no
 * setters.
 */
package app.metadata;

import java.io.Serializable;

public class ARMetadata implements Serializable {
    /**
     * Fixed version id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    public static final long serialVersionUID = -4941405884277131535L;
    public String sourcePath;//源地址
    public String projectionType;//投影类型
    public String stereoType;//立体类型
    public String offset;//offset
    public String comment;
    public int width;//画面宽度
    public int height;//画面高度
    public int bitrate;//比特率
    public long duration;//时间
    public double frameRate;//帧率
    /**
     * Defaults to 0; it has no setter, so it is written through the field.
     */
    public int error = 0;//错误码
    public long creationTime;//创建时间
    public String stitchType;//算法
    public String cameraModel;//相机型号

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getStitchType() {
        return stitchType;
    }

    public String getCameraModel() {
        return cameraModel;
    }

    public String getProjectionType() {
        return projectionType;
    }

    public int getHeight() {
        return height;
    }

    public String getOffset() {
        return offset;
    }

    public int getWidth() {
        return width;
    }

    public String getStereoType() {
        return stereoType;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setStitchType(String stitchType) {
        this.stitchType = stitchType;
    }

    public void setCameraModel(String cameraModel) {
        this.cameraModel = cameraModel;
    }

    public void setProjectionType(String projectionType) {
        this.projectionType = projectionType;
    }

    public void setStereoType(String stereoType) {
        this.stereoType = stereoType;
    }

    @Override
    public String toString() {
        // Includes only offset, comment, size, bitrate, duration, error, and projection and stereo
        // types; path, frame rate, creation time, stitch type and camera model are left out.
        return "ARMetadata{" +
                "mOffset='" + offset + '\'' +
                ", mComment='" + comment + '\'' +
                ", mWidth=" + width +
                ", mHeight=" + height +
                ", mBitrate=" + bitrate +
                ", mDuration=" + duration +
                ", mError=" + error +
                ", mProjectionType=" + projectionType +
                ", mStereoType=" + stereoType +
                '}';
    }

    public String getComment() {
        return comment;
    }

    public double getFrameRate() {
        return frameRate;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Returns the int field widened to long; MetadataUtils.getBitrate narrows it back to int.
     */
    public long getBitrate() {
        return bitrate;
    }

    public int getError() {
        return error;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setFrameRate(double frameRate) {
        this.frameRate = frameRate;
    }
}
