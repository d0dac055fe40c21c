/*
 * Room data access for pending tour downloads, which can be looked up by their own id, a street
 * view id, a custom tour id or a temporary custom tour id. Inserts and deletes cover one row or a
 * list.
 */
package app.panorama.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.panorama.model5.PendingTourDownload;

@Dao
public interface PendingTourDownloadDao {

    /**
     * Default abort strategy: a key conflict throws. Returns the new row id.
     */
    @Insert
    long insertTourDownload(PendingTourDownload pendingTourDownload);

    /**
     * For a single-object return, Room yields null when nothing matches and the first row when
     * several do.
     */
    @Query("SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_street_view_id = :streetViewId")
    PendingTourDownload getBySteetViewId(long streetViewId);

    /**
     * Unfiltered read of every row; an empty table gives an empty list.
     */
    @Query("SELECT pending_tour_downloads.* FROM pending_tour_downloads ")
    List<PendingTourDownload> getAllTourDownloads();

    /**
     * Rows are matched by primary key; unmatched entries are skipped.
     */
    @Delete
    void deleteTourDownloads(List<PendingTourDownload> pendingDownloads);

    @Query("SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_id = :id")
    PendingTourDownload getById(long id);

    @Delete
    void deleteTourDownload(PendingTourDownload download);

    /**
     * Null when no row has that custom tour id.
     */
    @Query("SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_custom_tour_id = :idCustomTour")
    PendingTourDownload getByCustomTourId(long idCustomTour);

    /**
     * Looks up by the temporary id column, which is separate from the custom tour id column used
     * by getByCustomTourId.
     */
    @Query("SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_temp_custom_tour_id = :tempIdCustomTour")
    PendingTourDownload getByTempCustomTourId(long tempIdCustomTour);

    /**
     * Same query as getById.
     */
    @Query("SELECT pending_tour_downloads.* FROM pending_tour_downloads WHERE pending_tour_downloads.pending_tour_downloads_id = :idPendingTourDownload")
    PendingTourDownload getByPendingDownloadId(long idPendingTourDownload);
}
