/*
 * Room DAO for the ricoh_theta table. getAll maps SELECT * to one RicohThetaSession, so Room
 * returns the first row, or null when the table is empty.
 */
package app.panorama.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.panorama.model5.RicohThetaSession;

@Dao
public interface RicohThetaDao {

    @Query("SELECT * FROM ricoh_theta")
    RicohThetaSession getAll();

    @Insert
    long insert(RicohThetaSession ricohThetaSession);

    @Update
    void update(RicohThetaSession ricohThetaSession);

    @Delete
    void delete(RicohThetaSession ricohThetaSession);
}
