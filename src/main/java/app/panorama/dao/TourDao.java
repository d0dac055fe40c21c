/*
 * Declares the Room queries for tours and their links to users, panorama groups and panoramas;
 * Room supplies the implementation. The return type picks the delivery. LiveData re-emits when the
 * read tables change, Single emits once through RxJava, and plain types run on the calling thread.
 * The user-based queries inner-join users, so a tour whose owner row is missing is never returned.
 * The panorama-based queries walk from panoramas through panoramas_groups to tours.
 */
package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Single;

import app.panorama.model5.Panorama;
import app.panorama.model5.Tour;
import app.room.tour.TourWithContents;

@Dao
public interface TourDao {

	/**
	 * Uses the default ABORT strategy and returns the new row id.
	 */
	@Insert
	long insertTour(Tour tour);
	/**
	 * REPLACE overwrites a tour whose key already exists; the returned ids follow the argument
	 * order.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	List<Long> insertTours(Tour... tours);

	/**
	 * Update finds the row by primary key; a tour whose key matches nothing changes no row.
	 */
	@Update
	void updateTour(Tour tours);

	/**
	 * Layer declares ON DELETE CASCADE on layer_tour_id, so deleting a tour also removes its
	 * layers while foreign keys are enforced.
	 */
	@Delete
	void deleteTour(Tour tours);

	/**
	 * Emits null while no tour has this id, and emits again after any change to tours.
	 */
	@Query("SELECT tours.* FROM tours WHERE tour_id = :tourId")
	LiveData<Tour> observeTour(long tourId);
	/**
	 * Because of the inner join, a tour whose tour_user_id has no users row is absent; Room's
	 * Single then signals an error instead of emitting.
	 */
	@Query("SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE tours.tour_id = :tourId")
	Single<Tour> getTourByUser(long tourId);
	@Query("SELECT tours.* FROM tours WHERE tour_id = :tourId")
	Tour getTour(long tourId);
	@Query("SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE tours.tour_id = :tourId")
	LiveData<Tour> observeTourByUser(long tourId);

	/**
	 * Despite the name this is a Single and emits once; a panorama with no group or tour gives no
	 * row.
	 */
	@Query("SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas.panorama_id = :panoramaId")
	Single<Tour> observeTourByPanorama(long panoramaId);

	@Query("SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas.panorama_id = :panoramaId")
	Tour getTourByPanorama(long panoramaId);

	/**
	 * The OR branch also returns tours owned by user 0, so for userId 5 the result holds the tours
	 * of users 5 and 0.
	 */
	@Query("SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = :userId OR users.user_id = 0 )")
	List<Tour> getToursForUser(long userId);
	@Query("SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = :userId AND tour_remote = 1)")
	LiveData<List<Tour>> observeRemoteToursForUser(long userId);
	/**
	 * The local list also includes user 0's tours, while the remote list above is limited to the
	 * given user.
	 */
	@Query("SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = :userId OR users.user_id = 0 ) AND tour_remote = 0")
	LiveData<List<Tour>> observeLocalToursForUser(long userId);
	@Query("SELECT tours.* FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = :userId OR users.user_id = 0 )")
	LiveData<List<Tour>> observeToursForUser(long userId);
	/**
	 * The bare tours.tour_remote condition is true for any nonzero value.
	 */
	@Query("SELECT tours.tour_id FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE (users.user_id = :userId AND tours.tour_remote)")
	List<Long> getRemoteTourIds(long userId);
	@Query("SELECT tours.tour_id_custom_tour FROM tours JOIN users ON tours.tour_user_id = users.user_id WHERE(users.user_id = :userId AND tours.tour_remote)")
	List<Long> getCustomTourIdsForUser(long userId);
	@Query("SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE tour_id = :tourId ORDER BY panoramas.panorama_geolocalized")
	@Transaction
	LiveData<TourWithContents> observeTourWithPanoramas(long tourId);

	@Query("SELECT tours.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE tour_id = :tourId")
	@Transaction
	LiveData<TourWithContents> observeTourWithPanoramasById(long tourId);

	@Query("SELECT tours.* FROM tours WHERE street_view_id = :streetViewId")
	 Tour getTourByStreetViewId(long streetViewId);

	/**
	 * A null tourId or nadirId makes the comparison false, so the list comes back empty.
	 */
	@Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = :tourId AND panoramas.panorama_nadir_id = :nadirId")
	List<Panorama> getPanoramasByNadirAndTour(Long tourId, Long nadirId);

	@Query("SELECT COUNT(tours.tour_id) FROM tours WHERE tours.tour_id_custom_tour = :idCustomTour")
	int countToursByCustomId(long idCustomTour);

	/**
	 * Room expands the list into one placeholder per id. With ids [5, 7, 9], where only 5 and 9
	 * belong to the tour, the count is 2.
	 */
	@Query("SELECT COUNT(panoramas.panorama_id) FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id IN (:panoramaIds) AND tours.tour_id = :tourId ")
	int countPanoramasByIds(long tourId, List<Long> panoramaIds);

	/**
	 * Returns every tour without filtering by user.
	 */
	@Query("SELECT * FROM tours")
	List<Tour> getAllTours();

}
