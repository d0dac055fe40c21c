package com.melsatra.arcompose;

import app.gl.capture.NativeLibsLoader;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Locale;

public class ImageUtils {

    public static final String PROJECTION_EQUIRECTANGULAR = "equirectangular";

    static {
        NativeLibsLoader.loadNativeLibs();
    }

    public static class ImageMetadata {
        public HashMap<String, String> metadata;
        public HashMap<String, String> extraMetadata;

        public ImageMetadata() {
            metadata = new HashMap<>();
            extraMetadata = new HashMap<>();
        }
    }

    public static class GpsCoordinates {

        public double latitude;
        public double longitude;
        public double altitude;

        public GpsCoordinates(double latitude, double longitude, double altitude) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.altitude = altitude;
        }
    }

    public static class ImageInfo {

        public int width;
        public int height;
        public int rotation;
        public int format;
        public boolean panorama;
    }

    public static class ExifGpsWriter {
        /**
         * write specified  GPS coordinates to gps metadata informations
         *
         * @param meta metadata map to be filled
         * @param gps GPS coordinates
         */
        public static void fillGpsExif(HashMap<String, String> meta, GpsCoordinates gps) {
            // These are the literal value strings that get written, as space-separated byte and
            // number lists.
            meta.put("Exif.GPSInfo.GPSProcessingMethod", "65 83 67 73 73 0 0 0 72 89 66 82 73 68 45 70 73 88");
            meta.put("Exif.GPSInfo.GPSVersionID", "2 2 0 0");

            meta.put("Exif.GPSInfo.GPSLatitude", formatCoordinate(gps.latitude));
            meta.put("Exif.GPSInfo.GPSLongitude", formatCoordinate(gps.longitude));
            meta.put("Exif.GPSInfo.GPSAltitude", formatAltitude(gps.altitude));

            meta.put("Exif.GPSInfo.GPSAltitudeRef", altitudeRef(gps.altitude));
            meta.put("Exif.GPSInfo.GPSLatitudeRef", latitudeRef(gps.latitude));
            meta.put("Exif.GPSInfo.GPSLongitudeRef", longitudeRef(gps.longitude));
        }

        /**
         * Converts to unsigned degree/minute/second rationals, with seconds in hundredths and
         * truncated. For example, -22.5432 gives "22/1 32/1 3552/100", and the sign goes into the
         * Ref tag.
         */
        public static String formatCoordinate(double coordinate) {
            coordinate = coordinate < 0 ? -coordinate : coordinate;
            int degree = (int) Math.floor(coordinate);

            coordinate = (coordinate - degree) * 60;
            int minute = (int) Math.floor(coordinate);
            coordinate -= minute;
            coordinate *= 60;

            int second = (int) Math.floor(coordinate * 100);
            // The default locale could format digits in a non-ASCII script, which would break the
            // rational syntax.
            return String.format(Locale.ROOT, "%d/1 %d/1 %d/100", degree, minute, second);
        }

        /**
         * The altitude is rounded to centimetres and written unsigned. For example, 12.345 gives
         * "1235/100". The sign is reflected in GPSAltitudeRef.
         */
        public static String formatAltitude(double altitude) {
            int res = (int) Math.round(Math.abs(altitude) * 100);
            return String.format(Locale.ROOT, "%d/100", res);
        }

        public static String altitudeRef(double altitude) {
            // "1" marks below sea level. Zero and positive altitudes give "0".
            return altitude < 0 ? "1" : "0";
        }

        public static String latitudeRef(double latitude) {
            // Zero counts as north, and a zero longitude counts as east.
            return latitude >= 0 ? "N" : "S";
        }

        public static String longitudeRef(double longitude) {
            return longitude >= 0 ? "E" : "W";
        }
    }

    /**
     * compress specified buffer to jpeg-encoded image file
     *
     * @param buffer image buffer
     * @param width image width
     * @param height image height
     * @param quality jpeg compress quality
     * @param output output file path
     * @return zero if success, otherwise an error code
     */
    public static int compressToJpeg(ByteBuffer buffer, int width, int height, int quality, String output) {
        return nativeCompressToJpeg(buffer, width, height, quality, output);
    }

    /**
     * write default panorama metadata to specified file
     *
     * @param imageFile image file path
     * @return zero if success, otherwise an error code
     */
    @Deprecated
    public static int writePanoInfo(String imageFile) {
        return nativeWritePanoInfo(imageFile);
    }

    /**
     * write panorama metadata to specified file
     *
     * @param imageFile image file path
     * @param stitcher stitcher type
     * @param projection projection type
     * @param captureMode capture mode
     * @return zero if success, otherwise an error code
     */
    public static int writePanoInfoFull(String imageFile, String stitcher, String projection, String captureMode) {
        return nativeWritePanoInfo2(imageFile, stitcher, projection, captureMode);
    }

    /**
     * write specified metadata to specified image file
     *
     * @param imageFile image file path
     * @param metadata metadata
     * @return zero if success, otherwise an error code
     */
    public static int writeImageMeta(String imageFile, ImageMetadata metadata) {
        return nativeWriteImageMeta(imageFile, metadata.metadata, metadata.extraMetadata);
    }

    /**
     * check whether specified image file is a panoramic image or not
     *
     * @param imageFile image file path
     * @return true if the image is panoramic
     */
    public static boolean isPanoramaImage(String imageFile) {
        return nativeIsPanoramaImage(imageFile);
    }

    /**
     * read information of specified image file
     *
     * @param imageFile image file path
     * @param info image info output object
     * @return zero if success, otherwise an error code
     */
    public static int readImageInfo(String imageFile, ImageInfo info) {
        return nativeReadImageInfo(imageFile, info);
    }

    /**
     * read metadata of specified image file
     *
     * @param srcImageFile image file path
     * @param metadata metadata output object
     * @return zero if success, otherwise an error code
     */
    public static int readImageMeta(String srcImageFile, ImageMetadata metadata) {
        // Fresh maps are filled so that a failed read leaves the caller's metadata untouched. On
        // success both maps are replaced rather than merged.
        HashMap<String, String> ioMeta = new HashMap<>();
        HashMap<String, String> ioExtraMeta = new HashMap<>();

        int err = nativeReadImageMeta(srcImageFile, ioMeta, ioExtraMeta);
        if (err != 0) {
            return err;
        }

        metadata.metadata = ioMeta;
        metadata.extraMetadata = ioExtraMeta;
        return 0;
    }

    public static native int nativeCompressToJpeg(ByteBuffer buffer, int width, int height, int quality, String output);
    public static native int nativeWritePanoInfo(String imageFile);
    public static native int nativeWritePanoInfo2(String imageFile, String stitcher, String projection, String captureMode);
    public static native int nativeWriteImageMeta(String imageFile, HashMap<String, String> meta, HashMap<String, String> extraMetadata);
    public static native boolean nativeIsPanoramaImage(String imageFile);
    public static native int nativeReadImageInfo(String imageFile, ImageInfo info);
    public static native int nativeReadImageMeta(String imageFile, HashMap<String, String> metadata, HashMap<String, String> extraMetadata);
}
