/*
 * Runs one of twenty numbered local-data operations, or a default user lookup, chosen by a byte
 * fixed when the object is built; invoke switches on that byte and casts its single argument to
 * whatever the chosen branch needs. Most branches take a Database, prepare one SQL statement, then
 * either copy every row into a freshly built table object or run a bulk DELETE, and each statement
 * they prepare is closed in a finally block. The other branches trim date sets in a preference
 * store, narrow an element, draw a random integer, or step a statement the caller already holds.
 * Whatever a branch throws leaves through sneakyThrow unchanged, so callers see the original
 * exception type even when it is checked.
 */
package unnamed;

import com.qualera.db.BookmarkTable;
import com.qualera.db.LectureActivityTable;
import com.qualera.db.LiveChatMessageTable;
import com.qualera.db.NotifyTable;
import com.qualera.db.QuestionAttemptTable;
import com.qualera.db.ResultTable;
import com.qualera.db.RoundTable;
import com.qualera.db.UserTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds no state beyond the branch selector, so one instance can be reused; each call builds and
 * returns new objects.
 */
public final class QueryTask implements DbFunction {
    /**
     * Branch selector read by invoke; values 0 through 19 have their own case and every other byte
     * value, negatives included, runs the default single-row user query.
     */
    public final byte type;

    /**
     * Builds the task for branch 4, the preference date trimming; the DailyStats argument is not
     * kept, and that branch reads its key and date helper from DailyStats statically.
     */
    public QueryTask(DailyStats stats) {
        this.type = 4;
    }

    /**
     * Any byte is accepted; a value outside 0 through 19 does not fail here but later selects the
     * default user query in invoke.
     */
    public QueryTask(byte type) {
        this.type = type;
    }

    /**
     * Dispatches on type and casts arg to the type that branch expects: Database for the SQL
     * branches, MutablePrefs for 4, Element for 3, QueryStatement for 18 and 19, anything non-null
     * for 17. A mismatched argument raises ClassCastException, which is rethrown like any other
     * failure.
     */
    @Override
    public Object invoke(Object arg) {
        // One try around the whole switch so that any Throwable, including checked exceptions from
        // the statement calls, is routed to sneakyThrow rather than being declared or wrapped.
        try {
            switch (this.type) {
                case 0: {
                    // Newest bookmarks first, because entry_date is sorted descending; rows with
                    // equal entry_date come back in whatever order the database picks.
                    QueryStatement statement = ((Database) arg).prepare("SELECT * FROM bookmark_table ORDER BY entry_date DESC");
                    try {
                        // Column positions are looked up by name once, before the loop, so the
                        // mapping holds whatever order SELECT * yields and each row only does
                        // indexed reads.
                        int idIndex = CursorUtil.columnIndex(statement, "id");
                        int hashIndex = CursorUtil.columnIndex(statement, "hash");
                        int contentNameIndex = CursorUtil.columnIndex(statement, "content_name");
                        int examTypeIndex = CursorUtil.columnIndex(statement, "exam_type");
                        int subjectIndex = CursorUtil.columnIndex(statement, "subject");
                        int seasonIndex = CursorUtil.columnIndex(statement, "season");
                        int questionIdIndex = CursorUtil.columnIndex(statement, "question_id");
                        int questionNoIndex = CursorUtil.columnIndex(statement, "question_no");
                        int entryDateIndex = CursorUtil.columnIndex(statement, "entry_date");
                        // Starts empty, so a table with no rows gives an empty list rather than
                        // null.
                        ArrayList arrayList = new ArrayList();
                        // step moves to the next row and reports whether one exists; the loop ends
                        // at the first false.
                        while (statement.step()) {
                            BookmarkTable bookmarkTable = new BookmarkTable();
                            bookmarkTable.id = statement.getLong(idIndex);
                            // Text columns are tested with isNull first so a SQL NULL becomes a
                            // Java null on the object, rather than depending on what getText gives
                            // for NULL.
                            if (statement.isNull(hashIndex)) {
                                bookmarkTable.hash = null;
                            } else {
                                bookmarkTable.hash = statement.getText(hashIndex);
                            }
                            if (statement.isNull(contentNameIndex)) {
                                bookmarkTable.contentName = null;
                            } else {
                                bookmarkTable.contentName = statement.getText(contentNameIndex);
                            }
                            if (statement.isNull(examTypeIndex)) {
                                bookmarkTable.examType = null;
                            } else {
                                bookmarkTable.examType = statement.getText(examTypeIndex);
                            }
                            if (statement.isNull(subjectIndex)) {
                                bookmarkTable.subject = null;
                            } else {
                                bookmarkTable.subject = statement.getText(subjectIndex);
                            }
                            if (statement.isNull(seasonIndex)) {
                                bookmarkTable.season = null;
                            } else {
                                bookmarkTable.season = statement.getText(seasonIndex);
                            }
                            if (statement.isNull(questionIdIndex)) {
                                bookmarkTable.questionID = null;
                            } else {
                                bookmarkTable.questionID = statement.getText(questionIdIndex);
                            }
                            if (statement.isNull(questionNoIndex)) {
                                bookmarkTable.questionNo = null;
                            } else {
                                bookmarkTable.questionNo = statement.getText(questionNoIndex);
                            }
                            // Read with getLong and no null test, so a NULL entry_date is taken as
                            // whatever getLong reports for it.
                            bookmarkTable.entryDate = statement.getLong(entryDateIndex);
                            arrayList.add(bookmarkTable);
                        }
                        // Returning inside try still runs the finally below, so the statement is
                        // closed after the list is fully built.
                        return arrayList;
                    } finally {
                        // Runs on the normal return and also when a column lookup, step or read
                        // throws, so the prepared statement is closed on every path.
                        statement.close();
                    }
                }
                case 1: {
                    // Clears every bookmark row; a DELETE produces no rows, so one step executes
                    // it and the branch returns null.
                    QueryStatement statement2 = ((Database) arg).prepare("DELETE FROM bookmark_table");
                    try {
                        statement2.step();
                        return null;
                    } finally {
                        statement2.close();
                    }
                }
                case 2: {
                    // Same bulk delete pattern, applied to the challenge result table; nothing is
                    // read back.
                    QueryStatement statement3 = ((Database) arg).prepare("DELETE FROM challenge_result_table");
                    try {
                        statement3.step();
                        return null;
                    } finally {
                        statement3.close();
                    }
                }
                case 3: {
                    // A null arg passes the cast and fails instanceof, so the result is null; a
                    // non-null arg that is not an Element throws ClassCastException.
                    Element element = (Element) arg;
                    // Returns the same object typed as SubElement when it is one, otherwise null,
                    // so callers test the result for null.
                    return element instanceof SubElement ? (SubElement) element : null;
                }
                case 4: {
                    // Keeps only today's date in each date set and stores how many sets had it.
                    MutablePrefs prefs = (MutablePrefs) arg;
                    // Key under which the number of kept date sets is stored; it is written or
                    // removed at the end, depending on the count.
                    PrefKey countKey = DailyStats.countKey;
                    // Entries are walked from asMap, while removals below go straight to prefs.map
                    // after a frozen check.
                    Map map = prefs.asMap();
                    Map prefsMap = prefs.map;
                    // Counts date sets that still held today's date; it decides at the end whether
                    // the count key is written or removed.
                    long count = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        Object entryValue = entry.getValue();
                        // Only Set values are touched; any other kind of value, such as the Long
                        // stored under the count key, is skipped and left in place.
                        if (entryValue instanceof Set) {
                            PrefKey key = (PrefKey) entry.getKey();
                            Set dates = (Set) entryValue;
                            // Today's date string is recomputed for each Set entry from the
                            // current clock and compared as a plain element of the set.
                            String dateString = DailyStats.dateString(System.currentTimeMillis());
                            // Example: with sets {d1, d2, today}, {d1} and {today}, the first
                            // becomes {today}, the second is removed and the third is rewritten as
                            // {today}, leaving count at 2.
                            if (dates.contains(dateString)) {
                                Objects.requireNonNull(dateString);
                                // A fresh set sized for its single element; adding to it succeeds,
                                // so the branch always takes the set path.
                                HashSet today = new HashSet(1);
                                if (today.add(dateString)) {
                                    // The kept set is wrapped unmodifiable, so later code cannot
                                    // add dates to the stored value in place.
                                    prefs.set(key, Collections.unmodifiableSet(today));
                                    count++;
                                } else {
                                    ErrorUtil.fail(dateString, "duplicate element: ");
                                    return null;
                                }
                            } else {
                                // A set without today's date is dropped entirely rather than
                                // emptied, after the same frozen check set would apply.
                                Objects.requireNonNull(key);
                                prefs.checkNotFrozen();
                                prefsMap.remove(key);
                            }
                        }
                    }
                    // When no set held today's date, the count key is removed instead of being
                    // stored as zero, so readers see no value rather than 0.
                    if (count == 0) {
                        Objects.requireNonNull(countKey);
                        prefs.checkNotFrozen();
                        prefsMap.remove(countKey);
                        return null;
                    }
                    // Stored as a Long; e.g. two of three sets holding today gives 2. The branch
                    // returns null on every path.
                    prefs.set(countKey, Long.valueOf(count));
                    return null;
                }
                case 5: {
                    // No ORDER BY, so the list follows whatever row order the database returns;
                    // callers that need an order must sort.
                    QueryStatement statement4 = ((Database) arg).prepare("SELECT * FROM lecture_activity_table");
                    try {
                        // Same name-based column lookup as the bookmark branch, resolved once
                        // before stepping.
                        int idIndex = CursorUtil.columnIndex(statement4, "id");
                        int subjectIndex = CursorUtil.columnIndex(statement4, "subject");
                        int materialCodeIndex = CursorUtil.columnIndex(statement4, "material_code");
                        int materialTypeIndex = CursorUtil.columnIndex(statement4, "material_type");
                        int timeSpentIndex = CursorUtil.columnIndex(statement4, "time_spent");
                        int activeTimeSpentIndex = CursorUtil.columnIndex(statement4, "active_time_spent");
                        int attemptCountIndex = CursorUtil.columnIndex(statement4, "attempt_count");
                        int viewCountIndex = CursorUtil.columnIndex(statement4, "view_count");
                        int stateDataIndex = CursorUtil.columnIndex(statement4, "state_data");
                        int completionLevelIndex = CursorUtil.columnIndex(statement4, "completion_level");
                        int updateDateIndex = CursorUtil.columnIndex(statement4, "update_date");
                        int entryDateIndex = CursorUtil.columnIndex(statement4, "entry_date");
                        // Empty when the table is empty; never null.
                        ArrayList arrayList2 = new ArrayList();
                        while (statement4.step()) {
                            LectureActivityTable lectureActivityTable = new LectureActivityTable();
                            lectureActivityTable.id = statement4.getLong(idIndex);
                            // Nullable text columns keep SQL NULL as Java null.
                            if (statement4.isNull(subjectIndex)) {
                                lectureActivityTable.subject = null;
                            } else {
                                lectureActivityTable.subject = statement4.getText(subjectIndex);
                            }
                            if (statement4.isNull(materialCodeIndex)) {
                                lectureActivityTable.materialCode = null;
                            } else {
                                lectureActivityTable.materialCode = statement4.getText(materialCodeIndex);
                            }
                            if (statement4.isNull(materialTypeIndex)) {
                                lectureActivityTable.materialType = null;
                            } else {
                                lectureActivityTable.materialType = statement4.getText(materialTypeIndex);
                            }
                            // Integer columns are read as long and narrowed with an int cast, so a
                            // stored value beyond the int range keeps only its low 32 bits.
                            lectureActivityTable.timeSpent = (int) statement4.getLong(timeSpentIndex);
                            lectureActivityTable.activeTimeSpent = (int) statement4.getLong(activeTimeSpentIndex);
                            lectureActivityTable.attemptCount = (int) statement4.getLong(attemptCountIndex);
                            lectureActivityTable.viewCount = (int) statement4.getLong(viewCountIndex);
                            // state_data is treated as nullable text like the other string
                            // columns.
                            if (statement4.isNull(stateDataIndex)) {
                                lectureActivityTable.stateData = null;
                            } else {
                                lectureActivityTable.stateData = statement4.getText(stateDataIndex);
                            }
                            lectureActivityTable.completionLevel = (int) statement4.getLong(completionLevelIndex);
                            // Both dates stay long; only the counters and level are narrowed to
                            // int.
                            lectureActivityTable.updateDate = statement4.getLong(updateDateIndex);
                            lectureActivityTable.entryDate = statement4.getLong(entryDateIndex);
                            arrayList2.add(lectureActivityTable);
                        }
                        // The finally below closes statement4 after this list is returned.
                        return arrayList2;
                    } finally {
                        statement4.close();
                    }
                }
                case 6: {
                    // The inner query takes the newest rows of one thread, tie-broken by id,
                    // capped by the limit; the outer query flips them back to oldest first.
                    // Example: with 450 matching messages the result is the newest 300, in
                    // created_at order from the 151st to the 450th.
                    QueryStatement statementPrepare = ((Database) arg).prepare("SELECT * FROM (   SELECT * FROM live_chat_message_table    WHERE thread_code = ?    ORDER BY created_at DESC, id DESC    LIMIT ?) ORDER BY created_at ASC, id ASC");
                    try {
                        // Parameters are 1-based: 1 is the thread_code filter, 2 the LIMIT.
                        // Binding happens before column lookup and the first step.
                        statementPrepare.bindText(1, "live-support");
                        // Upper bound on messages returned; fewer matching rows simply give a
                        // shorter list.
                        statementPrepare.bindLong(2, 300L);
                        int idIndex = CursorUtil.columnIndex(statementPrepare, "id");
                        int messageIdIndex = CursorUtil.columnIndex(statementPrepare, "message_id");
                        int threadCodeIndex = CursorUtil.columnIndex(statementPrepare, "thread_code");
                        int roleIndex = CursorUtil.columnIndex(statementPrepare, "role");
                        int statusIndex = CursorUtil.columnIndex(statementPrepare, "status");
                        int dataIndex = CursorUtil.columnIndex(statementPrepare, "data");
                        int createdAtIndex = CursorUtil.columnIndex(statementPrepare, "created_at");
                        int updatedAtIndex = CursorUtil.columnIndex(statementPrepare, "updated_at");
                        ArrayList arrayList3 = new ArrayList();
                        // Rows arrive already in ascending created_at, id order, so the list needs
                        // no sorting afterwards.
                        while (statementPrepare.step()) {
                            LiveChatMessageTable liveChatMessageTable = new LiveChatMessageTable();
                            liveChatMessageTable.id = statementPrepare.getLong(idIndex);
                            // Each text column is NULL-checked so missing values stay Java null.
                            if (statementPrepare.isNull(messageIdIndex)) {
                                liveChatMessageTable.messageId = null;
                            } else {
                                liveChatMessageTable.messageId = statementPrepare.getText(messageIdIndex);
                            }
                            if (statementPrepare.isNull(threadCodeIndex)) {
                                liveChatMessageTable.threadCode = null;
                            } else {
                                liveChatMessageTable.threadCode = statementPrepare.getText(threadCodeIndex);
                            }
                            if (statementPrepare.isNull(roleIndex)) {
                                liveChatMessageTable.role = null;
                            } else {
                                liveChatMessageTable.role = statementPrepare.getText(roleIndex);
                            }
                            if (statementPrepare.isNull(statusIndex)) {
                                liveChatMessageTable.status = null;
                            } else {
                                liveChatMessageTable.status = statementPrepare.getText(statusIndex);
                            }
                            if (statementPrepare.isNull(dataIndex)) {
                                liveChatMessageTable.data = null;
                            } else {
                                liveChatMessageTable.data = statementPrepare.getText(dataIndex);
                            }
                            // Both timestamps are read as long without a NULL test.
                            liveChatMessageTable.createdAt = statementPrepare.getLong(createdAtIndex);
                            liveChatMessageTable.updatedAt = statementPrepare.getLong(updatedAtIndex);
                            arrayList3.add(liveChatMessageTable);
                        }
                        // Returned in chronological order; empty when the thread has no messages.
                        return arrayList3;
                    } finally {
                        statementPrepare.close();
                    }
                }
                case 7: {
                    // Removes all chat messages for every thread, not just the one read above;
                    // returns null.
                    QueryStatement statement5 = ((Database) arg).prepare("DELETE FROM live_chat_message_table");
                    try {
                        statement5.step();
                        return null;
                    } finally {
                        statement5.close();
                    }
                }
                case 8: {
                    // Removes all notification rows; returns null.
                    QueryStatement statement6 = ((Database) arg).prepare("DELETE FROM notify_table");
                    try {
                        statement6.step();
                        return null;
                    } finally {
                        statement6.close();
                    }
                }
                case 9: {
                    // Newest notifications first by entry_date.
                    QueryStatement statement7 = ((Database) arg).prepare("SELECT * FROM notify_table ORDER BY entry_date DESC");
                    try {
                        // Column indexes resolved once for the notification mapping.
                        int idIndex = CursorUtil.columnIndex(statement7, "id");
                        int hashIndex = CursorUtil.columnIndex(statement7, "hash");
                        int titleIndex = CursorUtil.columnIndex(statement7, "title");
                        int categoryIndex = CursorUtil.columnIndex(statement7, "category");
                        int bodyIndex = CursorUtil.columnIndex(statement7, "body");
                        int actionIndex = CursorUtil.columnIndex(statement7, "action");
                        int readIndex = CursorUtil.columnIndex(statement7, "read");
                        int deadlineDateIndex = CursorUtil.columnIndex(statement7, "deadline_date");
                        int entryDateIndex = CursorUtil.columnIndex(statement7, "entry_date");
                        // Empty list when there are no notifications.
                        ArrayList arrayList4 = new ArrayList();
                        while (statement7.step()) {
                            NotifyTable notifyTable = new NotifyTable();
                            notifyTable.id = statement7.getLong(idIndex);
                            // Text columns keep SQL NULL as Java null.
                            if (statement7.isNull(hashIndex)) {
                                notifyTable.hash = null;
                            } else {
                                notifyTable.hash = statement7.getText(hashIndex);
                            }
                            if (statement7.isNull(titleIndex)) {
                                notifyTable.title = null;
                            } else {
                                notifyTable.title = statement7.getText(titleIndex);
                            }
                            if (statement7.isNull(categoryIndex)) {
                                notifyTable.category = null;
                            } else {
                                notifyTable.category = statement7.getText(categoryIndex);
                            }
                            if (statement7.isNull(bodyIndex)) {
                                notifyTable.body = null;
                            } else {
                                notifyTable.body = statement7.getText(bodyIndex);
                            }
                            if (statement7.isNull(actionIndex)) {
                                notifyTable.action = null;
                            } else {
                                notifyTable.action = statement7.getText(actionIndex);
                            }
                            // The read column is stored as an integer; any non-zero value maps to
                            // true and zero to false.
                            notifyTable.read = ((int) statement7.getLong(readIndex)) != 0;
                            // deadline_date and entry_date are copied as long values without a
                            // NULL test.
                            notifyTable.deadlineDate = statement7.getLong(deadlineDateIndex);
                            notifyTable.entryDate = statement7.getLong(entryDateIndex);
                            arrayList4.add(notifyTable);
                        }
                        return arrayList4;
                    } finally {
                        statement7.close();
                    }
                }
                case 10: {
                    // Counts notifications whose read column equals the bound value; COUNT(id)
                    // leaves out rows whose id is NULL.
                    QueryStatement statementPrepare2 = ((Database) arg).prepare("SELECT COUNT(id) FROM notify_table WHERE read=?");
                    try {
                        // Binds 0, meaning unread under the zero-is-false mapping used when
                        // notifications are loaded.
                        statementPrepare2.bindLong(1, Integer.valueOf(0).intValue());
                        // An aggregate COUNT yields one row, so this normally returns the count as
                        // Integer, with zero when nothing is unread; null comes back only if no
                        // row or a NULL is returned. The count is narrowed from long to int.
                        return statementPrepare2.step() && !statementPrepare2.isNull(0) ? Integer.valueOf((int) statementPrepare2.getLong(0)) : null;
                    } finally {
                        statementPrepare2.close();
                    }
                }
                case 11: {
                    // No ORDER BY, so attempt rows come back in database order.
                    QueryStatement statement8 = ((Database) arg).prepare("SELECT * FROM question_attempt_table");
                    try {
                        // Seventeen columns are resolved by name once before the loop.
                        int idIndex = CursorUtil.columnIndex(statement8, "id");
                        int codeIndex = CursorUtil.columnIndex(statement8, "code");
                        int contentNameIndex = CursorUtil.columnIndex(statement8, "content_name");
                        int examTypeIndex = CursorUtil.columnIndex(statement8, "exam_type");
                        int subjectIndex = CursorUtil.columnIndex(statement8, "subject");
                        int seasonIndex = CursorUtil.columnIndex(statement8, "season");
                        int questionNumberIndex = CursorUtil.columnIndex(statement8, "question_number");
                        int topicIndex = CursorUtil.columnIndex(statement8, "topic");
                        int difficultyLevelIndex = CursorUtil.columnIndex(statement8, "difficulty_level");
                        int firstAnswerIndex = CursorUtil.columnIndex(statement8, "first_answer");
                        int attemptCountIndex = CursorUtil.columnIndex(statement8, "attempt_count");
                        int passFirstAttemptIndex = CursorUtil.columnIndex(statement8, "pass_first_attempt");
                        int passCountIndex = CursorUtil.columnIndex(statement8, "pass_count");
                        int firstTimeIndex = CursorUtil.columnIndex(statement8, "first_time");
                        int totalTimeIndex = CursorUtil.columnIndex(statement8, "total_time");
                        int entryDateIndex = CursorUtil.columnIndex(statement8, "entry_date");
                        int updateDateIndex = CursorUtil.columnIndex(statement8, "update_date");
                        // Empty when there are no recorded attempts.
                        ArrayList arrayList5 = new ArrayList();
                        while (statement8.step()) {
                            QuestionAttemptTable questionAttemptTable = new QuestionAttemptTable();
                            // Unlike the other tables, the id here is narrowed to int, so ids
                            // beyond the int range would keep only their low 32 bits.
                            questionAttemptTable.Id = (int) statement8.getLong(idIndex);
                            // Text columns are NULL-checked one by one so each missing value stays
                            // null.
                            if (statement8.isNull(codeIndex)) {
                                questionAttemptTable.Code = null;
                            } else {
                                questionAttemptTable.Code = statement8.getText(codeIndex);
                            }
                            if (statement8.isNull(contentNameIndex)) {
                                questionAttemptTable.ContentName = null;
                            } else {
                                questionAttemptTable.ContentName = statement8.getText(contentNameIndex);
                            }
                            if (statement8.isNull(examTypeIndex)) {
                                questionAttemptTable.ExamType = null;
                            } else {
                                questionAttemptTable.ExamType = statement8.getText(examTypeIndex);
                            }
                            if (statement8.isNull(subjectIndex)) {
                                questionAttemptTable.Subject = null;
                            } else {
                                questionAttemptTable.Subject = statement8.getText(subjectIndex);
                            }
                            if (statement8.isNull(seasonIndex)) {
                                questionAttemptTable.Season = null;
                            } else {
                                questionAttemptTable.Season = statement8.getText(seasonIndex);
                            }
                            if (statement8.isNull(questionNumberIndex)) {
                                questionAttemptTable.QuestionNumber = null;
                            } else {
                                questionAttemptTable.QuestionNumber = statement8.getText(questionNumberIndex);
                            }
                            if (statement8.isNull(topicIndex)) {
                                questionAttemptTable.Topic = null;
                            } else {
                                questionAttemptTable.Topic = statement8.getText(topicIndex);
                            }
                            // difficulty_level is numeric and read without a NULL test, then
                            // narrowed to int.
                            questionAttemptTable.DifficultyLevel = (int) statement8.getLong(difficultyLevelIndex);
                            // first_answer is text, so it gets the NULL check while the numeric
                            // columns around it do not.
                            if (statement8.isNull(firstAnswerIndex)) {
                                questionAttemptTable.FirstAnswer = null;
                            } else {
                                questionAttemptTable.FirstAnswer = statement8.getText(firstAnswerIndex);
                            }
                            // Counters and times are narrowed to int; the two dates below stay
                            // long.
                            questionAttemptTable.AttemptCount = (int) statement8.getLong(attemptCountIndex);
                            questionAttemptTable.PassFirstAttempt = (int) statement8.getLong(passFirstAttemptIndex);
                            questionAttemptTable.PassCount = (int) statement8.getLong(passCountIndex);
                            questionAttemptTable.FirstTime = (int) statement8.getLong(firstTimeIndex);
                            questionAttemptTable.TotalTime = (int) statement8.getLong(totalTimeIndex);
                            questionAttemptTable.EntryDate = statement8.getLong(entryDateIndex);
                            questionAttemptTable.UpdateDate = statement8.getLong(updateDateIndex);
                            arrayList5.add(questionAttemptTable);
                        }
                        // The finally below closes statement8 after returning.
                        return arrayList5;
                    } finally {
                        statement8.close();
                    }
                }
                case 12: {
                    // Results newest first by entry_date.
                    QueryStatement statement9 = ((Database) arg).prepare("SELECT * FROM result_table ORDER BY entry_date DESC");
                    try {
                        // Sixteen result columns resolved once before stepping.
                        int idIndex = CursorUtil.columnIndex(statement9, "id");
                        int contentNameIndex = CursorUtil.columnIndex(statement9, "content_name");
                        int examTypeIndex = CursorUtil.columnIndex(statement9, "exam_type");
                        int totalScoreIndex = CursorUtil.columnIndex(statement9, "total_score");
                        int totalTimeSpentIndex = CursorUtil.columnIndex(statement9, "total_time_spent");
                        int timeProvidedIndex = CursorUtil.columnIndex(statement9, "time_provided");
                        int totalMarkIndex = CursorUtil.columnIndex(statement9, "total_mark");
                        int totalAttemptedIndex = CursorUtil.columnIndex(statement9, "total_attempted");
                        int examModeIndex = CursorUtil.columnIndex(statement9, "exam_mode");
                        int subjectsIndex = CursorUtil.columnIndex(statement9, "subjects");
                        int scoresIndex = CursorUtil.columnIndex(statement9, "scores");
                        int marksIndex = CursorUtil.columnIndex(statement9, "marks");
                        int timeSpentsIndex = CursorUtil.columnIndex(statement9, "time_spents");
                        int numberQuestionsIndex = CursorUtil.columnIndex(statement9, "number_questions");
                        int dataIndex = CursorUtil.columnIndex(statement9, "data");
                        int entryDateIndex = CursorUtil.columnIndex(statement9, "entry_date");
                        // Empty when no results are stored.
                        ArrayList arrayList6 = new ArrayList();
                        while (statement9.step()) {
                            ResultTable resultTable = new ResultTable();
                            resultTable.id = statement9.getLong(idIndex);
                            // contentName and examType keep SQL NULL as Java null.
                            if (statement9.isNull(contentNameIndex)) {
                                resultTable.contentName = null;
                            } else {
                                resultTable.contentName = statement9.getText(contentNameIndex);
                            }
                            if (statement9.isNull(examTypeIndex)) {
                                resultTable.examType = null;
                            } else {
                                resultTable.examType = statement9.getText(examTypeIndex);
                            }
                            // Score and mark are read as double, so fractional values survive;
                            // time and attempt counts are narrowed to int.
                            resultTable.totalScore = statement9.getDouble(totalScoreIndex);
                            resultTable.totalTimeSpent = (int) statement9.getLong(totalTimeSpentIndex);
                            resultTable.timeProvided = (int) statement9.getLong(timeProvidedIndex);
                            resultTable.totalMark = statement9.getDouble(totalMarkIndex);
                            resultTable.totalAttempted = (int) statement9.getLong(totalAttemptedIndex);
                            // The remaining text columns are stored as strings exactly as read,
                            // with NULL kept as null; no parsing happens here.
                            if (statement9.isNull(examModeIndex)) {
                                resultTable.examMode = null;
                            } else {
                                resultTable.examMode = statement9.getText(examModeIndex);
                            }
                            if (statement9.isNull(subjectsIndex)) {
                                resultTable.subjects = null;
                            } else {
                                resultTable.subjects = statement9.getText(subjectsIndex);
                            }
                            if (statement9.isNull(scoresIndex)) {
                                resultTable.scores = null;
                            } else {
                                resultTable.scores = statement9.getText(scoresIndex);
                            }
                            if (statement9.isNull(marksIndex)) {
                                resultTable.marks = null;
                            } else {
                                resultTable.marks = statement9.getText(marksIndex);
                            }
                            if (statement9.isNull(timeSpentsIndex)) {
                                resultTable.timeSpents = null;
                            } else {
                                resultTable.timeSpents = statement9.getText(timeSpentsIndex);
                            }
                            if (statement9.isNull(numberQuestionsIndex)) {
                                resultTable.numberQuestions = null;
                            } else {
                                resultTable.numberQuestions = statement9.getText(numberQuestionsIndex);
                            }
                            if (statement9.isNull(dataIndex)) {
                                resultTable.data = null;
                            } else {
                                resultTable.data = statement9.getText(dataIndex);
                            }
                            // entry_date stays a long and drives the sort order above.
                            resultTable.entryDate = statement9.getLong(entryDateIndex);
                            arrayList6.add(resultTable);
                        }
                        // The finally below closes statement9.
                        return arrayList6;
                    } finally {
                        statement9.close();
                    }
                }
                case 13: {
                    // Runs the same query and row mapping as branch 12, newest result first.
                    QueryStatement statement10 = ((Database) arg).prepare("SELECT * FROM result_table ORDER BY entry_date DESC");
                    try {
                        // Column indexes resolved once, as in branch 12.
                        int idIndex = CursorUtil.columnIndex(statement10, "id");
                        int contentNameIndex = CursorUtil.columnIndex(statement10, "content_name");
                        int examTypeIndex = CursorUtil.columnIndex(statement10, "exam_type");
                        int totalScoreIndex = CursorUtil.columnIndex(statement10, "total_score");
                        int totalTimeSpentIndex = CursorUtil.columnIndex(statement10, "total_time_spent");
                        int timeProvidedIndex = CursorUtil.columnIndex(statement10, "time_provided");
                        int totalMarkIndex = CursorUtil.columnIndex(statement10, "total_mark");
                        int totalAttemptedIndex = CursorUtil.columnIndex(statement10, "total_attempted");
                        int examModeIndex = CursorUtil.columnIndex(statement10, "exam_mode");
                        int subjectsIndex = CursorUtil.columnIndex(statement10, "subjects");
                        int scoresIndex = CursorUtil.columnIndex(statement10, "scores");
                        int marksIndex = CursorUtil.columnIndex(statement10, "marks");
                        int timeSpentsIndex = CursorUtil.columnIndex(statement10, "time_spents");
                        int numberQuestionsIndex = CursorUtil.columnIndex(statement10, "number_questions");
                        int dataIndex = CursorUtil.columnIndex(statement10, "data");
                        int entryDateIndex = CursorUtil.columnIndex(statement10, "entry_date");
                        // Empty when no results are stored.
                        ArrayList arrayList7 = new ArrayList();
                        while (statement10.step()) {
                            ResultTable resultTable2 = new ResultTable();
                            resultTable2.id = statement10.getLong(idIndex);
                            if (statement10.isNull(contentNameIndex)) {
                                resultTable2.contentName = null;
                            } else {
                                resultTable2.contentName = statement10.getText(contentNameIndex);
                            }
                            if (statement10.isNull(examTypeIndex)) {
                                resultTable2.examType = null;
                            } else {
                                resultTable2.examType = statement10.getText(examTypeIndex);
                            }
                            // Doubles for score and mark, int casts for the time and attempt
                            // counts.
                            resultTable2.totalScore = statement10.getDouble(totalScoreIndex);
                            resultTable2.totalTimeSpent = (int) statement10.getLong(totalTimeSpentIndex);
                            resultTable2.timeProvided = (int) statement10.getLong(timeProvidedIndex);
                            resultTable2.totalMark = statement10.getDouble(totalMarkIndex);
                            resultTable2.totalAttempted = (int) statement10.getLong(totalAttemptedIndex);
                            // Text columns keep NULL as null and are not parsed.
                            if (statement10.isNull(examModeIndex)) {
                                resultTable2.examMode = null;
                            } else {
                                resultTable2.examMode = statement10.getText(examModeIndex);
                            }
                            if (statement10.isNull(subjectsIndex)) {
                                resultTable2.subjects = null;
                            } else {
                                resultTable2.subjects = statement10.getText(subjectsIndex);
                            }
                            if (statement10.isNull(scoresIndex)) {
                                resultTable2.scores = null;
                            } else {
                                resultTable2.scores = statement10.getText(scoresIndex);
                            }
                            if (statement10.isNull(marksIndex)) {
                                resultTable2.marks = null;
                            } else {
                                resultTable2.marks = statement10.getText(marksIndex);
                            }
                            if (statement10.isNull(timeSpentsIndex)) {
                                resultTable2.timeSpents = null;
                            } else {
                                resultTable2.timeSpents = statement10.getText(timeSpentsIndex);
                            }
                            if (statement10.isNull(numberQuestionsIndex)) {
                                resultTable2.numberQuestions = null;
                            } else {
                                resultTable2.numberQuestions = statement10.getText(numberQuestionsIndex);
                            }
                            if (statement10.isNull(dataIndex)) {
                                resultTable2.data = null;
                            } else {
                                resultTable2.data = statement10.getText(dataIndex);
                            }
                            resultTable2.entryDate = statement10.getLong(entryDateIndex);
                            arrayList7.add(resultTable2);
                        }
                        // The finally below closes statement10.
                        return arrayList7;
                    } finally {
                        statement10.close();
                    }
                }
                case 14: {
                    // Removes every result row; returns null.
                    QueryStatement statement11 = ((Database) arg).prepare("DELETE FROM result_table");
                    try {
                        statement11.step();
                        return null;
                    } finally {
                        statement11.close();
                    }
                }
                case 15: {
                    // Oldest result first, the reverse of branches 12 and 13; the row mapping is
                    // the same.
                    QueryStatement statement12 = ((Database) arg).prepare("SELECT * FROM result_table ORDER BY entry_date ASC");
                    try {
                        // Same sixteen columns resolved by name before the loop.
                        int idIndex = CursorUtil.columnIndex(statement12, "id");
                        int contentNameIndex = CursorUtil.columnIndex(statement12, "content_name");
                        int examTypeIndex = CursorUtil.columnIndex(statement12, "exam_type");
                        int totalScoreIndex = CursorUtil.columnIndex(statement12, "total_score");
                        int totalTimeSpentIndex = CursorUtil.columnIndex(statement12, "total_time_spent");
                        int timeProvidedIndex = CursorUtil.columnIndex(statement12, "time_provided");
                        int totalMarkIndex = CursorUtil.columnIndex(statement12, "total_mark");
                        int totalAttemptedIndex = CursorUtil.columnIndex(statement12, "total_attempted");
                        int examModeIndex = CursorUtil.columnIndex(statement12, "exam_mode");
                        int subjectsIndex = CursorUtil.columnIndex(statement12, "subjects");
                        int scoresIndex = CursorUtil.columnIndex(statement12, "scores");
                        int marksIndex = CursorUtil.columnIndex(statement12, "marks");
                        int timeSpentsIndex = CursorUtil.columnIndex(statement12, "time_spents");
                        int numberQuestionsIndex = CursorUtil.columnIndex(statement12, "number_questions");
                        int dataIndex = CursorUtil.columnIndex(statement12, "data");
                        int entryDateIndex = CursorUtil.columnIndex(statement12, "entry_date");
                        // Empty when no results are stored.
                        ArrayList arrayList8 = new ArrayList();
                        while (statement12.step()) {
                            ResultTable resultTable3 = new ResultTable();
                            resultTable3.id = statement12.getLong(idIndex);
                            if (statement12.isNull(contentNameIndex)) {
                                resultTable3.contentName = null;
                            } else {
                                resultTable3.contentName = statement12.getText(contentNameIndex);
                            }
                            if (statement12.isNull(examTypeIndex)) {
                                resultTable3.examType = null;
                            } else {
                                resultTable3.examType = statement12.getText(examTypeIndex);
                            }
                            // Doubles for score and mark, int casts for counts and times.
                            resultTable3.totalScore = statement12.getDouble(totalScoreIndex);
                            resultTable3.totalTimeSpent = (int) statement12.getLong(totalTimeSpentIndex);
                            resultTable3.timeProvided = (int) statement12.getLong(timeProvidedIndex);
                            resultTable3.totalMark = statement12.getDouble(totalMarkIndex);
                            resultTable3.totalAttempted = (int) statement12.getLong(totalAttemptedIndex);
                            // Text columns keep NULL as null.
                            if (statement12.isNull(examModeIndex)) {
                                resultTable3.examMode = null;
                            } else {
                                resultTable3.examMode = statement12.getText(examModeIndex);
                            }
                            if (statement12.isNull(subjectsIndex)) {
                                resultTable3.subjects = null;
                            } else {
                                resultTable3.subjects = statement12.getText(subjectsIndex);
                            }
                            if (statement12.isNull(scoresIndex)) {
                                resultTable3.scores = null;
                            } else {
                                resultTable3.scores = statement12.getText(scoresIndex);
                            }
                            if (statement12.isNull(marksIndex)) {
                                resultTable3.marks = null;
                            } else {
                                resultTable3.marks = statement12.getText(marksIndex);
                            }
                            if (statement12.isNull(timeSpentsIndex)) {
                                resultTable3.timeSpents = null;
                            } else {
                                resultTable3.timeSpents = statement12.getText(timeSpentsIndex);
                            }
                            if (statement12.isNull(numberQuestionsIndex)) {
                                resultTable3.numberQuestions = null;
                            } else {
                                resultTable3.numberQuestions = statement12.getText(numberQuestionsIndex);
                            }
                            if (statement12.isNull(dataIndex)) {
                                resultTable3.data = null;
                            } else {
                                resultTable3.data = statement12.getText(dataIndex);
                            }
                            resultTable3.entryDate = statement12.getLong(entryDateIndex);
                            arrayList8.add(resultTable3);
                        }
                        // The finally below closes statement12.
                        return arrayList8;
                    } finally {
                        statement12.close();
                    }
                }
                case 16: {
                    // Rows are ordered by round number ascending; rows that share a round number
                    // have no defined order between them.
                    QueryStatement statement13 = ((Database) arg).prepare("SELECT * FROM round_table ORDER BY round ASC");
                    try {
                        // Eleven round columns resolved once before stepping.
                        int idIndex = CursorUtil.columnIndex(statement13, "id");
                        int resultIdIndex = CursorUtil.columnIndex(statement13, "result_id");
                        int roundIndex = CursorUtil.columnIndex(statement13, "round");
                        int totalScoreIndex = CursorUtil.columnIndex(statement13, "total_score");
                        int totalTimeSpentIndex = CursorUtil.columnIndex(statement13, "total_time_spent");
                        int totalMarkIndex = CursorUtil.columnIndex(statement13, "total_mark");
                        int subjectsIndex = CursorUtil.columnIndex(statement13, "subjects");
                        int startedIndex = CursorUtil.columnIndex(statement13, "started");
                        int entryDateIndex = CursorUtil.columnIndex(statement13, "entry_date");
                        int submitDateIndex = CursorUtil.columnIndex(statement13, "submit_date");
                        int postedIndex = CursorUtil.columnIndex(statement13, "posted");
                        // Empty when no rounds exist.
                        ArrayList arrayList9 = new ArrayList();
                        while (statement13.step()) {
                            RoundTable roundTable = new RoundTable();
                            roundTable.id = statement13.getLong(idIndex);
                            // result_id is read as long with no NULL test, so every row yields a
                            // number here.
                            roundTable.resultId = statement13.getLong(resultIdIndex);
                            roundTable.round = (int) statement13.getLong(roundIndex);
                            roundTable.totalScore = statement13.getDouble(totalScoreIndex);
                            roundTable.totalTimeSpent = (int) statement13.getLong(totalTimeSpentIndex);
                            roundTable.totalMark = statement13.getDouble(totalMarkIndex);
                            // subjects is the only text column in this table and the only one
                            // NULL-checked.
                            if (statement13.isNull(subjectsIndex)) {
                                roundTable.subjects = null;
                            } else {
                                roundTable.subjects = statement13.getText(subjectsIndex);
                            }
                            // started and posted are stored as integers; any non-zero value means
                            // true.
                            roundTable.started = ((int) statement13.getLong(startedIndex)) != 0;
                            roundTable.entryDate = statement13.getLong(entryDateIndex);
                            roundTable.submitDate = statement13.getLong(submitDateIndex);
                            roundTable.posted = ((int) statement13.getLong(postedIndex)) != 0;
                            arrayList9.add(roundTable);
                        }
                        // The finally below closes statement13.
                        return arrayList9;
                    } finally {
                        statement13.close();
                    }
                }
                case 17: {
                    // The argument is otherwise not used, but getClass makes a null argument throw
                    // NullPointerException before any value is drawn.
                    arg.getClass();
                    RandomProvider provider = Randoms.provider;
                    // The draw stays below 2147418112, so adding 65536 tops out at
                    // Integer.MAX_VALUE and cannot overflow; a non-negative draw makes the result
                    // at least 65536, keeping small values out of range.
                    return Integer.valueOf(Randoms.provider.getRandom().nextInt(2147418112) + 65536);
                }
                case 18: {
                    // Works on a statement the caller owns and does not close it, so the caller
                    // decides when it is released.
                    QueryStatement cursor = (QueryStatement) arg;
                    // Fails fast with NullPointerException on a null statement.
                    cursor.getClass();
                    // Moves one row forward and boxes whether a row is now current.
                    return Boolean.valueOf(cursor.step());
                }
                case 19: {
                    // Reads from the cursor's current position onward, so rows already stepped by
                    // the caller are not included; the cursor is left open.
                    QueryStatement cursor2 = (QueryStatement) arg;
                    // Null statement throws before the loop.
                    cursor2.getClass();
                    ResultList values = new ResultList();
                    while (cursor2.step()) {
                        // Only column 0 is read, narrowed from long to int; e.g. rows 3, 7, 7 give
                        // values 3, 7, 7 in row order, duplicates kept.
                        values.add(Integer.valueOf((int) cursor2.getLong(0)));
                    }
                    // The collected values go through CollectionUtil.build before being returned.
                    return CollectionUtil.build(values);
                }
                default: {
                    // Handles every type value without its own case. LIMIT 1 reads at most one
                    // user row, the first the database returns, since no order is given.
                    QueryStatement statement14 = ((Database) arg).prepare("SELECT * FROM user_table LIMIT 1");
                    try {
                        // Fourteen user columns resolved by name before the single step.
                        int idIndex = CursorUtil.columnIndex(statement14, "id");
                        int hashIndex = CursorUtil.columnIndex(statement14, "hash");
                        int usernameIndex = CursorUtil.columnIndex(statement14, "username");
                        int nameIndex = CursorUtil.columnIndex(statement14, "name");
                        int phoneIndex = CursorUtil.columnIndex(statement14, "phone");
                        int countryIndex = CursorUtil.columnIndex(statement14, "country");
                        int stateIndex = CursorUtil.columnIndex(statement14, "state");
                        int emailIndex = CursorUtil.columnIndex(statement14, "email");
                        int photoIndex = CursorUtil.columnIndex(statement14, "photo");
                        int regnoIndex = CursorUtil.columnIndex(statement14, "regno");
                        int subjectComboIndex = CursorUtil.columnIndex(statement14, "subject_combo");
                        int schoolIndex = CursorUtil.columnIndex(statement14, "school");
                        int updatedIndex = CursorUtil.columnIndex(statement14, "updated");
                        int entryDateIndex = CursorUtil.columnIndex(statement14, "entry_date");
                        // Stays null when the table is empty, which is how callers can detect that
                        // no user is stored.
                        UserTable userTable = null;
                        // A single step instead of a loop, since the query returns one row at
                        // most.
                        if (statement14.step()) {
                            userTable = new UserTable();
                            userTable.id = statement14.getLong(idIndex);
                            // Each text column is NULL-checked so missing profile fields stay
                            // null.
                            if (statement14.isNull(hashIndex)) {
                                userTable.hash = null;
                            } else {
                                userTable.hash = statement14.getText(hashIndex);
                            }
                            if (statement14.isNull(usernameIndex)) {
                                userTable.username = null;
                            } else {
                                userTable.username = statement14.getText(usernameIndex);
                            }
                            if (statement14.isNull(nameIndex)) {
                                userTable.name = null;
                            } else {
                                userTable.name = statement14.getText(nameIndex);
                            }
                            if (statement14.isNull(phoneIndex)) {
                                userTable.phone = null;
                            } else {
                                userTable.phone = statement14.getText(phoneIndex);
                            }
                            if (statement14.isNull(countryIndex)) {
                                userTable.country = null;
                            } else {
                                userTable.country = statement14.getText(countryIndex);
                            }
                            if (statement14.isNull(stateIndex)) {
                                userTable.state = null;
                            } else {
                                userTable.state = statement14.getText(stateIndex);
                            }
                            if (statement14.isNull(emailIndex)) {
                                userTable.email = null;
                            } else {
                                userTable.email = statement14.getText(emailIndex);
                            }
                            if (statement14.isNull(photoIndex)) {
                                userTable.photo = null;
                            } else {
                                userTable.photo = statement14.getText(photoIndex);
                            }
                            if (statement14.isNull(regnoIndex)) {
                                userTable.regno = null;
                            } else {
                                userTable.regno = statement14.getText(regnoIndex);
                            }
                            if (statement14.isNull(subjectComboIndex)) {
                                userTable.subjectCombo = null;
                            } else {
                                userTable.subjectCombo = statement14.getText(subjectComboIndex);
                            }
                            if (statement14.isNull(schoolIndex)) {
                                userTable.school = null;
                            } else {
                                userTable.school = statement14.getText(schoolIndex);
                            }
                            // updated is stored as an integer; non-zero means true.
                            userTable.updated = ((int) statement14.getLong(updatedIndex)) != 0;
                            userTable.entryDate = statement14.getLong(entryDateIndex);
                        }
                        // Either the one mapped user or null; the finally below closes statement14
                        // in both cases.
                        return userTable;
                    } finally {
                        statement14.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword lets the compiler see that the branch ends here; sneakyThrow
            // itself throws and never returns a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable, checked
        // or not, propagates unwrapped.
        throw (T) thrown;
    }

    /** The operation under the name the class comment gives it. */
    public Object execute(Object arg) {
        // Same dispatch, casts and exception behaviour as invoke, since it only forwards the
        // argument.
        return invoke(arg);
    }
}
