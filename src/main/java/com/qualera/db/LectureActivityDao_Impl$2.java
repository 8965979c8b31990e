/*
 * Supplies the SQL and parameter binding for updating lecture_activity_table rows matched by id;
 * LectureActivityDao_Impl uses it through handleMultiple for updateAll.
 */
package com.qualera.db;

import unnamed.QueryStatement;
import unnamed.UpdateAdapter;

class LectureActivityDao_Impl$2 extends UpdateAdapter {
    final LectureActivityDao_Impl outer;

    public LectureActivityDao_Impl$2(LectureActivityDao_Impl outer_) {
        outer = outer_;
    }

      @Override
      public final String createQuery() {
        // OR ABORT stops the statement with an error if a row would break a constraint. A row
        // whose id matches nothing changes nothing, and id is rewritten with its own value.
        return "UPDATE OR ABORT `lecture_activity_table` SET `id` = ?,`subject` = ?,`material_code` = ?,`material_type` = ?,`time_spent` = ?,`active_time_spent` = ?,`attempt_count` = ?,`view_count` = ?,`state_data` = ?,`completion_level` = ?,`update_date` = ?,`entry_date` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(QueryStatement statement, Object o) {
        // Parameters 1 to 12 fill the SET list in the query's column order; the four string fields
        // bind SQL NULL when null.
        LectureActivityTable value = (LectureActivityTable) o;
        statement.bindLong(1, value.id);
        if (value.subject == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, value.subject);
        }
        if (value.materialCode == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, value.materialCode);
        }
        if (value.materialType == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, value.materialType);
        }
        statement.bindLong(5, value.timeSpent);
        statement.bindLong(6, value.activeTimeSpent);
        statement.bindLong(7, value.attemptCount);
        statement.bindLong(8, value.viewCount);
        if (value.stateData == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, value.stateData);
        }
        statement.bindLong(10, value.completionLevel);
        statement.bindLong(11, value.updateDate);
        statement.bindLong(12, value.entryDate);
        // the row id again, for the WHERE clause
        statement.bindLong(13, value.id);
      }
}
