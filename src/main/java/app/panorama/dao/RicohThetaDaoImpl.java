/*
 * Stores and reads RicohThetaSession rows in the ricoh_theta table through Room. The constructor
 * builds three statement adapters once; each maps a session's id, session id and timeout onto
 * positional SQL parameters. insert, update and delete each run one adapter inside their own
 * transaction, so a failed write leaves nothing behind. getAll runs a one-off query, copies the
 * first row into a new session object, and frees its cursor and pooled statement in a finally
 * block.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.RicohThetaSession;

public final class RicohThetaDaoImpl implements RicohThetaDao {
	public final RoomDatabase database;
	public final EntityInsertionAdapter<RicohThetaSession> insertionAdapter;
	public final EntityDeletionOrUpdateAdapter<RicohThetaSession> deletionAdapter;
	public final EntityDeletionOrUpdateAdapter<RicohThetaSession> updateAdapter;

	/**
	 * Instantiates a new Ricoh theta dao impl.
	 *
	 * @param database the database
	 */
	public RicohThetaDaoImpl(final RoomDatabase database) {
		super();
		this.database = database;
		// OR ABORT makes a constraint conflict fail the statement instead of replacing the
		// existing row; insertAndReturnId then reports the new row id.
		this.insertionAdapter = new EntityInsertionAdapter<RicohThetaSession>(database) {
			@Override
			public String createQuery() {
				return "INSERT OR ABORT INTO `ricoh_theta`(`ricoh_theta_id`,`ricoh_theta_session_id`,`ricoh_theta_timeout`) VALUES (?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final RicohThetaSession value) {
				// A null id is bound as SQL NULL rather than unboxed, which would throw
				// NullPointerException; the session id follows the same rule.
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindLong(1, value.getId());
				}
				if (value.getSessionId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getSessionId());
				}
				// The timeout is a primitive, so it needs no null branch and is always bound as an
				// integer.
				stmt.bindLong(3, value.getTimeout());
			}
		};
		// Delete selects the row by ricoh_theta_id only, so the other fields of the passed session
		// do not matter; a null id binds NULL, and "= NULL" matches no row.
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter<RicohThetaSession>(database) {
			@Override
			public String createQuery() {
				return "DELETE FROM `ricoh_theta` WHERE `ricoh_theta_id` = ?";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final RicohThetaSession value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindLong(1, value.getId());
				}
			}
		};
		// Update rewrites all three columns and finds the row by the same id, so parameter 4
		// repeats parameter 1 and the key column is set to its own value.
		this.updateAdapter = new EntityDeletionOrUpdateAdapter<RicohThetaSession>(database) {
			@Override
			public String createQuery() {
				return "UPDATE OR ABORT `ricoh_theta` SET `ricoh_theta_id` = ?,`ricoh_theta_session_id` = ?,`ricoh_theta_timeout` = ? WHERE `ricoh_theta_id` = ?";
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final RicohThetaSession value) {
				if (value.getId() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindLong(1, value.getId());
				}
				if (value.getSessionId() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getSessionId());
				}
				stmt.bindLong(3, value.getTimeout());
				// This fourth placeholder is the WHERE key; it must bind the same id as
				// placeholder 1, or a different row would be overwritten.
				if (value.getId() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindLong(4, value.getId());
				}
			}
		};
	}

	@Override
	public void delete(final RicohThetaSession ricohTheta) {
		// Room throws here if this blocking call runs inside a suspending transaction.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.deletionAdapter.handle(ricohTheta);
			// The transaction commits only when marked successful before endTransaction; if handle
			// throws, the finally block ends it unmarked and the delete rolls back.
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public void update(final RicohThetaSession ricohTheta) {
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			this.updateAdapter.handle(ricohTheta);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public long insert(final RicohThetaSession ricohTheta) {
		long _result;
		// The id is held outside the try so it is returned only after endTransaction has committed
		// the insert.
		this.database.assertNotSuspendingTransaction();
		this.database.beginTransaction();
		try {
			_result = this.insertionAdapter.insertAndReturnId(ricohTheta);
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
		return _result;
	}

	@Override
	public RicohThetaSession getAll() {
		final String _sql = "SELECT * FROM ricoh_theta";
		// Zero bind arguments because the SQL has no placeholders; the acquired statement is
		// pooled and must be released, which the finally block does.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		this.database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(this.database, _statement, false);
		try {
			// Column positions are looked up by name once; a missing column throws before any row
			// is read.
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ricoh_theta_id");
			final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "ricoh_theta_session_id");
			final int _cursorIndexOfTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "ricoh_theta_timeout");
			final RicohThetaSession _result;
			// Only the first row is read, and an empty table yields null. For example, with rows
			// for ids 3 and 8, whichever the cursor returns first is used.
			if (_cursor.moveToFirst()) {
				_result = new RicohThetaSession();
				final Long _tmpId;
				// The id is checked for NULL so a missing key stays null instead of becoming 0.
				if (_cursor.isNull(_cursorIndexOfId)) {
					_tmpId = null;
				} else {
					_tmpId = _cursor.getLong(_cursorIndexOfId);
				}
				_result.setId(_tmpId);
				final String _tmpSessionId;
				_tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
				_result.setSessionId(_tmpSessionId);
				_result.setTimeout(_cursor.getInt(_cursorIndexOfTimeout));
			} else {
				_result = null;
			}
			return _result;
		} finally {
			// Closing the cursor and releasing the statement run even when reading a column
			// throws.
			_cursor.close();
			_statement.release();
		}
	}
}
