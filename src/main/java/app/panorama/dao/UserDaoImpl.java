/*
 * Maps rows of the SQLite users table to User objects and back through Room's runtime classes, all
 * sharing one RoomDatabase. Writes go through statement holders built once in the constructor: an
 * insertion adapter, a key-based delete adapter, a full-row update adapter and two fixed
 * statements. Each write runs inside its own begin, commit and end transaction. Reads either run
 * at once on the calling thread and return one User or null, or are deferred into a Callable
 * handed to LiveData or a Maybe so the query runs later. Every read maps the same twenty columns
 * by name, turning 0/1 integers into booleans and a NULL key into a null id.
 */
package app.panorama.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.panorama.model5.User;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UserDao against one RoomDatabase. The five statement holders are final and created
 * once per instance, so one instance serves every call without rebuilding SQL each time.
 */
@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
  /**
   * Database that every method here opens transactions on, runs cursors against and registers
   * observers with; every adapter below is built against this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for a User; insertUser is its only caller.
   */
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Deletes rows by user_id alone. Both deleteUser and deleteUsers share it, so the other fields
   * of a passed User play no part in a delete.
   */
  public final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  /**
   * Rewrites all twenty columns of the row whose user_id matches the User's id; used only by
   * updateUser.
   */
  public final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  /**
   * Fixed UPDATE with no parameters that setDefaultUserLogged acquires and releases around each
   * run.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetLogged;

  /**
   * Fixed DELETE with no parameters that clear acquires and releases around each run.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Stores the database and creates each statement holder. createQuery only supplies SQL text, so
   * nothing touches the database until a DAO method runs a statement.
   */
  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this removes every row of users.
        final String _query = "DELETE FROM users";
        return _query;
      }
    };
    // The bind method below must fill the twenty placeholders in the same order as the column list
    // in the SQL. Moving a column in one without the other writes values into the wrong columns.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, abort this statement and
        // throw. In insertUser that skips setTransactionSuccessful, so the transaction is rolled
        // back.
        return "INSERT OR ABORT INTO `users`(`user_id`,`user_name`,`user_surname`,`user_email`,`user_agency`,`user_web_site`,`user_country`,`user_provincia`,`user_city`,`user_address`,`user_postal_code`,`user_house_number`,`user_phone_number`,`user_access_token`,`user_refresh_token`,`user_logged`,`credits`,`user_has_access_to_street_view`,`user_has_free_publications_on_sw`,`user_is_free_publications_period_on_sw`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 20 from the User's getters. Nullable fields become SQL NULL, while
      // the booleans and credits are always bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null id is bound as NULL rather than a number; what the database then stores for the
        // key depends on the table definition, not on this code.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getAgency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAgency());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebsite());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostalCode());
        }
        if (value.getHouseNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHouseNumber());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRefreshToken());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The read methods
        // reverse this with a non-zero test.
        final int _tmp;
        _tmp = value.isLogged() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        // Credits are bound directly as a long with no null check. For example, a User with 250
        // credits and isLogged true binds 1 at parameter 16 and 250 at 17.
        stmt.bindLong(17, value.getCredits());
        final int _tmp_1;
        _tmp_1 = value.hasStreetViewAccess() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFreePublicationsOnSw() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFreePublicationsPeriodOnSw() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
      }
    };
    // The delete adapter needs only the key, so bind fills the single placeholder from getId.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose user_id equals the bound id are removed. If none match, nothing happens
        // and no error is raised.
        return "DELETE FROM `users` WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // With a null id the statement becomes WHERE user_id = NULL, which SQL never evaluates as
        // true, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The SET list binds the same twenty values as the insert, in the same order, plus a 21st
    // parameter for the WHERE key.
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // user_id appears both in SET and in WHERE, and both come from getId, so the key is
        // rewritten to its own value. OR ABORT aborts the statement and throws on a constraint
        // violation.
        return "UPDATE OR ABORT `users` SET `user_id` = ?,`user_name` = ?,`user_surname` = ?,`user_email` = ?,`user_agency` = ?,`user_web_site` = ?,`user_country` = ?,`user_provincia` = ?,`user_city` = ?,`user_address` = ?,`user_postal_code` = ?,`user_house_number` = ?,`user_phone_number` = ?,`user_access_token` = ?,`user_refresh_token` = ?,`user_logged` = ?,`credits` = ?,`user_has_access_to_street_view` = ?,`user_has_free_publications_on_sw` = ?,`user_is_free_publications_period_on_sw` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getAgency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAgency());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebsite());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPostalCode());
        }
        if (value.getHouseNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHouseNumber());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRefreshToken());
        }
        final int _tmp;
        _tmp = value.isLogged() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        stmt.bindLong(17, value.getCredits());
        final int _tmp_1;
        _tmp_1 = value.hasStreetViewAccess() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFreePublicationsOnSw() ? 1 : 0;
        stmt.bindLong(19, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFreePublicationsPeriodOnSw() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        // Parameter 21 is the WHERE key. For a User with id 7, the row where user_id = 7 is
        // overwritten; a User with a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    // Holder for the statement behind setDefaultUserLogged. It has no parameters, so the same text
    // serves every acquire.
    this.__preparedStmtOfSetLogged = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets only the row whose user_id is 0 and sets its flag to 1; the user_logged values
        // of other rows are left as they are.
        final String _query = "UPDATE users SET user_logged = 1 WHERE users.user_id = 0";
        return _query;
      }
    };
  }

  /**
   * Removes the row with the User's id inside its own transaction. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
   */
  @Override
  public void deleteUser(final User user) {
    // Called before the transaction opens, so the check fails before any database work starts; the
    // same guard opens every blocking method here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one User and returns the row id SQLite reports for it.
   */
  @Override
  public long insertUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured inside the try but returned only after finally runs endTransaction, so
      // the caller receives it once the commit has completed.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that re-runs the logged-in query whenever the invalidation tracker reports
   * a change to users. Writes from insertUser, updateUser, deleteUser, deleteUsers,
   * setDefaultUserLogged and clear all touch that table and can set it off.
   */
  @Override
  public LiveData<User> observeLoggedInUser() {
    // Same query as findLoggedInUser. The statement is acquired once here and shared by every
    // later run of the Callable.
    final String _sql = "SELECT * FROM users WHERE user_logged = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the tracker watches; the false flag means each recomputation is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"users"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Runs on each recomputation, not when observeLoggedInUser is called, so no result exists
        // until the LiveData computes its first value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Looks up each column by name once per run. getColumnIndexOrThrow throws if a column is
          // missing from the result, so the SELECT must return all twenty.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agency");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_web_site");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "user_provincia");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_postal_code");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_house_number");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_refresh_token");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logged");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfStreetViewAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_access_to_street_view");
          final int _cursorIndexOfFreePublicationsOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_free_publications_on_sw");
          final int _cursorIndexOfFreePublicationsPeriodOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_free_publications_period_on_sw");
          final User _result;
          // Only the first row is mapped. If several rows are flagged as logged, which one comes
          // first is not fixed, because the query has no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final Long _tmpId;
            // getLong cannot return null, so the explicit NULL check keeps an absent key as a null
            // id instead of a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName;
            // String columns are read with getString and passed straight to the setter, with no
            // NULL check in this code.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            _result.setSurname(_tmpSurname);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpAgency;
            _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
            _result.setAgency(_tmpAgency);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            _result.setWebsite(_tmpWebsite);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _result.setCountry(_tmpCountry);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            _result.setProvince(_tmpProvince);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _result.setCity(_tmpCity);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _result.setAddress(_tmpAddress);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _result.setPostalCode(_tmpPostalCode);
            final String _tmpHouseNumber;
            _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            _result.setHouseNumber(_tmpHouseNumber);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _result.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _result.setRefreshToken(_tmpRefreshToken);
            final boolean _tmpLogged;
            final int _tmp;
            // Any non-zero integer reads as true, so a stored 2 gives true and only 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp != 0;
            _result.setLogged(_tmpLogged);
            final long _tmpCredits;
            _tmpCredits = _cursor.getLong(_cursorIndexOfCredits);
            _result.setCredits(_tmpCredits);
            final boolean _tmpHasStreetViewAccess;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStreetViewAccess);
            _tmpHasStreetViewAccess = _tmp_1 != 0;
            _result.setStreetViewAccess(_tmpHasStreetViewAccess);
            final boolean _tmpIsFreePublicationsOnSw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreePublicationsOnSw);
            _tmpIsFreePublicationsOnSw = _tmp_2 != 0;
            _result.setFreePublicationsOnSw(_tmpIsFreePublicationsOnSw);
            final boolean _tmpIsFreePublicationsPeriodOnSw;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFreePublicationsPeriodOnSw);
            _tmpIsFreePublicationsPeriodOnSw = _tmp_3 != 0;
            _result.setFreePublicationsPeriodOnSw(_tmpIsFreePublicationsPeriodOnSw);
          } else {
            // When no row is flagged the value is null, so observers receive null when nobody is
            // logged in.
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping throws. The statement itself
          // stays acquired for the next run.
          _cursor.close();
        }
      }

      // Returns the shared query to Room's pool only when the Callable is garbage collected,
      // because the LiveData may run it again at any time before then.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flags the user with id 0 as logged and returns how many rows the UPDATE changed: 1 if such a
   * row exists, 0 if it does not.
   */
  @Override
  public int setDefaultUserLogged() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it is handed back whether the update succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLogged.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows this statement changed, which becomes the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetLogged.release(_stmt);
    }
  }

  /**
   * Deletes each passed User by id inside one transaction, so either all the deletes commit or, if
   * one throws, none do. An empty array runs no statement and commits an empty transaction.
   */
  @Override
  public void deleteUsers(final User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per element, all inside the transaction
      // opened above.
      __deletionAdapterOfUser.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads the row with user_id 0, the same row setDefaultUserLogged flags, or returns null if it
   * does not exist.
   */
  @Override
  public User findDefaultUser() {
    // Selects every column of users through users.*, so the mapping below finds all twenty names.
    final String _sql = "SELECT users.* FROM users WHERE users.user_id = 0";
    // Zero bind arguments because the key is written into the SQL. The pooled query is released in
    // finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, so this method blocks until the query and mapping finish.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agency");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_web_site");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "user_provincia");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_city");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_postal_code");
      final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_house_number");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_refresh_token");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logged");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfStreetViewAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_access_to_street_view");
      final int _cursorIndexOfFreePublicationsOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_free_publications_on_sw");
      final int _cursorIndexOfFreePublicationsPeriodOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_free_publications_period_on_sw");
      final User _result;
      // moveToFirst is false on an empty result, which sends control to the null branch; only the
      // first row is read either way.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final Long _tmpId;
        // Same NULL handling as the other readers. A row matched by WHERE user_id = 0 has key 0,
        // so this branch yields 0 here.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpSurname;
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        _result.setSurname(_tmpSurname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpAgency;
        _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
        _result.setAgency(_tmpAgency);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        _result.setWebsite(_tmpWebsite);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpPostalCode;
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        _result.setPostalCode(_tmpPostalCode);
        final String _tmpHouseNumber;
        _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
        _result.setHouseNumber(_tmpHouseNumber);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.setRefreshToken(_tmpRefreshToken);
        final boolean _tmpLogged;
        final int _tmp;
        // Reads the logged flag with the non-zero rule, so after setDefaultUserLogged has changed
        // this row it reads back as logged.
        _tmp = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp != 0;
        _result.setLogged(_tmpLogged);
        final long _tmpCredits;
        // Credits come back as a long, the same width they are bound with on insert and update.
        _tmpCredits = _cursor.getLong(_cursorIndexOfCredits);
        _result.setCredits(_tmpCredits);
        final boolean _tmpHasStreetViewAccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStreetViewAccess);
        _tmpHasStreetViewAccess = _tmp_1 != 0;
        _result.setStreetViewAccess(_tmpHasStreetViewAccess);
        final boolean _tmpIsFreePublicationsOnSw;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePublicationsOnSw);
        _tmpIsFreePublicationsOnSw = _tmp_2 != 0;
        _result.setFreePublicationsOnSw(_tmpIsFreePublicationsOnSw);
        final boolean _tmpIsFreePublicationsPeriodOnSw;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFreePublicationsPeriodOnSw);
        _tmpIsFreePublicationsPeriodOnSw = _tmp_3 != 0;
        _result.setFreePublicationsPeriodOnSw(_tmpIsFreePublicationsPeriodOnSw);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released; both steps run even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous counterpart of observeLoggedInUser: returns the first row whose user_logged is 1,
   * or null if there is none.
   */
  @Override
  public User findLoggedInUser() {
    // Filters on the stored integer 1, the value bind writes for a true logged flag.
    final String _sql = "SELECT * FROM users WHERE user_logged = 1";
    // A fresh pooled query per call, released in finally. Unlike the observed version, nothing
    // keeps it after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agency");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_web_site");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "user_provincia");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_city");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_postal_code");
      final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_house_number");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_refresh_token");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logged");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfStreetViewAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_access_to_street_view");
      final int _cursorIndexOfFreePublicationsOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_free_publications_on_sw");
      final int _cursorIndexOfFreePublicationsPeriodOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_free_publications_period_on_sw");
      final User _result;
      // Several flagged rows are possible, for example after setDefaultUserLogged marks id 0 while
      // another row is still flagged; only the first one returned is mapped.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpSurname;
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        _result.setSurname(_tmpSurname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpAgency;
        _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
        _result.setAgency(_tmpAgency);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        _result.setWebsite(_tmpWebsite);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpPostalCode;
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        _result.setPostalCode(_tmpPostalCode);
        final String _tmpHouseNumber;
        _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
        _result.setHouseNumber(_tmpHouseNumber);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.setRefreshToken(_tmpRefreshToken);
        final boolean _tmpLogged;
        final int _tmp;
        // The query already filtered on user_logged = 1, so a returned User always has logged set
        // to true.
        _tmp = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp != 0;
        _result.setLogged(_tmpLogged);
        final long _tmpCredits;
        _tmpCredits = _cursor.getLong(_cursorIndexOfCredits);
        _result.setCredits(_tmpCredits);
        final boolean _tmpHasStreetViewAccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStreetViewAccess);
        _tmpHasStreetViewAccess = _tmp_1 != 0;
        _result.setStreetViewAccess(_tmpHasStreetViewAccess);
        final boolean _tmpIsFreePublicationsOnSw;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePublicationsOnSw);
        _tmpIsFreePublicationsOnSw = _tmp_2 != 0;
        _result.setFreePublicationsOnSw(_tmpIsFreePublicationsOnSw);
        final boolean _tmpIsFreePublicationsPeriodOnSw;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFreePublicationsPeriodOnSw);
        _tmpIsFreePublicationsPeriodOnSw = _tmp_3 != 0;
        _result.setFreePublicationsPeriodOnSw(_tmpIsFreePublicationsPeriodOnSw);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other synchronous readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overwrites the stored row that has the User's id with every field of the User. A missing row
   * is not inserted; the update simply changes nothing.
   */
  @Override
  public void updateUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the value is dropped here, so callers
      // cannot tell a matched update from a no-op.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Maybe that reads the whole table each time it is subscribed.
   */
  @Override
  public Maybe<List<User>> getAllUsers() {
    // No WHERE clause, so every row is read on each subscription.
    final String _sql = "SELECT * FROM users";
    // Acquired now with no arguments to bind. The same query object is reused by every
    // subscription until the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is deferred into a Callable, so it runs only when the returned Maybe calls it, not
    // when getAllUsers is called.
    return Maybe.fromCallable(new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        // Runs on whatever thread subscribes to the Maybe, since fromCallable adds no scheduler of
        // its own.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
          final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agency");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_web_site");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "user_provincia");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_city");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_postal_code");
          final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_house_number");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_access_token");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_refresh_token");
          final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logged");
          final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
          final int _cursorIndexOfStreetViewAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_access_to_street_view");
          final int _cursorIndexOfFreePublicationsOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_free_publications_on_sw");
          final int _cursorIndexOfFreePublicationsPeriodOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_free_publications_period_on_sw");
          // Capacity comes from the cursor's row count, so the list does not grow while filling;
          // with no rows it starts empty.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, in the
          // order SQLite returns them.
          while(_cursor.moveToNext()) {
            final User _item;
            _item = new User();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            _item.setSurname(_tmpSurname);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final String _tmpAgency;
            _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
            _item.setAgency(_tmpAgency);
            final String _tmpWebsite;
            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            _item.setWebsite(_tmpWebsite);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpProvince;
            _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            _item.setProvince(_tmpProvince);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _item.setAddress(_tmpAddress);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            _item.setPostalCode(_tmpPostalCode);
            final String _tmpHouseNumber;
            _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
            _item.setHouseNumber(_tmpHouseNumber);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpAccessToken;
            _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            _item.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            _item.setRefreshToken(_tmpRefreshToken);
            final boolean _tmpLogged;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLogged);
            _tmpLogged = _tmp != 0;
            _item.setLogged(_tmpLogged);
            final long _tmpCredits;
            _tmpCredits = _cursor.getLong(_cursorIndexOfCredits);
            _item.setCredits(_tmpCredits);
            final boolean _tmpHasStreetViewAccess;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStreetViewAccess);
            _tmpHasStreetViewAccess = _tmp_1 != 0;
            _item.setStreetViewAccess(_tmpHasStreetViewAccess);
            final boolean _tmpIsFreePublicationsOnSw;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFreePublicationsOnSw);
            _tmpIsFreePublicationsOnSw = _tmp_2 != 0;
            _item.setFreePublicationsOnSw(_tmpIsFreePublicationsOnSw);
            final boolean _tmpIsFreePublicationsPeriodOnSw;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFreePublicationsPeriodOnSw);
            _tmpIsFreePublicationsPeriodOnSw = _tmp_3 != 0;
            _item.setFreePublicationsPeriodOnSw(_tmpIsFreePublicationsPeriodOnSw);
            // Each row becomes a new User, so changing one list element never affects another.
            _result.add(_item);
          }
          // The list is never null, so the Maybe emits a list, possibly empty, rather than
          // completing without a value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release-on-collection as in observeLoggedInUser, since the Maybe may be subscribed to
      // again.
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the first row whose user_email equals the argument, or null if none does.
   */
  @Override
  public User findUserByEmail(final String email) {
    final String _sql = "SELECT * FROM users WHERE user_email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email binds NULL, and user_email = NULL is never true in SQL, so the lookup returns
    // null rather than rows with a missing email.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The email is bound as a parameter, not spliced into the SQL text, so quote characters in
      // it are compared as ordinary text.
      _statement.bindString(_argIndex, email);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agency");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_web_site");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "user_provincia");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_city");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_postal_code");
      final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_house_number");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_refresh_token");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logged");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfStreetViewAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_access_to_street_view");
      final int _cursorIndexOfFreePublicationsOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_free_publications_on_sw");
      final int _cursorIndexOfFreePublicationsPeriodOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_free_publications_period_on_sw");
      final User _result;
      // If two rows share the same email, only the first one returned is mapped; the query itself
      // does not enforce uniqueness.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpSurname;
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        _result.setSurname(_tmpSurname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpAgency;
        _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
        _result.setAgency(_tmpAgency);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        _result.setWebsite(_tmpWebsite);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpPostalCode;
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        _result.setPostalCode(_tmpPostalCode);
        final String _tmpHouseNumber;
        _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
        _result.setHouseNumber(_tmpHouseNumber);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.setRefreshToken(_tmpRefreshToken);
        final boolean _tmpLogged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp != 0;
        _result.setLogged(_tmpLogged);
        final long _tmpCredits;
        _tmpCredits = _cursor.getLong(_cursorIndexOfCredits);
        _result.setCredits(_tmpCredits);
        final boolean _tmpHasStreetViewAccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStreetViewAccess);
        _tmpHasStreetViewAccess = _tmp_1 != 0;
        _result.setStreetViewAccess(_tmpHasStreetViewAccess);
        final boolean _tmpIsFreePublicationsOnSw;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePublicationsOnSw);
        _tmpIsFreePublicationsOnSw = _tmp_2 != 0;
        _result.setFreePublicationsOnSw(_tmpIsFreePublicationsOnSw);
        final boolean _tmpIsFreePublicationsPeriodOnSw;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFreePublicationsPeriodOnSw);
        _tmpIsFreePublicationsPeriodOnSw = _tmp_3 != 0;
        _result.setFreePublicationsPeriodOnSw(_tmpIsFreePublicationsPeriodOnSw);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by key. The primitive long parameter means this method cannot be asked for a
   * null id.
   */
  @Override
  public User findUserById(final long userId) {
    // The key column is qualified with the table name; with only users in the FROM clause this
    // matches plain user_id.
    final String _sql = "SELECT * FROM users WHERE users.user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // For userId 42 this binds 42 at parameter 1, giving WHERE users.user_id = 42.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "user_surname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "user_email");
      final int _cursorIndexOfAgency = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agency");
      final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "user_web_site");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "user_country");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "user_provincia");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "user_city");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "user_address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_postal_code");
      final int _cursorIndexOfHouseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_house_number");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_phone_number");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "user_refresh_token");
      final int _cursorIndexOfLogged = CursorUtil.getColumnIndexOrThrow(_cursor, "user_logged");
      final int _cursorIndexOfCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "credits");
      final int _cursorIndexOfStreetViewAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_access_to_street_view");
      final int _cursorIndexOfFreePublicationsOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_has_free_publications_on_sw");
      final int _cursorIndexOfFreePublicationsPeriodOnSw = CursorUtil.getColumnIndexOrThrow(_cursor, "user_is_free_publications_period_on_sw");
      final User _result;
      // An unmatched key gives null, which callers must check before using the result.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpSurname;
        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        _result.setSurname(_tmpSurname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpAgency;
        _tmpAgency = _cursor.getString(_cursorIndexOfAgency);
        _result.setAgency(_tmpAgency);
        final String _tmpWebsite;
        _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
        _result.setWebsite(_tmpWebsite);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpPostalCode;
        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        _result.setPostalCode(_tmpPostalCode);
        final String _tmpHouseNumber;
        _tmpHouseNumber = _cursor.getString(_cursorIndexOfHouseNumber);
        _result.setHouseNumber(_tmpHouseNumber);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpAccessToken;
        _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        _result.setRefreshToken(_tmpRefreshToken);
        final boolean _tmpLogged;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLogged);
        _tmpLogged = _tmp != 0;
        _result.setLogged(_tmpLogged);
        final long _tmpCredits;
        _tmpCredits = _cursor.getLong(_cursorIndexOfCredits);
        _result.setCredits(_tmpCredits);
        final boolean _tmpHasStreetViewAccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStreetViewAccess);
        _tmpHasStreetViewAccess = _tmp_1 != 0;
        _result.setStreetViewAccess(_tmpHasStreetViewAccess);
        final boolean _tmpIsFreePublicationsOnSw;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFreePublicationsOnSw);
        _tmpIsFreePublicationsOnSw = _tmp_2 != 0;
        _result.setFreePublicationsOnSw(_tmpIsFreePublicationsOnSw);
        final boolean _tmpIsFreePublicationsPeriodOnSw;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFreePublicationsPeriodOnSw);
        _tmpIsFreePublicationsPeriodOnSw = _tmp_3 != 0;
        _result.setFreePublicationsPeriodOnSw(_tmpIsFreePublicationsPeriodOnSw);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same close-then-release order as the other synchronous readers.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes every row of users in one transaction; the count of removed rows is not returned.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, the same
    // pattern as setDefaultUserLogged.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // After this commits, findDefaultUser and findLoggedInUser return null and getAllUsers emits
      // an empty list until new rows are inserted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }
}
