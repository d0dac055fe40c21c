/*
 * Holds the RoomDatabase for BaseDao, which declares no methods, so nothing else is implemented.
 */
package app.panorama.dao;

import androidx.room.RoomDatabase;

public final class BaseDaoImpl implements BaseDao {

  public final RoomDatabase db;

  public BaseDaoImpl(RoomDatabase db) {
    this.db = db;
  }
}
