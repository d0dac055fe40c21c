/*
 * Implements PanoramaImageDao directly on a RoomDatabase. Writes add rows to the
 * panorama_and_panorama_images link table through a prepared insertion adapter inside a
 * transaction. Reads join that link table to panorama_images and panoramas to find the images of
 * one panorama. They come either as LiveData that re-runs the query whenever any of the three
 * tables changes, or as a blocking list read once. Each read copies cursor columns into
 * PanoramaImage objects by column name and turns the stored type int into a view type with
 * ViewTypeConverter.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.PanoramaAndPanoramaImage;
import app.panorama.model5.PanoramaImage;
import app.db.converters.ViewTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PanoramaImageDaoImpl implements PanoramaImageDao {
  /**
   * Shared by every method for transactions, cursor queries and invalidation tracking.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insert. It binds the three link-table
   * columns of a PanoramaAndPanoramaImage to the prepared INSERT.
   */
  public final EntityInsertionAdapter insertAdapter;

  public PanoramaImageDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<PanoramaAndPanoramaImage>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement and throw, rather than skip or
        // replace the row.
        return "INSERT OR ABORT INTO `panorama_and_panorama_images`(`panorama_and_panorama_image_id`,`panorama_and_panorama_image_panorama_id`,`panorama_and_panorama_image_panorama_image_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaAndPanoramaImage value) {
        // Each nullable Long is bound as SQL NULL when absent instead of being unboxed, which
        // would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getPanoramaId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPanoramaId());
        }

        if (value.getPanoramaImageId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPanoramaImageId());
        }
      }
    };
  }

  @Override
  public long insert(final PanoramaAndPanoramaImage entity) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the insert back. On success the transaction is marked successful before
    // it ends, so the insert is committed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long _result = insertAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<PanoramaImage> observeImagesByType(final long panoramaId, final int type) {
    // Selects only panorama_images columns, linking each image to its panorama through the join
    // table and filtering by panorama id and image type.
    final String _sql = "SELECT panorama_images.* FROM panorama_and_panorama_images join panorama_images on panorama_and_panorama_images.panorama_and_panorama_image_panorama_image_id = panorama_images.panorama_image_id join panoramas on panorama_and_panorama_images.panorama_and_panorama_image_panorama_id = panoramas.panorama_id WHERE panoramas.panorama_id = ? and panorama_images.panorama_image_type = ?";
    // The statement is bound once here and then reused on every re-run of the callable below, so
    // it must not be released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    _argIndex = 2;
    // The int type is bound with bindLong, which widens it without loss.
    _statement.bindLong(_argIndex, type);
    // Room watches these three tables, and any write to one of them re-runs call() and pushes the
    // new result to observers. The false argument means the query is not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"panorama_and_panorama_images","panorama_images","panoramas"}, false, new Callable<PanoramaImage>() {
      @Override
      public PanoramaImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column indices are looked up by name on every run, and a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_id");
          final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_remote_path");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_local_path");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_file_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_type");
          final PanoramaImage _result;
          // Only the first row is used. If a panorama has several images of the same type the rest
          // are ignored, and if it has none the LiveData emits null.
          if (_cursor.moveToFirst()) {
            _result = new PanoramaImage();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpRemotePath;
            _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
            _result.setRemotePath(_tmpRemotePath);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            _result.setLocalPath(_tmpLocalPath);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            _result.setFileName(_tmpFileName);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            // The raw integer column goes through ViewTypeConverter, so the value stored in the
            // row is the converter's int form of the view type.
            _result.setType(ViewTypeConverter.toViewType(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when this callable is garbage-collected, because the
      // LiveData may run the query many times.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PanoramaImage> getPanoramaImages(final long panoramaId) {
    final String _sql = "SELECT panorama_images.* FROM panorama_and_panorama_images join panorama_images on panorama_and_panorama_images.panorama_and_panorama_image_panorama_image_id = panorama_images.panorama_image_id join panoramas on panorama_and_panorama_images.panorama_and_panorama_image_panorama_id = panoramas.panorama_id WHERE panoramas.panorama_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_id");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_remote_path");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_local_path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_file_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_type");
      // The list is presized to the row count. A panorama with no linked images yields an empty
      // list, not null.
      final List<PanoramaImage> _result = new ArrayList<PanoramaImage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PanoramaImage _item;
        _item = new PanoramaImage();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpRemotePath;
        _tmpRemotePath = _cursor.getString(_cursorIndexOfRemotePath);
        _item.setRemotePath(_tmpRemotePath);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _item.setType(ViewTypeConverter.toViewType(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
