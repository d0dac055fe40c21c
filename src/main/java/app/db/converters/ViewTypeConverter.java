/*
 * Room type converters that store PanoramaImage.ImageType as its integer code; toViewType checks
 * PANORAMA, then THUMBNAIL, and returns null for any other code.
 */
package app.db.converters;

import androidx.room.TypeConverter;

import app.panorama.model5.PanoramaImage;

public class ViewTypeConverter {
    @TypeConverter
    public static PanoramaImage.ImageType toViewType(int value) {
        if (value == PanoramaImage.ImageType.PANORAMA.getCode()) return PanoramaImage.ImageType.PANORAMA;
        if (value == PanoramaImage.ImageType.THUMBNAIL.getCode()) return PanoramaImage.ImageType.THUMBNAIL;
        return null;
    }

    @TypeConverter
    public static int fromViewType(PanoramaImage.ImageType viewType){
        return viewType.getCode();
    }
}
