/*
 * Runs one prepared SQL statement against a Database given as a plain Object, with the mode byte
 * choosing the work. Every branch prepares, binds the args in order from parameter 1, then either
 * steps once for a write or reads each row into LectureActivityTable or LectureTestTable objects.
 * Each branch closes its statement in finally. Anything thrown, checked or not, goes back out
 * unchanged through sneakyThrow, so invoke needs no throws clause.
 */
package unnamed;

import com.qualera.db.LectureActivityTable;
import com.qualera.db.LectureTestTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one query, its positional arguments and its mode; nothing here changes after construction,
 * so invoke can run the same query again.
 */
public final class LectureQuery implements DbFunction {
    public final byte mode;
    public final String sql;
    /**
     * The element type must suit the mode: Long for mode 0 and unknown modes, String for modes 1
     * and 2. A wrong element type fails with ClassCastException inside the bind loop.
     */
    public final List args;

    /**
     * Stores the list reference as given, without a copy, so later changes to the list show up in
     * the next invoke.
     */
    public LectureQuery(String sql, List args, byte mode) {
        this.mode = mode;
        this.sql = sql;
        this.args = args;
    }

    // Modes 1 and 2 bind string arguments and read rows; the others bind long arguments and run a single step.
    @Override
    public final Object invoke(Object connection) {
        try {
            byte mode = this.mode;
            // SQL parameters are 1-based, and the index advances once per element, null or not, so
            // each list position maps to its own parameter: three elements bind to 1, 2 and 3.
            int index = 1;
            List args = this.args;
            String sql = this.sql;
            switch (mode) {
                case 0: {
                    // The connection must be a Database, or the cast throws ClassCastException,
                    // which the outer catch rethrows unchanged.
                    QueryStatement statement = ((Database) connection).prepare(sql);
                    try {
                        // A null list still binds NULL to parameter 1, so the statement runs with
                        // one null parameter rather than with none bound.
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            // Null elements go to bindNull, because passing a null Long to
                            // bindLong would fail when it is unboxed.
                            for (Long value : (List<Long>) args) {
                                if (value == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindLong(index, value);
                                }
                                index++;
                            }
                        }
                        // The step result is ignored; this mode expects no rows and returns null.
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when a bind or the step
                        // throws.
                        statement.close();
                    }
                    return null;
                }
                case 1: {
                    QueryStatement statement = ((Database) connection).prepare(sql);
                    List<LectureActivityTable> _result;
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            for (String value : (List<String>) args) {
                                if (value == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, value);
                                }
                                index++;
                            }
                        }

                        // Every column index is looked up by name once, before any row is read; a
                        // missing column throws here, and the column order in the SQL does not
                        // matter.
                        final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        final int _columnIndexOfSubject = CursorUtil.getColumnIndexOrThrow(statement, "subject");
                        final int _columnIndexOfMaterialCode = CursorUtil.getColumnIndexOrThrow(statement, "material_code");
                        final int _columnIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(statement, "material_type");
                        final int _columnIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(statement, "time_spent");
                        final int _columnIndexOfActiveTimeSpent = CursorUtil.getColumnIndexOrThrow(statement, "active_time_spent");
                        final int _columnIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(statement, "attempt_count");
                        final int _columnIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(statement, "view_count");
                        final int _columnIndexOfStateData = CursorUtil.getColumnIndexOrThrow(statement, "state_data");
                        final int _columnIndexOfCompletionLevel = CursorUtil.getColumnIndexOrThrow(statement, "completion_level");
                        final int _columnIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(statement, "update_date");
                        final int _columnIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(statement, "entry_date");
                        _result = new ArrayList<>();

                        // Each true step is one row, so an empty result gives an empty list, never
                        // null.
                        while (statement.step()) {
                            final LectureActivityTable _item;
                            _item = new LectureActivityTable();

                            _item.id = statement.getLong(_columnIndexOfId);
                            // Text columns check isNull first so that SQL NULL is stored as a Java
                            // null.
                            if (statement.isNull(_columnIndexOfSubject)) {
                                _item.subject = null;
                            } else {
                                _item.subject = statement.getText(_columnIndexOfSubject);
                            }
                            if (statement.isNull(_columnIndexOfMaterialCode)) {
                                _item.materialCode = null;
                            } else {
                                _item.materialCode = statement.getText(_columnIndexOfMaterialCode);
                            }
                            if (statement.isNull(_columnIndexOfMaterialType)) {
                                _item.materialType = null;
                            } else {
                                _item.materialType = statement.getText(_columnIndexOfMaterialType);
                            }
                            // Whole-number columns are read as long and narrowed by an int cast,
                            // which keeps only the low 32 bits: 4294967297 (2^32 + 1) becomes 1.
                            // These columns are read without an isNull check.
                            _item.timeSpent = (int) (statement.getLong(_columnIndexOfTimeSpent));
                            _item.activeTimeSpent = (int) (statement.getLong(_columnIndexOfActiveTimeSpent));
                            _item.attemptCount = (int) (statement.getLong(_columnIndexOfAttemptCount));
                            _item.viewCount = (int) (statement.getLong(_columnIndexOfViewCount));
                            if (statement.isNull(_columnIndexOfStateData)) {
                                _item.stateData = null;
                            } else {
                                _item.stateData = statement.getText(_columnIndexOfStateData);
                            }
                            _item.completionLevel = (int) (statement.getLong(_columnIndexOfCompletionLevel));
                            // Dates stay long with no narrowing.
                            _item.updateDate = statement.getLong(_columnIndexOfUpdateDate);
                            _item.entryDate = statement.getLong(_columnIndexOfEntryDate);
                            _result.add(_item);
                        }
                    } finally {
                        statement.close();
                    }
                    // The list is complete before the statement closes, so it stays valid once the
                    // statement is released.
                    return _result;
                }
                // Same binding and reading pattern as mode 1, but for the test table's columns.
                case 2: {
                    QueryStatement statement = ((Database) connection).prepare(sql);
                    List<LectureTestTable> _result;
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            for (String value : (List<String>) args) {
                                if (value == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindText(index, value);
                                }
                                index++;
                            }
                        }
                        // Lookups again happen once before the loop, and a name missing from the
                        // result throws before any row is read.
                        final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        final int _columnIndexOfMaterialCode = CursorUtil.getColumnIndexOrThrow(statement, "material_code");
                        final int _columnIndexOfFirstScore = CursorUtil.getColumnIndexOrThrow(statement, "first_score");
                        final int _columnIndexOfBestScore = CursorUtil.getColumnIndexOrThrow(statement, "best_score");
                        final int _columnIndexOfAttemptCount = CursorUtil.getColumnIndexOrThrow(statement, "attempt_count");
                        final int _columnIndexOfBestAttemptNumber = CursorUtil.getColumnIndexOrThrow(statement, "best_attempt_number");
                        final int _columnIndexOfFirstResult = CursorUtil.getColumnIndexOrThrow(statement, "first_result");
                        final int _columnIndexOfBestResult = CursorUtil.getColumnIndexOrThrow(statement, "best_result");
                        final int _columnIndexOfFirstTimeSpent = CursorUtil.getColumnIndexOrThrow(statement, "first_time_spent");
                        final int _columnIndexOfBestTimeSpent = CursorUtil.getColumnIndexOrThrow(statement, "best_time_spent");
                        final int _columnIndexOfFirstDate = CursorUtil.getColumnIndexOrThrow(statement, "first_date");
                        final int _columnIndexOfBestDate = CursorUtil.getColumnIndexOrThrow(statement, "best_date");
                        final int _columnIndexOfLastDate = CursorUtil.getColumnIndexOrThrow(statement, "last_date");
                        final int _columnIndexOfEntryDate = CursorUtil.getColumnIndexOrThrow(statement, "entry_date");
                        _result = new ArrayList<>();

                        while (statement.step()) {
                            final LectureTestTable _item;
                            _item = new LectureTestTable();
                            _item.id = statement.getLong(_columnIndexOfId);
                            if (statement.isNull(_columnIndexOfMaterialCode)) {
                                _item.materialCode = null;
                            } else {
                                _item.materialCode = statement.getText(_columnIndexOfMaterialCode);
                            }
                            // Scores, counts and times narrow from long to int exactly as in mode
                            // 1.
                            _item.firstScore = (int) (statement.getLong(_columnIndexOfFirstScore));
                            _item.bestScore = (int) (statement.getLong(_columnIndexOfBestScore));
                            _item.attemptCount = (int) (statement.getLong(_columnIndexOfAttemptCount));
                            _item.bestAttemptNumber = (int) (statement.getLong(_columnIndexOfBestAttemptNumber));
                            // Only the two result columns and the material code allow null here;
                            // every other column is read directly.
                            if (statement.isNull(_columnIndexOfFirstResult)) {
                                _item.firstResult = null;
                            } else {
                                _item.firstResult = statement.getText(_columnIndexOfFirstResult);
                            }
                            if (statement.isNull(_columnIndexOfBestResult)) {
                                _item.bestResult = null;
                            } else {
                                _item.bestResult = statement.getText(_columnIndexOfBestResult);
                            }
                            _item.firstTimeSpent = (int) (statement.getLong(_columnIndexOfFirstTimeSpent));
                            _item.bestTimeSpent = (int) (statement.getLong(_columnIndexOfBestTimeSpent));
                            // The four date columns keep their full long values.
                            _item.firstDate = statement.getLong(_columnIndexOfFirstDate);
                            _item.bestDate = statement.getLong(_columnIndexOfBestDate);
                            _item.lastDate = statement.getLong(_columnIndexOfLastDate);
                            _item.entryDate = statement.getLong(_columnIndexOfEntryDate);
                            _result.add(_item);
                        }
                    } finally {
                        statement.close();
                    }
                    return _result;
                }
                // Any mode other than 0, 1 or 2 lands here and does exactly what mode 0 does.
                default: {
                    QueryStatement statement = ((Database) connection).prepare(sql);
                    try {
                        if (args == null) {
                            statement.bindNull(1);
                        } else {
                            for (Long value : (List<Long>) args) {
                                if (value == null) {
                                    statement.bindNull(index);
                                } else {
                                    statement.bindLong(index, value);
                                }
                                index++;
                            }
                        }
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            // The original throwable leaves unwrapped, so callers see its real type, for example a
            // checked exception raised during prepare or step.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the throwable leaves as
        // its real type; the RuntimeException return type only lets callers write throw
        // sneakyThrow(th).
        throw (T) th;
    }
}
