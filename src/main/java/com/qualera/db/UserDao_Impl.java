/*
 * Implements the user DAO over a Room database. The public query and write methods each wrap their
 * work in a task object and pass it to CursorUtil.execute. The row-level helpers insertUserRow and
 * updateUserRows instead run the prebuilt insert and update adapters on a connection they are
 * given. Both adapters are built once in the constructor, with this DAO as their owner.
 */
package com.qualera.db;

import java.util.ArrayList;

import unnamed.CursorUtil;
import unnamed.DaoTask;
import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.QueryTask;
import androidx.room.RoomDatabase;
import unnamed.UpdateAdapter;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final InsertAdapter __insertAdapterOfUserTable;

  private final UpdateAdapter __updateAdapterOfUserTable;

  public UserDao_Impl(final AppDB_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfUserTable = new UserInsertAdapter(UserDao_Impl.this);
    this.__updateAdapterOfUserTable = new UserUpdateAdapter(UserDao_Impl.this);
  }

  @Override
  public UserTable queryUser() {
    return (UserTable) CursorUtil.execute(__db, true, false, new QueryTask((byte) 20));
  }

  @Override
  public Long insertUser(final UserTable user) {
    // The two boolean flags passed to execute are the reverse of those in queryUser (false, true
    // here; true, false there).
    return (Long) CursorUtil.execute(__db, false, true, new DaoTask(UserDao_Impl.this, user, (byte) 9));
  }

  public Long insertUserRow(UserTable user,
      Database _connection) {
    return __insertAdapterOfUserTable.insertAndReturnId(_connection, user);
  }

  public void updateUserRows(Database _connection,
      ArrayList<UserTable> users) {
    __updateAdapterOfUserTable.handleMultiple(_connection, users);
  }

  @Override
  public void updateUsers(final ArrayList<UserTable> users) {
    CursorUtil.execute(__db, false, true, new DaoTask(UserDao_Impl.this, users, (byte) 10));
  }
}
