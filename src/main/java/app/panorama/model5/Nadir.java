package app.panorama.model5;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.panorama.state2.PanoramaState;

/**
 * The type Panorama nadir.
 */
@Entity(tableName = "dorlaza",
		foreignKeys = {
				@ForeignKey(entity = Tour.class, parentColumns = "tour_id", childColumns = "nadir_tour_id",
						onDelete = ForeignKey.CASCADE)
		},
		indices = {@Index(name = "nadir_tour_id_idx", value = "nadir_tour_id")})
public class Nadir implements PanoramaState {
	/**
	 * The constant MAX_NAME_LENGTH.
	 */
	public static final int MAX_NAME_LENGTH = 200;
	/**
	 * The constant MAX_FILE_SIZE.
	 */
	public static final int MAX_FILE_SIZE = 10000000;
	/**
	 * The constant MAX_FOLDER_LENGTH.
	 */
	public static final int MAX_FOLDER_LENGTH = 512;
	/**
	 * The constant MAX_DESCRIPTION_LENGTH.
	 */
	public static final int MAX_DESCRIPTION_LENGTH = 512;
	/**
	 * The Name.
	 */
	@ColumnInfo(name = "nadir_name")
	public String name;
	/**
	 * The Height.
	 */
	@ColumnInfo(name = "nadir_height")
	public int height;
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "nadir_id")
	public Long id;
	@ColumnInfo(name = "nadir_folder")
	public String folder;
	@ColumnInfo(name = "nadir_default")
	public boolean defaultFlag;
	// This is nullable, so a nadir with no tour is allowed. Deleting its tour cascades to it.
	@ColumnInfo(name = "nadir_tour_id")
	public Long tourId;

	/**
	 * The remote id.
	 */
	@ColumnInfo(name = "nadir_remote_id")
	public Long remoteId;

	/**
	 * The Is remote.
	 */
	@ColumnInfo(name = "nadir_is_remote")
	public boolean isRemote;
	/**
	 * The Is synched.
	 */
	@ColumnInfo(name = "nadir_is_synched")
	public boolean synched;

	/**
	 * The Viewmake.
	 */
	@ColumnInfo(name = "nadir_is_viewmake")
	public boolean viewmake = false;

	/**
	 * Instantiates a new Panorama nadir.
	 */
	public Nadir() {
		super();
	}

	/**
	 * Gets height.
	 *
	 * @return the height
	 */
	public int getHeight() {
		return this.height;
	}

	/**
	 * Sets height.
	 *
	 * @param height the height
	 */
	public void setHeight(final int height) {
		this.height = height;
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
	 * Sets id.
	 *
	 * @param id the id
	 */
	public void setId(final Long id) {
		this.id = id;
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
	 * Sets folder.
	 *
	 * @param folder the folder
	 */
	public void setFolder(final String folder) {
		this.folder = folder;
	}

	/**
	 * Gets name.
	 *
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets name.
	 *
	 * @param name the name
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Sets default.
	 *
	 * @param aDefault the default
	 */
	public void setDefault(final boolean aDefault) {
		this.defaultFlag = aDefault;
	}

	/**
	 * Is default boolean.
	 *
	 * @return the boolean
	 */
	public boolean isDefault() {
		return this.defaultFlag;
	}

	/**
	 * Gets tour id.
	 *
	 * @return the tour id
	 */
	public Long getTourId() {
		return this.tourId;
	}

	/**
	 * Sets tour id.
	 *
	 * @param idTour the id tour
	 */
	public void setTourId(final Long idTour) {
		this.tourId = idTour;
	}

	/**
	 * Is viewmake boolean.
	 *
	 * @return the boolean
	 */
	public boolean isViewmake() {
		return this.viewmake;
	}

	/**
	 * Sets viewmake.
	 *
	 * @param viewmake the viewmake
	 */
	public void setViewmake(final boolean viewmake) {
		this.viewmake = viewmake;
	}

	@Override
	public boolean isSynched() {
		return this.synched;
	}

	@Override
	public void setSynched(final boolean synched) {
		this.synched = synched;
	}

	@Override
	public void setRemote(final boolean remote) {
		this.isRemote = remote;
	}

	@Override
	public boolean isRemote() {
		return this.isRemote;
	}

	@Override
	public Long getRemoteId() {
		return this.remoteId;
	}

	@Override
	public void setRemoteId(final Long remoteId) {
		this.remoteId = remoteId;
	}
}
