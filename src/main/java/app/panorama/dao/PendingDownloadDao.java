/*
 * Room data access for pending downloads, each tagged with an int source, and for the panoramas
 * those downloads point at. Batch inserts replace conflicting rows, and the single insert keeps
 * Room's default abort. Deletes and updates work by primary key or by an explicit id list.
 */
package app.panorama.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;

@Dao
public interface PendingDownloadDao {

    @Query(
            "SELECT pending_downloads.* from pending_downloads where pending_downloads.pending_download_source = :source")
    List<PendingDownload> getDownloadsBySource(int source);


    /**
     * REPLACE removes any row whose key or unique constraint conflicts and inserts the new one
     * instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloads(List<PendingDownload> downloads);

    /**
     * Each download is matched by primary key; varargs lets callers pass zero or more.
     */
    @Update
    void updateDownloads(PendingDownload... downloads);

    /**
     * Room expands the array into one placeholder per id; ids with no row are skipped.
     */
    @Query("DELETE FROM pending_downloads WHERE pending_downloads.pending_download_id IN (:pendingIds)")
    void deleteDownloadsByIds(Long[] pendingIds);

    /**
     * Returns panoramas whose panorama_id equals a pending download's tour id for that source;
     * with no DISTINCT, a panorama is listed once for each matching download.
     */
    @Query(
            "SELECT panoramas.* from pending_downloads join panoramas on pending_downloads.pending_download_tour_id = panoramas.panorama_id where pending_downloads.pending_download_source = :source")
    List<Panorama> getPanoramasBySource(int source);

    @Delete
    void deleteDownloads(List<PendingDownload> pendingDownloads);

    /**
     * Default abort strategy, so a conflict throws, unlike insertDownloads; returns the new row
     * id.
     */
    @Insert
    long insertDownload(PendingDownload pendingDownload);

    @Delete void deleteDownload(PendingDownload pendingDownload);

    @Update void updateDownload(PendingDownload download);
}
