/*
 * Binds a UserTable to an UPDATE OR ABORT on user_table that rewrites every column of the row
 * whose id matches. The first fourteen parameters set the columns in query order, and the
 * fifteenth is the WHERE key, so the entity's id is bound twice.
 */
package com.qualera.db;

import unnamed.QueryStatement;
import unnamed.UpdateAdapter;

class UserUpdateAdapter extends UpdateAdapter<UserTable> {
  final UserDao_Impl owner;

  public UserUpdateAdapter(UserDao_Impl owner) {
    this.owner = owner;
  }

  @Override
  public void bind(QueryStatement statement,
      UserTable entity) {
    // Parameter 1 writes id back with its current value, and parameter 15 uses the same id to find
    // the row, so the key stays the same.
    statement.bindLong(1, entity.id);
    if (entity.hash == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.hash);
    }
    if (entity.username == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.username);
    }
    if (entity.name == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.name);
    }
    if (entity.phone == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, entity.phone);
    }
    if (entity.country == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, entity.country);
    }
    if (entity.state == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, entity.state);
    }
    if (entity.email == null) {
      statement.bindNull(8);
    } else {
      statement.bindText(8, entity.email);
    }
    if (entity.photo == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.photo);
    }
    if (entity.regno == null) {
      statement.bindNull(10);
    } else {
      statement.bindText(10, entity.regno);
    }
    if (entity.subjectCombo == null) {
      statement.bindNull(11);
    } else {
      statement.bindText(11, entity.subjectCombo);
    }
    if (entity.school == null) {
      statement.bindNull(12);
    } else {
      statement.bindText(12, entity.school);
    }
    // Stored as 1 for true and 0 for false, the same encoding the insert adapter uses.
    final int _tmp = entity.updated ? 1 : 0;
    statement.bindLong(13, _tmp);
    statement.bindLong(14, entity.entryDate);
    statement.bindLong(15, entity.id);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint violation abort this statement and undo its changes, rather than
    // skipping the row.
    return "UPDATE OR ABORT `user_table` SET `id` = ?,`hash` = ?,`username` = ?,`name` = ?,`phone` = ?,`country` = ?,`state` = ?,`email` = ?,`photo` = ?,`regno` = ?,`subject_combo` = ?,`school` = ?,`updated` = ?,`entry_date` = ? WHERE `id` = ?";
  }
}
