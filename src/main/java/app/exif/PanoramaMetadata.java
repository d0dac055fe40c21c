package app.exif;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.adobe.xmp.XMPException;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.MetadataException;
import com.brivolin.app.R;

import app.api.ServiceLocator;
import app.panorama.model5.Panorama;
import app.panorama.model5.PanoramaLocation;

import f.j.b.g_2;
import f.j.c.e_2;
import f.j.c.o.p_2;
import f.j.c.w.i_2;
import f.m.h.s.d_2;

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

    /**
     * The size limit in bytes is passed to isUriSizeWithin.
     */
    public static final int MAX_IMAGE_SIZE = 70_000_000;
    public static final String JPEG_MIME_TYPE = "image/jpeg";
    public static final float PANORAMA_ASPECT_RATIO = 2.0f;
    public static final String PROJECTION_TYPE_KEY = "GPano:ProjectionType";
    public static final String USE_PANORAMA_VIEWER_KEY = "GPano:UsePanoramaViewer";

    /**
     * Reads the orientation and the GPS data stored in the metadata of an image file.
     *
     * @param imagePath path of the image file
     * @return a panorama location with data from the metadata; only partly filled if reading failed
     */
    public PanoramaLocation readMetadata(String imagePath) {
        // Returned even on failure, so callers may get an object that is only partly filled.
        PanoramaLocation result = new PanoramaLocation();
        e_2 metadata = null;

        try {
            File imageFile = new File(imagePath);
            metadata = f.j.a.c_2.a(imageFile);
            i_2 directory = metadata.c(i_2.class);

            result.setHeading(directory.k());
            result.setTilt(directory.j());
        } catch (Exception e) {
            d_2.e().a(e);
            // Without the orientation directory, GPS data is not read at all.
            return result;
        }

        try {
            p_2 gpsDir = metadata.c(p_2.class);
            if (gpsDir != null) {
                g_2 location = gpsDir.j();
                if(location != null) {
                    // save the location
                    result.setLatitude(location.a());
                    result.setLongitude(location.b());
                    // This flag is set when a GPS location is present, even though it is named for
                    // heading.
                    result.setHasHeading(true);
                }
                // The tag numbers 1, 3 and 17 are checked for presence first, so reading them
                // cannot fail on absence.
                if (gpsDir.a(1)) {
                    result.setLatitudeRef(gpsDir.s(1).charAt(0));
                }
                if (gpsDir.a(3)) {
                    result.setLongitudeRef(gpsDir.s(3).charAt(0));
                }
                if (gpsDir.a(17)) {
                    result.setZoomLevel((float)gpsDir.g(17));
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
        boolean result = PanoramaFileStore.isUriSizeWithin(uri, context, MAX_IMAGE_SIZE);
        return result;
    }

    public void updateExifInfo(Panorama panorama) {
        File imageFile = new File(ServiceLocator.getCacheService().getFullPath(panorama.getFolder()));
        try {
            i_2 directory = f.j.a.c_2.a(imageFile).c(i_2.class);

            PanoramaLocation pano = panorama.getInfo();
            // Creates the info object on demand so that heading and tilt always have somewhere to
            // go.
            if(pano == null) {
                pano = new PanoramaLocation();
                panorama.setInfo(pano);
            }
            pano.setHeading(directory.k());
            pano.setTilt(directory.j());
        } catch (ImageProcessingException | IOException | MetadataException e) {
            d_2.e().a(e);
        }
    }

    public boolean isPanoramaImage(final Context context, Uri uri) {
        boolean result = false;

        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds and MIME type are decoded, so the pixels are never loaded into
            // memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            int width = options.outWidth;
            int height = options.outHeight;
            String mimeType = options.outMimeType;

            if (mimeType != null && mimeType.equals(JPEG_MIME_TYPE)) {
                // The float cast avoids integer division. For example, 4000x2000 gives 2.0.
                float aspectRatio = width / (float)height;
                // Uses exact equality, so for example 4001x2000 (2.0005) is not treated as a
                // panorama.
                if(aspectRatio == PANORAMA_ASPECT_RATIO) {
                    result = true;
                }
            }

            // Closed only on success. An exception skips this close.
            parcelFileDescriptor.close();
        } catch (Exception e) {
            d_2.e().a(e);
        }

        return result;
    }

    /**
     * True only when both GPano properties are present in the XMP.
     */
    public boolean hasPanoramaXmp(Panorama panorama) {
        File cacheFile = new File(ServiceLocator.getCacheService().getFullPath(panorama.getFolder()));

        boolean hasProjectionType = false;
        boolean hasPanoramaViewer = false;

        try {
            e_2 metadata = f.j.a.c_2.a(cacheFile);
            f.j.c.f0.b_2 properties = metadata.c(f.j.c.f0.b_2.class);
            if(properties == null) {
                return false;
            }

            Iterator iterator = properties.j().iterator();
            while(iterator.hasNext()) {
                f.a.a.n.c_2 property = (f.a.a.n.c_2) iterator.next();
                // Properties without a path, such as array items, are skipped.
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
            d_2.e().a(e);
            return false;
        }
        return hasProjectionType && hasPanoramaViewer;
    }

    public String writeXmpCopy(Panorama panorama, Context context) {
        XMP xmp = new JpegXMP(ServiceLocator.getCacheService().readRawResource(context, R.raw.xmp_def));
        Document xmpDocument = xmp.getXmpDocument();

        String source = ServiceLocator.getCacheService().getFullPath(panorama.getFolder());
        String destination = ServiceLocator.getCacheService().getPanoramaDestPath(panorama, context);

        try {
            File metaFile = new File(source);
            File destinationFile = new File(destination);

            // An existing destination is never overwritten and is returned as it is.
            if(!destinationFile.exists()) {
                FileInputStream metaStream = new FileInputStream(metaFile);
                FileOutputStream destinationStream = new FileOutputStream(destinationFile);

                // Large XMP has to be split into a standard part and an extended part for JPEG.
                if (!xmp.hasExtendedXmp()) {
                    JPEGMeta.insertXMP(metaStream, destinationStream, xmp);
                } else {
                    Document stdXmpDoc = xmpDocument;
                    Document extXmpDoc = xmp.getExtendedXmpDocument();

                    JPEGMeta.insertXMP(metaStream, destinationStream, XMLUtils.serializeToString(stdXmpDoc.getDocumentElement(), "UTF-8"),
                            XMLUtils.serializeToString(extXmpDoc));
                }
                // These streams are not closed if insertXMP throws.
                metaStream.close();
                destinationStream.close();
            }
        } catch (IOException e) {
            d_2.e().a(e);
        }
        // The destination path is returned even if writing failed.
        return destination;
    }

}
