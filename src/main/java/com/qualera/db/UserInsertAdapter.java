/*
 * Binds the fourteen fields of a UserTable to the positional parameters of an INSERT OR IGNORE
 * into user_table, in the same order as the columns in the query text. A null string becomes SQL
 * NULL, the boolean becomes 1 or 0, and the longs are bound directly.
 */
package com.qualera.db;

import unnamed.InsertAdapter;
import unnamed.QueryStatement;

class UserInsertAdapter extends InsertAdapter<UserTable> {
  final UserDao_Impl owner;

  public UserInsertAdapter(UserDao_Impl owner) {
    this.owner = owner;
  }

  @Override
  public void bind(QueryStatement statement,
      UserTable entity) {
    // Parameter 1 goes through nullif(?, 0), so an id of 0 is inserted as NULL rather than 0,
    // while any nonzero id is kept as given.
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
    // The boolean is stored as an integer: true binds 1 and false binds 0.
    final int _tmp = entity.updated ? 1 : 0;
    statement.bindLong(13, _tmp);
    statement.bindLong(14, entity.entryDate);
  }

  @Override
  public String createQuery() {
    // INSERT OR IGNORE skips a row that conflicts with an existing key rather than failing the
    // statement.
    return "INSERT OR IGNORE INTO `user_table` (`id`,`hash`,`username`,`name`,`phone`,`country`,`state`,`email`,`photo`,`regno`,`subject_combo`,`school`,`updated`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
