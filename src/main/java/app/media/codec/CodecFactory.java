/*
 * Picks a codec for a MediaFormat by its MIME type. Only H.264 (AVC) tries a MediaCodec-backed
 * DecoderCodec first; any other type, or an AVC attempt that throws IOException, falls through to
 * FFCodec.create with the same MIME string.
 */
package app.media.codec;

import android.media.MediaFormat;

import com.melsatra.arplayer.Codec.FFCodec;

import java.io.IOException;

/**
 * 解码器工厂
 */
public class CodecFactory {

    /**
     * 创建编解码器
     */
    public static Codec createCodec(MediaFormat format) throws IOException {
        Codec codec = null;
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime)) {
            try {
                codec = DecoderCodec.createDecoder(mime);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (codec == null) {
            codec = FFCodec.create(mime);
        }
        return codec;
    }
}
