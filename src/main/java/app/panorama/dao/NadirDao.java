/*
 * Room DAO for Nadir rows stored in the dorlaza table. Reads come in several forms: blocking
 * calls, RxJava Maybe and Flowable, and LiveData. Every tour-scoped query except
 * getDorlazaWithPanoramas joins tours, so a nadir whose tour row is gone is left out of them.
 */
package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.panorama.model5.Nadir;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface NadirDao {

    // @Insert returns the new auto-generated row id when a single item is inserted
    @Insert
    Long insert(Nadir nadir);

    /**
     * Unlike insert, returns no row ids.
     */
    @Insert
    void insertAll(List<Nadir> dorlaza);

    // Update a nadir
    @Update
    void update(Nadir nadir);

    @Delete
    void delete(Nadir nadir);

    /**
     * Observed through the Maybe type instead of LiveData.
     */
    @Query("SELECT dorlaza.* FROM dorlaza WHERE dorlaza.nadir_id = :nadirId")
    Maybe<Nadir> observeNadir(Long nadirId);

    /**
     * nadir_default is tested as a truth value, so rows where it is nonzero match. The Maybe
     * completes without a value when no row matches.
     */
    @Query("SELECT dorlaza.*FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = :tourId AND nadir_default")
    Maybe<Nadir> observeDefaultNadir(Long tourId);

    /**
     * Blocking form of the query above; returns null when the tour has no default nadir.
     */
    @Query("SELECT dorlaza.*FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = :tourId AND nadir_default")
    Nadir findDefaultNadir(Long tourId);

    @Query("SELECT dorlaza.* FROM dorlaza WHERE dorlaza.nadir_id = :nadirId")
    Nadir findNadir(Long nadirId);

    @Query("SELECT dorlaza.* FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = :tourId")
    List<Nadir> getTourDorlaza(Long tourId);

    /**
     * Same rows as getTourDorlaza; Room emits a new list whenever the dorlaza or tours table
     * changes.
     */
    @Query("SELECT dorlaza.* FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = :tourId")
    Flowable<List<Nadir>> observeTourDorlaza(Long tourId);

    @Query("SELECT dorlaza.* FROM dorlaza JOIN tours ON dorlaza.nadir_tour_id = tours.tour_id WHERE dorlaza.nadir_tour_id = :tourId")
    LiveData<List<Nadir>> liveTourDorlaza(Long tourId);

    /**
     * No DISTINCT and no tours join: a nadir linked to three panoramas appears three times in the
     * list.
     */
    @Query("SELECT dorlaza.* FROM dorlaza JOIN panoramas ON dorlaza.nadir_id = panoramas.panorama_nadir_id WHERE dorlaza.nadir_tour_id = :tourId")
    List<Nadir> getDorlazaWithPanoramas(Long tourId);

    // Retrieve a list of all dorlaza
    @Query("SELECT dorlaza.*FROM dorlaza")
    List<Nadir> getAllDorlaza();

    // Update a list of dorlaza
    @Update
    void updateAll(List<Nadir> dorlaza);

    // Delete a list of dorlaza
    @Delete
    void deleteAll(List<Nadir> dorlaza);
}
