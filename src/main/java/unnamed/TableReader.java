/*
 * Runs one read against a local database, chosen by tableKind, and returns the rows as entity
 * objects. Kind 6 reads score_table, 5 fetches a single result_table row by id, 4 reads
 * result_table, 3 question_attempt_table, 2 lecture_test_table and 1 lecture_activity_table. Kind
 * 0 hands sinceDate to a DateArgumentRunner, and any other value reads usage_table. Each query
 * binds sinceDate as its only parameter and resolves column indexes by name before stepping. It
 * copies each row field by field, maps nullable text columns to null, and closes the statement in
 * a finally block.
 */
package unnamed;

import com.qualera.db.LectureActivityTable;
import com.qualera.db.LectureTestTable;
import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ResultTable;
import com.qualera.db.ScoreTable;
import com.qualera.db.UsageTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no database state, so one instance can be invoked repeatedly, each time preparing and
 * closing its own statement against whatever object is passed in.
 */
public final class TableReader implements DbFunction {
    /**
     * Selects the branch in invoke. Only 0 through 6 have their own case; every other byte value,
     * including negatives, reaches the usage_table query in default.
     */
    public final byte tableKind;
    /**
     * Used as the inclusive lower bound on a date column in every filtered query. In the kind 5
     * branch it is compared with the id column instead, so there it must hold a row id.
     */
    public final long sinceDate;

    /**
     * Arguments arrive as sinceDate then tableKind, the reverse of the field order, so callers
     * must keep the long first.
     */
    public TableReader(long sinceDate, byte tableKind) {
        this.tableKind = tableKind;
        this.sinceDate = sinceDate;
    }

    /**
     * param is cast to Database in every branch except 0, where it must be a DateArgumentRunner;
     * the wrong type throws ClassCastException. The result type varies: a List for kinds 1–4, 6
     * and default, a single ResultTable or null for 5, and null for 0.
     */
    @Override public final Object invoke(Object param) {
        switch (tableKind) {
            // Delegates to readScores, which follows the same prepare, bind, resolve, step and
            // close order as the inline branches below.
            case 6: {
                return readScores(param);
            }
            case 5: {
                // Matches on id with LIMIT 1, so at most one row comes back. For example, new
                // TableReader(42, (byte) 5) returns the result_table row whose id is 42, or null
                // if there is none.
                final String _sql = "SELECT * FROM result_table WHERE `id`=? LIMIT 1";
                // Once prepare returns, everything else runs inside the try, so the statement is
                // closed even if binding, index lookup or a column read throws.
                final QueryStatement _stmt = ((Database) param).prepare(_sql);
                try {
                    // Position 1 is the single ? placeholder in the SQL; there are no other
                    // parameters to bind.
                    _stmt.bindLong(1, sinceDate);
                    // Each column index is resolved by name once, before any row is stepped. The
                    // per-row reads then use plain integer positions, and the column order
                    // produced by SELECT * does not matter.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_stmt, "content_name");
                    final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_stmt, "exam_type");
                    final int _cursorIndexOfTotalScore = CursorUtil.getColumnIndexOrThrow(_stmt, "total_score");
                    final int _cursorIndexOfTotalTimeSpent = CursorUtil.getColumnIndexOrThrow(_stmt, "total_time_spent");
                    final int _cursorIndexOfTimeProvided = CursorUtil.getColumnIndexOrThrow(_stmt, "time_provided");
                    final int _cursorIndexOfTotalMark = CursorUtil.getColumnIndexOrThrow(_stmt, "total_mark");
                    final int _cursorIndexOfTotalAttempted = CursorUtil.getColumnIndexOrThrow(_stmt, "total_attempted");
                    final int _cursorIndexOfExamMode = CursorUtil.getColumnIndexOrThrow(_stmt, "exam_mode");
                    final int _cursorIndexOfSubjects = CursorUtil.getColumnIndexOrThrow(_stmt, "subjects");
                    final int _cursorIndexOfScores = CursorUtil.getColumnIndexOrThrow(_stmt, "scores");
                    final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_stmt, "marks");
                    final int _cursorIndexOfTimeSpents = CursorUtil.getColumnIndexOrThrow(_stmt, "time_spents");
                    final int _cursorIndexOfNumberQuestions = CursorUtil.getColumnIndexOrThrow(_stmt, "number_questions");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_stmt, "data");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_stmt, "entry_date");
                    // Declared final and assigned in both arms of the if below, so the compiler
                    // enforces exactly one assignment on each path.
                    final ResultTable _result;
                    // A single step is enough because of LIMIT 1. When step returns false, nothing
                    // matched and the method returns null rather than an empty object.
                    if (_stmt.step()) {
                        _result = new ResultTable();
                        _result.id = _stmt.getLong(_cursorIndexOfId);
                        // Text columns are checked with isNull first, so SQL NULL becomes a null
                        // field. Callers must therefore expect null in any of the string fields of
                        // the result.
                        if (_stmt.isNull(_cursorIndexOfContentName)) {
                            _result.contentName = null;
                        } else {
                            _result.contentName = _stmt.getText(_cursorIndexOfContentName);
                        }
                        if (_stmt.isNull(_cursorIndexOfExamType)) {
                            _result.examType = null;
                        } else {
                            _result.examType = _stmt.getText(_cursorIndexOfExamType);
                        }
                        // Numeric columns are read without null checks; totalScore and totalMark
                        // come back as doubles.
                        _result.totalScore = _stmt.getDouble(_cursorIndexOfTotalScore);
                        // Integer columns are fetched as long and narrowed with an int cast, which
                        // keeps only the low 32 bits. For example, a stored 4294967297 becomes 1.
                        _result.totalTimeSpent = (int)_stmt.getLong(_cursorIndexOfTotalTimeSpent);
                        _result.timeProvided = (int)_stmt.getLong(_cursorIndexOfTimeProvided);
                        _result.totalMark = _stmt.getDouble(_cursorIndexOfTotalMark);
                        _result.totalAttempted = (int)_stmt.getLong(_cursorIndexOfTotalAttempted);
                        if (_stmt.isNull(_cursorIndexOfExamMode)) {
                            _result.examMode = null;
                        } else {
                            _result.examMode = _stmt.getText(_cursorIndexOfExamMode);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubjects)) {
                            _result.subjects = null;
                        } else {
                            _result.subjects = _stmt.getText(_cursorIndexOfSubjects);
                        }
                        if (_stmt.isNull(_cursorIndexOfScores)) {
                            _result.scores = null;
                        } else {
                            _result.scores = _stmt.getText(_cursorIndexOfScores);
                        }
                        if (_stmt.isNull(_cursorIndexOfMarks)) {
                            _result.marks = null;
                        } else {
                            _result.marks = _stmt.getText(_cursorIndexOfMarks);
                        }
                        if (_stmt.isNull(_cursorIndexOfTimeSpents)) {
                            _result.timeSpents = null;
                        } else {
                            _result.timeSpents = _stmt.getText(_cursorIndexOfTimeSpents);
                        }
                        if (_stmt.isNull(_cursorIndexOfNumberQuestions)) {
                            _result.numberQuestions = null;
                        } else {
                            _result.numberQuestions = _stmt.getText(_cursorIndexOfNumberQuestions);
                        }
                        if (_stmt.isNull(_cursorIndexOfData)) {
                            _result.data = null;
                        } else {
                            _result.data = _stmt.getText(_cursorIndexOfData);
                        }
                        // entryDate is stored as the full long with no narrowing, unlike the
                        // integer counters above.
                        _result.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                    } else {
                        _result = null;
                    }
                    // Returned from inside try; the finally block still runs and closes the
                    // statement before the caller receives the value.
                    return _result;
                } finally {
                    // Runs on every exit, normal or exceptional, so no prepared statement is left
                    // open after invoke returns or throws.
                    _stmt.close();
                }
            }
            case 4: {
                // Uses the same columns as the kind 5 branch, but sinceDate bounds entry_date and
                // every matching row is returned. There is no ORDER BY, so the list follows the
                // order in which the database yields rows.
                final String _sql = "SELECT * FROM result_table WHERE entry_date>=?";
                final QueryStatement _stmt = ((Database) param).prepare(_sql);
                try {
                    // The comparison is >=, so a row whose entry_date equals sinceDate is
                    // included.
                    _stmt.bindLong(1, sinceDate);
                    // The same sixteen columns as kind 5 are resolved here before the loop, so the
                    // per-row mapping below mirrors that branch field for field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_stmt, "content_name");
                    final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_stmt, "exam_type");
                    final int _cursorIndexOfTotalScore = CursorUtil.getColumnIndexOrThrow(_stmt, "total_score");
                    final int _cursorIndexOfTotalTimeSpent = CursorUtil.getColumnIndexOrThrow(_stmt, "total_time_spent");
                    final int _cursorIndexOfTimeProvided = CursorUtil.getColumnIndexOrThrow(_stmt, "time_provided");
                    final int _cursorIndexOfTotalMark = CursorUtil.getColumnIndexOrThrow(_stmt, "total_mark");
                    final int _cursorIndexOfTotalAttempted = CursorUtil.getColumnIndexOrThrow(_stmt, "total_attempted");
                    final int _cursorIndexOfExamMode = CursorUtil.getColumnIndexOrThrow(_stmt, "exam_mode");
                    final int _cursorIndexOfSubjects = CursorUtil.getColumnIndexOrThrow(_stmt, "subjects");
                    final int _cursorIndexOfScores = CursorUtil.getColumnIndexOrThrow(_stmt, "scores");
                    final int _cursorIndexOfMarks = CursorUtil.getColumnIndexOrThrow(_stmt, "marks");
                    final int _cursorIndexOfTimeSpents = CursorUtil.getColumnIndexOrThrow(_stmt, "time_spents");
                    final int _cursorIndexOfNumberQuestions = CursorUtil.getColumnIndexOrThrow(_stmt, "number_questions");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_stmt, "data");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_stmt, "entry_date");
                    // Starts empty and is returned as is when no row matches, so callers get an
                    // empty list here, never null.
                    final List<ResultTable> _result = new ArrayList<ResultTable>();
                    // Each successful step moves to the next row. A new ResultTable is built each
                    // time, so the list entries are independent objects.
                    while (_stmt.step()) {
                        final ResultTable _item;
                        _item = new ResultTable();
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        // As in kind 5, contentName, examType, examMode, subjects, scores, marks,
                        // timeSpents, numberQuestions and data may each end up null when the
                        // column is SQL NULL.
                        if (_stmt.isNull(_cursorIndexOfContentName)) {
                            _item.contentName = null;
                        } else {
                            _item.contentName = _stmt.getText(_cursorIndexOfContentName);
                        }
                        if (_stmt.isNull(_cursorIndexOfExamType)) {
                            _item.examType = null;
                        } else {
                            _item.examType = _stmt.getText(_cursorIndexOfExamType);
                        }
                        _item.totalScore = _stmt.getDouble(_cursorIndexOfTotalScore);
                        // totalTimeSpent, timeProvided and totalAttempted are narrowed the same
                        // way as in kind 5, keeping the low 32 bits of the stored integer.
                        _item.totalTimeSpent = (int)_stmt.getLong(_cursorIndexOfTotalTimeSpent);
                        _item.timeProvided = (int)_stmt.getLong(_cursorIndexOfTimeProvided);
                        _item.totalMark = _stmt.getDouble(_cursorIndexOfTotalMark);
                        _item.totalAttempted = (int)_stmt.getLong(_cursorIndexOfTotalAttempted);
                        if (_stmt.isNull(_cursorIndexOfExamMode)) {
                            _item.examMode = null;
                        } else {
                            _item.examMode = _stmt.getText(_cursorIndexOfExamMode);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubjects)) {
                            _item.subjects = null;
                        } else {
                            _item.subjects = _stmt.getText(_cursorIndexOfSubjects);
                        }
                        if (_stmt.isNull(_cursorIndexOfScores)) {
                            _item.scores = null;
                        } else {
                            _item.scores = _stmt.getText(_cursorIndexOfScores);
                        }
                        if (_stmt.isNull(_cursorIndexOfMarks)) {
                            _item.marks = null;
                        } else {
                            _item.marks = _stmt.getText(_cursorIndexOfMarks);
                        }
                        if (_stmt.isNull(_cursorIndexOfTimeSpents)) {
                            _item.timeSpents = null;
                        } else {
                            _item.timeSpents = _stmt.getText(_cursorIndexOfTimeSpents);
                        }
                        if (_stmt.isNull(_cursorIndexOfNumberQuestions)) {
                            _item.numberQuestions = null;
                        } else {
                            _item.numberQuestions = _stmt.getText(_cursorIndexOfNumberQuestions);
                        }
                        if (_stmt.isNull(_cursorIndexOfData)) {
                            _item.data = null;
                        } else {
                            _item.data = _stmt.getText(_cursorIndexOfData);
                        }
                        _item.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        // Items are appended in step order, so list index matches the order rows
                        // were read.
                        _result.add(_item);
                    }
                    // Returned from inside try, so the finally block below closes the statement
                    // before the list reaches the caller.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 3: {
                // Filters on update_date, not entry_date, although both columns are read into each
                // item. The backquotes around the column name do not change the comparison.
                final String _sql = "SELECT * FROM question_attempt_table WHERE `update_date`>=?";
                final QueryStatement _stmt = ((Database) param).prepare(_sql);
                try {
                    _stmt.bindLong(1, sinceDate);
                    // Seventeen columns are resolved up front, including both entry_date and
                    // update_date.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_stmt, "code");
                    final int _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_stmt, "content_name");
                    final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_stmt, "exam_type");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_stmt, "subject");
                    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_stmt, "season");
                    final int _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "question_number");
                    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_stmt, "topic");
                    final int _cursorIndexOfDifficultyLevel = CursorUtil.getColumnIndexOrThrow(_stmt, "difficulty_level");
                    final int _cursorIndexOfFirstAnswer = CursorUtil.getColumnIndexOrThrow(_stmt, "first_answer");
                    final int _cursorIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(_stmt, "attempt_count");
                    final int _cursorIndexOfPassFirstAttempt = CursorUtil.getColumnIndexOrThrow(_stmt, "pass_first_attempt");
                    final int _cursorIndexOfPassCount = CursorUtil.getColumnIndexOrThrow(_stmt, "pass_count");
                    final int _cursorIndexOfFirstTime = CursorUtil.getColumnIndexOrThrow(_stmt, "first_time");
                    final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_stmt, "total_time");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_stmt, "entry_date");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_stmt, "update_date");
                    // Empty when no row matches the update_date bound.
                    final List<QuestionAttemptTable> _result = new ArrayList<QuestionAttemptTable>();
                    while (_stmt.step()) {
                        final QuestionAttemptTable _item;
                        _item = new QuestionAttemptTable();
                        // This entity uses capitalised field names, and its Id is narrowed to int,
                        // while every other entity here keeps a long id.
                        _item.Id = (int)_stmt.getLong(_cursorIndexOfId);
                        // Eight text columns are null-checked in this branch: Code, ContentName,
                        // ExamType, Subject, Season, QuestionNumber, Topic and FirstAnswer.
                        if (_stmt.isNull(_cursorIndexOfCode)) {
                            _item.Code = null;
                        } else {
                            _item.Code = _stmt.getText(_cursorIndexOfCode);
                        }
                        if (_stmt.isNull(_cursorIndexOfContentName)) {
                            _item.ContentName = null;
                        } else {
                            _item.ContentName = _stmt.getText(_cursorIndexOfContentName);
                        }
                        if (_stmt.isNull(_cursorIndexOfExamType)) {
                            _item.ExamType = null;
                        } else {
                            _item.ExamType = _stmt.getText(_cursorIndexOfExamType);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubject)) {
                            _item.Subject = null;
                        } else {
                            _item.Subject = _stmt.getText(_cursorIndexOfSubject);
                        }
                        if (_stmt.isNull(_cursorIndexOfSeason)) {
                            _item.Season = null;
                        } else {
                            _item.Season = _stmt.getText(_cursorIndexOfSeason);
                        }
                        // QuestionNumber is read with getText and null-checked like the other
                        // strings, so it is not a numeric field.
                        if (_stmt.isNull(_cursorIndexOfQuestionNumber)) {
                            _item.QuestionNumber = null;
                        } else {
                            _item.QuestionNumber = _stmt.getText(_cursorIndexOfQuestionNumber);
                        }
                        if (_stmt.isNull(_cursorIndexOfTopic)) {
                            _item.Topic = null;
                        } else {
                            _item.Topic = _stmt.getText(_cursorIndexOfTopic);
                        }
                        // DifficultyLevel and the counter and time columns that follow are read
                        // without null checks and narrowed from long to int.
                        _item.DifficultyLevel = (int)_stmt.getLong(_cursorIndexOfDifficultyLevel);
                        if (_stmt.isNull(_cursorIndexOfFirstAnswer)) {
                            _item.FirstAnswer = null;
                        } else {
                            _item.FirstAnswer = _stmt.getText(_cursorIndexOfFirstAnswer);
                        }
                        // AttemptCount, PassFirstAttempt, PassCount, FirstTime and TotalTime all
                        // keep only the low 32 bits of their stored values.
                        _item.AttemptCount = (int)_stmt.getLong(_cursorIndexOfAttemptCount);
                        _item.PassFirstAttempt = (int)_stmt.getLong(_cursorIndexOfPassFirstAttempt);
                        _item.PassCount = (int)_stmt.getLong(_cursorIndexOfPassCount);
                        _item.FirstTime = (int)_stmt.getLong(_cursorIndexOfFirstTime);
                        _item.TotalTime = (int)_stmt.getLong(_cursorIndexOfTotalTime);
                        // Both dates stay as full long values.
                        _item.EntryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        _item.UpdateDate = _stmt.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    // Closed by the finally block after this return, as in the other branches.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 2: {
                // Filters on last_date; each row carries four date columns, but only this one is
                // compared with sinceDate.
                final String _sql = "SELECT * FROM lecture_test_table WHERE last_date>=?";
                final QueryStatement _stmt = ((Database) param).prepare(_sql);
                try {
                    _stmt.bindLong(1, sinceDate);
                    // Fourteen columns are resolved before stepping, from id through entry_date.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfMaterialCode = CursorUtil.getColumnIndexOrThrow(_stmt, "material_code");
                    final int _cursorIndexOfFirstScore = CursorUtil.getColumnIndexOrThrow(_stmt, "first_score");
                    final int _cursorIndexOfBestScore = CursorUtil.getColumnIndexOrThrow(_stmt, "best_score");
                    final int _cursorIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(_stmt, "attempt_count");
                    final int _cursorIndexOfBestAttemptNumber = CursorUtil.getColumnIndexOrThrow(_stmt, "best_attempt_number");
                    final int _cursorIndexOfFirstResult = CursorUtil.getColumnIndexOrThrow(_stmt, "first_result");
                    final int _cursorIndexOfBestResult = CursorUtil.getColumnIndexOrThrow(_stmt, "best_result");
                    final int _cursorIndexOfFirstTimeSpent = CursorUtil.getColumnIndexOrThrow(_stmt, "first_time_spent");
                    final int _cursorIndexOfBestTimeSpent = CursorUtil.getColumnIndexOrThrow(_stmt, "best_time_spent");
                    final int _cursorIndexOfFirstDate = CursorUtil.getColumnIndexOrThrow(_stmt, "first_date");
                    final int _cursorIndexOfBestDate = CursorUtil.getColumnIndexOrThrow(_stmt, "best_date");
                    final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_stmt, "last_date");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_stmt, "entry_date");
                    final List<LectureTestTable> _result = new ArrayList<LectureTestTable>();
                    while (_stmt.step()) {
                        final LectureTestTable _item;
                        _item = new LectureTestTable();
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        // Only materialCode, firstResult and bestResult are null-checked text
                        // columns in this branch.
                        if (_stmt.isNull(_cursorIndexOfMaterialCode)) {
                            _item.materialCode = null;
                        } else {
                            _item.materialCode = _stmt.getText(_cursorIndexOfMaterialCode);
                        }
                        // Scores here are whole numbers narrowed from long, unlike the double
                        // scores read from result_table and score_table.
                        _item.firstScore = (int)_stmt.getLong(_cursorIndexOfFirstScore);
                        _item.bestScore = (int)_stmt.getLong(_cursorIndexOfBestScore);
                        _item.attemptCount = (int)_stmt.getLong(_cursorIndexOfAttemptCount);
                        _item.bestAttemptNumber = (int)_stmt.getLong(_cursorIndexOfBestAttemptNumber);
                        if (_stmt.isNull(_cursorIndexOfFirstResult)) {
                            _item.firstResult = null;
                        } else {
                            _item.firstResult = _stmt.getText(_cursorIndexOfFirstResult);
                        }
                        if (_stmt.isNull(_cursorIndexOfBestResult)) {
                            _item.bestResult = null;
                        } else {
                            _item.bestResult = _stmt.getText(_cursorIndexOfBestResult);
                        }
                        // Time-spent values are narrowed to int the same way as the scores above.
                        _item.firstTimeSpent = (int)_stmt.getLong(_cursorIndexOfFirstTimeSpent);
                        _item.bestTimeSpent = (int)_stmt.getLong(_cursorIndexOfBestTimeSpent);
                        // firstDate, bestDate, lastDate and entryDate all stay as long with no
                        // narrowing.
                        _item.firstDate = _stmt.getLong(_cursorIndexOfFirstDate);
                        _item.bestDate = _stmt.getLong(_cursorIndexOfBestDate);
                        _item.lastDate = _stmt.getLong(_cursorIndexOfLastDate);
                        _item.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        _result.add(_item);
                    }
                    // An empty list is returned when no row has last_date at or after sinceDate.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                // Filters on update_date, so entry_date plays no part in which rows are chosen.
                final String _sql = "SELECT * FROM lecture_activity_table WHERE update_date>=?";
                final QueryStatement _stmt = ((Database) param).prepare(_sql);
                try {
                    _stmt.bindLong(1, sinceDate);
                    // Twelve columns are resolved, from id through entry_date.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_stmt, "subject");
                    final int _cursorIndexOfMaterialCode = CursorUtil.getColumnIndexOrThrow(_stmt, "material_code");
                    final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_stmt, "material_type");
                    final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_stmt, "time_spent");
                    final int _cursorIndexOfActiveTimeSpent = CursorUtil.getColumnIndexOrThrow(_stmt, "active_time_spent");
                    final int _cursorIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(_stmt, "attempt_count");
                    final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_stmt, "view_count");
                    final int _cursorIndexOfStateData = CursorUtil.getColumnIndexOrThrow(_stmt, "state_data");
                    final int _cursorIndexOfCompletionLevel = CursorUtil.getColumnIndexOrThrow(_stmt, "completion_level");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_stmt, "update_date");
                    final int _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_stmt, "entry_date");
                    final List<LectureActivityTable> _result = new ArrayList<LectureActivityTable>();
                    while (_stmt.step()) {
                        final LectureActivityTable _item;
                        _item = new LectureActivityTable();
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        // Four text columns are null-checked here: subject, materialCode,
                        // materialType and stateData.
                        if (_stmt.isNull(_cursorIndexOfSubject)) {
                            _item.subject = null;
                        } else {
                            _item.subject = _stmt.getText(_cursorIndexOfSubject);
                        }
                        if (_stmt.isNull(_cursorIndexOfMaterialCode)) {
                            _item.materialCode = null;
                        } else {
                            _item.materialCode = _stmt.getText(_cursorIndexOfMaterialCode);
                        }
                        if (_stmt.isNull(_cursorIndexOfMaterialType)) {
                            _item.materialType = null;
                        } else {
                            _item.materialType = _stmt.getText(_cursorIndexOfMaterialType);
                        }
                        // timeSpent, activeTimeSpent, attemptCount and viewCount are read without
                        // null checks and narrowed from long to int.
                        _item.timeSpent = (int)_stmt.getLong(_cursorIndexOfTimeSpent);
                        _item.activeTimeSpent = (int)_stmt.getLong(_cursorIndexOfActiveTimeSpent);
                        _item.attemptCount = (int)_stmt.getLong(_cursorIndexOfAttemptCount);
                        _item.viewCount = (int)_stmt.getLong(_cursorIndexOfViewCount);
                        // stateData is read as raw text; nothing in this method interprets its
                        // contents.
                        if (_stmt.isNull(_cursorIndexOfStateData)) {
                            _item.stateData = null;
                        } else {
                            _item.stateData = _stmt.getText(_cursorIndexOfStateData);
                        }
                        // completionLevel is narrowed to int like the counters above, while
                        // updateDate and entryDate keep full longs.
                        _item.completionLevel = (int)_stmt.getLong(_cursorIndexOfCompletionLevel);
                        _item.updateDate = _stmt.getLong(_cursorIndexOfUpdateDate);
                        _item.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the statement on every exit from this branch.
                    _stmt.close();
                }
            }
            // This is the only branch that does not go through Database. param must be a
            // DateArgumentRunner, which is given QueryHolder.query with sinceDate, and nothing is
            // returned.
            case 0: {
                ((DateArgumentRunner) param).run(QueryHolder.query, sinceDate);
                // Callers of this branch always receive null, so they must not use the result the
                // way the list branches are used.
                return null;
            }
            // Reached for every tableKind outside 0 through 6, so a mistyped kind silently reads
            // usage_table rather than failing.
            default: {
                // Filters on last_date with an inclusive >= comparison.
                final String _sql = "SELECT * FROM usage_table WHERE `last_date`>=?";
                final QueryStatement _stmt = ((Database) param).prepare(_sql);
                try {
                    _stmt.bindLong(1, sinceDate);
                    // Only four columns are resolved here: id, key, count and last_date.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_stmt, "id");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_stmt, "key");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_stmt, "count");
                    final int _cursorIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(_stmt, "last_date");
                    final List<UsageTable> _result = new ArrayList<UsageTable>();
                    while (_stmt.step()) {
                        final UsageTable _item;
                        // UsageTable is constructed with 0, after which id, key, count and
                        // lastDate are all set from the row.
                        _item = new UsageTable(0);
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        if (_stmt.isNull(_cursorIndexOfKey)) {
                            _item.key = null;
                        } else {
                            _item.key = _stmt.getText(_cursorIndexOfKey);
                        }
                        // count is narrowed from long to int, while lastDate stays long.
                        _item.count = (int)_stmt.getLong(_cursorIndexOfCount);
                        _item.lastDate = _stmt.getLong(_cursorIndexOfLastDate);
                        _result.add(_item);
                    }
                    // Empty when nothing matches; the finally block closes the statement after
                    // this return.
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        }
    }

    /**
     * Reads score_table rows whose update_date is at least sinceDate and returns them as a list,
     * empty when nothing matches. It uses the same prepare, bind, resolve, step and close order as
     * the inline branches of invoke, and param must be a Database or the cast throws
     * ClassCastException.
     */
    private final Object readScores(Object db) {
        long since = sinceDate;
        Database connection = (Database) db;
        String sql = "SELECT * FROM score_table WHERE `update_date`>=?";
        // The statement is prepared before the try, so if prepare itself throws there is nothing
        // to close.
        QueryStatement statement = connection.prepare(sql);
        try {
            // Binds the only placeholder, at position 1.
            statement.bindLong(1, since);
            // Seven columns are resolved by name once, so each loop pass reads by integer index
            // only.
            int idIx = CursorUtil.getColumnIndexOrThrow(statement, "id");
            int tagIx = CursorUtil.getColumnIndexOrThrow(statement, "tag");
            int subjectIx = CursorUtil.getColumnIndexOrThrow(statement, "subject");
            int scoreIx = CursorUtil.getColumnIndexOrThrow(statement, "score");
            int percentIx = CursorUtil.getColumnIndexOrThrow(statement, "percent");
            int timeIx = CursorUtil.getColumnIndexOrThrow(statement, "time");
            int updateIx = CursorUtil.getColumnIndexOrThrow(statement, "update_date");

            // A fresh list per call, so callers never share results between invocations.
            ArrayList result = new ArrayList();
            while (statement.step()) {
                // ScoreTable is constructed with 0, and every column-backed field is then
                // overwritten from the current row.
                ScoreTable item = new ScoreTable(0);
                item.id = statement.getLong(idIx);
                // tag and subject are the only null-checked text columns; SQL NULL leaves them
                // null.
                if (statement.isNull(tagIx)) {
                    item.tag = null;
                } else {
                    item.tag = statement.getText(tagIx);
                }
                if (statement.isNull(subjectIx)) {
                    item.subject = null;
                } else {
                    item.subject = statement.getText(subjectIx);
                }
                // score and percent are read as doubles without null checks.
                item.score = statement.getDouble(scoreIx);
                item.percent = statement.getDouble(percentIx);
                // time is narrowed to int, keeping only the low 32 bits, while updateDate below
                // keeps the full long.
                item.time = (int) statement.getLong(timeIx);
                item.updateDate = statement.getLong(updateIx);
                result.add(item);
            }
            // Returned from inside try, so the finally block runs before the caller receives the
            // list.
            return result;
        } finally {
            // Runs whether the loop finishes or a read throws, so the statement is always
            // released.
            statement.close();
        }
    }
}
