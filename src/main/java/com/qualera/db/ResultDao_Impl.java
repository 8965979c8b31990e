/*
 * Stores and reads ResultTable rows in result_table. The constructor builds insert and update
 * statement adapters. The public methods either run the insert adapter on a caller's connection or
 * hand a query object to CursorUtil.execute on the shared RoomDatabase. observeResults wraps a
 * read in Room LiveData tied to result_table, and deleteResultsByIds builds its SQL per call
 * because its placeholder count depends on the list.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;

import unnamed.CursorUtil;
import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.DaoTask;
import unnamed.LectureQuery;
import androidx.room.util.StringUtil;
import unnamed.QueryStatement;
import unnamed.QueryTask;
import androidx.room.RoomDatabase;
import unnamed.TableReader;
import unnamed.UpdateAdapter;

public final class ResultDao_Impl implements ResultDao {
    /**
     * Taken from the constructor's AppDB_Impl and used by every method except
     * insertResultsInConnection, which works on the connection it is given.
     */
    private final RoomDatabase __db;
    private final InsertAdapter __insertAdapterOfResultTable;
    private final UpdateAdapter __updateAdapterOfResultTable;

    public ResultDao_Impl(AppDB_Impl appDB_Impl) {
        this.__db = appDB_Impl;
        this.__insertAdapterOfResultTable = new InsertAdapter() {
            // Binds 16 arguments in the column order of createQuery. totalScore and totalMark go
            // in as doubles, int and long fields as longs, and null strings as SQL NULL. The
            // binding order and the column list must change together.
            @Override
            public final void bind(QueryStatement queryStatement, Object item) {
                ResultTable resultTable = (ResultTable) item;
                queryStatement.bindLong(1, resultTable.id);
                if (resultTable.contentName == null) {
                    queryStatement.bindNull(2);
                } else {
                    queryStatement.bindText(2, resultTable.contentName);
                }
                if (resultTable.examType == null) {
                    queryStatement.bindNull(3);
                } else {
                    queryStatement.bindText(3, resultTable.examType);
                }
                queryStatement.bindDouble(4, resultTable.totalScore);
                queryStatement.bindLong(5, resultTable.totalTimeSpent);
                queryStatement.bindLong(6, resultTable.timeProvided);
                queryStatement.bindDouble(7, resultTable.totalMark);
                queryStatement.bindLong(8, resultTable.totalAttempted);
                if (resultTable.examMode == null) {
                    queryStatement.bindNull(9);
                } else {
                    queryStatement.bindText(9, resultTable.examMode);
                }
                if (resultTable.subjects == null) {
                    queryStatement.bindNull(10);
                } else {
                    queryStatement.bindText(10, resultTable.subjects);
                }
                if (resultTable.scores == null) {
                    queryStatement.bindNull(11);
                } else {
                    queryStatement.bindText(11, resultTable.scores);
                }
                if (resultTable.marks == null) {
                    queryStatement.bindNull(12);
                } else {
                    queryStatement.bindText(12, resultTable.marks);
                }
                if (resultTable.timeSpents == null) {
                    queryStatement.bindNull(13);
                } else {
                    queryStatement.bindText(13, resultTable.timeSpents);
                }
                if (resultTable.numberQuestions == null) {
                    queryStatement.bindNull(14);
                } else {
                    queryStatement.bindText(14, resultTable.numberQuestions);
                }
                // data defaults to an empty string in ResultTable, so NULL is bound here only when
                // it was set to null explicitly.
                if (resultTable.data == null) {
                    queryStatement.bindNull(15);
                } else {
                    queryStatement.bindText(15, resultTable.data);
                }
                queryStatement.bindLong(16, resultTable.entryDate);
            }

            // nullif(?, 0) sends an id of 0 as NULL, so a ResultTable whose id was never set, such
            // as the one saveExamResult builds, is inserted without an explicit id. OR IGNORE
            // skips a row that hits a key conflict instead of raising an error.
            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `result_table` (`id`,`content_name`,`exam_type`,`total_score`,`total_time_spent`,`time_provided`,`total_mark`,`total_attempted`,`exam_mode`,`subjects`,`scores`,`marks`,`time_spents`,`number_questions`,`data`,`entry_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfResultTable = new UpdateAdapter() {
            // Repeats the 16 insert bindings and adds index 17 for WHERE id = ?. Setting id to its
            // own value keeps the key unchanged, and an id matching no row changes nothing.
            @Override
            public final void bind(QueryStatement queryStatement, Object item) {
                ResultTable resultTable = (ResultTable) item;
                queryStatement.bindLong(1, resultTable.id);
                if (resultTable.contentName == null) {
                    queryStatement.bindNull(2);
                } else {
                    queryStatement.bindText(2, resultTable.contentName);
                }
                if (resultTable.examType == null) {
                    queryStatement.bindNull(3);
                } else {
                    queryStatement.bindText(3, resultTable.examType);
                }
                queryStatement.bindDouble(4, resultTable.totalScore);
                queryStatement.bindLong(5, resultTable.totalTimeSpent);
                queryStatement.bindLong(6, resultTable.timeProvided);
                queryStatement.bindDouble(7, resultTable.totalMark);
                queryStatement.bindLong(8, resultTable.totalAttempted);
                if (resultTable.examMode == null) {
                    queryStatement.bindNull(9);
                } else {
                    queryStatement.bindText(9, resultTable.examMode);
                }
                if (resultTable.subjects == null) {
                    queryStatement.bindNull(10);
                } else {
                    queryStatement.bindText(10, resultTable.subjects);
                }
                if (resultTable.scores == null) {
                    queryStatement.bindNull(11);
                } else {
                    queryStatement.bindText(11, resultTable.scores);
                }
                if (resultTable.marks == null) {
                    queryStatement.bindNull(12);
                } else {
                    queryStatement.bindText(12, resultTable.marks);
                }
                if (resultTable.timeSpents == null) {
                    queryStatement.bindNull(13);
                } else {
                    queryStatement.bindText(13, resultTable.timeSpents);
                }
                if (resultTable.numberQuestions == null) {
                    queryStatement.bindNull(14);
                } else {
                    queryStatement.bindText(14, resultTable.numberQuestions);
                }
                if (resultTable.data == null) {
                    queryStatement.bindNull(15);
                } else {
                    queryStatement.bindText(15, resultTable.data);
                }
                queryStatement.bindLong(16, resultTable.entryDate);
                // Binds the WHERE `id` = ? argument
                queryStatement.bindLong(17, resultTable.id);
            }

            // OR ABORT makes a constraint conflict raise an error and back out this statement's
            // changes only.
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `result_table` SET `id` = ?,`content_name` = ?,`exam_type` = ?,`total_score` = ?,`total_time_spent` = ?,`time_provided` = ?,`total_mark` = ?,`total_attempted` = ?,`exam_mode` = ?,`subjects` = ?,`scores` = ?,`marks` = ?,`time_spents` = ?,`number_questions` = ?,`data` = ?,`entry_date` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Inserts the whole list through the insert adapter on the caller's connection, without going
     * through CursorUtil.execute.
     */
    public final List insertResultsInConnection(Database connection, ArrayList results) {
        return this.__insertAdapterOfResultTable.insertAndReturnIdsList(connection, results);
    }

    /**
     * For a list of three ids the SQL becomes DELETE FROM result_table WHERE id IN (?,?,?).
     * LectureQuery receives both that text and the list itself.
     */
    public final void deleteResultsByIds(List list) {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM result_table WHERE id IN (");
        // One bind placeholder per id; a null list still gets a single placeholder
        int i = 1;
        if (list != null) {
            i = list.size();
        }
        StringUtil.appendPlaceholders(sb, i);
        sb.append(")");
        String sql = sb.toString();
        CursorUtil.execute(this.__db, false, true, new LectureQuery(sql, list, (byte) 3));
    }

    /**
     * Room's invalidation tracker re-runs the lambda when result_table changes while the LiveData
     * is active. The false argument asks Room not to wrap that read in a transaction.
     */
    public final LiveData observeResults() {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"result_table"}, false, () -> CursorUtil.execute(this.__db, true, false, new QueryTask((byte) 13)));
    }

    /**
     * TableReader gets the date as a long, the same width bound for entry_date at index 16.
     */
    public final List getResultsByEntryDate(long entryDate) {
        return (List) CursorUtil.execute(this.__db, true, false, new TableReader(entryDate, (byte) 4));
    }

    /**
     * Write path: a DaoTask holding this DAO and the list; the result is cast to a raw List.
     */
    public final List insertResults(ArrayList results) {
        return (List) CursorUtil.execute(this.__db, false, true, new DaoTask(this, results, (byte) 5));
    }

    /**
     * Runs on the write path with no arguments; the LiveData from observeResults watches this same
     * table.
     */
    public final void deleteAllResults() {
        CursorUtil.execute(this.__db, false, true, new QueryTask((byte) 14));
    }

    public final List getAllResults() {
        return (List) CursorUtil.execute(this.__db, true, false, new QueryTask((byte) 12));
    }

    /**
     * TableReader takes the id as a long, and the result is cast to a single ResultTable.
     */
    public final ResultTable getResultById(long id) {
        return (ResultTable) CursorUtil.execute(this.__db, true, false, new TableReader(id, (byte) 5));
    }

    /**
     * Differs from getAllResults only in the QueryTask tag, 15 instead of 12.
     */
    public final List getAllResultSummaries() {
        return (List) CursorUtil.execute(this.__db, true, false, new QueryTask((byte) 15));
    }
}
