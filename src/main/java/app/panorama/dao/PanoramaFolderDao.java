package app.panorama.dao;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

/**
 * Folder names from both tables, deduplicated by UNION.
 */
@Dao
public interface PanoramaFolderDao {

    // Return a list of all existing panorama folders
    // UNION returns a table that combine both panorama_folder and nadir_folder columns and
    // removes the duplicates
    @Query("SELECT panoramas.panorama_folder FROM panoramas UNION SELECT dorlaza.nadir_folder FROM dorlaza" )
    List<String> getPanoramaFolders();
}
