package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The type Panorama and panorama image.
 */
@Entity(tableName = "panorama_and_panorama_images",
		foreignKeys = {
				@ForeignKey(entity = Panorama.class, parentColumns = "panorama_id",
						childColumns = "panorama_and_panorama_image_panorama_id", onDelete = ForeignKey.CASCADE),
				@ForeignKey(entity = PanoramaImage.class, parentColumns = "panorama_image_id",
						childColumns = "panorama_and_panorama_image_panorama_image_id", onDelete = ForeignKey.CASCADE),
		},
		indices = {@Index(name = "panorama_and_panorama_image_panorama_id_idx", value = "panorama_and_panorama_image_panorama_id"),
				@Index(name = "panorama_and_panorama_image_panorama_image_id_idx", value = "panorama_and_panorama_image_panorama_image_id")})
public class PanoramaAndPanoramaImage {


	// This is a join row between one panorama and one image. Deleting either side deletes the
	// link.
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "panorama_and_panorama_image_id")
	public Long id;
	// Both link ids are nullable with no unique index, so the same pair can be stored more than
	// once.
	@ColumnInfo(name = "panorama_and_panorama_image_panorama_id")
	public Long panoramaId;
	// Each foreign key column has its own index, so a cascade from either parent finds its rows
	// without scanning the table.
	@ColumnInfo(name = "panorama_and_panorama_image_panorama_image_id")
	public Long panoramaImageId;

	/**
	 * Gets id.
	 *
	 * @return the id
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * Sets id.
	 *
	 * @param id the id
	 */
	public void setId(final Long id) {
		this.id = id;
	}

	/**
	 * Gets panoramaId.
	 *
	 * @return the panoramaId
	 */
	public Long getPanoramaId() {
		return this.panoramaId;
	}

	/**
	 * Sets panoramaId.
	 *
	 * @param panoramaId the panoramaId
	 */
	public void setPanoramaId(final Long panoramaId) {
		this.panoramaId = panoramaId;
	}

	/**
	 * Gets panoramaImageId.
	 *
	 * @return the panoramaImageId
	 */
	public Long getPanoramaImageId() {
		return this.panoramaImageId;
	}

	/**
	 * Sets panoramaImageId.
	 *
	 * @param panoramaImageId the panoramaImageId
	 */
	public void setPanoramaImageId(final Long panoramaImageId) {
		this.panoramaImageId = panoramaImageId;
	}
}
