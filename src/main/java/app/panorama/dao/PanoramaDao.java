/*
 * Declares the Room queries that read and write panoramas, joined where needed to
 * panoramas_groups, tours, layers, panorama_arrow_connections and dorlaza. A panorama reaches its
 * tour only through its group: tour-scoped queries follow panorama_group_id to panoramas_groups,
 * then panoramas_group_tour_id to tours. Many lookups exist in several return shapes (plain value,
 * LiveData, Flowable, Single, Maybe) over the same SQL, so a filter change in one usually has to
 * be copied to its siblings. Connection lookups treat each arrow row as undirected. Plain return
 * types run on the calling thread, while LiveData and Flowable query again whenever Room reports a
 * change to a table they read.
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
import app.panorama.model5.Nadir;
import app.panorama.model5.Panorama;
import app.model.tour.changes.PanoramaRecord;
import app.room.tour.PanoramaEntry;

/**
 * Room generates the implementation and checks each SQL string against the entity schema at
 * compile time, so renaming a column in an entity means editing every string here that uses it.
 */
@Dao
public interface PanoramaDao {

    /**
     * Room stores booleans as 0 or 1, so 0 selects the false rows; the result is an empty list,
     * not null, when nothing matches.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 0")
    List<Panorama> getUnelaboratedPanoramas();

    /**
     * Rows whose panorama_elaborated is neither 0 nor 1, such as NULL, appear in neither this list
     * nor getUnelaboratedPanoramas.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 1")
    List<Panorama> getElaboratedPanoramas();

    /**
     * COUNT over no rows yields 0, so a tour with no pending panoramas, or an unknown tour id,
     * emits 0 rather than null.
     */
    @Query("SELECT COUNT(panoramas.panorama_id) FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_elaborated = 0 AND tours.tour_id = :tourId")
    LiveData<Integer> countUnelaboratedPanoramas(long tourId);

    /**
     * Inner joins drop any panorama whose group row is missing or whose group points to no
     * existing tour.
     */
    @Query("SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = :tourId")
    List<Panorama> getTourPanoramaList(long tourId);

    @Query("SELECT tours.*, panoramas_groups.*, panoramas.*" +
            "FROM tours join panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id " +
            "join panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id WHERE panoramas.panorama_id = :panoramaId")
    @Transaction
    LiveData<PanoramaEntry> getTourWithPanoramas(long panoramaId);

    /**
     * The LEFT JOIN keeps panoramas with no layer, whose layer columns then come back NULL. Tours
     * only filters and contributes no columns.
     */
    @Query("SELECT panoramas.*, panoramas_groups.*, layers.* " +
            "FROM tours JOIN panoramas_groups " +
            "ON tours.tour_id = panoramas_groups.panoramas_group_tour_id " +
            "JOIN panoramas " +
            "ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
            "LEFT JOIN layers" +
            " ON panoramas.panorama_layer_id = layers.layer_id " +
            "WHERE tours.tour_id = :tourId")
    LiveData<List<PanoramaRecord>> getTourPanoramasWithLayersLive(long tourId);

    /**
     * Trace with arrows (1,2), (3,1), (2,3) and panoramaId 1: the first branch takes first ids of
     * rows touching 1, giving {1,3}; the second takes second ids, giving {2,1}; UNION gives
     * {1,2,3}; dropping 1 leaves panoramas 2 and 3. The arrow (2,3) does not touch 1 and adds
     * nothing, and a self-arrow (1,1) yields nothing after the final filter.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId " +
            "UNION " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ) " +
            "AND panoramas.panorama_id != :panoramaId")
    List<Panorama> getConnectedPanoramaList(long panoramaId);

    /**
     * With REPLACE, a conflicting row is deleted and the new one inserted whole, not merged column
     * by column. The returned row ids follow the input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertPanoramas(List<Panorama> panoramas);

    /**
     * Same tour scope as countUnelaboratedPanoramas but with no status filter, returned
     * synchronously.
     */
    @Query("SELECT COUNT(panoramas.panorama_id) FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id " +
            "JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = :tourId")
    int countTourPanoramas(long tourId);

    /**
     * The UPDATE names only panoramas, so the tour scope is resolved by an IN subquery over the
     * usual join chain. Every panorama of the tour gets heading 0, and an unknown tour changes
     * nothing.
     */
    @Query("UPDATE panoramas SET panorama_heading = 0 WHERE panoramas.panorama_id IN (SELECT panoramas.panorama_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = :tourId)")
    void resetHeading(long tourId);

    @Update
    void updatePanoramas(List<Panorama> panoramas);

    /**
     * Because it is LiveData, adding or removing an arrow row, or editing a panorama, triggers a
     * fresh result for observers.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId " +
            "UNION " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ) " +
            "AND panoramas.panorama_id != :panoramaId")
    LiveData<List<Panorama>> getConnectedPanoramas(long panoramaId);

    /**
     * There is no ORDER BY, so row order is whatever SQLite produces; use
     * getCarouselPanoramasStream when carousel order matters.
     */
    @Query("SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = :tourId")
    LiveData<List<Panorama>> getTourPanoramas(long tourId);

    /**
     * Ascending by panorama_position_in_carousel; SQLite sorts NULL first, so panoramas with no
     * position lead the list.
     */
    @Query("SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = :tourId order by panoramas.panorama_position_in_carousel")
    io.reactivex.Flowable<List<Panorama>> getCarouselPanoramasStream(long tourId);

    /**
     * Same rows as getTourPanoramas in unspecified order, delivered as a Flowable that emits on
     * subscription and after each change to the joined tables.
     */
    @Query("SELECT panoramas.* from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where tours.tour_id = :tourId")
    io.reactivex.Flowable<List<Panorama>> getTourPanoramasStream(long tourId);

    /**
     * Only value 0 matches; rows with NULL geolocalization fall outside both this query and
     * getGeolocalizedPanoramasStream.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 0 AND tours.tour_id = :tourId")
    io.reactivex.Flowable<List<Panorama>> getNonGeolocalizedPanoramasStream(long tourId);

    /**
     * The nadir is found through panorama_nadir_id in dorlaza. A null argument, a null nadir id or
     * a missing row yields no result, which Room returns as null.
     */
    @Query("SELECT dorlaza.* FROM panoramas JOIN dorlaza ON panoramas.panorama_nadir_id = dorlaza.nadir_id WHERE panoramas.panorama_id = :panoramaId")
    Nadir getNadirOfPanorama(Long panoramaId);

    /**
     * Flowable twin of getGeolocalizedPanoramas; the join limits it to panoramas of the given
     * tour.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = :tourId")
    io.reactivex.Flowable<List<Panorama>> getGeolocalizedPanoramasStream(long tourId);

    /**
     * Room binds the boolean as 1 or 0; an unknown id updates no row and raises no error.
     */
    @Query("UPDATE panoramas SET panorama_elaborated = :status WHERE panorama_id = :panoramaId")
    void setElaborated(long panoramaId, boolean status);

    /**
     * There is no tour join, so pending panoramas from every tour are emitted together.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_elaborated = 0")
    io.reactivex.Flowable<List<Panorama>> getUnelaboratedPanoramasStream();

    @Insert
    long insertPanorama(Panorama panorama);

    /**
     * Room expands the array into one bind parameter per element; ids with no row are ignored.
     */
    @Query("DELETE FROM panoramas WHERE panoramas.panorama_id IN (:panoIds)")
    void deletePanoramasByIds(Long[] panoIds);

    /**
     * Inner joins limit this to panoramas whose group belongs to the given tour and whose
     * geolocalized flag is exactly 1.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = :tourId")
    LiveData<List<Panorama>> getGeolocalizedPanoramas(long tourId);

    /**
     * Same rows as getGeolocalizedPanoramas; only the letter case of the SQL differs.
     */
    @Query("SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 1 AND tours.tour_id = :tourId")
    LiveData<List<Panorama>> getGeolocalizedPanoramasLive(long tourId);

    /**
     * Result order is not tied to the order of the ids passed in, and ids with no row are simply
     * absent, so callers must match by id rather than position.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN (:panoIds)")
    List<Panorama> getPanoramasByIds(Long[] panoIds);

    /**
     * Flowable form of getPanoramasByIds; it emits again whenever the panoramas table changes.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN (:panoIds)")
    io.reactivex.Flowable<List<Panorama>> getPanoramasByIdsStream(Long[] panoIds);

    /**
     * No join, so this also returns panoramas whose group or tour row no longer exists.
     */
    @Query("SELECT panoramas.* FROM panoramas ")
    List<Panorama> getAllPanoramas();

    /**
     * Observable form of getAllPanoramas, across all tours.
     */
    @Query("SELECT panoramas.* FROM panoramas ")
    LiveData<List<Panorama>> getAllPanoramasLive();

    /**
     * Matches by primary key and overwrites every column with the object's values; with no
     * matching row nothing is written.
     */
    @Update
    void updatePanorama(Panorama panorama);

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = :panoramaId")
    Panorama getPanorama(long panoramaId);

    /**
     * When no row matches, this Flowable emits nothing rather than null, so a subscriber waiting
     * for a first value keeps waiting.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = :panoramaId")
    io.reactivex.Flowable<Panorama> getPanoramaStream(long panoramaId);

    /**
     * Emits null when the row is absent or is later deleted.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = :panoramaId")
    LiveData<Panorama> getPanoramaLive(long panoramaId);

    @Delete
    void deletePanoramas(List<Panorama> panoramas);

    /**
     * Only the primary key of the argument is used to find the row.
     */
    @Delete
    void deletePanorama(Panorama panorama);

    /**
     * When no row matches, the Single fails with Room's EmptyResultSetException instead of
     * emitting null.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = :panoramaId")
    Single<Panorama> getPanoramaSingle(long panoramaId);

    /**
     * This has the same connection query as getConnectedPanoramaList, returned through Single; keep
     * the SQL text of all four connection lookups identical so they cannot drift apart.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId " +
            "UNION " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ) " +
            "AND panoramas.panorama_id != :panoramaId")
    Single<List<Panorama>> getConnectedPanoramasSingle(long panoramaId);

    /**
     * Flowable form; it re-queries after any change to panoramas or panorama_arrow_connections.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId " +
            "UNION " +
            "SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id " +
            "FROM panorama_arrow_connections " +
            "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ) " +
            "AND panoramas.panorama_id != :panoramaId")
    io.reactivex.Flowable<List<Panorama>> getConnectedPanoramasStream(long panoramaId);

    /**
     * Complement of the connection set inside one tour. With tour panoramas {1,2,3,4}, arrows
     * (1,2) and (3,1), and panoramaId 1, the result is {4}. The given panorama does not have to
     * belong to tourId.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id NOT IN (SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId) AND panoramas.panorama_id != :panoramaId AND tours.tour_id = :tourId")
    LiveData<List<Panorama>> getUnconnectedPanoramas(long panoramaId, long tourId);

    /**
     * Flowable form of getUnconnectedPanoramas.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id NOT IN (SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId) AND panoramas.panorama_id != :panoramaId AND tours.tour_id = :tourId")
    io.reactivex.Flowable<List<Panorama>> getUnconnectedPanoramasStream(long panoramaId, long tourId);

    /**
     * Synchronous form of getNonGeolocalizedPanoramasStream.
     */
    @Query("SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_geolocalized = 0 AND tours.tour_id = :tourId")
    List<Panorama> getNonGeolocalizedPanoramas(long tourId);

    /**
     * Neighbours are picked by carousel position among the panoramas of the same tour as the given
     * one. If the given id does not exist, the subquery is NULL, the comparison is never true,
     * and no row is produced. Equal positions are skipped, since the comparison is strict.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas_groups.panoramas_group_tour_id = (SELECT panoramas_groups.panoramas_group_tour_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas.panorama_id = :panoramaId) AND panoramas.panorama_position_in_carousel < (SELECT panoramas.panorama_position_in_carousel FROM panoramas WHERE panoramas.panorama_id = :panoramaId) ORDER BY panoramas.panorama_position_in_carousel DESC LIMIT 1")
    io.reactivex.Maybe<Panorama> findPreviousPanorama(long panoramaId);

    /**
     * Same SQL and null-on-absence behaviour as getPanorama.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id = :panoramaId")
    Panorama findPanoramaById(long panoramaId);

    /**
     * The target group comes first and the source second; swapping the arguments moves panoramas
     * the wrong way. Every panorama of fromGroupId is reassigned, and equal ids change nothing.
     */
    @Query("UPDATE panoramas SET panorama_group_id = :defaultGroupId WHERE panoramas.panorama_group_id = :fromGroupId ")
    void moveToGroup(long defaultGroupId, long fromGroupId);

    /**
     * Room's compile-time check accepts the unqualified tour_id, so of the joined tables only
     * tours has that column; adding one to another joined table would make it ambiguous.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tour_id = :tourId")
    List<Panorama> getPanoramasOfTour(long tourId);

    /**
     * A single-object query maps only the first row, so with several starter rows one is picked
     * arbitrarily; it emits null when the tour has none.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_tour_starter = 1 AND tour_id = :tourId")
    LiveData<Panorama> getTourStarterLive(long tourId);

    /**
     * Only rows flagged panorama_remote = 1 in the given tour are included; the result is their
     * local ids.
     */
    @Query("SELECT panoramas.panorama_id from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where panoramas.panorama_remote = 1 and tours.tour_id = :tourId")
    List<Long> getRemotePanoramaIdList(long tourId);

    /**
     * Same remote filter as getRemotePanoramaIdList but reads panorama_id_custom_pano, so the two
     * lists describe the same rows in the same scan.
     */
    @Query("SELECT panoramas.panorama_id_custom_pano from panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id where panoramas.panorama_remote = 1 and tours.tour_id = :tourId")
    List<Long> getRemoteCustomPanoIdList(long tourId);

    /**
     * LIMIT 1 without ORDER BY, so if several panoramas are flagged as starter, which one is
     * returned is unspecified; null when none is.
     */
    @Query("SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = :tourId AND panoramas.panorama_tour_starter = 1 LIMIT 1")
    Panorama getTourStarter(long tourId);

    /**
     * ORDER BY RANDOM() sorts the whole tour before taking one row, so the cost grows with tour
     * size; an empty tour returns null.
     */
    @Query("SELECT panoramas.* FROM panoramas join panoramas_groups on panoramas.panorama_group_id = panoramas_groups.panoramas_group_id join tours on panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = :tourId ORDER BY RANDOM() LIMIT 1 ")
    Panorama getRandomPanorama(long tourId);

    /**
     * This mirrors findPreviousPanorama: it takes the smallest position strictly greater than the
     * given one, within the same tour, and returns no row for an unknown id.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas_groups.panoramas_group_tour_id = (SELECT panoramas_groups.panoramas_group_tour_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id WHERE panoramas.panorama_id = :panoramaId) AND panoramas.panorama_position_in_carousel > (SELECT panoramas.panorama_position_in_carousel FROM panoramas WHERE panoramas.panorama_id = :panoramaId) ORDER BY panoramas.panorama_position_in_carousel LIMIT 1")
    io.reactivex.Maybe<Panorama> findNextPanorama(long panoramaId);

    /**
     * Only rows with panorama_visible_in_carousel = 1, in ascending carousel position, NULL
     * positions first.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE tours.tour_id = :tourId AND panoramas.panorama_visible_in_carousel = 1 ORDER BY panoramas.panorama_position_in_carousel")
    List<Panorama> getCarouselVisiblePanoramas(long tourId);

    /**
     * The inner subquery finds the tour of the given panorama and the outer one returns that
     * tour's starter. An unknown id makes the subquery NULL, so the result is null.
     */
    @Query("SELECT panoramas.* FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_tour_starter = 1 AND tours.tour_id = (SELECT tours.tour_id FROM panoramas JOIN panoramas_groups ON panoramas.panorama_group_id = panoramas_groups.panoramas_group_id JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id WHERE panoramas.panorama_id = :panoramaId)")
    Panorama getStarterOfPanoramaTour(long panoramaId);

    /**
     * Only arrow rows with locked = 0 count. With rows (1,2 locked) and (1,3 unlocked), panoramaId
     * 1 yields only panorama 3; if a pair also has an unlocked row, it still appears.
     */
    @Query("SELECT panoramas.* FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId) AND panorama_arrow_connections.panorama_arrow_connection_locked = 0 UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId) AND panorama_arrow_connections.panorama_arrow_connection_locked = 0 ) AND panoramas.panorama_id != :panoramaId")
    io.reactivex.Flowable<List<Panorama>> getUnlockedConnectedPanoramasStream(long panoramaId);

    /**
     * Like getUnconnectedPanoramas but also requires panorama_geolocalized = 1 and adds group and
     * layer columns. With tour panoramas {1,2,3}, arrow (1,2) and only 3 geolocalized, panoramaId
     * 1 yields 3; if 3 were not geolocalized it yields nothing.
     */
    @Query("SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE panoramas.panorama_id NOT IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ) AND panoramas.panorama_geolocalized = 1 AND tours.tour_id = :tourId AND panoramas.panorama_id != :panoramaId")
    LiveData<List<PanoramaRecord>> getUnconnectedPanoramasWithLayers(long panoramaId, long tourId);

    /**
     * No tour filter applies; panoramas whose group row is missing are dropped by the inner join,
     * while a missing layer only nulls the layer columns.
     */
    @Query("SELECT panoramas.*, panoramas_groups.*, layers.* FROM panoramas_groups JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE panoramas.panorama_id IN (:panoramaIds)")
    LiveData<List<PanoramaRecord>> getPanoramasWithLayersByIds(List<Long> panoramaIds);

    /**
     * Flowable form of getTourPanoramasWithLayersLive, emitting again after changes to any of the
     * four joined tables.
     */
    @Query("SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE tours.tour_id = :tourId")
    io.reactivex.Flowable<List<PanoramaRecord>> getTourPanoramasWithLayersStream(long tourId);

    /**
     * This has the same join again, returned through Single as a one-shot result.
     */
    @Query("SELECT panoramas.*, panoramas_groups.*, layers.* FROM tours JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id LEFT JOIN layers ON panoramas.panorama_layer_id = layers.layer_id WHERE tours.tour_id = :tourId")
    Single<List<PanoramaRecord>> getTourPanoramasWithLayersSingle(long tourId);

    /**
     * Returns only ids, but because they are read from panoramas, arrow ends pointing at deleted
     * panoramas are left out.
     */
    @Query("SELECT panoramas.panorama_id FROM panoramas WHERE panoramas.panorama_id IN ( SELECT panorama_arrow_connections.panorama_arrow_connection_first_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId UNION SELECT panorama_arrow_connections.panorama_arrow_connection_second_panorama_id FROM panorama_arrow_connections WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ) AND panoramas.panorama_id != :panoramaId")
    LiveData<List<Long>> getConnectedPanoramaIdsLive(long panoramaId);

}
