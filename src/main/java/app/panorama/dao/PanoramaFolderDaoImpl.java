/*
 * Room-style implementation that runs the folder UNION query on the calling thread and copies each
 * single-column row into a list of strings.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class PanoramaFolderDaoImpl implements PanoramaFolderDao {

  public final RoomDatabase db;

  public PanoramaFolderDaoImpl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public List<String> getPanoramaFolders() {
    final String _sql = "SELECT panoramas.panorama_folder FROM panoramas UNION SELECT dorlaza.nadir_folder FROM dorlaza";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false: the cursor is read directly, not copied into memory first.
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        final String _tmp;
        // A null folder value is kept as one null entry, since UNION folds all nulls together.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _item = _tmp;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
