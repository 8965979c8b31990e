/*
 * Supplies the SQL and parameter binding used to insert rows into bookmark_table, one row per
 * BookmarkTable. BookmarkDao_Impl keeps one instance, and its insertInTransaction passes the list
 * to this adapter's insertAndReturnIdsList.
 */
package com.qualera.db;

import unnamed.InsertAdapter;
import unnamed.QueryStatement;

class BookmarkDao_Impl$1 extends InsertAdapter {
    final BookmarkDao_Impl outer;

    public BookmarkDao_Impl$1(BookmarkDao_Impl outer_) {
        outer = outer_;
    }

      @Override
      public final String createQuery() {
        // OR IGNORE skips a row that would break a table constraint instead of throwing. nullif
        // turns an id of 0 into NULL, so an object whose id is still 0 is not stored under the key
        // 0.
        return "INSERT OR IGNORE INTO `bookmark_table` (`id`,`hash`,`content_name`,`exam_type`,`subject`,`season`,`question_id`,`question_no`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(QueryStatement statement, Object o) {
        // Parameter numbers follow the column list in the query, not the field order in
        // BookmarkTable, so entry_date comes last at 9. Each of the seven string fields binds SQL
        // NULL when null, and the long fields are bound as they are.
        BookmarkTable value = (BookmarkTable) o;
        statement.bindLong(1, value.id);
        if (value.hash == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, value.hash);
        }
        if (value.contentName == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, value.contentName);
        }
        if (value.examType == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, value.examType);
        }
        if (value.subject == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, value.subject);
        }
        if (value.season == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, value.season);
        }
        if (value.questionID == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, value.questionID);
        }
        if (value.questionNo == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, value.questionNo);
        }
        statement.bindLong(9, value.entryDate);
      }
}
