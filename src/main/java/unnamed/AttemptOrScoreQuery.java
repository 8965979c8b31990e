/*
 * Runs one of two parameterized SQL reads against the Database passed to invoke, picked by the
 * type byte fixed at construction. Type 0 selects every question_attempt_table row whose
 * content_name and subject match primaryKey and subject, maps each row into a QuestionAttemptTable
 * and returns the list. Any other type reads at most one score_table row matched on tag and
 * subject and returns a ScoreTable, or null if none matches. Both paths resolve column indexes by
 * name before stepping and close the statement in a finally block, on return or on exception.
 */
package unnamed;

import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ScoreTable;

import java.util.ArrayList;
import java.util.List;

public final class AttemptOrScoreQuery implements DbFunction {
    /**
     * Selects the query: 0 reads attempt rows, and every other value, such as 1 or -1, reads a
     * score row.
     */
    public final byte type;
    /**
     * primaryKey binds to content_name for type 0 and to tag otherwise; subject binds to the
     * subject column in both queries.
     */
    public final String primaryKey, subject;

    public AttemptOrScoreQuery(String primaryKey, String subject, byte type) {
        this.type = type;
        this.primaryKey = primaryKey;
        this.subject = subject;
    }

    /**
     * The argument must be a Database; any other object fails the cast.
     */
    @Override public final Object invoke(Object object) {
        switch (type) {
            case 0:
                // Placeholders are 1-based: index 1 is the key column and index 2 is subject. A
                // null argument binds SQL NULL, and since `= NULL` is never true in SQL, such a
                // call matches no rows.
                final QueryStatement _sql = ((Database)object).prepare("SELECT * FROM question_attempt_table WHERE `content_name`=? AND `subject`=?"); try {
                    if (primaryKey == null) _sql.bindNull(1); else _sql.bindText(1, primaryKey);
                    if (subject == null) _sql.bindNull(2); else _sql.bindText(2, subject);

                    // Column positions are looked up once by name, before the first step, so each
                    // row is then read by position and the mapping does not depend on the table's
                    // column order.
                    final int
                            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_sql, "id"),
                            _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_sql, "code"),
                            _cursorIndexOfContentName = CursorUtil.getColumnIndexOrThrow(_sql, "content_name"),
                            _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_sql, "exam_type"),
                            _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_sql, "subject"),
                            _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_sql, "season"),
                            _cursorIndexOfQuestionNumber = CursorUtil.getColumnIndexOrThrow(_sql, "question_number"),
                            _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_sql, "topic"),
                            _cursorIndexOfDifficultyLevel = CursorUtil.getColumnIndexOrThrow(_sql, "difficulty_level"),
                            _cursorIndexOfFirstAnswer = CursorUtil.getColumnIndexOrThrow(_sql, "first_answer"),
                            _cursorIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(_sql, "attempt_count"),
                            _cursorIndexOfPassFirstAttempt = CursorUtil.getColumnIndexOrThrow(_sql, "pass_first_attempt"),
                            _cursorIndexOfPassCount = CursorUtil.getColumnIndexOrThrow(_sql, "pass_count"),
                            _cursorIndexOfFirstTime = CursorUtil.getColumnIndexOrThrow(_sql, "first_time"),
                            _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_sql, "total_time"),
                            _cursorIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(_sql, "entry_date"),
                            _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_sql, "update_date");

                    // When nothing matches, the loop body never runs and an empty list is
                    // returned, never null.
                    final List<QuestionAttemptTable> _result = new ArrayList<>();
                    while (_sql.step()) { final QuestionAttemptTable _item; {
                        _item = new QuestionAttemptTable();
                        // Integer columns are read as long without a null check and narrowed to
                        // int, so a stored value above 2147483647 wraps to a negative int.
                        _item.Id = (int)_sql.getLong(_cursorIndexOfId);
                        // Text columns are checked with isNull first, so a SQL NULL becomes a Java
                        // null instead of going through getText.
                        if (_sql.isNull(_cursorIndexOfCode)) _item.Code = null; else _item.Code = _sql.getText(_cursorIndexOfCode);
                        if (_sql.isNull(_cursorIndexOfContentName)) _item.ContentName = null; else _item.ContentName = _sql.getText(_cursorIndexOfContentName);
                        if (_sql.isNull(_cursorIndexOfExamType)) _item.ExamType = null; else _item.ExamType = _sql.getText(_cursorIndexOfExamType);
                        if (_sql.isNull(_cursorIndexOfSubject)) _item.Subject = null; else _item.Subject = _sql.getText(_cursorIndexOfSubject);
                        if (_sql.isNull(_cursorIndexOfSeason)) _item.Season = null; else _item.Season = _sql.getText(_cursorIndexOfSeason);
                        if (_sql.isNull(_cursorIndexOfQuestionNumber)) _item.QuestionNumber = null; else _item.QuestionNumber = _sql.getText(_cursorIndexOfQuestionNumber);
                        if (_sql.isNull(_cursorIndexOfTopic)) _item.Topic = null; else _item.Topic = _sql.getText(_cursorIndexOfTopic);
                        _item.DifficultyLevel = (int)_sql.getLong(_cursorIndexOfDifficultyLevel);
                        if (_sql.isNull(_cursorIndexOfFirstAnswer)) _item.FirstAnswer = null; else _item.FirstAnswer = _sql.getText(_cursorIndexOfFirstAnswer);
                        _item.AttemptCount = (int)_sql.getLong(_cursorIndexOfAttemptCount);
                        _item.PassFirstAttempt = (int)_sql.getLong(_cursorIndexOfPassFirstAttempt);
                        _item.PassCount = (int)_sql.getLong(_cursorIndexOfPassCount);
                        _item.FirstTime = (int)_sql.getLong(_cursorIndexOfFirstTime);
                        _item.TotalTime = (int)_sql.getLong(_cursorIndexOfTotalTime);
                        // The two date columns keep the full long value and are not narrowed like
                        // the counts above.
                        _item.EntryDate = _sql.getLong(_cursorIndexOfEntryDate);
                        _item.UpdateDate = _sql.getLong(_cursorIndexOfUpdateDate);
                    } _result.add(_item); }
                    return _result;
                } finally { _sql.close(); }

            default:
                // LIMIT 1 together with a single step call means at most one row is ever read,
                // even if several share the tag and subject.
                final QueryStatement _sql2 = ((Database)object).prepare("SELECT * FROM score_table WHERE `tag`=? AND `subject`=? LIMIT 1"); try {
                    if (primaryKey == null) _sql2.bindNull(1); else  _sql2.bindText(1, primaryKey);
                    if (subject == null) _sql2.bindNull(2); else  _sql2.bindText(2, subject);

                    final int
                            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_sql2, "id"),
                            _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_sql2, "tag"),
                            _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_sql2, "subject"),
                            _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_sql2, "score"),
                            _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_sql2, "percent"),
                            _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_sql2, "time"),
                            _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_sql2, "update_date");

                    final ScoreTable _result;
                    if (_sql2.step()) {
                        // Every field set below replaces whatever the constructor argument put
                        // there.
                        _result = new ScoreTable(0);
                        _result.id = _sql2.getLong(_cursorIndexOfId);
                        if (_sql2.isNull(_cursorIndexOfTag)) _result.tag = null; else _result.tag = _sql2.getText(_cursorIndexOfTag);
                        if (_sql2.isNull(_cursorIndexOfSubject)) _result.subject = null; else _result.subject = _sql2.getText(_cursorIndexOfSubject);
                        // score and percent are read as doubles; time is read as long and narrowed
                        // to int.
                        _result.score = _sql2.getDouble(_cursorIndexOfScore);
                        _result.percent = _sql2.getDouble(_cursorIndexOfPercent);
                        _result.time = (int)_sql2.getLong(_cursorIndexOfTime);
                        _result.updateDate = _sql2.getLong(_cursorIndexOfUpdateDate);
                    } else _result = null;
                    return _result;
                } finally { _sql2.close(); }
        }
    }
}
