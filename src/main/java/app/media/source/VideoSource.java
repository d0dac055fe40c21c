/*
 * Represents a video by its path string and reads its size and metadata through MetadataUtils. The
 * first texture request resolves the fisheye offset, taken from the constructor argument or else
 * from a ZentaBex asset or the file's metadata. getOffset and isLoaded both reach that request
 * through getTexture, and later calls reuse the stored texture. For http or https .m3u8 paths, two
 * constructors start a background network check that may switch the type to LIVE_STREAM.
 */
package app.media.source;

import android.text.TextUtils;
import android.util.Base64;

import app.zentabex.cache.ZentaBex;
import app.fisheye.lens.FishEyeTexture;
import app.footage.DebugLog;
import app.metadata.MetadataUtils;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoSource extends BaseSource<String> {

    /**
     * The type defaults to VIDEO. The live-stream check can overwrite it from another thread after
     * construction, so getType may report VIDEO first and LIVE_STREAM later.
     */
    public MediaType type = MediaType.VIDEO;

    public VideoSource(String path) {
        data = path;
        detectLiveStream();
    }

    public VideoSource(File file) {
        data = file.getAbsolutePath();
    }

    /**
     * Constructors that take a MediaType or a File skip the live-stream check, so the given type,
     * or VIDEO for a File, stands.
     */
    public VideoSource(String path, MediaType type) {
        data = path;
        this.type = type;
    }

    public VideoSource(String path, String offset) {
        data = path;
        this.offset = offset;
        detectLiveStream();
    }

    public VideoSource(String path, String offset, MediaType type) {
        data = path;
        this.type = type;
        this.offset = offset;
    }

    private void detectLiveStream() {
        if ((data.toLowerCase().startsWith("http://") || data.toLowerCase().startsWith("https://")) &&
                data.toLowerCase().endsWith(".m3u8")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (isLiveStream(data)) {
                        type = MediaType.LIVE_STREAM;
                    }
                }
            }).start();
        }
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
        if (texture == null) {
            if (!TextUtils.isEmpty(offset)) {
                setOffsetOnly(offset);
            } else {
                setOffsetOnly(resolveOffset(data));
            }

            // After this block texture is non-null, so isLoaded and getOffset run the lookup only
            // once. loaded becomes true only when the offset produced a texture, not when the
            // default is used.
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
        String type = getProjectionType();
        String stereoType = getStereoType();

        // Both metadata strings must be non-empty. A set projection with stereo "side by side"
        // gives SPHERICAL_LEFT_RIGHT, while an empty projection or an unknown stereo value falls
        // through to NORMAL.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(stereoType)) {
            if (stereoType.equals("2D")) {
                return SphericalType.SPHERICAL_MONO;
            } else if (stereoType.equals("side by side")) {
                return SphericalType.SPHERICAL_LEFT_RIGHT;
            } else if (stereoType.equals("top and bottom")) {
                return SphericalType.SPHERICAL_TOP_BOTTOM;
            }
        }

        return SphericalType.NORMAL;
    }


    @Override
    public String getProjectionType() {
        return MetadataUtils.getProjectionType(this);
    }

    public double getDuration() {
        return MetadataUtils.getFrameRate(this);
    }

    public int getBitrate() {
        return MetadataUtils.getBitrate(this);
    }

    public String getCodecName() {
        return MetadataUtils.getSourcePath(this);
    }

    public long getFileSize() {
        return MetadataUtils.getDuration(this);
    }

    public String getMimeType() {
        return MetadataUtils.getStitchType(this);
    }

    public String getEncoding() {
        return MetadataUtils.getCameraModel(this);
    }

    // Stores the resolved offset in the offset field; returns it only when it is valid.
    private String resolveOffset(String videoPath) {
        ZentaBex asset = ZentaBex.fromPath(videoPath);

        if (asset != null) {
            offset = asset.getOffset();
        }

        // Only a null offset triggers the metadata lookup on a fresh source from SourceFactory. An
        // empty one goes straight to the warning below.
        if (offset == null) {
            offset = MetadataUtils.getOffset(SourceFactory.createSource(videoPath));
        }

        if (TextUtils.isEmpty(offset)) {
            DebugLog.logWarning("offset", "offset is null!!!!:");
            return null;
        }

        // Base64 input is decoded before validation, and the decoded text stays in offset even if
        // it then fails isValidOffset.
        if (isBase64(offset)) {
            offset = new String(Base64.decode(offset, Base64.DEFAULT));
        }
        if (isValidOffset(offset)) {
            return offset;
        } else {
            DebugLog.logWarning("offset", "是offset数据:" + offset);
            return null;
        }
    }

    public static boolean isLiveStream(String path) {

        Request.Builder builder = new Request.Builder().url(path);

        Request request = builder.build();
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) { //回应成功
                String body = response.body().string();
                // In HLS a playlist starts with #EXTM3U, and #EXT-X-ENDLIST marks a finished
                // playlist. A playlist without that tag is treated as live.
                if (!body.startsWith("#EXTM3U")) {
                    return false;
                }
                if (body.contains("#EXT-X-ENDLIST")) {
                    DebugLog.logInfo("xym", "是点播资源");
                    return false;
                } else {
                    DebugLog.logInfo("xym", "是直播资源");
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public int getHeight() {
        return MetadataUtils.getHeight(this);
    }

    @Override
    public String getOffset() {
        // Forces the lazy texture and offset resolution, so the base getter sees the resolved
        // offset.
        isLoaded();
        return super.getOffset();
    }

    @Override
    public MediaType getType() {
        return this.type;
    }

    @Override
    public int getWidth() {
        return MetadataUtils.getWidth(this);
    }

    @Override
    public boolean isLoaded() {
        if (texture == null) {
            getTexture();
        }
        return loaded;
    }
}
