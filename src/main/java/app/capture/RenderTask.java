/*
 * Holds the settings of one export job as a serializable record: input and output paths, output
 * size and bitrate, crop area, pre- and post-transform matrices, filter and sticker parameters,
 * projection and spherical flags, and notification text. Most members are plain accessors over
 * public fields. initCropRect fills in the output size and crop area from the source media when
 * they are left at zero, and should run after the input path and projection type are set.
 * generateId derives the task id from toString, so only fields printed there influence the seed.
 */
package app.capture;

import com.melsatra.android.gpuimage.GPUImageFilter;

import app.footage.CropRect;
import app.footage.Md5Hasher;
import app.media.source.MediaSource;
import app.media.source.SphericalType;
import app.media.source.SourceFactory;
import export.config.ExportConfig;
import app.sticker.StickerInfo;
import engine.core.math.Transform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class RenderTask implements ExportTaskInfo, Serializable {
    /**
     * Fixed so serialized tasks still match this class; changing it makes previously serialized
     * instances fail to deserialize.
     */
    public static final long serialVersionUID = -5368536007121250301L;

    /**
     * 任务id
     */
    public String mId;

    /**
     * 输入源路径
     */
    public String mInput;

    /**
     * 输出文件路径
     */
    public String mOutput;

    /**
     * 输出的视频码率
     */
    public int mBitrate;

    /**
     * 输出的视频宽度，宽或高为0时取源的尺寸
     */
    public int mWidth;

    /**
     * 输出的视频高度，宽或高为0时取源的尺寸
     */
    public int mHeight;

    /**
     * 目标区域
     */
    public CropRect mCropRect;

    /**
     * 变换后处理矩阵
     */
    public Transform mPostMatrix = new Transform();

    /**
     * 变换前处理矩阵
     */
    public Transform mPreMatrix = new Transform();

    /**
     * 是否使用无缝拼接的素材
     */
    public boolean mUseSeamless;

    /**
     * Checked by ExportConfig.isImageMode in initCropRect to decide whether spherical cropping
     * applies.
     */
    public int mProjectionType;

    public int mType;

    /**
     * 滤镜参数列表
     */
    public List<FilterParam> mFilterParams = new ArrayList<>();

    /**
     * 是否启用贴图
     */
    public boolean mStickerEnabled;

    /**
     * 贴图参数
     */
    public StickerInfo mStickerInfo;

    /**
     * 是否是片段格式输出
     */
    public boolean mIsFragmentFormat;

    /**
     * 附加数据
     */
    public HashMap<String, Object> mExtras = new HashMap<>();

    /**
     * Set true by initCropRect for top-bottom or left-right spherical image sources, or directly
     * through setSpherical; initCropRect never resets it to false.
     */
    public boolean mIsSpherical;

    public int mRotation;

    /**
     * Backs both isForeground and isValid.
     */
    public boolean mIsForegroundTask;

    public String mNotificationTitle;

    public String mNotificationContent;

    /**
     * Needs mInput set when width or height is zero, because the size is then read from a source
     * created from that path; both values are replaced even if only one was zero.
     */
    public void initCropRect() {
        if (mWidth == 0 || mHeight == 0) {
            MediaSource source = SourceFactory.createSource(mInput);
            mWidth = source.getWidth();
            mHeight = source.getHeight();
        }

        if (mCropRect == null) {
            mCropRect = new CropRect();
        }

        // When the rect reports zero width or height, it becomes the full output frame.
        if (mCropRect.getWidth() == 0 || mCropRect.getHeight() == 0) {
            mCropRect.left = 0;
            mCropRect.top = 0;
            mCropRect.right = mWidth;
            mCropRect.bottom = mHeight;

            // For image-mode projections the full frame is narrowed to a 2:1 area at the origin: a
            // top-bottom source of width 4000 gets 4000 x 2000, or 4001 x 2000 for width 4001
            // through integer division; a left-right source of height 1500 gets 3000 x 1500; other
            // spherical types keep the full frame.
            if (ExportConfig.isImageMode(mProjectionType)) {
                MediaSource source = SourceFactory.createSource(mInput);
                if (source.getSphericalType() == SphericalType.SPHERICAL_TOP_BOTTOM) {
                    mCropRect.left = 0;
                    mCropRect.top = 0;
                    mCropRect.right = mWidth;
                    mCropRect.bottom = mWidth / 2;
                    mIsSpherical = true;
                } else if (source.getSphericalType() == SphericalType.SPHERICAL_LEFT_RIGHT) {
                    mCropRect.left = 0;
                    mCropRect.top = 0;
                    mCropRect.right = mHeight * 2;
                    mCropRect.bottom = mHeight;
                    mIsSpherical = true;
                }
            }
        }
    }

    /**
     * 生成任务id：对 toString() + "_" + 时间戳 做哈希
     */
    public void generateId() {
        // toString includes the current mId, so regenerating feeds the old id into the seed; two
        // calls in the same millisecond on identical fields give the same id.
        String seed = this.toString() + "_" + System.currentTimeMillis();
        String md5 = new Md5Hasher().hashToBase36(seed);
        mId = md5;
    }

    public boolean isSpherical() {
        return mIsSpherical;
    }
    /**
     * 设置后处理矩阵
     */
    public void setPostMatrix(Transform matrix) {
        // Stores the given instance itself, so later changes by the caller show up here; passing
        // null replaces the default new Transform().
        mPostMatrix = matrix;
    }

    public Transform getPostMatrix() {
        return mPostMatrix;
    }

    public void setPreMatrix(Transform matrix) {
        mPreMatrix = matrix;
    }

    public Transform getPreMatrix() {
        return mPreMatrix;
    }

    /**
     * 设置录制的码率
     */
    public void setBitrate(int rate) {
        mBitrate = rate;
    }

    public int getBitrate() {
        return mBitrate;
    }

    public void setRotation(int rotation) {
        mRotation = rotation;
    }

    public int getRotation() {
        return mRotation;
    }

    /**
     * 设置视频的宽度
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * 设置录制的高度
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * 设置裁剪的区域
     */
    public void setCropRect(CropRect crop) {
        mCropRect = crop;
    }

    public CropRect getCropRect() {
        return mCropRect;
    }

    /**
     * 设置使用无缝拼接的拼接图素材
     */
    public void setUseSeamless(boolean useSeamless) {
        mUseSeamless = useSeamless;
    }

    public boolean isUseSeamless() {
        return mUseSeamless;
    }

    public boolean isFragmentFormat() {
        return mIsFragmentFormat;
    }

    /**
     * 添加滤镜参数
     */
    public void addFilter(GPUImageFilter filter) {
        // Only the FilterParam built from the filter goes into the list.
        mFilterParams.add(FilterParam.fromFilter(filter));
    }

    /**
     * Returns the live list, so callers adding or removing entries change this task.
     */
    public List<FilterParam> getFilterParams() {
        return mFilterParams;
    }

    /**
     * 设置是否加载贴图层
     */
    public void setStickerEnabled(boolean enabled) {
        mStickerEnabled = enabled;
    }

    public boolean isStickerEnabled() {
        return mStickerEnabled;
    }

    /**
     * 设置贴图参数
     */
    public void setStickerInfo(StickerInfo info) {
        mStickerInfo = info;
    }

    public StickerInfo getStickerInfo() {
        return mStickerInfo;
    }

    /**
     * 设置片段格式
     */
    public void setFragmentFormat(boolean format) {
        mIsFragmentFormat = format;
    }

    /**
     * 设置附加数据
     */
    public void putExtra(String key, Object data) {
        // A repeated key overwrites the earlier value, and serializing the task also serializes
        // every stored value.
        mExtras.put(key, data);
    }

    public HashMap<String, Object> getExtras() {
        return mExtras;
    }

    public void setSpherical(boolean spherical) {
        this.mIsSpherical = spherical;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getNotificationContent() {
        return mNotificationContent;
    }

    @Override
    public String getNotificationTitle() {
        return mNotificationTitle;
    }

    public String getInputPath() {
        return mInput;
    }

    public String getOutputPath() {
        return mOutput;
    }

    public void setInputPath(String input) {
        mInput = input;
    }

    public void setOutputPath(String output) {
        mOutput = output;
    }

    public void setNotificationTitle(String title) {
        mNotificationTitle = title;
    }

    public void setNotificationContent(String content) {
        mNotificationContent = content;
    }

    public void setForegroundTask(boolean taskRecord) {
        mIsForegroundTask = taskRecord;
    }

    @Override
    public boolean isValid() {
        // Returns the foreground flag, the same value as isForeground.
        return mIsForegroundTask;
    }

    @Override
    public boolean isForeground() {
        return mIsForegroundTask;
    }

    @Override
    public String toString() {
        // mProjectionType, mType, mStickerEnabled, mExtras, mIsSpherical and mRotation are not
        // printed, so they neither appear in this text nor affect the seed used by generateId.
        return "mId='" + mId + '\'' +
                ", mInput='" + mInput + '\'' +
                ", mOutput='" + mOutput + '\'' +
                ", mBitrate=" + mBitrate +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                ", mCropRect=" + mCropRect +
                ", mPostMatrix=" + mPostMatrix +
                ", mPreMatrix=" + mPreMatrix +
                ", mUseSeamless=" + mUseSeamless +
                ", mFilterParams='" + mFilterParams + '\'' +
                ", mStickerInfo=" + mStickerInfo +
                ", mIsFragmentFormat=" + mIsFragmentFormat +
                ", mIsForegroundTask=" + mIsForegroundTask +
                ", mNotificationTitle='" + mNotificationTitle + '\'' +
                ", mNotificationContent='" + mNotificationContent + '\'';
    }
}
