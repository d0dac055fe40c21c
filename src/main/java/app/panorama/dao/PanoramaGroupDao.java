/*
 * Room data access for panorama groups of a tour, where each group row points at its tour through
 * panoramas_group_tour_id and carries a flag marking the tour's default group. Queries that return
 * LiveData are re-run by Room when the tables they read change, and the others run once on the
 * calling thread. Several queries exclude the default group by requiring the flag to be 0. The
 * count queries pair each group row with a total_panoramas column that GroupSummary reads.
 */
package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import app.panorama.model5.PanoramasGroup;
import app.room.tour.GroupSummary;
import app.room.tour.GroupWithPanoramas;

@Dao
public interface PanoramaGroupDao {
    @Transaction
    @Query("SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id " +
            "WHERE tours.tour_id = :tourId " +
            "GROUP BY panoramas_groups.panoramas_group_id")
    LiveData<List<GroupWithPanoramas>> observeGroupsWithPanoramas(long tourId);

    /**
     * The bare flag column in WHERE keeps rows where it is nonzero; for a single-object return,
     * Room yields the first matching row, or null when the tour has no default group.
     */
    @Query(
            "SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id " +
                    "WHERE tours.tour_id = :tourId AND panoramas_groups.panoramas_group_default_group ")
    PanoramasGroup getDefaultGroup(long tourId);

    /**
     * LEFT JOIN keeps a group that has no panoramas, and COUNT ignores the NULL panorama_id of the
     * padded row, so an empty group reports 0 and a group with 3 panoramas reports 3.
     */
    @Transaction
    @Query("SELECT panoramas_groups.*, COUNT(panoramas.panorama_id) as 'total_panoramas' FROM panoramas_groups " +
            "LEFT JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
            "WHERE panoramas_groups.panoramas_group_id = :panoramaGroupId " +
            "GROUP BY panoramas_groups.panoramas_group_id")
    LiveData<GroupSummary> observeGroupWithPanoramaCount(long panoramaGroupId);

    /**
     * Same counting as observeGroupWithPanoramaCount, applied to every group of the tour, the
     * default group included.
     */
    @Query("SELECT panoramas_groups.*, COUNT(panoramas.panorama_id) as 'total_panoramas' FROM panoramas_groups " +
            "JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id " +
            "LEFT JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
            "WHERE tours.tour_id = :tourId " +
            "GROUP BY panoramas_groups.panoramas_group_id")
    @Transaction
    LiveData<List<GroupSummary>> observeGroupsWithPanoramaCounts(long tourId);

    @Query("SELECT panoramas_groups.* FROM panoramas_groups " +
            "WHERE panoramas_groups.panoramas_group_id = :groupId")
    LiveData<PanoramasGroup> observeGroupById(long groupId);

    /**
     * Non-observed list of the tour's non-default groups, read once.
     */
    @Query("SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id " +
            "WHERE tours.tour_id = :tourId AND panoramas_groups.panoramas_group_default_group = 0 ")
    List<PanoramasGroup> getGroupsByTourId(long tourId);

    /**
     * Unlike getGroupsByTourId, this includes the default group.
     */
    @Query("SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id " +
            "WHERE tours.tour_id = :tourId")
    LiveData<List<PanoramasGroup>> observeGroupsByTourId(long tourId);

    /**
     * The inner join on panoramas drops groups with no panoramas, and GROUP BY returns each group
     * once however many panoramas it holds.
     */
    @Query("SELECT panoramas_groups.* FROM panoramas_groups JOIN tours ON panoramas_groups.panoramas_group_tour_id = tours.tour_id " +
            "JOIN panoramas ON panoramas_groups.panoramas_group_id = panoramas.panorama_group_id " +
            "WHERE tours.tour_id = :tourId AND panoramas_groups.panoramas_group_default_group = 0 " +
            "GROUP BY panoramas_groups.panoramas_group_id")
    List<PanoramasGroup> getGroupsWithPanoramas(long tourId);

    /**
     * Uses Room's default abort strategy, so a key conflict throws; returned row ids follow the
     * order of the input list.
     */
    @Insert
    List<Long> insertGroups(List<PanoramasGroup> groups);

    @Insert
    long insertGroup(PanoramasGroup group);

    /**
     * Rows are matched by primary key; groups with no matching row are left unchanged.
     */
    @Update
    void updateGroups(List<PanoramasGroup> groups);

    @Update
    void updateGroup(PanoramasGroup group);

    @Delete
    void deleteGroup(PanoramasGroup group);

    @Delete
    void deleteGroups(List<PanoramasGroup> groups);

    /**
     * Counts all groups of the tour, the default group included; COUNT returns 0 rather than no
     * row when the tour has none.
     */
    @Query("SELECT COUNT(panoramas_group_id) FROM panoramas_groups JOIN tours ON panoramas_group_tour_id = tours.tour_id " +
            "WHERE tours.tour_id = :tourId")
    Integer countGroupsByTourId(long tourId);

    @Query("SELECT panoramas_groups.* FROM panoramas_groups WHERE panoramas_groups.panoramas_group_id = :groupId")
    PanoramasGroup getGroup(long groupId);

    /**
     * Returns the number of deleted rows.
     */
    @Query("DELETE FROM panoramas_groups WHERE panoramas_groups.panoramas_group_id = :groupId")
    int deleteGroupById(long groupId);
}
