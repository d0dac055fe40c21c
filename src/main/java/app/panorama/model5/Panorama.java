package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

import app.panorama.state2.PanoramaState;

/**
 * The type Panorama model.
 */
@Entity(tableName = "panoramas",
		foreignKeys = {
				@ForeignKey(entity = PanoramasGroup.class, parentColumns = "panoramas_group_id",
						childColumns = "panorama_group_id", onDelete = ForeignKey.CASCADE),
				@ForeignKey(entity = Layer.class, parentColumns = "layer_id",
						childColumns = "panorama_layer_id", onDelete = ForeignKey.SET_NULL),
				@ForeignKey(entity = Nadir.class, parentColumns = "nadir_id",
						childColumns = "panorama_nadir_id", onDelete = ForeignKey.SET_NULL),
		},
		indices = {@Index(name = "panorama_group_id_idx", value = "panorama_group_id"),
				@Index(name = "panorama_layer_id_idx", value = "panorama_layer_id"),
				@Index(name = "panorama_nadir_id_idx", value = "panorama_nadir_id")})
public class Panorama implements PanoramaState {
	// Upper bounds for the carousel and thumbnail sizes. The carousel is 8192 by 4096, so its
	// width is twice its height, and the 1024 by 512 sizes keep the same ratio.
	public static final int MAX_CAROUSEL_WIDTH = 8192;
	public static final int MAX_CAROUSEL_HEIGHT = 4096;
	public static final int MAX_THUMBNAIL_WIDTH = 1024;
	public static final int MAX_THUMBNAIL_HEIGHT = 512;
	// The two quality values look like a 0 to 100 compression scale.
	public static final int THUMBNAIL_QUALITY = 75;
	public static final int MAX_IMAGE_WIDTH = 1024;
	public static final int MAX_IMAGE_HEIGHT = 512;
	/**
	 * The constant MAX_DESCRIPTION_LENGTH.
	 */
	public static final int MAX_DESCRIPTION_LENGTH = 512;
	/**
	 * The constant MAX_TITLE_LENGTH.
	 */
	public static final int MAX_TITLE_LENGTH = 512;
	public static final int IMAGE_QUALITY = 75;

	// Null until inserted, then filled in by SQLite.
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "panorama_id")
	public Long id;

	@ColumnInfo(name = "panorama_id_pano")
	public String panoId;

	@ColumnInfo(name = "panorama_layer_id")
	@io.reactivex.annotations.Nullable public Long layerId;

	@ColumnInfo(name = "panorama_nadir_id")
	public Long nadirId;


	@ColumnInfo(name = "panorama_elaborated")
	public boolean elaborated = false;

	@ColumnInfo(name = "panorama_creation_date")
	public long creationDate = new Date().getTime();

	// Three embedded objects share the panorama_ prefix, so their field names must not clash once
	// the prefix is added.
	@Embedded(prefix = "panorama_")
	public BlurRecord dimensions;
	@Embedded(prefix = "panorama_")
	public PanoramaLocation info;
	@ColumnInfo(name = "panorama_folder")
	public String folder;
	@ColumnInfo(name = "panorama_image_url")
	public String imageUrl;
	@ColumnInfo(name = "panorama_local_file_path")
	public String localFilePath;
	@ColumnInfo(name = "panorama_thumbnail_url")
	public String thumbnailUrl;
	@ColumnInfo(name = "panorama_description")
	public String description;
	@ColumnInfo(name = "panorama_heading")
	public float heading = 0;
	@ColumnInfo(name = "panorama_group_id")
	public Long groupId;
	@Embedded(prefix = "panorama_")

	public AppliedNadir viewInfo;
	@ColumnInfo(name = "panorama_carousel_title")
	public String carouselTitle;

	@ColumnInfo(name = "panorama_tour_starter")
	public boolean tourStarter = false;
	@ColumnInfo(name = "panorama_visible_in_carousel")
	public boolean visibleInCarousel = true;
	@ColumnInfo(name = "panorama_position_in_carousel")
	public int positionInCarousel;
	@ColumnInfo(name = "panorama_remote")
	public boolean remote;
	@ColumnInfo(name = "panorama_synched")
	public boolean synched;
	@ColumnInfo(name = "panorama_coordinate_setted")
	public boolean coordinateSetted;

	/**
	 * The Id custom pano.
	 */
	@ColumnInfo(name = "panorama_id_custom_pano")
	public Long idCustomPano = -1L;
	/**
	 * The Starting yaw.
	 */
	@ColumnInfo(name = "panorama_starting_yaw")
	public float startingYaw = 0;
	/**
	 * The Copyright.
	 */
	@ColumnInfo(name = "panorama_copyright")
	public String copyright;
	/**
	 * The Download link.
	 */
	@ColumnInfo(name = "panorama_download_link")
	public String downloadLink;


	/**
	 * Is tour starter boolean.
	 *
	 * @return the boolean
	 */
	public boolean isTourStarter() {
		return this.tourStarter;
	}

	/**
	 * Is visible in carousel boolean.
	 *
	 * @return the boolean
	 */
	public boolean isVisibleInCarousel() {
		return this.visibleInCarousel;
	}

	/**
	 * Sets heading.
	 *
	 * @param heading the heading
	 */
	public void setHeading(final float heading) {
		this.heading = heading;
	}

	/**
	 * Sets remote.
	 *
	 * @param remote the remote
	 */
	@Override
	public void setRemote(final boolean remote) {
		this.remote = remote;
	}

	/**
	 * Instantiates a new Panorama.
	 */
	public Panorama() {
		super();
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
	 * Sets idCustomPano.
	 *
	 * @param idCustomPano the idCustomPano
	 */
	public void setIdCustomPano(final Long idCustomPano) {
		this.idCustomPano = idCustomPano;
	}

	/**
	 * Sets panoId.
	 *
	 * @param panoId the panoId
	 */
	public void setPanoId(final String panoId) {
		this.panoId = panoId;
	}

	/**
	 * Sets dimensions.
	 *
	 * @param dimensions the dimensions
	 */
	public void setDimensions(final BlurRecord dimensions) {
		this.dimensions = dimensions;
	}

	/**
	 * Sets folder.
	 *
	 * @param folder the folder
	 */
	public void setFolder(final String folder) {
		this.folder = folder;
	}

	/**
	 * Sets imageUrl.
	 *
	 * @param imageUrl the imageUrl
	 */
	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Sets local file path.
	 *
	 * @param localFilePath the local file path
	 */
	public void setLocalFilePath(final String localFilePath) {
		this.localFilePath = localFilePath;
	}

	/**
	 * Sets thumbnail url.
	 *
	 * @param thumbnailUrl the thumbnail url
	 */
	public void setThumbnailUrl(final String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	/**
	 * Sets description.
	 *
	 * @param theDescription the the description
	 */
	public void setDescription(final String theDescription) {
		this.description = theDescription;
	}

	/**
	 * Gets description.
	 *
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Sets groupId.
	 *
	 * @param groupId the groupId
	 */
	public void setGroupId(final Long groupId) {
		this.groupId = groupId;
	}

	/**
	 * Sets startingYaw.
	 *
	 * @param startingYaw the startingYaw
	 */
	public void setStartingYaw(final float startingYaw) {
		this.startingYaw = startingYaw;
	}

	/**
	 * Sets view info.
	 *
	 * @param viewInfo the view info
	 */
	public void setViewInfo(final AppliedNadir viewInfo) {
		this.viewInfo = viewInfo;
	}

	/**
	 * Gets heading.
	 *
	 * @return the heading
	 */
	public float getHeading() {
		return this.heading;
	}

	/**
	 * Gets id.
	 *
	 * @return the id
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * Gets idCustomPano.
	 *
	 * @return the idCustomPano
	 */
	public Long getIdCustomPano() {
		return this.idCustomPano;
	}

	/**
	 * Gets panoId.
	 *
	 * @return the panoId
	 */
	public String getPanoId() {
		return this.panoId;
	}

	/**
	 * Gets layerId.
	 *
	 * @return the layerId
	 */
	public Long getLayerId() {
		return this.layerId;
	}

	/**
	 * Gets nadirId.
	 *
	 * @return the nadirId
	 */
	public Long getNadirId() {
		return this.nadirId;
	}

	/**
	 * Gets dimensions.
	 *
	 * @return the dimensions
	 */
	public BlurRecord getDimensions() {
		return this.dimensions;
	}

	/**
	 * Gets info.
	 *
	 * @return the info
	 */
	public PanoramaLocation getInfo() {
		return this.info;
	}

	/**
	 * Gets folder.
	 *
	 * @return the folder
	 */
	public String getFolder() {
		return this.folder;
	}

	/**
	 * Gets imageUrl.
	 *
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return this.imageUrl;
	}

	/**
	 * Gets local file path.
	 *
	 * @return the local file path
	 */
	public String getLocalFilePath() {
		return this.localFilePath;
	}

	/**
	 * Gets view info.
	 *
	 * @return the view info
	 */
	public AppliedNadir getViewInfo() {
		return this.viewInfo;
	}

	/**
	 * Gets thumbnail url.
	 *
	 * @return the thumbnail url
	 */
	public String getThumbnailUrl() {
		return this.thumbnailUrl;
	}

	/**
	 * Gets position in carousel.
	 *
	 * @return the position in carousel
	 */
	public int getPositionInCarousel() {
		return this.positionInCarousel;
	}

	/**
	 * Gets starting yaw.
	 *
	 * @return the starting yaw
	 */
	public float getStartingYaw() {
		return this.startingYaw;
	}

	/**
	 * Is coordinate setted boolean.
	 *
	 * @return the boolean
	 */
	public boolean isCoordinateSetted() {
		return this.coordinateSetted;
	}

	/**
	 * Is elaborated boolean.
	 *
	 * @return the boolean
	 */
	public boolean isElaborated() {
		return this.elaborated;
	}

	@Override
	public void setSynched(final boolean synched) {
		this.synched = synched;
	}

	/**
	 * Sets copyright.
	 *
	 * @param copyright the copyright
	 */
	public void setCopyright(final String copyright) {
		this.copyright = copyright;
	}

	/**
	 * Sets coordinate_setted.
	 *
	 * @param coordinateSetted the coordinate_setted
	 */
	public void setCoordinateSetted(final boolean coordinateSetted) {
		this.coordinateSetted = coordinateSetted;
	}

	/**
	 * Sets download_link.
	 *
	 * @param downloadLink the download_link
	 */
	public void setDownloadLink(final String downloadLink) {
		this.downloadLink = downloadLink;
	}

	/**
	 * Gets copyright.
	 *
	 * @return the copyright
	 */
	public String getCopyright() {
		return this.copyright;
	}

	/**
	 * Gets creationDate.
	 *
	 * @return the creationDate
	 */
	public long getCreationDate() {
		return this.creationDate;
	}

	/**
	 * Gets download_link.
	 *
	 * @return the download_link
	 */
	public String getDownloadLink() {
		return this.downloadLink;
	}

	/**
	 * Gets groupId.
	 *
	 * @return the groupId
	 */
	public Long getGroupId() {
		return this.groupId;
	}

	/**
	 * @return the synched
	 */
	@Override
	public boolean isSynched() {
		return this.synched;
	}

	/**
	 * Sets elaborated.
	 *
	 * @param elaborated the elaborated
	 */
	public void setElaborated(final boolean elaborated) {
		this.elaborated = elaborated;
	}

	/**
	 * Sets tour starter.
	 *
	 * @param tourStarter the tour starter
	 */
	public void setTourStarter(final boolean tourStarter) {
		this.tourStarter = tourStarter;
	}

	/**
	 * Sets visible in carousel.
	 *
	 * @param visibleInCarousel the visible in carousel
	 */
	public void setVisibleInCarousel(final boolean visibleInCarousel) {
		this.visibleInCarousel = visibleInCarousel;
	}

	/**
	 * Sets info.
	 *
	 * @param info the info
	 */
	public void setInfo(final PanoramaLocation info) {
		this.info = info;
	}

	@Override
	public boolean isRemote() {
		return this.remote;
	}

	/**
	 * @return the carouselTitle
	 */
	public String getCarouselTitle() {
		return this.carouselTitle;
	}

	/**
	 * Sets layer id.
	 *
	 * @param level the level
	 */
	public void setLayerId(final Long level) {
		this.layerId = level;
	}

	/**
	 * Sets nadir id.
	 *
	 * @param nadirId the nadir id
	 */
	public void setNadirId(final Long nadirId) {
		this.nadirId = nadirId;
	}

	// The remote id is idCustomPano, and it holds -1 until a remote id is set.
	@Override
	public Long getRemoteId() {
		return getIdCustomPano();
	}

	/**
	 * Sets creation date.
	 *
	 * @param creationDate the creation date
	 */
	public void setCreationDate(final long creationDate) {
		this.creationDate = creationDate;
	}

	/**
	 * Sets carouselTitle.
	 *
	 * @param carouselTitle the carouselTitle
	 */
	public void setCarouselTitle(final String carouselTitle) {
		this.carouselTitle = carouselTitle;
	}

	/**
	 * Sets positionInCarousel.
	 *
	 * @param positionInCarousel the positionInCarousel
	 */
	public void setPositionInCarousel(final int positionInCarousel) {
		this.positionInCarousel = positionInCarousel;
	}

	@Override
	public void setRemoteId(final Long remoteId) {
		this.setIdCustomPano(remoteId);
	}
}
