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
 * Reads the rows of one table chosen by tableKind and keeps only rows whose date column is at or
 * after sinceDate. Each branch casts param to the type it needs. The caller must pass the type
 * that matches tableKind, or a ClassCastException follows.
 */
public final class TableReader implements DbFunction {
    public final byte tableKind;
    public final long sinceDate;

    /**
     * The argument order is (sinceDate, tableKind), the reverse of the field order. A long
     * argument does not narrow to byte implicitly, so swapping the two will not compile without a
     * cast.
     */
    public TableReader(long sinceDate, byte tableKind) {
        this.tableKind = tableKind;
        this.sinceDate = sinceDate;
    }

    /**
     * The list branches never return null and return an empty list when no row matches. Branch 5
     * returns one row or null, and branch 0 always returns null.
     */
    @Override public final Object execute(Object param) {
        // tableKind is a byte, so every value outside 0..6, including negatives, falls through to
        // default and reads usage_table.
        switch (tableKind) {
            case 6: {
                return readScores(param);
            }
            // This is the only branch that returns a single object instead of a list. Here
            // sinceDate is matched against id, not a date column, and LIMIT 1 keeps at most one
            // row.
            case 5: {
                final String _sql = "SELECT * FROM result_table WHERE `id`=? LIMIT 1";
                final px1 _stmt = ((jx1) param).U(_sql);
                try {
                    _stmt.c(1, sinceDate);
                    // Each position is fetched by column name before any row is read. This keeps
                    // SELECT * correct if the table's column order changes, and no name is looked
                    // up once per row.
                    final int _cursorIndexOfId = a91.z(_stmt, "id");
                    final int _cursorIndexOfContentName = a91.z(_stmt, "content_name");
                    final int _cursorIndexOfExamType = a91.z(_stmt, "exam_type");
                    final int _cursorIndexOfTotalScore = a91.z(_stmt, "total_score");
                    final int _cursorIndexOfTotalTimeSpent = a91.z(_stmt, "total_time_spent");
                    final int _cursorIndexOfTimeProvided = a91.z(_stmt, "time_provided");
                    final int _cursorIndexOfTotalMark = a91.z(_stmt, "total_mark");
                    final int _cursorIndexOfTotalAttempted = a91.z(_stmt, "total_attempted");
                    final int _cursorIndexOfExamMode = a91.z(_stmt, "exam_mode");
                    final int _cursorIndexOfSubjects = a91.z(_stmt, "subjects");
                    final int _cursorIndexOfScores = a91.z(_stmt, "scores");
                    final int _cursorIndexOfMarks = a91.z(_stmt, "marks");
                    final int _cursorIndexOfTimeSpents = a91.z(_stmt, "time_spents");
                    final int _cursorIndexOfNumberQuestions = a91.z(_stmt, "number_questions");
                    final int _cursorIndexOfData = a91.z(_stmt, "data");
                    final int _cursorIndexOfEntryDate = a91.z(_stmt, "entry_date");
                    final ResultTable _result;
                    // When no row has this id, the method returns null rather than an empty
                    // ResultTable.
                    if (_stmt.Q()) {
                        _result = new ResultTable();
                        _result.id = _stmt.getLong(_cursorIndexOfId);
                        // Text columns are checked for SQL NULL and kept as Java null. Numeric
                        // columns are read without that check.
                        if (_stmt.isNull(_cursorIndexOfContentName)) {
                            _result.contentName = null;
                        } else {
                            _result.contentName = _stmt.H(_cursorIndexOfContentName);
                        }
                        if (_stmt.isNull(_cursorIndexOfExamType)) {
                            _result.examType = null;
                        } else {
                            _result.examType = _stmt.H(_cursorIndexOfExamType);
                        }
                        _result.totalScore = _stmt.getDouble(_cursorIndexOfTotalScore);
                        // The narrowing cast keeps only the low 32 bits. A stored 4294967301 (2^32
                        // + 5) becomes 5, and 2147483648 becomes -2147483648.
                        _result.totalTimeSpent = (int)_stmt.getLong(_cursorIndexOfTotalTimeSpent);
                        _result.timeProvided = (int)_stmt.getLong(_cursorIndexOfTimeProvided);
                        _result.totalMark = _stmt.getDouble(_cursorIndexOfTotalMark);
                        _result.totalAttempted = (int)_stmt.getLong(_cursorIndexOfTotalAttempted);
                        if (_stmt.isNull(_cursorIndexOfExamMode)) {
                            _result.examMode = null;
                        } else {
                            _result.examMode = _stmt.H(_cursorIndexOfExamMode);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubjects)) {
                            _result.subjects = null;
                        } else {
                            _result.subjects = _stmt.H(_cursorIndexOfSubjects);
                        }
                        if (_stmt.isNull(_cursorIndexOfScores)) {
                            _result.scores = null;
                        } else {
                            _result.scores = _stmt.H(_cursorIndexOfScores);
                        }
                        if (_stmt.isNull(_cursorIndexOfMarks)) {
                            _result.marks = null;
                        } else {
                            _result.marks = _stmt.H(_cursorIndexOfMarks);
                        }
                        if (_stmt.isNull(_cursorIndexOfTimeSpents)) {
                            _result.timeSpents = null;
                        } else {
                            _result.timeSpents = _stmt.H(_cursorIndexOfTimeSpents);
                        }
                        if (_stmt.isNull(_cursorIndexOfNumberQuestions)) {
                            _result.numberQuestions = null;
                        } else {
                            _result.numberQuestions = _stmt.H(_cursorIndexOfNumberQuestions);
                        }
                        if (_stmt.isNull(_cursorIndexOfData)) {
                            _result.data = null;
                        } else {
                            _result.data = _stmt.H(_cursorIndexOfData);
                        }
                        // entryDate is read as a long with no narrowing, unlike the int counters
                        // above.
                        _result.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 4: {
                // The >= test includes rows stamped exactly at sinceDate. A later call with the
                // same sinceDate returns those rows again.
                final String _sql = "SELECT * FROM result_table WHERE entry_date>=?";
                final px1 _stmt = ((jx1) param).U(_sql);
                try {
                    _stmt.c(1, sinceDate);
                    final int _cursorIndexOfId = a91.z(_stmt, "id");
                    final int _cursorIndexOfContentName = a91.z(_stmt, "content_name");
                    final int _cursorIndexOfExamType = a91.z(_stmt, "exam_type");
                    final int _cursorIndexOfTotalScore = a91.z(_stmt, "total_score");
                    final int _cursorIndexOfTotalTimeSpent = a91.z(_stmt, "total_time_spent");
                    final int _cursorIndexOfTimeProvided = a91.z(_stmt, "time_provided");
                    final int _cursorIndexOfTotalMark = a91.z(_stmt, "total_mark");
                    final int _cursorIndexOfTotalAttempted = a91.z(_stmt, "total_attempted");
                    final int _cursorIndexOfExamMode = a91.z(_stmt, "exam_mode");
                    final int _cursorIndexOfSubjects = a91.z(_stmt, "subjects");
                    final int _cursorIndexOfScores = a91.z(_stmt, "scores");
                    final int _cursorIndexOfMarks = a91.z(_stmt, "marks");
                    final int _cursorIndexOfTimeSpents = a91.z(_stmt, "time_spents");
                    final int _cursorIndexOfNumberQuestions = a91.z(_stmt, "number_questions");
                    final int _cursorIndexOfData = a91.z(_stmt, "data");
                    final int _cursorIndexOfEntryDate = a91.z(_stmt, "entry_date");
                    final List<ResultTable> _result = new ArrayList<ResultTable>();
                    // Rows are added in the order the query yields them. With no ORDER BY, the SQL
                    // does not fix that order.
                    while (_stmt.Q()) {
                        final ResultTable _item;
                        _item = new ResultTable();
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        if (_stmt.isNull(_cursorIndexOfContentName)) {
                            _item.contentName = null;
                        } else {
                            _item.contentName = _stmt.H(_cursorIndexOfContentName);
                        }
                        if (_stmt.isNull(_cursorIndexOfExamType)) {
                            _item.examType = null;
                        } else {
                            _item.examType = _stmt.H(_cursorIndexOfExamType);
                        }
                        // Scores and marks are kept as doubles, while time and attempt counts are
                        // narrowed to int.
                        _item.totalScore = _stmt.getDouble(_cursorIndexOfTotalScore);
                        _item.totalTimeSpent = (int)_stmt.getLong(_cursorIndexOfTotalTimeSpent);
                        _item.timeProvided = (int)_stmt.getLong(_cursorIndexOfTimeProvided);
                        _item.totalMark = _stmt.getDouble(_cursorIndexOfTotalMark);
                        _item.totalAttempted = (int)_stmt.getLong(_cursorIndexOfTotalAttempted);
                        if (_stmt.isNull(_cursorIndexOfExamMode)) {
                            _item.examMode = null;
                        } else {
                            _item.examMode = _stmt.H(_cursorIndexOfExamMode);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubjects)) {
                            _item.subjects = null;
                        } else {
                            _item.subjects = _stmt.H(_cursorIndexOfSubjects);
                        }
                        if (_stmt.isNull(_cursorIndexOfScores)) {
                            _item.scores = null;
                        } else {
                            _item.scores = _stmt.H(_cursorIndexOfScores);
                        }
                        if (_stmt.isNull(_cursorIndexOfMarks)) {
                            _item.marks = null;
                        } else {
                            _item.marks = _stmt.H(_cursorIndexOfMarks);
                        }
                        if (_stmt.isNull(_cursorIndexOfTimeSpents)) {
                            _item.timeSpents = null;
                        } else {
                            _item.timeSpents = _stmt.H(_cursorIndexOfTimeSpents);
                        }
                        if (_stmt.isNull(_cursorIndexOfNumberQuestions)) {
                            _item.numberQuestions = null;
                        } else {
                            _item.numberQuestions = _stmt.H(_cursorIndexOfNumberQuestions);
                        }
                        if (_stmt.isNull(_cursorIndexOfData)) {
                            _item.data = null;
                        } else {
                            _item.data = _stmt.H(_cursorIndexOfData);
                        }
                        _item.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 3: {
                // This branch filters on update_date rather than entry_date, so rows created
                // earlier but changed since sinceDate are included.
                final String _sql = "SELECT * FROM question_attempt_table WHERE `update_date`>=?";
                final px1 _stmt = ((jx1) param).U(_sql);
                try {
                    _stmt.c(1, sinceDate);
                    final int _cursorIndexOfId = a91.z(_stmt, "id");
                    final int _cursorIndexOfCode = a91.z(_stmt, "code");
                    final int _cursorIndexOfContentName = a91.z(_stmt, "content_name");
                    final int _cursorIndexOfExamType = a91.z(_stmt, "exam_type");
                    final int _cursorIndexOfSubject = a91.z(_stmt, "subject");
                    final int _cursorIndexOfSeason = a91.z(_stmt, "season");
                    final int _cursorIndexOfQuestionNumber = a91.z(_stmt, "question_number");
                    final int _cursorIndexOfTopic = a91.z(_stmt, "topic");
                    final int _cursorIndexOfDifficultyLevel = a91.z(_stmt, "difficulty_level");
                    final int _cursorIndexOfFirstAnswer = a91.z(_stmt, "first_answer");
                    final int _cursorIndexOfAttemptCount = a91.z(_stmt, "attempt_count");
                    final int _cursorIndexOfPassFirstAttempt = a91.z(_stmt, "pass_first_attempt");
                    final int _cursorIndexOfPassCount = a91.z(_stmt, "pass_count");
                    final int _cursorIndexOfFirstTime = a91.z(_stmt, "first_time");
                    final int _cursorIndexOfTotalTime = a91.z(_stmt, "total_time");
                    final int _cursorIndexOfEntryDate = a91.z(_stmt, "entry_date");
                    final int _cursorIndexOfUpdateDate = a91.z(_stmt, "update_date");
                    final List<QuestionAttemptTable> _result = new ArrayList<QuestionAttemptTable>();
                    while (_stmt.Q()) {
                        final QuestionAttemptTable _item;
                        _item = new QuestionAttemptTable();
                        // Id is narrowed to int here, unlike the long ids of the other tables. An
                        // id above 2147483647 would wrap negative.
                        _item.Id = (int)_stmt.getLong(_cursorIndexOfId);
                        if (_stmt.isNull(_cursorIndexOfCode)) {
                            _item.Code = null;
                        } else {
                            _item.Code = _stmt.H(_cursorIndexOfCode);
                        }
                        if (_stmt.isNull(_cursorIndexOfContentName)) {
                            _item.ContentName = null;
                        } else {
                            _item.ContentName = _stmt.H(_cursorIndexOfContentName);
                        }
                        if (_stmt.isNull(_cursorIndexOfExamType)) {
                            _item.ExamType = null;
                        } else {
                            _item.ExamType = _stmt.H(_cursorIndexOfExamType);
                        }
                        if (_stmt.isNull(_cursorIndexOfSubject)) {
                            _item.Subject = null;
                        } else {
                            _item.Subject = _stmt.H(_cursorIndexOfSubject);
                        }
                        if (_stmt.isNull(_cursorIndexOfSeason)) {
                            _item.Season = null;
                        } else {
                            _item.Season = _stmt.H(_cursorIndexOfSeason);
                        }
                        if (_stmt.isNull(_cursorIndexOfQuestionNumber)) {
                            _item.QuestionNumber = null;
                        } else {
                            _item.QuestionNumber = _stmt.H(_cursorIndexOfQuestionNumber);
                        }
                        if (_stmt.isNull(_cursorIndexOfTopic)) {
                            _item.Topic = null;
                        } else {
                            _item.Topic = _stmt.H(_cursorIndexOfTopic);
                        }
                        // DifficultyLevel and the counters below have no null check. They are
                        // always assigned a number, even for rows where the text fields are null.
                        _item.DifficultyLevel = (int)_stmt.getLong(_cursorIndexOfDifficultyLevel);
                        if (_stmt.isNull(_cursorIndexOfFirstAnswer)) {
                            _item.FirstAnswer = null;
                        } else {
                            _item.FirstAnswer = _stmt.H(_cursorIndexOfFirstAnswer);
                        }
                        _item.AttemptCount = (int)_stmt.getLong(_cursorIndexOfAttemptCount);
                        _item.PassFirstAttempt = (int)_stmt.getLong(_cursorIndexOfPassFirstAttempt);
                        _item.PassCount = (int)_stmt.getLong(_cursorIndexOfPassCount);
                        _item.FirstTime = (int)_stmt.getLong(_cursorIndexOfFirstTime);
                        _item.TotalTime = (int)_stmt.getLong(_cursorIndexOfTotalTime);
                        _item.EntryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        _item.UpdateDate = _stmt.getLong(_cursorIndexOfUpdateDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 2: {
                // This branch filters on last_date, so a lecture test is returned when its latest
                // activity falls at or after sinceDate.
                final String _sql = "SELECT * FROM lecture_test_table WHERE last_date>=?";
                final px1 _stmt = ((jx1) param).U(_sql);
                try {
                    _stmt.c(1, sinceDate);
                    final int _cursorIndexOfId = a91.z(_stmt, "id");
                    final int _cursorIndexOfMaterialCode = a91.z(_stmt, "material_code");
                    final int _cursorIndexOfFirstScore = a91.z(_stmt, "first_score");
                    final int _cursorIndexOfBestScore = a91.z(_stmt, "best_score");
                    final int _cursorIndexOfAttemptCount = a91.z(_stmt, "attempt_count");
                    final int _cursorIndexOfBestAttemptNumber = a91.z(_stmt, "best_attempt_number");
                    final int _cursorIndexOfFirstResult = a91.z(_stmt, "first_result");
                    final int _cursorIndexOfBestResult = a91.z(_stmt, "best_result");
                    final int _cursorIndexOfFirstTimeSpent = a91.z(_stmt, "first_time_spent");
                    final int _cursorIndexOfBestTimeSpent = a91.z(_stmt, "best_time_spent");
                    final int _cursorIndexOfFirstDate = a91.z(_stmt, "first_date");
                    final int _cursorIndexOfBestDate = a91.z(_stmt, "best_date");
                    final int _cursorIndexOfLastDate = a91.z(_stmt, "last_date");
                    final int _cursorIndexOfEntryDate = a91.z(_stmt, "entry_date");
                    final List<LectureTestTable> _result = new ArrayList<LectureTestTable>();
                    while (_stmt.Q()) {
                        final LectureTestTable _item;
                        _item = new LectureTestTable();
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        if (_stmt.isNull(_cursorIndexOfMaterialCode)) {
                            _item.materialCode = null;
                        } else {
                            _item.materialCode = _stmt.H(_cursorIndexOfMaterialCode);
                        }
                        // Scores, attempt numbers and time spent are narrowed to int. The four
                        // date columns stay long.
                        _item.firstScore = (int)_stmt.getLong(_cursorIndexOfFirstScore);
                        _item.bestScore = (int)_stmt.getLong(_cursorIndexOfBestScore);
                        _item.attemptCount = (int)_stmt.getLong(_cursorIndexOfAttemptCount);
                        _item.bestAttemptNumber = (int)_stmt.getLong(_cursorIndexOfBestAttemptNumber);
                        if (_stmt.isNull(_cursorIndexOfFirstResult)) {
                            _item.firstResult = null;
                        } else {
                            _item.firstResult = _stmt.H(_cursorIndexOfFirstResult);
                        }
                        if (_stmt.isNull(_cursorIndexOfBestResult)) {
                            _item.bestResult = null;
                        } else {
                            _item.bestResult = _stmt.H(_cursorIndexOfBestResult);
                        }
                        _item.firstTimeSpent = (int)_stmt.getLong(_cursorIndexOfFirstTimeSpent);
                        _item.bestTimeSpent = (int)_stmt.getLong(_cursorIndexOfBestTimeSpent);
                        _item.firstDate = _stmt.getLong(_cursorIndexOfFirstDate);
                        _item.bestDate = _stmt.getLong(_cursorIndexOfBestDate);
                        _item.lastDate = _stmt.getLong(_cursorIndexOfLastDate);
                        _item.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                // This branch filters on update_date, the same rule used for question attempts.
                final String _sql = "SELECT * FROM lecture_activity_table WHERE update_date>=?";
                final px1 _stmt = ((jx1) param).U(_sql);
                try {
                    _stmt.c(1, sinceDate);
                    final int _cursorIndexOfId = a91.z(_stmt, "id");
                    final int _cursorIndexOfSubject = a91.z(_stmt, "subject");
                    final int _cursorIndexOfMaterialCode = a91.z(_stmt, "material_code");
                    final int _cursorIndexOfMaterialType = a91.z(_stmt, "material_type");
                    final int _cursorIndexOfTimeSpent = a91.z(_stmt, "time_spent");
                    final int _cursorIndexOfActiveTimeSpent = a91.z(_stmt, "active_time_spent");
                    final int _cursorIndexOfAttemptCount = a91.z(_stmt, "attempt_count");
                    final int _cursorIndexOfViewCount = a91.z(_stmt, "view_count");
                    final int _cursorIndexOfStateData = a91.z(_stmt, "state_data");
                    final int _cursorIndexOfCompletionLevel = a91.z(_stmt, "completion_level");
                    final int _cursorIndexOfUpdateDate = a91.z(_stmt, "update_date");
                    final int _cursorIndexOfEntryDate = a91.z(_stmt, "entry_date");
                    final List<LectureActivityTable> _result = new ArrayList<LectureActivityTable>();
                    while (_stmt.Q()) {
                        final LectureActivityTable _item;
                        _item = new LectureActivityTable();
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        if (_stmt.isNull(_cursorIndexOfSubject)) {
                            _item.subject = null;
                        } else {
                            _item.subject = _stmt.H(_cursorIndexOfSubject);
                        }
                        if (_stmt.isNull(_cursorIndexOfMaterialCode)) {
                            _item.materialCode = null;
                        } else {
                            _item.materialCode = _stmt.H(_cursorIndexOfMaterialCode);
                        }
                        if (_stmt.isNull(_cursorIndexOfMaterialType)) {
                            _item.materialType = null;
                        } else {
                            _item.materialType = _stmt.H(_cursorIndexOfMaterialType);
                        }
                        // Time and count fields are narrowed to int. stateData keeps SQL NULL as
                        // Java null.
                        _item.timeSpent = (int)_stmt.getLong(_cursorIndexOfTimeSpent);
                        _item.activeTimeSpent = (int)_stmt.getLong(_cursorIndexOfActiveTimeSpent);
                        _item.attemptCount = (int)_stmt.getLong(_cursorIndexOfAttemptCount);
                        _item.viewCount = (int)_stmt.getLong(_cursorIndexOfViewCount);
                        if (_stmt.isNull(_cursorIndexOfStateData)) {
                            _item.stateData = null;
                        } else {
                            _item.stateData = _stmt.H(_cursorIndexOfStateData);
                        }
                        _item.completionLevel = (int)_stmt.getLong(_cursorIndexOfCompletionLevel);
                        _item.updateDate = _stmt.getLong(_cursorIndexOfUpdateDate);
                        _item.entryDate = _stmt.getLong(_cursorIndexOfEntryDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
            // This is the only branch that does not go through jx1. param must be a
            // DateArgumentRunner, which is given QueryHolder.query with sinceDate, and nothing is
            // returned.
            case 0: {
                ((DateArgumentRunner) param).run(QueryHolder.query, sinceDate);
                return null;
            }
            default: {
                // Every kind not listed above lands here and reads usage_table filtered on
                // last_date.
                final String _sql = "SELECT * FROM usage_table WHERE `last_date`>=?";
                final px1 _stmt = ((jx1) param).U(_sql);
                try {
                    _stmt.c(1, sinceDate);
                    final int _cursorIndexOfId = a91.z(_stmt, "id");
                    final int _cursorIndexOfKey = a91.z(_stmt, "key");
                    final int _cursorIndexOfCount = a91.z(_stmt, "count");
                    final int _cursorIndexOfLastDate = a91.z(_stmt, "last_date");
                    final List<UsageTable> _result = new ArrayList<UsageTable>();
                    while (_stmt.Q()) {
                        final UsageTable _item;
                        // The constructor argument 0 is passed, and then every column field is
                        // overwritten from the row.
                        _item = new UsageTable(0);
                        _item.id = _stmt.getLong(_cursorIndexOfId);
                        if (_stmt.isNull(_cursorIndexOfKey)) {
                            _item.key = null;
                        } else {
                            _item.key = _stmt.H(_cursorIndexOfKey);
                        }
                        _item.count = (int)_stmt.getLong(_cursorIndexOfCount);
                        _item.lastDate = _stmt.getLong(_cursorIndexOfLastDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _stmt.close();
                }
            }
        }
    }

    /**
     * This follows the same pattern for score_table, filtered on update_date, and closes the
     * statement in finally on every path.
     */
    private final Object readScores(Object db) {
        long since = sinceDate;
        jx1 connection = (jx1) db;
        String sql = "SELECT * FROM score_table WHERE `update_date`>=?";
        px1 statement = connection.U(sql);
        try {
            statement.c(1, since);
            int idIx = a91.z(statement, "id");
            int tagIx = a91.z(statement, "tag");
            int subjectIx = a91.z(statement, "subject");
            int scoreIx = a91.z(statement, "score");
            int percentIx = a91.z(statement, "percent");
            int timeIx = a91.z(statement, "time");
            int updateIx = a91.z(statement, "update_date");

            // A raw ArrayList is used, so callers receive it as Object and must cast it to a list
            // of ScoreTable themselves.
            ArrayList result = new ArrayList();
            while (statement.Q()) {
                ScoreTable item = new ScoreTable(0);
                item.id = statement.getLong(idIx);
                if (statement.isNull(tagIx)) {
                    item.tag = null;
                } else {
                    item.tag = statement.H(tagIx);
                }
                if (statement.isNull(subjectIx)) {
                    item.subject = null;
                } else {
                    item.subject = statement.H(subjectIx);
                }
                item.score = statement.getDouble(scoreIx);
                item.percent = statement.getDouble(percentIx);
                // time is narrowed to int, so values beyond int range wrap as in the other tables.
                item.time = (int) statement.getLong(timeIx);
                item.updateDate = statement.getLong(updateIx);
                result.add(item);
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
