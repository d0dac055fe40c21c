/*
 * Static helpers that turn export choices into ARCompose key=value option strings and classify
 * integer export modes. TextureComposer calls applyVideoOptions or applyThumbnailOptions depending
 * on isVideoMode. The two classifiers overlap: MODE_102 and MODE_112 pass both isImageMode and
 * isVideoMode.
 */
package export.config;

import com.melsatra.arcompose.ARCompose;

import java.util.Locale;

/**
 * common config for export
 */
public class ExportConfig {

    /**
     * Picks the plain or fragmented MP4 container and fixes H.264. The hardware flags are inverted
     * into Disable options, so true sends 0 and false sends 1.
     */
    public static void applyVideoOptions(ARCompose arCompose, int videoHeight, int bitrate, boolean hardwareEncoder, boolean hardwareDecoder, boolean fragmentedMp4) {
        if (!fragmentedMp4) {
            arCompose.setOption("FFMuxer:OutputFormat=mp4");
        } else {
            arCompose.setOption("FFMuxer:OutputFormat=fragmented_mp4");
        }
        arCompose.setOption("FFEncoder:VideoCodec=h264");
        // The root locale formats the number, so the option text always uses ASCII digits.
        arCompose.setOption(String.format(Locale.ROOT, "ARCompose:TargetHeight=%d", videoHeight));
        arCompose.setOption(String.format(Locale.ROOT, "FFEncoder:VideoBitrate=%d", bitrate));
        arCompose.setOption("ARCompose:DisableHardwareEncoder=" + (hardwareEncoder ? 0 : 1));
        arCompose.setOption("ARCompose:DisableHardwareDecoder=" + (hardwareDecoder ? 0 : 1));
    }

    /**
     * Thumbnail output always uses the image2 muxer, MJPEG and a fixed 5000000 bitrate; only the
     * target height changes between calls.
     */
    public static void applyThumbnailOptions(ARCompose arCompose, int videoHeight) {
        arCompose.setOption("ARCompose:GenerateThumbnail=1");
        arCompose.setOption("FFMuxer:OutputFormat=image2");
        arCompose.setOption("FFEncoder:VideoCodec=mjpeg");
        arCompose.setOption("FFEncoder:VideoBitrate=5000000");
        arCompose.setOption(String.format(Locale.getDefault(), "ARCompose:TargetHeight=%d", videoHeight));
    }

    /**
     * True for 100, 102 and 112; the last two also count as video modes.
     */
    public static boolean isImageMode(int exportMode) {
        return exportMode == MODE_100 ||
                exportMode == MODE_102 ||
                exportMode == MODE_112;
    }

    /**
     * True for six modes; a mode in neither list, such as 101, is still handled as image output by
     * TextureComposer.configure.
     */
    public static boolean isVideoMode(int exportMode) {
        return exportMode == MODE_107 ||
                exportMode == MODE_104 ||
                exportMode == MODE_105 ||
                exportMode == MODE_102 ||
                exportMode == MODE_111 ||
                exportMode == MODE_112;
    }

    public static final int MODE_100 = 100;
    public static final int MODE_101 = 101;
    public static final int MODE_107 = 107;
    public static final int MODE_104 = 104;
    public static final int MODE_102 = 102;
    public static final int MODE_112 = 112;
    public static final int MODE_111 = 111;
    public static final int MODE_103 = 103;
    public static final int MODE_105 = 105;
    public static final int MODE_108 = 108;
    public static final int MODE_106 = 106;
    public static final int MODE_109 = 109;
    public static final int MODE_110 = 110;

    /**
     * Shares MODE_102's value, so it passes the same checks in both classifiers.
     */
    public static final int MODE_102_ALIAS = MODE_102;
}
