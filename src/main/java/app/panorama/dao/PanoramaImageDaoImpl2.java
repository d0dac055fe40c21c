/*
 * Implements PanoramaImageDao2 directly over a RoomDatabase. The constructor builds one insertion
 * adapter and one deletion adapter, and the write methods reuse them inside a transaction. Both
 * reads share one SQL string and map a cursor's first row into a PanoramaImage through its
 * setters, converting the stored type int with ViewTypeConverter. observeImageById wraps that read
 * in invalidation-tracked LiveData, and getImageById runs it once.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.db.converters.ViewTypeConverter;
import app.panorama.model5.PanoramaImage;
import app.panorama.model5.PanoramaImage.ImageType;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PanoramaImageDaoImpl2 implements PanoramaImageDao2 {
  // The database every statement here runs against; shared by both adapters and all queries.
  public final RoomDatabase __db;

  // Compiled once and reused for each insert; INSERT OR ABORT makes a constraint conflict, such as
  // a duplicate id, throw instead of replacing the row.
  public final EntityInsertionAdapter<PanoramaImage> __insertionAdapterOfPanoramaImage;

  public final EntityDeletionOrUpdateAdapter<PanoramaImage> __deletionAdapterOfPanoramaImage;

  public PanoramaImageDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPanoramaImage = new EntityInsertionAdapter<PanoramaImage>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices 1 to 6 used in bind below.
        return "INSERT OR ABORT INTO `panorama_images`(`panorama_image_id`,`panorama_image_remote_path`,`panorama_image_local_path`,`panorama_image_file_name`,`panorama_image_status`,`panorama_image_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaImage value) {
        // A null id is bound as NULL rather than unboxed, which would throw a
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getRemotePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemotePath());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileName());
        }
        // Status and type are bound without a null check; type is stored as the int from
        // ViewTypeConverter.fromViewType, which toViewType reverses on read.
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, ViewTypeConverter.fromViewType(value.getType()));
      }
    };
    // Deletion matches on id alone; the image's other fields are ignored.
    this.__deletionAdapterOfPanoramaImage = new EntityDeletionOrUpdateAdapter<PanoramaImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `panorama_images` WHERE `panorama_image_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PanoramaImage value) {
        // A NULL id makes the WHERE clause false in SQL, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insertImage(final PanoramaImage panoramaImage) {
    // Room check that throws if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Because endTransaction runs in finally, an exception thrown before setTransactionSuccessful
    // rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPanoramaImage.insertAndReturnId(panoramaImage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImage(final PanoramaImage panoramaImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here.
      __deletionAdapterOfPanoramaImage.handle(panoramaImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<PanoramaImage> observeImageById(long panoramaImageId) {
    final String _sql = "SELECT panorama_images.* FROM panorama_images WHERE panorama_images.panorama_image_id = ?";
    // Takes a pooled query with one argument slot; it is released in finalize because the LiveData
    // may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaImageId);
    // Room re-runs the callable on a background executor whenever panorama_images is invalidated
    // and the LiveData has active observers; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"panorama_images"}, false, new Callable<PanoramaImage>() {
      @Override
      public PanoramaImage call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each index lookup throws IllegalArgumentException if the column is absent from the
          // result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_id");
          final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_remote_path");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_local_path");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_file_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_type");
          final PanoramaImage _result;
          // Only the first row is read; when nothing matches, observers receive null.
          if(_cursor.moveToFirst()) {
            _result = new PanoramaImage();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpRemotePath;
            // getString returns null for a NULL column, matching the null checks made when
            // binding.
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
            final ImageType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = ViewTypeConverter.toViewType(_tmp);
            _result.setType(_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement cannot be released after one call, since invalidation can re-run the query
        // at any time, so it is returned to the pool when this callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public PanoramaImage getImageById(long panoramaImageId) {
    final String _sql = "SELECT panorama_images.* FROM panorama_images WHERE panorama_images.panorama_image_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, panoramaImageId);
    // Runs synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_id");
      final int _cursorIndexOfRemotePath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_remote_path");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_local_path");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_file_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "panorama_image_type");
      final PanoramaImage _result;
      if(_cursor.moveToFirst()) {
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
        final ImageType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = ViewTypeConverter.toViewType(_tmp);
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, unlike in observeImageById, because this query runs only once.
      _statement.release();
    }
  }
}
