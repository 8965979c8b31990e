/*
 * Supplies the SQL and parameter binding used to insert rows into challenge_result_table, one row
 * per ChallengeResultTable; ChallengeResultDao_Impl keeps one instance for its inserts.
 */
package com.qualera.db;

import unnamed.InsertAdapter;
import unnamed.QueryStatement;

class ChallengeResultDao_Impl$1 extends InsertAdapter {
    final ChallengeResultDao_Impl outer;

    public ChallengeResultDao_Impl$1(ChallengeResultDao_Impl outer_) {
        outer = outer_;
    }

      @Override
      public final String createQuery() {
        // OR IGNORE skips a row that would break a table constraint, such as a row whose id
        // already exists, leaving the stored row unchanged instead of throwing. nullif stores an
        // id of 0 as NULL rather than as the key 0.
        return "INSERT OR IGNORE INTO `challenge_result_table` (`id`,`hash`,`round`,`name`,`username`,`platform`,`country`,`state`,`school`,`results`,`total_score`,`total_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(QueryStatement statement, Object o) {
        // Parameters follow the query's column order: round is at 3, and totalScore is at 11,
        // bound as a double. totalTime, an int, is widened to long at 12. The eight string fields
        // each bind SQL NULL when null.
        ChallengeResultTable value = (ChallengeResultTable) o;
        statement.bindLong(1, value.id);
        if (value.hash == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, value.hash);
        }
        statement.bindLong(3, value.round);
        if (value.name == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, value.name);
        }
        if (value.username == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, value.username);
        }
        if (value.platform == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, value.platform);
        }
        if (value.country == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, value.country);
        }
        if (value.state == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, value.state);
        }
        if (value.school == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, value.school);
        }
        if (value.results == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, value.results);
        }
        statement.bindDouble(11, value.totalScore);
        statement.bindLong(12, value.totalTime);
      }
}
