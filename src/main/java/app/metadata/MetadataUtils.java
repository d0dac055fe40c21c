/*
 * Static accessors that ask the ARMetadataRetriever singleton for a source's ARMetadata and return
 * one field. The lookup is keyed by the source's data as a string and by its media type. Each call
 * does its own lookup, so reading several fields means several retriever calls; whether those
 * reuse a cache is up to the retriever. The data must be non-null, since toString is called on it.
 */
package app.metadata;

import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;

import app.media.source.MediaSource;

public class MetadataUtils {
    public static int getBitrate(MediaSource mediaSource) {
        // The retriever's bitrate comes back as a long and is cast to int.
        return (int) ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getBitrate();
    }

    public static String getComment(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getComment();
    }

    public static String getSourcePath(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getSourcePath();
    }

    public static long getDuration(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getDuration();
    }

    public static double getFrameRate(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getFrameRate();
    }

    public static int getHeight(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getHeight();
    }

    public static String getStitchType(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getStitchType();
    }

    public static String getCameraModel(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getCameraModel();
    }

    public static String getOffset(MediaSource mediaSource) {
        // Returns the stored offset text unchecked; ImageSource decodes Base64 and validates the
        // text before using it.
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getOffset();
    }

    public static String getProjectionType(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getProjectionType();
    }

    public static String getStereoType(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getStereoType();
    }

    public static int getWidth(MediaSource mediaSource) {
        return ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType()).getWidth();
    }

    /**
     * Runs the same lookup and discards the result; any lasting effect is up to the retriever.
     */
    public static void loadMetadata(MediaSource mediaSource) {
        ARMetadataRetriever.getInstance().getARMetadata(mediaSource.getData().toString(), mediaSource.getType());
    }
}
