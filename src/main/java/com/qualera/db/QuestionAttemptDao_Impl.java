/*
 * Maps QuestionAttemptTable objects to and from question_attempt_table. The constructor builds two
 * statement adapters that turn an object into bound arguments, one for an insert and one for an
 * update. The public methods either run those adapters on a connection the caller already holds or
 * hand a query or DaoTask object to CursorUtil.execute on the shared RoomDatabase. Every read
 * passes true then false as the two flags to CursorUtil.execute, and every write passes false then
 * true. The adapters keep no fields, so one instance of each serves every call.
 */
package com.qualera.db;

import java.util.List;

import unnamed.AttemptOrScoreQuery;
import unnamed.CursorUtil;
import unnamed.Database;
import unnamed.InsertAdapter;
import unnamed.DaoTask;
import unnamed.QueryExecutor;
import unnamed.QueryStatement;
import unnamed.QueryTask;
import androidx.room.RoomDatabase;
import unnamed.TableReader;
import unnamed.UpdateAdapter;

public final class QuestionAttemptDao_Impl implements QuestionAttemptDao {
    /**
     * Set once from the AppDB_Impl given to the constructor. Every method except the two
     * InConnection variants runs through it via CursorUtil.execute.
     */
    private final RoomDatabase __db;
    /**
     * Used only by insertAttemptInConnection; the update adapter below is used only by
     * updateAttemptInConnection.
     */
    private final InsertAdapter __insertAdapterOfQuestionAttemptTable;
    private final UpdateAdapter __updateAdapterOfQuestionAttemptTable;

    public QuestionAttemptDao_Impl(AppDB_Impl appDB_Impl) {
        this.__db = appDB_Impl;
        this.__insertAdapterOfQuestionAttemptTable = new InsertAdapter() {
            // Binds 17 arguments in exactly the column order listed in createQuery, with index 1
            // holding id. Reordering either side silently shifts values into the wrong columns.
            // The int fields are widened to long for bindLong.
            @Override
            public final void bind(QueryStatement queryStatement, Object item) {
                // The adapter receives an untyped item, so passing anything but a
                // QuestionAttemptTable throws ClassCastException here.
                QuestionAttemptTable questionAttemptTable = (QuestionAttemptTable) item;
                queryStatement.bindLong(1, questionAttemptTable.Id);
                String code = questionAttemptTable.Code;
                // Each text field is checked first because bindText takes the string itself. The
                // empty-string defaults of QuestionAttemptTable bind as empty text, so NULL is
                // stored only for a field set to null explicitly.
                if (code == null) {
                    queryStatement.bindNull(2);
                } else {
                    queryStatement.bindText(2, code);
                }
                String contentName = questionAttemptTable.ContentName;
                if (contentName == null) {
                    queryStatement.bindNull(3);
                } else {
                    queryStatement.bindText(3, contentName);
                }
                String examType = questionAttemptTable.ExamType;
                if (examType == null) {
                    queryStatement.bindNull(4);
                } else {
                    queryStatement.bindText(4, examType);
                }
                String subject = questionAttemptTable.Subject;
                if (subject == null) {
                    queryStatement.bindNull(5);
                } else {
                    queryStatement.bindText(5, subject);
                }
                String season = questionAttemptTable.Season;
                if (season == null) {
                    queryStatement.bindNull(6);
                } else {
                    queryStatement.bindText(6, season);
                }
                String questionNumber = questionAttemptTable.QuestionNumber;
                if (questionNumber == null) {
                    queryStatement.bindNull(7);
                } else {
                    queryStatement.bindText(7, questionNumber);
                }
                String topic = questionAttemptTable.Topic;
                if (topic == null) {
                    queryStatement.bindNull(8);
                } else {
                    queryStatement.bindText(8, topic);
                }
                // DifficultyLevel sits between the text columns topic and first_answer, so it is
                // bound as a long at index 9 rather than grouped with the later numbers.
                queryStatement.bindLong(9, questionAttemptTable.DifficultyLevel);
                String firstAnswer = questionAttemptTable.FirstAnswer;
                if (firstAnswer == null) {
                    queryStatement.bindNull(10);
                } else {
                    queryStatement.bindText(10, firstAnswer);
                }
                queryStatement.bindLong(11, questionAttemptTable.AttemptCount);
                queryStatement.bindLong(12, questionAttemptTable.PassFirstAttempt);
                queryStatement.bindLong(13, questionAttemptTable.PassCount);
                queryStatement.bindLong(14, questionAttemptTable.FirstTime);
                queryStatement.bindLong(15, questionAttemptTable.TotalTime);
                queryStatement.bindLong(16, questionAttemptTable.EntryDate);
                queryStatement.bindLong(17, questionAttemptTable.UpdateDate);
            }

            // nullif(?, 0) turns an Id of 0, the default of a new QuestionAttemptTable, into NULL,
            // so such a row is inserted without an explicit id value. OR IGNORE makes a row that
            // hits a primary key or uniqueness conflict be skipped instead of raising an error.
            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `question_attempt_table` (`id`,`code`,`content_name`,`exam_type`,`subject`,`season`,`question_number`,`topic`,`difficulty_level`,`first_answer`,`attempt_count`,`pass_first_attempt`,`pass_count`,`first_time`,`total_time`,`entry_date`,`update_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfQuestionAttemptTable = new UpdateAdapter() {
            // Repeats the 17 insert bindings and adds index 18 for the WHERE clause. Because id is
            // both set and matched with the same Id, the row's key never changes, and an Id that
            // matches no row updates nothing.
            @Override
            public final void bind(QueryStatement queryStatement, Object item) {
                QuestionAttemptTable questionAttemptTable = (QuestionAttemptTable) item;
                queryStatement.bindLong(1, questionAttemptTable.Id);
                String code = questionAttemptTable.Code;
                if (code == null) {
                    queryStatement.bindNull(2);
                } else {
                    queryStatement.bindText(2, code);
                }
                String contentName = questionAttemptTable.ContentName;
                if (contentName == null) {
                    queryStatement.bindNull(3);
                } else {
                    queryStatement.bindText(3, contentName);
                }
                String examType = questionAttemptTable.ExamType;
                if (examType == null) {
                    queryStatement.bindNull(4);
                } else {
                    queryStatement.bindText(4, examType);
                }
                String subject = questionAttemptTable.Subject;
                if (subject == null) {
                    queryStatement.bindNull(5);
                } else {
                    queryStatement.bindText(5, subject);
                }
                String season = questionAttemptTable.Season;
                if (season == null) {
                    queryStatement.bindNull(6);
                } else {
                    queryStatement.bindText(6, season);
                }
                String questionNumber = questionAttemptTable.QuestionNumber;
                if (questionNumber == null) {
                    queryStatement.bindNull(7);
                } else {
                    queryStatement.bindText(7, questionNumber);
                }
                String topic = questionAttemptTable.Topic;
                if (topic == null) {
                    queryStatement.bindNull(8);
                } else {
                    queryStatement.bindText(8, topic);
                }
                queryStatement.bindLong(9, questionAttemptTable.DifficultyLevel);
                String firstAnswer = questionAttemptTable.FirstAnswer;
                if (firstAnswer == null) {
                    queryStatement.bindNull(10);
                } else {
                    queryStatement.bindText(10, firstAnswer);
                }
                queryStatement.bindLong(11, questionAttemptTable.AttemptCount);
                queryStatement.bindLong(12, questionAttemptTable.PassFirstAttempt);
                queryStatement.bindLong(13, questionAttemptTable.PassCount);
                queryStatement.bindLong(14, questionAttemptTable.FirstTime);
                queryStatement.bindLong(15, questionAttemptTable.TotalTime);
                queryStatement.bindLong(16, questionAttemptTable.EntryDate);
                queryStatement.bindLong(17, questionAttemptTable.UpdateDate);
                // Binds the WHERE `id` = ? argument
                queryStatement.bindLong(18, questionAttemptTable.Id);
            }

            // OR ABORT makes a constraint conflict raise an error and back out only this
            // statement's changes.
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `question_attempt_table` SET `id` = ?,`code` = ?,`content_name` = ?,`exam_type` = ?,`subject` = ?,`season` = ?,`question_number` = ?,`topic` = ?,`difficulty_level` = ?,`first_answer` = ?,`attempt_count` = ?,`pass_first_attempt` = ?,`pass_count` = ?,`first_time` = ?,`total_time` = ?,`entry_date` = ?,`update_date` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Writes straight through the caller's connection, so it takes part in whatever the caller has
     * opened on it. insertAttempt instead goes through CursorUtil.execute.
     */
    public final Long insertAttemptInConnection(QuestionAttemptTable questionAttemptTable, Database connection) {
        return this.__insertAdapterOfQuestionAttemptTable.insertAndReturnId(connection, questionAttemptTable);
    }

    /**
     * Passes both strings and a byte tag to AttemptOrScoreQuery; the result comes back untyped and
     * is cast to a raw List.
     */
    public final List findByExamAndSubject(String examType, String subject) {
        return (List) CursorUtil.execute(this.__db, true, false, new AttemptOrScoreQuery(examType, subject, (byte) 0));
    }

    /**
     * Write path: hands a DaoTask holding this DAO and the row to CursorUtil.execute, and casts
     * the result to Long.
     */
    public final Long insertAttempt(QuestionAttemptTable questionAttemptTable) {
        return (Long) CursorUtil.execute(this.__db, false, true, new DaoTask(this, questionAttemptTable, (byte) 4));
    }

    /**
     * Binds through the update adapter on the caller's connection, matching the row by its Id.
     */
    public final void updateAttemptInConnection(QuestionAttemptTable questionAttemptTable, Database connection) {
        this.__updateAdapterOfQuestionAttemptTable.handle(connection, questionAttemptTable);
    }

    /**
     * Same pattern as insertAttempt with a different DaoTask tag; no result is returned.
     */
    public final void updateAttempt(QuestionAttemptTable questionAttemptTable) {
        CursorUtil.execute(this.__db, false, true, new DaoTask(this, questionAttemptTable, (byte) 11));
    }

    /**
     * Shares QueryExecutor with findByExamType, and only the byte tag differs. Here the result is
     * cast to a single QuestionAttemptTable.
     */
    public final QuestionAttemptTable findByCode(String code) {
        return (QuestionAttemptTable) CursorUtil.execute(this.__db, true, false, new QueryExecutor(code, (byte) 4));
    }

    /**
     * entryDate is passed as a long, the same width as EntryDate bound at index 16.
     */
    public final List findByEntryDate(long entryDate) {
        return (List) CursorUtil.execute(this.__db, true, false, new TableReader(entryDate, (byte) 3));
    }

    public final List findByExamType(String examType) {
        return (List) CursorUtil.execute(this.__db, true, false, new QueryExecutor(examType, (byte) 3));
    }

    /**
     * The raw List cast means element types are not checked at this point.
     */
    public final List getAllQuestionAttempts() {
        return (List) CursorUtil.execute(this.__db, true, false, new QueryTask((byte) 11));
    }
}
