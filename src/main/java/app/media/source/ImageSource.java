package app.media.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.melsatra.insta360.arutils.exception.SourceException;

import app.zentabex.cache.ZentaBex;
import app.footage.DebugLog;
import app.footage.DownloadCache;
import app.footage.DownloadCallback;
import app.fisheye.lens.FishEyeTexture;
import app.metadata.MetadataUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class ImageSource extends BaseSource<String> {

    /**
     * Soft reference, so the bitmap can be reclaimed under memory pressure; getCachedBitmap treats
     * a cleared or recycled bitmap as absent.
     */
    public SoftReference<Bitmap> cachedBitmap = null;
    /**
     * Downloaded copy of an http(s) source, set by loadBitmap; when it exists, resolveOffset reads
     * it instead of the given path.
     */
    public File localFile = null;

    public ImageSource(String filePath) {
        super();
        this.data = filePath;
    }

    /**
     * Only the absolute path is kept; this constructor does not set localFile.
     */
    public ImageSource(File localFile) {
        super();
        data = localFile.getAbsolutePath();
    }

    /**
     * Makes up to three decode attempts. After an OutOfMemoryError it retries with a larger
     * inSampleSize. A null result without an error retries at the same size.
     */
    private Bitmap decodeFile(File file) throws SourceException {

        if (!file.exists()) {
            throw new SourceException(101, this);
        }

        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        for (int i = 1; i < 4; i++) {
            try {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                if (bitmap != null) {
                    DebugLog.logInfo("xym", "getBitmapByLocalFile" + " MB:" + (bitmap.getByteCount() / 1024 / 1024) + " W:" + bitmap.getWidth() + " H:" + bitmap.getHeight());
                    break;
                }
            } catch (OutOfMemoryError e) {
                // i is the attempt that just failed: failing attempt 1 sets 2^1 = 2 and failing
                // attempt 2 sets 2^2 = 4 for the next try.
                options.inSampleSize = (int) Math.pow(2.0, i);
            }
        }

        if (bitmap == null) {
            throw new SourceException(102, this);
        }

        return bitmap;
    }

    private Bitmap loadFromResource(Context context) throws SourceException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap bitmap = null;
        for (int i = 1; i < 4; i++) {
            try {
                InputStream stream = context.getResources()
                        .openRawResource(Integer.parseInt(data.replace(SourceFactory.RESOURCES_PREFIX, "")));
                bitmap = BitmapFactory.decodeStream(stream, null, options);
                stream.close();
                if (bitmap != null) {
                    DebugLog.logInfo("xym", "getBitmapByResource" + " MB:" + (bitmap.getByteCount() / 1024 / 1024) + " W:" + bitmap.getWidth() + " H:" + bitmap.getHeight());
                    break;
                }
            } catch (OutOfMemoryError e) {
                options.inSampleSize = (int) Math.pow(2.0, i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            throw new SourceException(102, this);
        }

        return bitmap;
    }

    /**
     * Uses the same retry scheme as the resource loader, opening the asset named after
     * ASSETS_PREFIX. A missing asset raises IOException on each attempt and ends in code 102.
     */
    private Bitmap loadFromAsset(Context context) throws SourceException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap bitmap = null;
        for (int i = 1; i < 4; i++) {
            try {
                InputStream stream = context.getAssets().open(data.replace(SourceFactory.ASSETS_PREFIX, ""));
                bitmap = BitmapFactory.decodeStream(stream, null, options);
                stream.close();
                if (bitmap != null) {
                    DebugLog.logInfo("xym", "getBitmapFromAsset" + " MB:" + (bitmap.getByteCount() / 1024 / 1024) + " W:" + bitmap.getWidth() + " H:" + bitmap.getHeight());
                    break;
                }
            } catch (OutOfMemoryError e) {
                options.inSampleSize = (int) Math.pow(2.0, i);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            throw new SourceException(102, this);
        }

        return bitmap;
    }

    /**
     * Reads the URI through the content resolver with no downsampling and no retry; any exception
     * is logged and rethrown as code 101.
     */
    private Bitmap loadFromUri(Context context) throws SourceException {
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(data));
            if (bitmap == null) {
                throw new SourceException(102, this);
            }
            return bitmap;
        } catch (Exception e) {
            DebugLog.logError("[Android]", e.getMessage());
            e.printStackTrace();
            throw new SourceException(101, this);
        }
    }

    /**
     * Lookup order: the ZentaBex offset URL first, then the metadata offset. Base64 input is
     * decoded, and the result is returned only if it passes isValidOffset, otherwise null.
     */
    private String resolveOffset(String file) {
        DebugLog.logInfo("bitmap", "filePath:" + file);
        ZentaBex object;
        String strOffset = null;
        // When a downloaded copy exists, it is inspected instead of the given path.
        if (localFile != null && localFile.exists()) {
            object = ZentaBex.fromPath(localFile.getAbsolutePath());
            if (object != null) {
                strOffset = object.getOffset();
            }
            if (strOffset == null) {
                strOffset = MetadataUtils.getOffset(SourceFactory.createSource(localFile.getAbsolutePath()));
            }
        } else {
            object = ZentaBex.fromPath(file);
            if (object != null) {
                strOffset = object.getOffset();
            }
            if (strOffset == null) {
                strOffset = MetadataUtils.getOffset(SourceFactory.createSource(file));
            }
        }
        DebugLog.logInfo("bitmap", "strOffset:" + strOffset);

        if (TextUtils.isEmpty(strOffset)) {
            DebugLog.logWarning("offset", "offset is null!!!!:" + file);
            return null;
        }

        // Decoding comes before validation, so an offset stored as Base64 is accepted when its
        // decoded text passes the numeric check.
        if (isBase64(strOffset)) {
            strOffset = new String(Base64.decode(strOffset, Base64.DEFAULT));
        }
        if (isValidOffset(strOffset)) {
            return strOffset;
        }
        DebugLog.logWarning("offset", "不是offset数据:" + strOffset + " file:" + file);
        return null;
    }


    @Override
    public String getComment() {
        return MetadataUtils.getComment(this);
    }

    @Override
    public String getStereoType() {
        return MetadataUtils.getStereoType(this);
    }

    @Override
    public FishEyeTexture getTexture() {
        // Resolution runs only while texture is null, and setOffsetOnly ignores a null result. The
        // default texture assigned in that case means later calls skip resolution and loaded stays
        // false.
        if (this.texture == null) {
            String strOffset = resolveOffset(data);
            setOffsetOnly(strOffset);
            Log.i("tttt", "offset:" + strOffset + " textureVo:" + texture);
            if (texture == null) {
                texture = createDefaultTexture();
            } else {
                loaded = true;
            }
        }
        return texture;
    }

    @Override
    public SphericalType getSphericalType() {
        // Width and height come from metadata. A type is derived only when a projection type is
        // present, and only by exact ratio: 4000x2000 gives 2 and SPHERICAL_MONO, 4000x1000 gives
        // 4 and SPHERICAL_LEFT_RIGHT, 2000x2000 gives SPHERICAL_TOP_BOTTOM. 3000x2000 (ratio 1.5)
        // or a zero height (infinite or NaN ratio) falls through to NORMAL.
        int width = getWidth();
        int height = getHeight();
        if (!TextUtils.isEmpty(getProjectionType())) {
            if (width * 1.0f / height == 2) {
                return SphericalType.SPHERICAL_MONO;
            } else if (width * 1.0f / height == 4) {
                return SphericalType.SPHERICAL_LEFT_RIGHT;
            } else if (width * 1.0f / height == 1) {
                return SphericalType.SPHERICAL_TOP_BOTTOM;
            }
        }
        return SphericalType.NORMAL;
    }

    @Override
    public String getProjectionType() {
        return MetadataUtils.getProjectionType(this);
    }

    public String getSourcePath() {
        return MetadataUtils.getSourcePath(this);
    }

    public String getStitchType() {
        return MetadataUtils.getStitchType(this);
    }

    public String getCameraModel() {
        return MetadataUtils.getCameraModel(this);
    }

    @Override
    public int getHeight() {
        return MetadataUtils.getHeight(this);
    }

    @Override
    public String getOffset() {
        // Called for its side effect: it starts offset resolution, so the offset field is filled
        // before it is read.
        isLoaded();
        return super.getOffset();
    }

    @Override
    public MediaType getType() {
        return MediaType.IMAGE;
    }

    @Override
    public int getWidth() {
        return MetadataUtils.getWidth(this);
    }

    @Override
    public boolean isLoaded() {
        if (this.texture == null) {
            getTexture();
        }
        return loaded;
    }

    public Bitmap getCachedBitmap() {
        if (cachedBitmap == null || cachedBitmap.get() == null || cachedBitmap.get().isRecycled()) {
            return null;
        }
        return cachedBitmap.get();
    }

    public Bitmap loadBitmap(Context context) throws SourceException {
        Bitmap bitmap = getCachedBitmap();
        if (bitmap == null) {
            if (data.toLowerCase().startsWith("/")) {
                DebugLog.logInfo("bitmap", "getBitmapByLocalFile");
                bitmap = decodeFile(new File(data));
                DebugLog.logInfo("bitmap", "bitmap:" + bitmap.getWidth() + " " + bitmap.getHeight());
            } else if (data.toLowerCase().startsWith("file://")) {
                DebugLog.logInfo("bitmap", "getBitmapFromUri");
                bitmap = loadFromUri(context);
                DebugLog.logInfo("bitmap", "bitmap:" + bitmap.getWidth() + " " + bitmap.getHeight());
            } else if (data.startsWith(SourceFactory.RESOURCES_PREFIX)) {
                DebugLog.logInfo("bitmap", "getBitmapFromResource");
                bitmap = loadFromResource(context);
                DebugLog.logInfo("bitmap", "bitmap:" + bitmap.getWidth() + " " + bitmap.getHeight());
            } else if (data.startsWith(SourceFactory.ASSETS_PREFIX)) {
                DebugLog.logInfo("bitmap", "getBitmapFromAsset");
                bitmap = loadFromAsset(context);
                DebugLog.logInfo("bitmap", "bitmap:" + bitmap.getWidth() + " " + bitmap.getHeight());
            } else if (data.toLowerCase().startsWith("http://") || data.toLowerCase().startsWith("https://")) {
                DebugLog.logInfo("bitmap", "getBitmapByNetwork");
                // An existing downloaded file is reused; otherwise DownloadCache supplies one, and
                // a file that is still missing gives code 102.
                if (localFile == null || !localFile.exists()) {
                    DebugLog.logInfo("download", "downloadFileOnGLThread...................." + Thread.currentThread().getName());
                    localFile = DownloadCache.getInstance().getOrDownload(context, data);
                }
                if (localFile == null || !localFile.exists()) {
                    throw new SourceException(102, this);
                }
                DebugLog.logInfo("bitmap", "downloadFileFromNetwork succeed");
                bitmap = decodeFile(localFile);
                DebugLog.logInfo("bitmap", "bitmap:" + bitmap.getWidth() + " " + bitmap.getHeight());
            } else {
                throw new SourceException(103, this);
            }

            if (bitmap != null) {
                cachedBitmap = new SoftReference<>(bitmap);
            }
        }
        return bitmap;
    }

    /**
     * For an http(s) path with no localFile, the download is handed to DownloadCache along with
     * the callback. In every other case the callback, if given, runs at once. localFile is not set
     * here; loadBitmap later gets it from DownloadCache.
     */
    public void loadAsync(Context context, DownloadCallback downloadCallback) {
        if ((data.toLowerCase().startsWith("http://") || data.toLowerCase().startsWith("https://")) && localFile == null) {
            DownloadCache.getInstance().downloadAsync(context, data, downloadCallback);
        } else {
            if (downloadCallback != null) {
                downloadCallback.callback();
            }
        }
    }

}
