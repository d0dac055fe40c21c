/*
 * Room data access for single panorama images: each query loads or observes one image by its id,
 * and the other methods insert or delete one image.
 */
package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import app.panorama.model5.PanoramaImage;

@Dao
public interface PanoramaImageDao2 {

    /**
     * Room yields null when no image has that id.
     */
    @Query("SELECT panorama_images.* FROM panorama_images " +
            "WHERE panorama_images.panorama_image_id = :panoramaImageId")
    PanoramaImage getImageById(long panoramaImageId);

    @Query("SELECT panorama_images.* FROM panorama_images " +
            "WHERE panorama_images.panorama_image_id = :panoramaImageId")
    LiveData<PanoramaImage> observeImageById(long panoramaImageId);

    /**
     * Returns the new row id.
     */
    @Insert
    long insertImage(PanoramaImage panoramaImage);

    @Delete
    void deleteImage(PanoramaImage panoramaImage);
}
