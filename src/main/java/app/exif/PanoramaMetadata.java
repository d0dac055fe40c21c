/*
 * Reads and writes image metadata for panoramas and converts angles for them. readMetadata and
 * updateExifInfo fill a PanoramaLocation from the JPEG and GPS directories read by the
 * metadata-extractor library. isPanoramaImage and hasPanoramaXmp judge an image by its MIME type
 * and aspect ratio, or by two XMP properties. writeXmpCopy writes a copy of the cached image with
 * XMP taken from a raw resource. The angle helpers build on normalizeAngle to bring values into
 * fixed degree ranges.
 */
package app.exif;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.adobe.internal.xmp.XMPException;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.MetadataException;
import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import com.drew.lang.GeoLocation;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.GpsDirectory;
import com.drew.metadata.jpeg.JpegDirectory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.w3c.dom.Document;

import pixy.meta.jpeg.JPEGMeta;
import pixy.meta.jpeg.JpegXMP;
import pixy.meta.xmp.XMP;
import pixy.string.XMLUtils;

public class PanoramaMetadata {

    public static final int MAX_IMAGE_SIZE = 70_000_000;
    public static final String JPEG_MIME_TYPE = "image/jpeg";
    /**
     * isPanoramaImage compares against this exactly: 8000x4000 matches, but 8000x4001 does not.
     */
    public static final float PANORAMA_ASPECT_RATIO = 2.0f;
    /**
     * hasPanoramaXmp requires both this path and the next one to appear among the XMP properties.
     */
    public static final String PROJECTION_TYPE_KEY = "GPano:ProjectionType";
    public static final String USE_PANORAMA_VIEWER_KEY = "GPano:UsePanoramaViewer";

    /**
     * Reads the orientation and the GPS data stored in the metadata of an image file.
     *
     * @param imagePath path of the image file
     * @return a panorama location with data from the metadata; only partly filled if reading failed
     */
    public PanoramaLocation readMetadata(String imagePath) {
        PanoramaLocation result = new PanoramaLocation();
        // Kept outside the first try so the GPS step can reuse what was read.
        Metadata metadata = null;

        try {
            File imageFile = new File(imagePath);
            metadata = com.drew.imaging.ImageMetadataReader.readMetadata(imageFile);
            // The directory is null when the image has none; the next line then throws, and the
            // catch returns the empty result.
            JpegDirectory directory = metadata.getFirstDirectoryOfType(JpegDirectory.class);

            result.setHeading(directory.getImageWidth());
            result.setTilt(directory.getImageHeight());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Without the JPEG directory, GPS data is not read at all.
            return result;
        }

        try {
            // metadata is non-null here, because a failure in the first try has already returned.
            GpsDirectory gpsDir = metadata.getFirstDirectoryOfType(GpsDirectory.class);
            if (gpsDir != null) {
                GeoLocation location = gpsDir.getGeoLocation();
                if(location != null) {
                    // save the location
                    result.setLatitude(location.getLatitude());
                    result.setLongitude(location.getLongitude());
                    result.setHasHeading(true);
                }
                if (gpsDir.containsTag(1)) {
                    // charAt(0) keeps only the first character of the stored string. An empty
                    // string throws, and the catch below then skips any remaining tags.
                    result.setLatitudeRef(gpsDir.getString(1).charAt(0));
                }
                if (gpsDir.containsTag(3)) {
                    result.setLongitudeRef(gpsDir.getString(3).charAt(0));
                }
                if (gpsDir.containsTag(17)) {
                    // The double is narrowed to float.
                    result.setZoomLevel((float)gpsDir.getDouble(17));
                }
            }
        } catch (Exception e) {
            // missing or unreadable GPS data is ignored
        }

        return result;
    }

    /**
     * Determines if the image is within the size limit
     *
     * @param context application context for the stream query
     * @param uri Image data from the intent result
     * @return true if the image is within the size limit, otherwise false
     */
    public boolean isWithinSizeLimit(Context context, Uri uri) {
        // Only forwards the URI, context and limit; PanoramaFileStore does the measuring.
        return PanoramaFileStore.isUriSizeWithin(uri, context, MAX_IMAGE_SIZE);
    }

    public void updateExifInfo(Panorama panorama) {
        File imageFile = new File(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()));
        try {
            // Only the three caught exception types are absorbed here. A missing JPEG directory is
            // not one of them.
            JpegDirectory directory = com.drew.imaging.ImageMetadataReader.readMetadata(imageFile).getFirstDirectoryOfType(JpegDirectory.class);

            PanoramaLocation pano = panorama.getInfo();
            // Creates and attaches the info first, so the panorama holds the values after this
            // call.
            if(pano == null) {
                pano = new PanoramaLocation();
                panorama.setInfo(pano);
            }
            pano.setHeading(directory.getImageWidth());
            pano.setTilt(directory.getImageHeight());
        } catch (ImageProcessingException | IOException | MetadataException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public boolean isPanoramaImage(final Context context, Uri uri) {
        boolean result = false;

        try {
            // The descriptor is read only ("r").
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds and MIME type are decoded, so no bitmap memory is allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            int width = options.outWidth;
            int height = options.outHeight;
            String mimeType = options.outMimeType;

            // The MIME type is null when the stream could not be decoded, so such input gives
            // false.
            if (mimeType != null && mimeType.equals(JPEG_MIME_TYPE)) {
                // A height of 0 gives Infinity or NaN, which never equals 2.0.
                float aspectRatio = width / (float)height;
                if(aspectRatio == PANORAMA_ASPECT_RATIO) {
                    result = true;
                }
            }

            parcelFileDescriptor.close();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return result;
    }

    public boolean hasPanoramaXmp(Panorama panorama) {
        File cacheFile = new File(ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder()));

        boolean hasProjectionType = false;
        boolean hasPanoramaViewer = false;

        try {
            Metadata metadata = com.drew.imaging.ImageMetadataReader.readMetadata(cacheFile);
            com.drew.metadata.xmp.XmpDirectory properties = metadata.getFirstDirectoryOfType(com.drew.metadata.xmp.XmpDirectory.class);
            // An image without any XMP block is reported as not a panorama.
            if(properties == null) {
                return false;
            }

            Iterator iterator = properties.getXMPMeta().iterator();
            while(iterator.hasNext()) {
                com.adobe.internal.xmp.properties.XMPPropertyInfo property = (com.adobe.internal.xmp.properties.XMPPropertyInfo) iterator.next();
                // Properties without a path, such as some structural entries, cannot match either
                // key.
                if(property.getPath() == null) {
                    continue;
                }
                if(property.getPath().equals(PROJECTION_TYPE_KEY)) {
                    hasProjectionType = true;
                } else if(property.getPath().equals(USE_PANORAMA_VIEWER_KEY)) {
                    hasPanoramaViewer = true;
                }
            }
        } catch (ImageProcessingException | IOException | XMPException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        // Both properties must be present; only one of them gives false.
        return hasProjectionType && hasPanoramaViewer;
    }

    public String writeXmpCopy(Panorama panorama, Context context) {
        // The XMP template comes from the raw resource, not from the source image.
        XMP xmp = new JpegXMP(ServiceLocator.getCacheService().readRawResource(context, R.raw.xmp_def));
        Document xmpDocument = xmp.getXmpDocument();

        String source = ServiceLocator.getCacheService().getPanoramaPath(panorama.getFolder());
        String destination = ServiceLocator.getCacheService().getPanoramaDestPath(panorama, context);

        try {
            File metaFile = new File(source);
            File destinationFile = new File(destination);

            // An existing destination is kept unchanged and its path is still returned.
            if(!destinationFile.exists()) {
                FileInputStream metaStream = new FileInputStream(metaFile);
                FileOutputStream destinationStream = new FileOutputStream(destinationFile);

                // Large XMP that needs an extended part goes through the other insertXMP overload,
                // with the standard and extended documents serialized as separate strings.
                if (!xmp.hasExtendedXmp()) {
                    JPEGMeta.insertXMP(metaStream, destinationStream, xmp);
                } else {
                    Document stdXmpDoc = xmpDocument;
                    Document extXmpDoc = xmp.getExtendedXmpDocument();

                    JPEGMeta.insertXMP(metaStream, destinationStream, XMLUtils.serializeToString(stdXmpDoc.getDocumentElement(), "UTF-8"),
                            XMLUtils.serializeToString(extXmpDoc));
                }
                metaStream.close();
                destinationStream.close();
            }
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Deletes any partly written copy, so a later call does not mistake it for a finished
            // file and skip it.
            new File(destination).delete();
        }
        // Returned even after a failure, when the file has been deleted.
        return destination;
    }


    /**
     * The angle brought into 0 (inclusive) to 360 (exclusive) degrees, e.g. -30 gives 330.
     */
    public float normalizeAngle(float angle) {
        // Java's % keeps the sign of the dividend: -30 % 360 is -30, which becomes 330, while 725
        // gives 5.
        float normalized = angle % 360f;
        return normalized < 0 ? normalized + 360f : normalized;
    }

    /**
     * A heading from the server brought into -180 (inclusive) to 180 (exclusive) degrees.
     */
    public float toYaw(float heading) {
        float normalized = normalizeAngle(heading);
        // For example, 190 becomes -170, 180 becomes -180 and 179 stays 179.
        return normalized >= 180f ? normalized - 360f : normalized;
    }

    /**
     * A start heading from the server, relative to the panorama's heading, in the same range as
     * toYaw.
     */
    public float toStartYaw(float startHeading) {
        // Uses exactly the same conversion as toYaw.
        return toYaw(startHeading);
    }

    /**
     * Compass bearing, 0 to 360 degrees, from the first panorama's position to the second's.
     */
    public double headingBetween(Panorama from, Panorama to) {
        PanoramaLocation start = from.getInfo();
        PanoramaLocation end = to.getInfo();
        // computeHeading gives -180 to 180 degrees, so a result of -90 becomes 270 after
        // normalizing.
        double heading = com.google.maps.android.SphericalUtil.computeHeading(
                new com.google.android.gms.maps.model.LatLng(start.getLatitude(), start.getLongitude()),
                new com.google.android.gms.maps.model.LatLng(end.getLatitude(), end.getLongitude()));
        return normalizeAngle((float) heading);
    }

    /**
     * Where the second panorama lies as seen from the first one, in degrees from the first
     * panorama's heading.
     */
    public double getAngleBetween(Panorama from, Panorama to) {
        // For example, a bearing of 30 with a heading of 350 gives -320, which normalizes to 40.
        return normalizeAngle((float) (headingBetween(from, to) - from.getHeading()));
    }
}
