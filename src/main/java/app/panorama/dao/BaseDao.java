package app.panorama.dao;

import androidx.room.Dao;

/**
 * Room generates the implementation of this DAO.
 */
@Dao
public interface BaseDao {}
