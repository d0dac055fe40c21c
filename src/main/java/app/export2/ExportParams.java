/*
 * Mutable holder for the settings of one export job, filled in by the caller and read by the
 * export2 ExportManager. exportType picks the branch in startExport; targetPath is the output file
 * that is checked for, created under, reported on completion and deleted on error or cancel.
 * buildExportRequest copies the source path, size, quality, bitrate, metadata, matrices and
 * sticker fields into an ExportRequest. Nothing is validated here, and only needGyro and
 * needStitch start true; every other field keeps Java's default until set.
 */
package app.export2;

import app.zentabex.cache.Vector3;
import app.footage.CropRect;
import app.sticker.StickerInfo;
import engine.core.math.Transform;

import java.util.Arrays;

public class ExportParams {

    // 导出类型
    public ExportType exportType;
    //————输入类参数
    // 源文件路径数组
    public String[] sourcePaths;
    /**
     * Source dimensions are logged by toString but not read by buildExportRequest.
     */
    public int sourceHeight;
    public int sourceWidth;
    // 源文件创建时间
    public String creationTime;
    //———输出类参数
    // 导出的目标路径
    public String targetPath;
    /**
     * None of these nine fields is read by ExportManager or printed by toString.
     */
    public String[] outputFiles;
    public String workId;
    public boolean denoise;
    public float framePosition;
    public double centerX;
    public double centerY;
    public String tag;
    public int aspectRatio;
    public float rollingShutter;
    // 导出的视频按特定尺寸裁剪时的目标高；
    public int height;
    // 导出的视频按特定尺寸裁剪时的目标宽；
    public int width;
    // 导出的编码比特率。
    public int bitrate;
    public long duration;
    //———是否需要的一些标志
    public boolean hasOffset;
    // 是否需要陀螺仪，默认true；
    public boolean needGyro = true;
    // 是否需要拼接参数；默认true；
    public boolean needStitch = true;
    // 是否导出全景信息
    public boolean needPanoInfo;
    // 是否需要碎片化的导出参数
    public boolean needFragmentFormat;
    // 是否添加水印
    public boolean needWatermark;
    //———尺寸，帧数，压缩比，倍速等参数
    public float speedRatio;
    // 帧率
    public int fps;
    // 图像质量
    public int quality;

    //——— 导出全景时需要的一些参数
    // 导出的视频按特定视角裁剪时的视角；
    public double fov;
    // 导出的视频按特定角度裁剪时的，镜头距离；
    public double distance;
    /**
     * defaultZoom is left out of toString, while defaultSpeed is printed.
     */
    public float defaultZoom;
    public float defaultSpeed;

    //----- 视频编辑的一些参数
    // 视频剪辑的范围
    public CropRect cropRect;
    // 视频编辑时，反映导出类型标志
    public int imageModeType;

    //—————— 全景转换矩阵
    // 导出的前矩阵
    public Transform preMatrix;
    // 导出的后矩阵
    public Transform postMatrix;
    // 不为空时，导出时会与前矩阵做乘法运算
    public Transform extraMatrix;

    //—————— 一些额外的特效参数
    public StickerInfo stickerInfo;
    // 需要画面稳定参数
    public boolean rollingShutterAntiShake;
    /**
     * Logged by toString but not copied into the ExportRequest.
     */
    public boolean directionalAntiShake;
    public long originDuration;

    /**
     * Not read by buildExportRequest, which always sets the request's rotation to -1, and absent
     * from toString.
     */
    public int rotationAngle;

    /**
     * isExport2Type splits these: the first three map to false and take the capture-exporter
     * branch, the last four map to true.
     */
    public enum ExportType {
        PANO_PHOTO,
        TEMPLATE_ANIMATION,
        UNPANO,
        BULLET_TIME,
        CAPTURE_PANO_VIDEO,
        FIX_FRAME,
        VIDEO_THUMB
    }


    /**
     * Logged by startExport before any branching; fields are labelled with an m prefix, and gps,
     * the matrices and stickerInfo print through their own toString.
     */
    @Override
    public String toString() {
        return "ExportParams{" +
                "mExportType=" + exportType +
                ", mSourcePath='" + Arrays.toString(sourcePaths) + '\'' +
                ", mSourceHeight='" + sourceHeight + '\'' +
                ", mSourceWidth='" + sourceWidth + '\'' +
                ", mTargetPath='" + targetPath + '\'' +
                ", mHeight='" + height + '\'' +
                ", mWidth='" + width + '\'' +
                ", mBitrate='" + bitrate + '\'' +
                ", mDuration=" + duration +
                ", mHasOffset=" + hasOffset +
                ", mFov=" + fov +
                ", mDistance=" + distance +
                ", mPreMatrix=" + preMatrix +
                ", mPostMatrix=" + postMatrix +
                ", mExtraMatrix=" + extraMatrix +
                ", mStickerInfo=" + stickerInfo +
                ", mFps=" + fps +
                ", mQuality=" + quality +
                ", mNeedWatermark=" + needWatermark +
                ", mNeedFragmentFormat=" + needFragmentFormat +
                ", mNeedPanoInfo=" + needPanoInfo +
                ", mMake='" + make + '\'' +
                ", mModel='" + model + '\'' +
                ", mGps=" + gps +
                ", mCreationTime='" + creationTime + '\'' +
                ", mImageModeType=" + imageModeType +
                ", mCropRect=" + cropRect +
                ", mRollingShutterAntiShake=" + rollingShutterAntiShake +
                ", mIsDirectionalAntiShake=" + directionalAntiShake +
                ", mOriginDuration=" + originDuration +
                ", mIsNeedGyro=" + needGyro +
                ", mIsNeedStitch=" + needStitch +
                ", mDefaultSpeed=" + defaultSpeed +
                '}';
    }

    /**
     * Placed after toString but ordinary fields; buildExportRequest stores make, model and gps in
     * the request extras under the Make, Model and GPS keys.
     */
    public String make;
    public String model;
    public Vector3 gps;
}
