/*
 * invoke switches on the type byte. Each database branch casts the context to Database, prepares
 * one statement, binds the argument and looks up column indexes by name. It then copies each row
 * it steps through into a new table object and closes the statement in a finally block. LIMIT 1
 * branches return one object or null, list branches return an ArrayList that may be empty, the
 * delete returns null, and type 5 needs a String context instead. execute gives the same result,
 * and a throwable from any branch leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.text.TextUtils;

import com.qualera.db.LectureTestTable;
import com.qualera.db.LiveChatMessageTable;
import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.TutorChatTable;
import com.qualera.db.UsageTable;

import java.util.ArrayList;

/**
 * A single DbFunction whose work is chosen by type. Types 1–4, 7 and the default run lookups, 5
 * joins strings, and 6 deletes. In every SQL case, the argument is the only bound parameter.
 */
public final class QueryExecutor implements DbFunction {
    /**
     * Picks the branch in invoke; it is final, so one instance always runs the same query.
     */
    public final byte type;
    /**
     * Bound as the sole SQL parameter in each database branch, and used as the left-hand string in
     * type 5.
     */
    public final String argument;

    /**
     * Any type outside 1–7 falls through to the usage_table lookup.
     */
    public QueryExecutor(String string, byte type) {
        // Both fields are final, so one instance can be reused for repeated calls on different
        // connections.
        this.type = type;
        this.argument = string;
    }

    /** Runs this executor's query on one item (a connection), as invoke does. */
    public final Object execute(Object item) {
        // The item must be a Database for every type except 5, which needs a String; anything else
        // makes the cast inside invoke throw ClassCastException.
        return invoke(item);
    }

    @Override
    public final Object invoke(Object context) {
        // The try spans the whole switch, so a ClassCastException from a context cast or any
        // statement error also reaches the catch at the end.
        try {
            switch (this.type) {
                case 1:
                    // The context must be a Database here; any other object makes this cast throw
                    // before a statement is prepared.
                    Database connection = (Database) context;
                    // LIMIT 1 caps the result at one row even if several rows share the
                    // material_code, and without an ORDER BY, SQL does not say which row comes
                    // back.
                    QueryStatement statement = connection.prepare("SELECT * FROM lecture_test_table WHERE material_code=? LIMIT 1");
                    try {
                        String s = this.argument;
                        // A null argument is bound as SQL NULL. Under SQL comparison rules
                        // material_code=NULL is never true, so such a lookup finds no row and
                        // yields null.
                        if (s == null) {
                            // Parameter indexes start at 1, matching the single ? in the SQL text.
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, s);
                        }
                        // Indexes are looked up by column name once, before stepping, so the reads
                        // below don't depend on the column order that SELECT * produces.
                        int columnIndex = CursorUtil.getColumnIndex(statement, "id");
                        int columnIndex2 = CursorUtil.getColumnIndex(statement, "material_code");
                        int columnIndex3 = CursorUtil.getColumnIndex(statement, "first_score");
                        int columnIndex4 = CursorUtil.getColumnIndex(statement, "best_score");
                        int columnIndex5 = CursorUtil.getColumnIndex(statement, "attempt_count");
                        int columnIndex6 = CursorUtil.getColumnIndex(statement, "best_attempt_number");
                        int columnIndex7 = CursorUtil.getColumnIndex(statement, "first_result");
                        int columnIndex8 = CursorUtil.getColumnIndex(statement, "best_result");
                        int columnIndex9 = CursorUtil.getColumnIndex(statement, "first_time_spent");
                        int columnIndex10 = CursorUtil.getColumnIndex(statement, "best_time_spent");
                        int columnIndex11 = CursorUtil.getColumnIndex(statement, "first_date");
                        int columnIndex12 = CursorUtil.getColumnIndex(statement, "best_date");
                        int columnIndex13 = CursorUtil.getColumnIndex(statement, "last_date");
                        int columnIndex14 = CursorUtil.getColumnIndex(statement, "entry_date");
                        LectureTestTable lectureTestTable = null;
                        // When step returns false, nothing matched and the result stays
                        // null.
                        if (statement.step()) {
                            LectureTestTable lectureTestTable2 = new LectureTestTable();
                            // Numeric columns are read with getLong and no isNull test; only text
                            // columns get a null check.
                            lectureTestTable2.id = statement.getLong(columnIndex);
                            // Text columns are tested with isNull first, so a SQL NULL becomes a
                            // Java null rather than being read through getText.
                            if (statement.isNull(columnIndex2)) {
                                lectureTestTable2.materialCode = null;
                            } else {
                                lectureTestTable2.materialCode = statement.getText(columnIndex2);
                            }
                            // The (int) cast keeps only the low 32 bits of the stored value, so
                            // 4294967297 would come out as 1.
                            lectureTestTable2.firstScore = (int) statement.getLong(columnIndex3);
                            lectureTestTable2.bestScore = (int) statement.getLong(columnIndex4);
                            lectureTestTable2.attemptCount = (int) statement.getLong(columnIndex5);
                            lectureTestTable2.bestAttemptNumber = (int) statement.getLong(columnIndex6);
                            if (statement.isNull(columnIndex7)) {
                                lectureTestTable2.firstResult = null;
                            } else {
                                lectureTestTable2.firstResult = statement.getText(columnIndex7);
                            }
                            if (statement.isNull(columnIndex8)) {
                                lectureTestTable2.bestResult = null;
                            } else {
                                lectureTestTable2.bestResult = statement.getText(columnIndex8);
                            }
                            lectureTestTable2.firstTimeSpent = (int) statement.getLong(columnIndex9);
                            lectureTestTable2.bestTimeSpent = (int) statement.getLong(columnIndex10);
                            // Date columns stay long, with no cast, so their full range is kept.
                            lectureTestTable2.firstDate = statement.getLong(columnIndex11);
                            lectureTestTable2.bestDate = statement.getLong(columnIndex12);
                            lectureTestTable2.lastDate = statement.getLong(columnIndex13);
                            lectureTestTable2.entryDate = statement.getLong(columnIndex14);
                            lectureTestTable = lectureTestTable2;
                        }
                        // Returning from inside the try still runs the finally block, which closes
                        // the statement before the caller gets the object.
                        return lectureTestTable;
                    } finally {
                        // close runs on the return path and on any exception, so the statement is
                        // released in both cases.
                        statement.close();
                    }
                case 2:
                    // Same pattern as type 1, applied to one live chat message row.
                    connection = (Database) context;
                    // LIMIT 1 makes this a single-object lookup that returns null when step finds
                    // no row.
                    QueryStatement statement2 = connection.prepare("SELECT * FROM live_chat_message_table WHERE message_id = ? LIMIT 1");
                    try {
                        String s2 = this.argument;
                        if (s2 == null) {
                            statement2.bindNull(1);
                        } else {
                            statement2.bindText(1, s2);
                        }
                        // Only these eight columns are copied into the message object.
                        int columnIndex15 = CursorUtil.getColumnIndex(statement2, "id");
                        int columnIndex16 = CursorUtil.getColumnIndex(statement2, "message_id");
                        int columnIndex17 = CursorUtil.getColumnIndex(statement2, "thread_code");
                        int columnIndex18 = CursorUtil.getColumnIndex(statement2, "role");
                        int columnIndex19 = CursorUtil.getColumnIndex(statement2, "status");
                        int columnIndex20 = CursorUtil.getColumnIndex(statement2, "data");
                        int columnIndex21 = CursorUtil.getColumnIndex(statement2, "created_at");
                        int columnIndex22 = CursorUtil.getColumnIndex(statement2, "updated_at");
                        LiveChatMessageTable liveChatMessageTable = null;
                        // One step is enough because LIMIT 1 allows at most one row.
                        if (statement2.step()) {
                            LiveChatMessageTable liveChatMessageTable2 = new LiveChatMessageTable();
                            liveChatMessageTable2.id = statement2.getLong(columnIndex15);
                            // Each of the five text columns, message_id through data, gets the
                            // same isNull test before getText.
                            if (statement2.isNull(columnIndex16)) {
                                liveChatMessageTable2.messageId = null;
                            } else {
                                liveChatMessageTable2.messageId = statement2.getText(columnIndex16);
                            }
                            if (statement2.isNull(columnIndex17)) {
                                liveChatMessageTable2.threadCode = null;
                            } else {
                                liveChatMessageTable2.threadCode = statement2.getText(columnIndex17);
                            }
                            if (statement2.isNull(columnIndex18)) {
                                liveChatMessageTable2.role = null;
                            } else {
                                liveChatMessageTable2.role = statement2.getText(columnIndex18);
                            }
                            if (statement2.isNull(columnIndex19)) {
                                liveChatMessageTable2.status = null;
                            } else {
                                liveChatMessageTable2.status = statement2.getText(columnIndex19);
                            }
                            if (statement2.isNull(columnIndex20)) {
                                liveChatMessageTable2.data = null;
                            } else {
                                liveChatMessageTable2.data = statement2.getText(columnIndex20);
                            }
                            // Both timestamps are copied as longs with no null test or cast.
                            liveChatMessageTable2.createdAt = statement2.getLong(columnIndex21);
                            liveChatMessageTable2.updatedAt = statement2.getLong(columnIndex22);
                            liveChatMessageTable = liveChatMessageTable2;
                        }
                        // Null when no row matches, including when the argument was null.
                        return liveChatMessageTable;
                    } finally {
                        statement2.close();
                    }
                case 3:
                    connection = (Database) context;
                    // No LIMIT here: every row whose subject matches is returned. The backquotes
                    // quote the column name.
                    QueryStatement statement3 = connection.prepare("SELECT * FROM question_attempt_table WHERE `subject`=?");
                    try {
                        String s3 = this.argument;
                        if (s3 == null) {
                            statement3.bindNull(1);
                        } else {
                            statement3.bindText(1, s3);
                        }
                        // Seventeen column indexes for question_attempt_table; type 4 looks up the
                        // same set again because it has its own statement.
                        int columnIndex23 = CursorUtil.getColumnIndex(statement3, "id");
                        int columnIndex24 = CursorUtil.getColumnIndex(statement3, "code");
                        int columnIndex25 = CursorUtil.getColumnIndex(statement3, "content_name");
                        int columnIndex26 = CursorUtil.getColumnIndex(statement3, "exam_type");
                        int columnIndex27 = CursorUtil.getColumnIndex(statement3, "subject");
                        int columnIndex28 = CursorUtil.getColumnIndex(statement3, "season");
                        int columnIndex29 = CursorUtil.getColumnIndex(statement3, "question_number");
                        int columnIndex30 = CursorUtil.getColumnIndex(statement3, "topic");
                        int columnIndex31 = CursorUtil.getColumnIndex(statement3, "difficulty_level");
                        int columnIndex32 = CursorUtil.getColumnIndex(statement3, "first_answer");
                        int columnIndex33 = CursorUtil.getColumnIndex(statement3, "attempt_count");
                        int columnIndex34 = CursorUtil.getColumnIndex(statement3, "pass_first_attempt");
                        int columnIndex35 = CursorUtil.getColumnIndex(statement3, "pass_count");
                        int columnIndex36 = CursorUtil.getColumnIndex(statement3, "first_time");
                        int columnIndex37 = CursorUtil.getColumnIndex(statement3, "total_time");
                        int columnIndex38 = CursorUtil.getColumnIndex(statement3, "entry_date");
                        int columnIndex39 = CursorUtil.getColumnIndex(statement3, "update_date");
                        // The list is created before stepping, so a subject with no rows gives an
                        // empty list, not null.
                        ArrayList arrayList = new ArrayList();
                        // step moves to the next row on each pass and returns false after the last
                        // one, which ends the loop.
                        while (statement3.step()) {
                            QuestionAttemptTable questionAttemptTable = new QuestionAttemptTable();
                            // Id is cast to int here, unlike the long id of the other tables read
                            // in this class.
                            questionAttemptTable.Id = (int) statement3.getLong(columnIndex23);
                            if (statement3.isNull(columnIndex24)) {
                                questionAttemptTable.Code = null;
                            } else {
                                questionAttemptTable.Code = statement3.getText(columnIndex24);
                            }
                            if (statement3.isNull(columnIndex25)) {
                                questionAttemptTable.ContentName = null;
                            } else {
                                questionAttemptTable.ContentName = statement3.getText(columnIndex25);
                            }
                            if (statement3.isNull(columnIndex26)) {
                                questionAttemptTable.ExamType = null;
                            } else {
                                questionAttemptTable.ExamType = statement3.getText(columnIndex26);
                            }
                            if (statement3.isNull(columnIndex27)) {
                                questionAttemptTable.Subject = null;
                            } else {
                                questionAttemptTable.Subject = statement3.getText(columnIndex27);
                            }
                            if (statement3.isNull(columnIndex28)) {
                                questionAttemptTable.Season = null;
                            } else {
                                questionAttemptTable.Season = statement3.getText(columnIndex28);
                            }
                            if (statement3.isNull(columnIndex29)) {
                                questionAttemptTable.QuestionNumber = null;
                            } else {
                                questionAttemptTable.QuestionNumber = statement3.getText(columnIndex29);
                            }
                            if (statement3.isNull(columnIndex30)) {
                                questionAttemptTable.Topic = null;
                            } else {
                                questionAttemptTable.Topic = statement3.getText(columnIndex30);
                            }
                            // DifficultyLevel sits among text fields but is numeric, so it is read
                            // with getLong and no isNull test.
                            questionAttemptTable.DifficultyLevel = (int) statement3.getLong(columnIndex31);
                            if (statement3.isNull(columnIndex32)) {
                                questionAttemptTable.FirstAnswer = null;
                            } else {
                                questionAttemptTable.FirstAnswer = statement3.getText(columnIndex32);
                            }
                            questionAttemptTable.AttemptCount = (int) statement3.getLong(columnIndex33);
                            questionAttemptTable.PassFirstAttempt = (int) statement3.getLong(columnIndex34);
                            questionAttemptTable.PassCount = (int) statement3.getLong(columnIndex35);
                            questionAttemptTable.FirstTime = (int) statement3.getLong(columnIndex36);
                            questionAttemptTable.TotalTime = (int) statement3.getLong(columnIndex37);
                            questionAttemptTable.EntryDate = statement3.getLong(columnIndex38);
                            questionAttemptTable.UpdateDate = statement3.getLong(columnIndex39);
                            // Rows are added in the order step returns them; with no ORDER BY, SQL
                            // leaves that order unspecified.
                            arrayList.add(questionAttemptTable);
                        }
                        // The list is raw, so its elements come back typed as Object.
                        return arrayList;
                    } finally {
                        // The statement is closed after the loop ends, or if a read throws partway
                        // through.
                        statement3.close();
                    }
                case 4:
                    // Reads the same columns into the same type as type 3, but matches on code and
                    // keeps at most one row.
                    connection = (Database) context;
                    // LIMIT 1 on `code` yields at most one row, so this branch returns a single
                    // object or null.
                    QueryStatement statement4 = connection.prepare("SELECT * FROM question_attempt_table WHERE `code`=? LIMIT 1");
                    try {
                        String s4 = this.argument;
                        if (s4 == null) {
                            statement4.bindNull(1);
                        } else {
                            statement4.bindText(1, s4);
                        }
                        int columnIndex40 = CursorUtil.getColumnIndex(statement4, "id");
                        int columnIndex41 = CursorUtil.getColumnIndex(statement4, "code");
                        int columnIndex42 = CursorUtil.getColumnIndex(statement4, "content_name");
                        int columnIndex43 = CursorUtil.getColumnIndex(statement4, "exam_type");
                        int columnIndex44 = CursorUtil.getColumnIndex(statement4, "subject");
                        int columnIndex45 = CursorUtil.getColumnIndex(statement4, "season");
                        int columnIndex46 = CursorUtil.getColumnIndex(statement4, "question_number");
                        int columnIndex47 = CursorUtil.getColumnIndex(statement4, "topic");
                        int columnIndex48 = CursorUtil.getColumnIndex(statement4, "difficulty_level");
                        int columnIndex49 = CursorUtil.getColumnIndex(statement4, "first_answer");
                        int columnIndex50 = CursorUtil.getColumnIndex(statement4, "attempt_count");
                        int columnIndex51 = CursorUtil.getColumnIndex(statement4, "pass_first_attempt");
                        int columnIndex52 = CursorUtil.getColumnIndex(statement4, "pass_count");
                        int columnIndex53 = CursorUtil.getColumnIndex(statement4, "first_time");
                        int columnIndex54 = CursorUtil.getColumnIndex(statement4, "total_time");
                        int columnIndex55 = CursorUtil.getColumnIndex(statement4, "entry_date");
                        int columnIndex56 = CursorUtil.getColumnIndex(statement4, "update_date");
                        // Stays null unless step finds a row.
                        QuestionAttemptTable questionAttemptTable2 = null;
                        // Like type 1, this is an if rather than a while, because only one row can
                        // come back.
                        if (statement4.step()) {
                            QuestionAttemptTable questionAttemptTable3 = new QuestionAttemptTable();
                            questionAttemptTable3.Id = (int) statement4.getLong(columnIndex40);
                            if (statement4.isNull(columnIndex41)) {
                                questionAttemptTable3.Code = null;
                            } else {
                                questionAttemptTable3.Code = statement4.getText(columnIndex41);
                            }
                            if (statement4.isNull(columnIndex42)) {
                                questionAttemptTable3.ContentName = null;
                            } else {
                                questionAttemptTable3.ContentName = statement4.getText(columnIndex42);
                            }
                            if (statement4.isNull(columnIndex43)) {
                                questionAttemptTable3.ExamType = null;
                            } else {
                                questionAttemptTable3.ExamType = statement4.getText(columnIndex43);
                            }
                            if (statement4.isNull(columnIndex44)) {
                                questionAttemptTable3.Subject = null;
                            } else {
                                questionAttemptTable3.Subject = statement4.getText(columnIndex44);
                            }
                            if (statement4.isNull(columnIndex45)) {
                                questionAttemptTable3.Season = null;
                            } else {
                                questionAttemptTable3.Season = statement4.getText(columnIndex45);
                            }
                            if (statement4.isNull(columnIndex46)) {
                                questionAttemptTable3.QuestionNumber = null;
                            } else {
                                questionAttemptTable3.QuestionNumber = statement4.getText(columnIndex46);
                            }
                            if (statement4.isNull(columnIndex47)) {
                                questionAttemptTable3.Topic = null;
                            } else {
                                questionAttemptTable3.Topic = statement4.getText(columnIndex47);
                            }
                            questionAttemptTable3.DifficultyLevel = (int) statement4.getLong(columnIndex48);
                            if (statement4.isNull(columnIndex49)) {
                                questionAttemptTable3.FirstAnswer = null;
                            } else {
                                questionAttemptTable3.FirstAnswer = statement4.getText(columnIndex49);
                            }
                            questionAttemptTable3.AttemptCount = (int) statement4.getLong(columnIndex50);
                            questionAttemptTable3.PassFirstAttempt = (int) statement4.getLong(columnIndex51);
                            questionAttemptTable3.PassCount = (int) statement4.getLong(columnIndex52);
                            questionAttemptTable3.FirstTime = (int) statement4.getLong(columnIndex53);
                            questionAttemptTable3.TotalTime = (int) statement4.getLong(columnIndex54);
                            questionAttemptTable3.EntryDate = statement4.getLong(columnIndex55);
                            questionAttemptTable3.UpdateDate = statement4.getLong(columnIndex56);
                            questionAttemptTable2 = questionAttemptTable3;
                        }
                        return questionAttemptTable2;
                    } finally {
                        // Closing in finally releases the statement even when a getText or getLong
                        // call throws.
                        statement4.close();
                    }
                case 5:
                    // Type 5 touches no database: the context must be a String, and the cast
                    // throws for anything else.
                    String s5 = (String) context;
                    String result = this.argument;
                    // TextUtils.isEmpty is true both for null and for a zero-length string.
                    if (TextUtils.isEmpty(s5)) {
                        // An empty context has length 0, so it replaces the argument only when the
                        // argument is empty too: argument "ab" with context "" returns "ab".
                        if (s5.length() >= result.length()) {
                            result = s5;
                        }
                    } else {
                        // A non-empty context is appended after the argument: argument "ab" with
                        // context "cd" gives "abcd".
                        result = result.concat(s5);
                    }
                    return result;
                case 6:
                    Database connection2 = (Database) context;
                    // Deletes every tutor chat row with this thread_code; finding no matching row
                    // is not treated as an error.
                    QueryStatement statement5 = connection2.prepare("DELETE FROM tutor_chat_table WHERE thread_code=?");
                    try {
                        String s6 = this.argument;
                        if (s6 == null) {
                            statement5.bindNull(1);
                        } else {
                            statement5.bindText(1, s6);
                        }
                        // A single step runs the DELETE; its boolean result is ignored because a
                        // delete returns no rows.
                        statement5.step();
                        // null is the only value this branch returns, so callers can't learn how
                        // many rows were removed.
                        return null;
                    } finally {
                        // The statement is closed whether the delete step succeeds or throws.
                        statement5.close();
                    }
                case 7:
                    // Reads the whole tutor chat thread that a type 6 call with the same argument
                    // would delete.
                    Database connection3 = (Database) context;
                    QueryStatement statement6 = connection3.prepare("SELECT * FROM tutor_chat_table WHERE thread_code=?");
                    try {
                        String s7 = this.argument;
                        if (s7 == null) {
                            statement6.bindNull(1);
                        } else {
                            statement6.bindText(1, s7);
                        }
                        // Six columns make up a tutor chat row: id and entry_date are numeric, the
                        // other four are text.
                        int columnIndex57 = CursorUtil.getColumnIndex(statement6, "id");
                        int columnIndex58 = CursorUtil.getColumnIndex(statement6, "thread_code");
                        int columnIndex59 = CursorUtil.getColumnIndex(statement6, "material_code");
                        int columnIndex60 = CursorUtil.getColumnIndex(statement6, "data");
                        int columnIndex61 = CursorUtil.getColumnIndex(statement6, "role");
                        int columnIndex62 = CursorUtil.getColumnIndex(statement6, "entry_date");
                        // Gives an empty list, not null, when the thread has no rows.
                        ArrayList arrayList2 = new ArrayList();
                        while (statement6.step()) {
                            TutorChatTable tutorChatTable = new TutorChatTable();
                            // id is a long here, as in types 1 and 2, not the int Id of question
                            // attempts.
                            tutorChatTable.id = statement6.getLong(columnIndex57);
                            if (statement6.isNull(columnIndex58)) {
                                tutorChatTable.threadCode = null;
                            } else {
                                tutorChatTable.threadCode = statement6.getText(columnIndex58);
                            }
                            if (statement6.isNull(columnIndex59)) {
                                tutorChatTable.materialCode = null;
                            } else {
                                tutorChatTable.materialCode = statement6.getText(columnIndex59);
                            }
                            if (statement6.isNull(columnIndex60)) {
                                tutorChatTable.data = null;
                            } else {
                                tutorChatTable.data = statement6.getText(columnIndex60);
                            }
                            if (statement6.isNull(columnIndex61)) {
                                tutorChatTable.role = null;
                            } else {
                                tutorChatTable.role = statement6.getText(columnIndex61);
                            }
                            // entry_date is copied as a long with no null test.
                            tutorChatTable.entryDate = statement6.getLong(columnIndex62);
                            arrayList2.add(tutorChatTable);
                        }
                        // Like type 3, the raw list holds one object per row, in the order step
                        // returned them.
                        return arrayList2;
                    } finally {
                        statement6.close();
                    }
                default:
                    // Reached for any type byte not listed above, including 0 and negative values.
                    connection = (Database) context;
                    // `key` is quoted with backquotes. There is no LIMIT, but only the first
                    // matching row is read below.
                    QueryStatement statement7 = connection.prepare("SELECT * FROM usage_table WHERE `key`=?");
                    try {
                        String s8 = this.argument;
                        if (s8 == null) {
                            statement7.bindNull(1);
                        } else {
                            statement7.bindText(1, s8);
                        }
                        int columnIndex63 = CursorUtil.getColumnIndex(statement7, "id");
                        int columnIndex64 = CursorUtil.getColumnIndex(statement7, "key");
                        int columnIndex65 = CursorUtil.getColumnIndex(statement7, "count");
                        int columnIndex66 = CursorUtil.getColumnIndex(statement7, "last_date");
                        UsageTable usageTable = null;
                        // An if, not a while: even when several rows share the key, only the first
                        // becomes an object.
                        if (statement7.step()) {
                            // Built with the constructor argument 0, then id, key, count and
                            // lastDate are set from the row.
                            UsageTable usageTable2 = new UsageTable(0);
                            // id stays long here, as in types 1, 2 and 7.
                            usageTable2.id = statement7.getLong(columnIndex63);
                            if (statement7.isNull(columnIndex64)) {
                                usageTable2.key = null;
                            } else {
                                usageTable2.key = statement7.getText(columnIndex64);
                            }
                            // count is narrowed to int in the same way as the other counters in
                            // this class.
                            usageTable2.count = (int) statement7.getLong(columnIndex65);
                            usageTable2.lastDate = statement7.getLong(columnIndex66);
                            usageTable = usageTable2;
                        }
                        // Returns null when no row has this key, including when the argument is
                        // null.
                        return usageTable;
                    } finally {
                        statement7.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword here only satisfies the
            // compiler, and the original throwable leaves invoke as it is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it can't fail, and the compiler lets a checked
        // exception through without a throws clause on invoke.
        throw (T) thrown;
    }
}
