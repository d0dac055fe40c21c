package app.panorama.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.panorama.model5.User;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface UserDao {

    // User Account Sqlite Request(s)
    @Query("SELECT * FROM users WHERE user_email = :email")
    User findUserByEmail(String email);

    /**
     * Expects at most one row with user_logged = 1; if there are more, Room returns the first.
     */
    @Query("SELECT * FROM users WHERE user_logged = 1")
    LiveData<User> observeLoggedInUser();
    // User changes
    @Update
    void updateUser(User user);

    // User delete
    @Delete
    void deleteUser(User user);

    // User insert
    @Insert
    long insertUser(User user);

    // Retrieve the currently logged in user
    @Query("SELECT * FROM users WHERE user_logged = 1")
    User findLoggedInUser();

    // Sqlite Request(s)
    @Query("SELECT * FROM users WHERE users.user_id = :userId")
    User findUserById(long userId);

    // Return a list of all users
    @Query("SELECT * FROM users")
    Maybe<List<User>> getAllUsers();

    // Delete the given users
    @Delete
    void deleteUsers(User... users);

    /**
     * Marks the row with id 0 as logged in and returns the number of rows changed, either 0 or 1.
     */
    @Query("UPDATE users SET user_logged = 1 WHERE users.user_id = 0")
    int setDefaultUserLogged();

    /**
     * Row with id 0 is treated as the default user; null if there is none.
     */
    @Query("SELECT users.* FROM users WHERE users.user_id = 0")
    User findDefaultUser();

    @Query("DELETE FROM users")
    void clear();
}
