// Stand-in for the Insta360 SDK's metadata reader (libarmetadataretriever and the libraries it loads, which can't
// be had) behind com.melsatra.insta360.arutils.metadata.ARMetadataRetriever.
package com.brivolin.stub.stitcher;

import app.metadata.ARMetadata;
import com.melsatra.arcompose.ImageUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A Robolectric shadow, registered in robolectric.properties for the start and the tests: no library is loaded;
 * a picture's metadata is its size (read as {@link ShadowImageUtils} reads it). The plain JPEGs here carry no
 * Insta360 offset, projection or stitch data, so those stay unset; a file that is no picture is an error (-1).
 */
@Implements(className = "com.melsatra.insta360.arutils.metadata.ARMetadataRetriever", isInAndroidSdk = false)
public class ShadowARMetadataRetriever {
  @Implementation protected static void __staticInitializer__() {}

  @Implementation
  protected ARMetadata nativeGetImageARMetadata(String fileUrl) {
    ARMetadata metadata = new ARMetadata();
    ImageUtils.ImageInfo info = new ImageUtils.ImageInfo();
    metadata.error = ShadowImageUtils.nativeReadImageInfo(fileUrl, info);
    metadata.sourcePath = fileUrl;
    metadata.width = info.width;
    metadata.height = info.height;
    return metadata;
  }
}
