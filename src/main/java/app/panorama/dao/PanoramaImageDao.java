/*
 * Room DAO that links panoramas to images through the panorama_and_panorama_images join table and
 * reads images back through it.
 */
package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.panorama.model5.PanoramaAndPanoramaImage;
import app.panorama.model5.PanoramaImage;

import java.util.List;

/**
 * observeImagesByType yields one image: when several linked images share the type Room delivers
 * the first, and null when none match. The panoramas join only filters by panorama id, so a link
 * whose panorama row is gone is left out. getPanoramaImages returns an empty list when nothing is
 * linked.
 */
@Dao
public interface PanoramaImageDao {
    // Link a panorama image to a panorama
    @Insert
    long insert(PanoramaAndPanoramaImage panoramaAndPanoramaImage);

    // Observe the image of the given type linked to a panorama
    @Query("SELECT panorama_images.* FROM panorama_and_panorama_images join panorama_images on panorama_and_panorama_images.panorama_and_panorama_image_panorama_image_id = panorama_images.panorama_image_id join panoramas on panorama_and_panorama_images.panorama_and_panorama_image_panorama_id = panoramas.panorama_id WHERE panoramas.panorama_id = :panoramaId and panorama_images.panorama_image_type = :panoramaImageType")
    LiveData<PanoramaImage> observeImagesByType(long panoramaId, int panoramaImageType);

    // Retrieve all images linked to a panorama
    @Query("SELECT panorama_images.* FROM panorama_and_panorama_images join panorama_images on panorama_and_panorama_images.panorama_and_panorama_image_panorama_image_id = panorama_images.panorama_image_id join panoramas on panorama_and_panorama_images.panorama_and_panorama_image_panorama_id = panoramas.panorama_id WHERE panoramas.panorama_id = :panoramaId")
    List<PanoramaImage> getPanoramaImages(long panoramaId);
}
