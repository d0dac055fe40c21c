/*
 * Base for image batch tasks. init() reads image info from path, sets the target size to the
 * source size, then runs the subclass's onInit. isSameConfig compares that info, the output
 * settings and the subclass's own check.
 */
package app.gl.capture;

import android.text.TextUtils;

import com.melsatra.arcompose.ImageUtils;
import com.melsatra.nativeutils.Log;

/*
 * 图片批处理任务的基类
 */
public abstract class BatchTask {

	public static String TAG = "BatchTask";

	public String path;
	public boolean infoLoaded;
	public int bitmapFormat;
	public int rotation;
	public int srcWidth;
	public int srcHeight;
	public String format = "jpeg";
	public int quality = 100;
	public int dstWidth;
	public int dstHeight;
	public int bitDepth;
	public double scale;

	public BatchTask(String path) {
		this.path = path;
	}

	public void setScale(double scale) {
		this.scale = scale;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setTargetSize(int dstWidth, int dstHeight) {
		this.dstWidth = dstWidth;
		this.dstHeight = dstHeight;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public abstract TaskProcessor createProcessor();

	public abstract void processData(int pos, byte[] data);

	public abstract int onInit();

	/**
	 * Returns readImageInfo's error code unchanged. Any nonzero onInit result becomes
	 * ErrorCodes.ERROR_230, and 0 means success.
	 */
	public final int init() {
		ImageUtils.ImageInfo info = new ImageUtils.ImageInfo();
		int ret = ImageUtils.readImageInfo(path, info);
		if (ret != 0) {
			Log.b(TAG, "init task, failed read image info: " + ret);
			return ret;
		}
		// Holds the info's panorama flag; isSameConfig requires it to be true on both tasks.
		infoLoaded = info.panorama;
		bitmapFormat = info.format;
		rotation = info.rotation;
		srcWidth = info.width;
		srcHeight = info.height;
		// Defaults the target to the source size before onInit, which may override it.
		dstWidth = srcWidth;
		dstHeight = srcHeight;
		ret = onInit();
		if (ret != 0) {
			Log.b(TAG, "init task, onInit return error: " + ret);
			return ErrorCodes.ERROR_230;
		} else {
			Log.c(TAG, "task info: src size: " + srcWidth + "x" + srcHeight
					+ ", target size: " + dstWidth + "x" + dstHeight
					+ ", path: " + path);
		}
		return 0;
	}

	/* 检查待添加的任务是否与当前配置相同 */
	public final boolean isSameConfig(BatchTask other) {
		// False unless both tasks have infoLoaded, match on every listed field including format
		// text, and the subclass's isCompatibleWith agrees.
		return infoLoaded && other.infoLoaded
				&& bitmapFormat == other.bitmapFormat
				&& rotation == other.rotation
				&& srcWidth == other.srcWidth && srcHeight == other.srcHeight
				&& dstWidth == other.dstWidth && dstHeight == other.dstHeight
				&& TextUtils.equals(format, other.format)
				&& quality == other.quality && isCompatibleWith(other);
	}

	public abstract boolean isCompatibleWith(BatchTask other);

}
