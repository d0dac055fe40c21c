/*
 * Defines the Room data-access interface for the panorama_arrow_connections table, where each row
 * links two panoramas through a first and a second panorama id. Writes go through the annotated
 * insert, update and delete methods. Queries on a pair of panoramas match the pair in either
 * order, queries on one panorama match it on either side, and tour queries walk from the tour
 * through its groups and panoramas. Reads come in three forms: LiveData, an RxJava Flowable or a
 * plain blocking List.
 */
package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.panorama.model5.PanoramaArrowConnection;

import java.util.List;

@Dao
public interface PanoramaArrowConnectionDao {
  /**
   * Returns the row id SQLite assigns to the inserted connection.
   */
  @Insert
  long insert(PanoramaArrowConnection panoramaArrowConnection);

  /**
   * Inserts every connection in the list and returns their row ids in the same order as the input.
   */
  @Insert
  List<Long> insertAll(List<PanoramaArrowConnection> panoramaArrowConnection);

  @Update
  void update(PanoramaArrowConnection panoramaArrowConnection);

  @Update
  void updateAll(List<PanoramaArrowConnection> panoramaArrowConnections);

  /**
   * Room matches each given entity by its primary key, so only the ids of the passed objects
   * decide which rows go.
   */
  @Delete
  void deleteAll(List<PanoramaArrowConnection> panoramaArrowConnections);

  /**
   * The pair is matched in both directions: for arguments (3, 7) a row with first=3 and second=7
   * matches, and so does one with first=7 and second=3. The return type is a single entity, so
   * Room gives null when nothing matches and takes the first row when several do.
   */
  @Query("SELECT " +
      "panorama_arrow_connections.* FROM panorama_arrow_connections " +
      "WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaFirstId " +
      "AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaSecondId) " +
      "OR (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaSecondId " +
      "AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaFirstId) ")
  PanoramaArrowConnection findBetween(long panoramaFirstId, long panoramaSecondId);

  /**
   * Uses the same two-way pair condition as findBetween, so it updates every row joining the two
   * panoramas, whichever one is stored as first.
   */
  @Query("UPDATE panorama_arrow_connections SET panorama_arrow_connection_locked = :lock " +
      "WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaFirstId " +
      "AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaSecondId) " +
      "OR (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaSecondId " +
      "AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaFirstId) ")
  void setLocked(long panoramaFirstId, long panoramaSecondId, boolean lock);

  /**
   * Deletes all rows joining the two panoramas in either direction, with the same condition as
   * findBetween.
   */
  @Query("DELETE FROM panorama_arrow_connections " +
      "WHERE (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaFirstId " +
      "AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaSecondId) " +
      "OR (panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaSecondId " +
      "AND panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaFirstId) ")
  void deleteBetween(long panoramaFirstId, long panoramaSecondId);

  /**
   * Returns connections where the panorama is on either side; Room re-runs the query and emits a
   * new list whenever the table changes.
   */
  @Query("SELECT " +
      "panorama_arrow_connections.* FROM panorama_arrow_connections " +
      "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId " +
      "OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ")
  LiveData<List<PanoramaArrowConnection>> liveByPanorama(long panoramaId);

  /**
   * Uses the same SQL as liveByPanorama but emits the lists through an RxJava Flowable.
   */
  @Query("SELECT " +
      "panorama_arrow_connections.* FROM panorama_arrow_connections " +
      "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId " +
      "OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ")
  io.reactivex.Flowable<List<PanoramaArrowConnection>> observeByPanorama(long panoramaId);

  /**
   * Removes every connection that touches the panorama on either side.
   */
  @Query("DELETE FROM panorama_arrow_connections " +
      "WHERE panorama_arrow_connections.panorama_arrow_connection_first_panorama_id = :panoramaId " +
      "OR panorama_arrow_connections.panorama_arrow_connection_second_panorama_id = :panoramaId ")
  void deleteByPanorama(long panoramaId);

  /**
   * The last join matches connections only on their first panorama id. A connection whose first
   * panorama is in another tour is left out, even when its second panorama belongs to this tour.
   */
  @Query("SELECT panorama_arrow_connections.* FROM tours " +
      "JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id " +
      "JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
      "JOIN panorama_arrow_connections " +
      "ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
      "WHERE tours.tour_id = :tourId ")
  LiveData<List<PanoramaArrowConnection>> liveByTour(long tourId);

  @Query("SELECT panorama_arrow_connections.* FROM tours " +
      "JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id " +
      "JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
      "JOIN panorama_arrow_connections " +
      "ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
      "WHERE tours.tour_id = :tourId ")
  io.reactivex.Flowable<List<PanoramaArrowConnection>> observeByTour(long tourId);

  /**
   * Runs the same SQL as liveByTour, but once and synchronously, so it blocks the caller until the
   * rows are read.
   */
  @Query("SELECT panorama_arrow_connections.* FROM tours " +
      "JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id " +
      "JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
      "JOIN panorama_arrow_connections " +
      "ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
      "WHERE tours.tour_id = :tourId ")
  List<PanoramaArrowConnection> findByTour(long tourId);

  /**
   * Same SQL and blocking behaviour as findByTour.
   */
  @Query("SELECT panorama_arrow_connections.* FROM tours " +
      "JOIN panoramas_groups ON tours.tour_id = panoramas_groups.panoramas_group_tour_id " +
      "JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
      "JOIN panorama_arrow_connections " +
      "ON panoramas.panorama_id = panorama_arrow_connections.panorama_arrow_connection_first_panorama_id " +
      "WHERE tours.tour_id = :tourId ")
  List<PanoramaArrowConnection> listByTour(long tourId);
}
