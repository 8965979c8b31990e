package com.qualera.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ColumnInfo;
import unnamed.Database;
import unnamed.IndexInfo;
import unnamed.InvalidationTracker;
import unnamed.CapacityUtil;
import unnamed.ListUtils;
import unnamed.NetworkUtils2;
import unnamed.OpenDelegate;
import unnamed.TableInfo;
import unnamed.ValidationResult;
import unnamed.ViewStringUtils;

/**
 * Database implementation that hands out one lazily created DAO per interface and defines the
 * fourteen-table schema used to create, drop and validate the file.
 */
@SuppressWarnings("deprecation")
public final class AppDB_Impl extends AppDB {
  /**
   * Volatile is what makes the unlocked null check in each accessor sound. Without it, a thread
   * could see a non-null reference before the DAO's constructor has finished, and use a half-built
   * object.
   */
  private volatile BookmarkDao _bookmarkDao;

  private volatile ChallengeResultDao _challengeResultDao;

  private volatile LectureActivityDao _lectureActivityDao;

  private volatile LectureTestDao _lectureTestDao;

  private volatile LiveChatMessageDao _liveChatMessageDao;

  private volatile NotifyDao _notifyDao;

  private volatile QuestionAttemptDao _questionAttemptDao;

  private volatile ResultDao _resultDao;

  private volatile RoundDao _roundDao;

  private volatile ScoreDao _scoreDao;

  private volatile TutorChatDao _tutorChatDao;

  private volatile UsageDao _usageDao;

  private volatile UserDao _userDao;

  private volatile VADao _vADao;

  @Override
  public BookmarkDao bookmarkDao() {
    // Fast path with no lock. Once the field is set, later calls never synchronize.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      // The lock is the database object itself, and every DAO accessor in this class shares it.
      // Two threads creating different DAOs at the same moment take turns.
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked check and getting the lock. Without it, two instances could be built and one
        // would be lost.
        if(_bookmarkDao == null) {
          // Each DAO is built at most once per AppDB_Impl and is handed this database, so it lives
          // exactly as long as this instance does.
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public ChallengeResultDao challengeResultDao() {
    if (_challengeResultDao != null) {
      return _challengeResultDao;
    } else {
      synchronized(this) {
        if(_challengeResultDao == null) {
          _challengeResultDao = new ChallengeResultDao_Impl(this);
        }
        return _challengeResultDao;
      }
    }
  }

  @Override
  public LectureActivityDao lectureActivityDao() {
    if (_lectureActivityDao != null) {
      return _lectureActivityDao;
    } else {
      synchronized(this) {
        if(_lectureActivityDao == null) {
          _lectureActivityDao = new LectureActivityDao_Impl(this);
        }
        return _lectureActivityDao;
      }
    }
  }

  @Override
  public LectureTestDao lectureTestDao() {
    if (_lectureTestDao != null) {
      return _lectureTestDao;
    } else {
      synchronized(this) {
        if(_lectureTestDao == null) {
          _lectureTestDao = new LectureTestDao_Impl(this);
        }
        return _lectureTestDao;
      }
    }
  }

  @Override
  public LiveChatMessageDao liveChatMessageDao() {
    if (_liveChatMessageDao != null) {
      return _liveChatMessageDao;
    } else {
      synchronized(this) {
        if(_liveChatMessageDao == null) {
          _liveChatMessageDao = new LiveChatMessageDao_Impl(this);
        }
        return _liveChatMessageDao;
      }
    }
  }

  @Override
  public NotifyDao notifyDao() {
    if (_notifyDao != null) {
      return _notifyDao;
    } else {
      synchronized(this) {
        if(_notifyDao == null) {
          _notifyDao = new NotifyDao_Impl(this);
        }
        return _notifyDao;
      }
    }
  }

  @Override
  public QuestionAttemptDao questionAttemptDao() {
    if (_questionAttemptDao != null) {
      return _questionAttemptDao;
    } else {
      synchronized(this) {
        if(_questionAttemptDao == null) {
          _questionAttemptDao = new QuestionAttemptDao_Impl(this);
        }
        return _questionAttemptDao;
      }
    }
  }

  @Override
  public ResultDao resultDao() {
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new ResultDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }

  @Override
  public RoundDao roundDao() {
    if (_roundDao != null) {
      return _roundDao;
    } else {
      synchronized(this) {
        if(_roundDao == null) {
          _roundDao = new RoundDao_Impl(this);
        }
        return _roundDao;
      }
    }
  }

  @Override
  public ScoreDao scoreDao() {
    if (_scoreDao != null) {
      return _scoreDao;
    } else {
      synchronized(this) {
        if(_scoreDao == null) {
          _scoreDao = new ScoreDao_Impl(this);
        }
        return _scoreDao;
      }
    }
  }

  @Override
  public TutorChatDao tutorChatDao() {
    if (_tutorChatDao != null) {
      return _tutorChatDao;
    } else {
      synchronized(this) {
        if(_tutorChatDao == null) {
          _tutorChatDao = new TutorChatDao_Impl(this);
        }
        return _tutorChatDao;
      }
    }
  }

  @Override
  public UsageDao usageDao() {
    if (_usageDao != null) {
      return _usageDao;
    } else {
      synchronized(this) {
        if(_usageDao == null) {
          _usageDao = new UsageDao_Impl(this);
        }
        return _usageDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has shadow tables and no views are declared. A capacity
    // of 0 reflects that nothing is ever put into them.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here are watched for changes. A new table must be added here as well
    // as to createAllTables and dropAllTables, or writes to it will notify no observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookmark_table","notify_table","result_table","score_table","usage_table","user_table","va_table","round_table","challenge_result_table","lecture_activity_table","lecture_test_table","tutor_chat_table","question_attempt_table","live_chat_message_table");
  }

  /**
   * Builds the callback that creates, drops, opens, migrates and validates this schema. All
   * fourteen tables must be listed consistently in createAllTables, dropAllTables,
   * onValidateSchema and the invalidation tracker.
   */
  @Override
  public OpenDelegate createOpenHelper() {
    // The identity hash passed here is the same literal that createAllTables writes into
    // room_master_table. If the schema changes, both places must change together, or an existing
    // file will be seen as a different schema.
    final OpenDelegate _openCallback = new OpenDelegate(22, "e2c68a6fa0cbe16c53378ac7d0dcb0d0", "d1f69ca886296103ec55b3eb2539ea30") {
      @Override
      public void createAllTables(final Database db) {
        // IF NOT EXISTS lets this run against a file where some tables already exist without
        // failing partway through.
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `bookmark_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `content_name` TEXT, `exam_type` TEXT, `subject` TEXT, `season` TEXT, `question_id` TEXT, `question_no` TEXT, `entry_date` INTEGER NOT NULL)");
        // Uniqueness applies only to non-null hash values. SQLite treats NULLs as distinct in a
        // unique index, so several rows may have no hash, but a second row with the same hash
        // fails to insert.
        NetworkUtils2.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmark_table_hash` ON `bookmark_table` (`hash`)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `notify_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `title` TEXT, `category` TEXT, `body` TEXT, `action` TEXT, `read` INTEGER NOT NULL, `deadline_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `result_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_name` TEXT, `exam_type` TEXT, `total_score` REAL NOT NULL, `total_time_spent` INTEGER NOT NULL, `time_provided` INTEGER NOT NULL, `total_mark` REAL NOT NULL, `total_attempted` INTEGER NOT NULL, `exam_mode` TEXT, `subjects` TEXT, `scores` TEXT, `marks` TEXT, `time_spents` TEXT, `number_questions` TEXT, `data` TEXT, `entry_date` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `score_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `subject` TEXT, `score` REAL NOT NULL, `percent` REAL NOT NULL, `time` INTEGER NOT NULL, `update_date` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `count` INTEGER NOT NULL, `last_date` INTEGER NOT NULL)");
        // At most one row per non-null key. Writers must update the existing row rather than
        // insert a second one for the same key.
        NetworkUtils2.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_usage_table_key` ON `usage_table` (`key`)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `username` TEXT, `name` TEXT, `phone` TEXT, `country` TEXT, `state` TEXT, `email` TEXT, `photo` TEXT, `regno` TEXT, `subject_combo` TEXT, `school` TEXT, `updated` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `va_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `sent` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `round_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result_id` INTEGER NOT NULL, `round` INTEGER NOT NULL, `total_score` REAL NOT NULL, `total_time_spent` INTEGER NOT NULL, `total_mark` REAL NOT NULL, `subjects` TEXT, `started` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL, `submit_date` INTEGER NOT NULL, `posted` INTEGER NOT NULL)");
        // round is NOT NULL, so this index allows exactly one row per round number.
        NetworkUtils2.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_round_table_round` ON `round_table` (`round`)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `challenge_result_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `round` INTEGER NOT NULL, `name` TEXT, `username` TEXT, `platform` TEXT, `country` TEXT, `state` TEXT, `school` TEXT, `results` TEXT, `total_score` REAL NOT NULL, `total_time` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_challenge_result_table_hash` ON `challenge_result_table` (`hash`)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `lecture_activity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject` TEXT, `material_code` TEXT, `material_type` TEXT, `time_spent` INTEGER NOT NULL, `active_time_spent` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `state_data` TEXT, `completion_level` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        // lecture_activity_table and lecture_test_table each allow one row per non-null
        // material_code. The same code may still appear once in each table.
        NetworkUtils2.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_lecture_activity_table_material_code` ON `lecture_activity_table` (`material_code`)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `lecture_test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_code` TEXT, `first_score` INTEGER NOT NULL, `best_score` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `best_attempt_number` INTEGER NOT NULL, `first_result` TEXT, `best_result` TEXT, `first_time_spent` INTEGER NOT NULL, `best_time_spent` INTEGER NOT NULL, `first_date` INTEGER NOT NULL, `best_date` INTEGER NOT NULL, `last_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_lecture_test_table_material_code` ON `lecture_test_table` (`material_code`)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `tutor_chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thread_code` TEXT, `material_code` TEXT, `data` TEXT, `role` TEXT, `entry_date` INTEGER NOT NULL)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `question_attempt_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `content_name` TEXT, `exam_type` TEXT, `subject` TEXT, `season` TEXT, `question_number` TEXT, `topic` TEXT, `difficulty_level` INTEGER NOT NULL, `first_answer` TEXT, `attempt_count` INTEGER NOT NULL, `pass_first_attempt` INTEGER NOT NULL, `pass_count` INTEGER NOT NULL, `first_time` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL)");
        // At most one row per non-null attempt code.
        NetworkUtils2.execSql(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_question_attempt_table_code` ON `question_attempt_table` (`code`)");
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS `live_chat_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `thread_code` TEXT, `role` TEXT, `status` TEXT, `data` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // The table name is not quoted with backticks, unlike the data tables. It must stay
        // spelled exactly this way for the stored hash to be found on the next open.
        NetworkUtils2.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 plus INSERT OR REPLACE keeps this table at a single row. Running this
        // again overwrites the stored hash instead of adding a second row.
        NetworkUtils2.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2c68a6fa0cbe16c53378ac7d0dcb0d0')");
      }

      @Override
      public void dropAllTables(final Database db) {
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `bookmark_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `notify_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `result_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `score_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `usage_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `user_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `va_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `round_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `challenge_result_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `lecture_activity_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `lecture_test_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `tutor_chat_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `question_attempt_table`");
        NetworkUtils2.execSql(db, "DROP TABLE IF EXISTS `live_chat_message_table`");
      }

      // Nothing extra is done on first creation. All tables come from createAllTables.
      @Override
      public void onCreate(final Database db) {
      }

      @Override
      public void onOpen(final Database db) {
        // Runs on every open, not just on creation, so change tracking is set up before any DAO
        // query observes a table.
        AppDB_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final Database db) {
        // Runs before any migration step touches the schema.
        ListUtils.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final Database db) {
      }

      // Compares each table on disk with the expected shape and stops at the first table that
      // differs. Tables are checked in the same order they are created, so a failure report names
      // only the earliest mismatch, and later tables are left unchecked.
      @Override
      public ValidationResult onValidateSchema(final Database db) {
        // The capacity equals the column count. Eight columns are put directly and one more
        // through putAndNewHashSet, giving nine. At the default 0.75 load factor, 9 rounds up to a
        // 16-slot table with a threshold of 12, so no resize happens.
        final HashMap<String, ColumnInfo> _columnsBookmarkTable = new HashMap<String, ColumnInfo>(9);
        _columnsBookmarkTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsBookmarkTable.put("hash", new ColumnInfo(0, 1, "hash", "TEXT", null, false));
        _columnsBookmarkTable.put("content_name", new ColumnInfo(0, 1, "content_name", "TEXT", null, false));
        _columnsBookmarkTable.put("exam_type", new ColumnInfo(0, 1, "exam_type", "TEXT", null, false));
        _columnsBookmarkTable.put("subject", new ColumnInfo(0, 1, "subject", "TEXT", null, false));
        _columnsBookmarkTable.put("season", new ColumnInfo(0, 1, "season", "TEXT", null, false));
        _columnsBookmarkTable.put("question_id", new ColumnInfo(0, 1, "question_id", "TEXT", null, false));
        _columnsBookmarkTable.put("question_no", new ColumnInfo(0, 1, "question_no", "TEXT", null, false));
        // Puts the last column and returns the (empty) foreign key set
        final HashSet _foreignKeysBookmarkTable = CapacityUtil.putAndNewHashSet(_columnsBookmarkTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesBookmarkTable = new HashSet<IndexInfo>(1);
        // The index is created without a direction in createAllTables, so ascending order is what
        // the expected description has to say.
        _indicesBookmarkTable.add(new IndexInfo("index_bookmark_table_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")));
        final TableInfo _infoBookmarkTable = new TableInfo("bookmark_table", _columnsBookmarkTable, _foreignKeysBookmarkTable, _indicesBookmarkTable);
        final TableInfo _existingBookmarkTable = TableInfo.read(db, "bookmark_table");
        // Any difference in a column's name or type, or in the index set, makes this false. Every
        // ColumnInfo and IndexInfo above must agree with the CREATE statements in createAllTables.
        if (!_infoBookmarkTable.equals(_existingBookmarkTable)) {
          // The message carries both descriptions so the mismatch can be read from the failure
          // text alone.
          return new ValidationResult(false, ViewStringUtils.concat("bookmark_table(com.qualera.db.BookmarkTable).\n Expected:\n", _infoBookmarkTable, "\n Found:\n", _existingBookmarkTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsNotifyTable = new HashMap<String, ColumnInfo>(9);
        _columnsNotifyTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsNotifyTable.put("hash", new ColumnInfo(0, 1, "hash", "TEXT", null, false));
        _columnsNotifyTable.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, false));
        _columnsNotifyTable.put("category", new ColumnInfo(0, 1, "category", "TEXT", null, false));
        _columnsNotifyTable.put("body", new ColumnInfo(0, 1, "body", "TEXT", null, false));
        _columnsNotifyTable.put("action", new ColumnInfo(0, 1, "action", "TEXT", null, false));
        _columnsNotifyTable.put("read", new ColumnInfo(0, 1, "read", "INTEGER", null, true));
        _columnsNotifyTable.put("deadline_date", new ColumnInfo(0, 1, "deadline_date", "INTEGER", null, true));
        // None of the CREATE statements declares REFERENCES, so every foreign key set in this
        // method is empty.
        final HashSet _foreignKeysNotifyTable = CapacityUtil.putAndNewHashSet(_columnsNotifyTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        // An empty index set is a strict expectation. If an index is added to notify_table in SQL
        // but not here, validation fails.
        final HashSet<IndexInfo> _indicesNotifyTable = new HashSet<IndexInfo>(0);
        final TableInfo _infoNotifyTable = new TableInfo("notify_table", _columnsNotifyTable, _foreignKeysNotifyTable, _indicesNotifyTable);
        final TableInfo _existingNotifyTable = TableInfo.read(db, "notify_table");
        if (!_infoNotifyTable.equals(_existingNotifyTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("notify_table(com.qualera.db.NotifyTable).\n Expected:\n", _infoNotifyTable, "\n Found:\n", _existingNotifyTable), (byte) 1);
        }
        // Sixteen columns: fifteen direct puts plus entry_date. With a capacity of 16 the
        // threshold is 12, so the map resizes once while being filled. The number is only a sizing
        // hint, and correctness does not depend on it.
        final HashMap<String, ColumnInfo> _columnsResultTable = new HashMap<String, ColumnInfo>(16);
        _columnsResultTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsResultTable.put("content_name", new ColumnInfo(0, 1, "content_name", "TEXT", null, false));
        _columnsResultTable.put("exam_type", new ColumnInfo(0, 1, "exam_type", "TEXT", null, false));
        _columnsResultTable.put("total_score", new ColumnInfo(0, 1, "total_score", "REAL", null, true));
        _columnsResultTable.put("total_time_spent", new ColumnInfo(0, 1, "total_time_spent", "INTEGER", null, true));
        _columnsResultTable.put("time_provided", new ColumnInfo(0, 1, "time_provided", "INTEGER", null, true));
        _columnsResultTable.put("total_mark", new ColumnInfo(0, 1, "total_mark", "REAL", null, true));
        _columnsResultTable.put("total_attempted", new ColumnInfo(0, 1, "total_attempted", "INTEGER", null, true));
        _columnsResultTable.put("exam_mode", new ColumnInfo(0, 1, "exam_mode", "TEXT", null, false));
        _columnsResultTable.put("subjects", new ColumnInfo(0, 1, "subjects", "TEXT", null, false));
        _columnsResultTable.put("scores", new ColumnInfo(0, 1, "scores", "TEXT", null, false));
        _columnsResultTable.put("marks", new ColumnInfo(0, 1, "marks", "TEXT", null, false));
        _columnsResultTable.put("time_spents", new ColumnInfo(0, 1, "time_spents", "TEXT", null, false));
        _columnsResultTable.put("number_questions", new ColumnInfo(0, 1, "number_questions", "TEXT", null, false));
        _columnsResultTable.put("data", new ColumnInfo(0, 1, "data", "TEXT", null, false));
        final HashSet _foreignKeysResultTable = CapacityUtil.putAndNewHashSet(_columnsResultTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesResultTable = new HashSet<IndexInfo>(0);
        final TableInfo _infoResultTable = new TableInfo("result_table", _columnsResultTable, _foreignKeysResultTable, _indicesResultTable);
        final TableInfo _existingResultTable = TableInfo.read(db, "result_table");
        if (!_infoResultTable.equals(_existingResultTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("result_table(com.qualera.db.ResultTable).\n Expected:\n", _infoResultTable, "\n Found:\n", _existingResultTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsScoreTable = new HashMap<String, ColumnInfo>(7);
        _columnsScoreTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsScoreTable.put("tag", new ColumnInfo(0, 1, "tag", "TEXT", null, false));
        _columnsScoreTable.put("subject", new ColumnInfo(0, 1, "subject", "TEXT", null, false));
        _columnsScoreTable.put("score", new ColumnInfo(0, 1, "score", "REAL", null, true));
        _columnsScoreTable.put("percent", new ColumnInfo(0, 1, "percent", "REAL", null, true));
        _columnsScoreTable.put("time", new ColumnInfo(0, 1, "time", "INTEGER", null, true));
        final HashSet _foreignKeysScoreTable = CapacityUtil.putAndNewHashSet(_columnsScoreTable, "update_date", new ColumnInfo(0, 1, "update_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesScoreTable = new HashSet<IndexInfo>(0);
        final TableInfo _infoScoreTable = new TableInfo("score_table", _columnsScoreTable, _foreignKeysScoreTable, _indicesScoreTable);
        final TableInfo _existingScoreTable = TableInfo.read(db, "score_table");
        if (!_infoScoreTable.equals(_existingScoreTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("score_table(com.qualera.db.ScoreTable).\n Expected:\n", _infoScoreTable, "\n Found:\n", _existingScoreTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsUsageTable = new HashMap<String, ColumnInfo>(4);
        _columnsUsageTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsUsageTable.put("key", new ColumnInfo(0, 1, "key", "TEXT", null, false));
        _columnsUsageTable.put("count", new ColumnInfo(0, 1, "count", "INTEGER", null, true));
        final HashSet _foreignKeysUsageTable = CapacityUtil.putAndNewHashSet(_columnsUsageTable, "last_date", new ColumnInfo(0, 1, "last_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesUsageTable = new HashSet<IndexInfo>(1);
        _indicesUsageTable.add(new IndexInfo("index_usage_table_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final TableInfo _infoUsageTable = new TableInfo("usage_table", _columnsUsageTable, _foreignKeysUsageTable, _indicesUsageTable);
        final TableInfo _existingUsageTable = TableInfo.read(db, "usage_table");
        if (!_infoUsageTable.equals(_existingUsageTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("usage_table(com.qualera.db.UsageTable).\n Expected:\n", _infoUsageTable, "\n Found:\n", _existingUsageTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsUserTable = new HashMap<String, ColumnInfo>(14);
        _columnsUserTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsUserTable.put("hash", new ColumnInfo(0, 1, "hash", "TEXT", null, false));
        _columnsUserTable.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, false));
        _columnsUserTable.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsUserTable.put("phone", new ColumnInfo(0, 1, "phone", "TEXT", null, false));
        _columnsUserTable.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
        _columnsUserTable.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, false));
        _columnsUserTable.put("email", new ColumnInfo(0, 1, "email", "TEXT", null, false));
        _columnsUserTable.put("photo", new ColumnInfo(0, 1, "photo", "TEXT", null, false));
        _columnsUserTable.put("regno", new ColumnInfo(0, 1, "regno", "TEXT", null, false));
        _columnsUserTable.put("subject_combo", new ColumnInfo(0, 1, "subject_combo", "TEXT", null, false));
        _columnsUserTable.put("school", new ColumnInfo(0, 1, "school", "TEXT", null, false));
        _columnsUserTable.put("updated", new ColumnInfo(0, 1, "updated", "INTEGER", null, true));
        final HashSet _foreignKeysUserTable = CapacityUtil.putAndNewHashSet(_columnsUserTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesUserTable = new HashSet<IndexInfo>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(db, "user_table");
        if (!_infoUserTable.equals(_existingUserTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("user_table(com.qualera.db.UserTable).\n Expected:\n", _infoUserTable, "\n Found:\n", _existingUserTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsVaTable = new HashMap<String, ColumnInfo>(4);
        _columnsVaTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsVaTable.put("message", new ColumnInfo(0, 1, "message", "TEXT", null, false));
        _columnsVaTable.put("sent", new ColumnInfo(0, 1, "sent", "INTEGER", null, true));
        final HashSet _foreignKeysVaTable = CapacityUtil.putAndNewHashSet(_columnsVaTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesVaTable = new HashSet<IndexInfo>(0);
        final TableInfo _infoVaTable = new TableInfo("va_table", _columnsVaTable, _foreignKeysVaTable, _indicesVaTable);
        final TableInfo _existingVaTable = TableInfo.read(db, "va_table");
        if (!_infoVaTable.equals(_existingVaTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("va_table(com.qualera.db.VATable).\n Expected:\n", _infoVaTable, "\n Found:\n", _existingVaTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsRoundTable = new HashMap<String, ColumnInfo>(11);
        _columnsRoundTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsRoundTable.put("result_id", new ColumnInfo(0, 1, "result_id", "INTEGER", null, true));
        _columnsRoundTable.put("round", new ColumnInfo(0, 1, "round", "INTEGER", null, true));
        _columnsRoundTable.put("total_score", new ColumnInfo(0, 1, "total_score", "REAL", null, true));
        _columnsRoundTable.put("total_time_spent", new ColumnInfo(0, 1, "total_time_spent", "INTEGER", null, true));
        _columnsRoundTable.put("total_mark", new ColumnInfo(0, 1, "total_mark", "REAL", null, true));
        _columnsRoundTable.put("subjects", new ColumnInfo(0, 1, "subjects", "TEXT", null, false));
        _columnsRoundTable.put("started", new ColumnInfo(0, 1, "started", "INTEGER", null, true));
        _columnsRoundTable.put("entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true));
        _columnsRoundTable.put("submit_date", new ColumnInfo(0, 1, "submit_date", "INTEGER", null, true));
        // In this table entry_date was already put above, and posted is the one passed to the
        // helper. Which column goes last does not matter, because the map is keyed by name, but
        // each name must appear only once. A repeated key would silently replace the earlier
        // entry.
        final HashSet _foreignKeysRoundTable = CapacityUtil.putAndNewHashSet(_columnsRoundTable, "posted", new ColumnInfo(0, 1, "posted", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesRoundTable = new HashSet<IndexInfo>(1);
        _indicesRoundTable.add(new IndexInfo("index_round_table_round", true, Arrays.asList("round"), Arrays.asList("ASC")));
        final TableInfo _infoRoundTable = new TableInfo("round_table", _columnsRoundTable, _foreignKeysRoundTable, _indicesRoundTable);
        final TableInfo _existingRoundTable = TableInfo.read(db, "round_table");
        if (!_infoRoundTable.equals(_existingRoundTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("round_table(com.qualera.db.RoundTable).\n Expected:\n", _infoRoundTable, "\n Found:\n", _existingRoundTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsChallengeResultTable = new HashMap<String, ColumnInfo>(12);
        _columnsChallengeResultTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsChallengeResultTable.put("hash", new ColumnInfo(0, 1, "hash", "TEXT", null, false));
        _columnsChallengeResultTable.put("round", new ColumnInfo(0, 1, "round", "INTEGER", null, true));
        _columnsChallengeResultTable.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, false));
        _columnsChallengeResultTable.put("username", new ColumnInfo(0, 1, "username", "TEXT", null, false));
        _columnsChallengeResultTable.put("platform", new ColumnInfo(0, 1, "platform", "TEXT", null, false));
        _columnsChallengeResultTable.put("country", new ColumnInfo(0, 1, "country", "TEXT", null, false));
        _columnsChallengeResultTable.put("state", new ColumnInfo(0, 1, "state", "TEXT", null, false));
        _columnsChallengeResultTable.put("school", new ColumnInfo(0, 1, "school", "TEXT", null, false));
        _columnsChallengeResultTable.put("results", new ColumnInfo(0, 1, "results", "TEXT", null, false));
        _columnsChallengeResultTable.put("total_score", new ColumnInfo(0, 1, "total_score", "REAL", null, true));
        final HashSet _foreignKeysChallengeResultTable = CapacityUtil.putAndNewHashSet(_columnsChallengeResultTable, "total_time", new ColumnInfo(0, 1, "total_time", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesChallengeResultTable = new HashSet<IndexInfo>(1);
        _indicesChallengeResultTable.add(new IndexInfo("index_challenge_result_table_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")));
        final TableInfo _infoChallengeResultTable = new TableInfo("challenge_result_table", _columnsChallengeResultTable, _foreignKeysChallengeResultTable, _indicesChallengeResultTable);
        final TableInfo _existingChallengeResultTable = TableInfo.read(db, "challenge_result_table");
        if (!_infoChallengeResultTable.equals(_existingChallengeResultTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("challenge_result_table(com.qualera.db.ChallengeResultTable).\n Expected:\n", _infoChallengeResultTable, "\n Found:\n", _existingChallengeResultTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsLectureActivityTable = new HashMap<String, ColumnInfo>(12);
        _columnsLectureActivityTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsLectureActivityTable.put("subject", new ColumnInfo(0, 1, "subject", "TEXT", null, false));
        _columnsLectureActivityTable.put("material_code", new ColumnInfo(0, 1, "material_code", "TEXT", null, false));
        _columnsLectureActivityTable.put("material_type", new ColumnInfo(0, 1, "material_type", "TEXT", null, false));
        _columnsLectureActivityTable.put("time_spent", new ColumnInfo(0, 1, "time_spent", "INTEGER", null, true));
        _columnsLectureActivityTable.put("active_time_spent", new ColumnInfo(0, 1, "active_time_spent", "INTEGER", null, true));
        _columnsLectureActivityTable.put("attempt_count", new ColumnInfo(0, 1, "attempt_count", "INTEGER", null, true));
        _columnsLectureActivityTable.put("view_count", new ColumnInfo(0, 1, "view_count", "INTEGER", null, true));
        _columnsLectureActivityTable.put("state_data", new ColumnInfo(0, 1, "state_data", "TEXT", null, false));
        _columnsLectureActivityTable.put("completion_level", new ColumnInfo(0, 1, "completion_level", "INTEGER", null, true));
        _columnsLectureActivityTable.put("update_date", new ColumnInfo(0, 1, "update_date", "INTEGER", null, true));
        final HashSet _foreignKeysLectureActivityTable = CapacityUtil.putAndNewHashSet(_columnsLectureActivityTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesLectureActivityTable = new HashSet<IndexInfo>(1);
        _indicesLectureActivityTable.add(new IndexInfo("index_lecture_activity_table_material_code", true, Arrays.asList("material_code"), Arrays.asList("ASC")));
        final TableInfo _infoLectureActivityTable = new TableInfo("lecture_activity_table", _columnsLectureActivityTable, _foreignKeysLectureActivityTable, _indicesLectureActivityTable);
        final TableInfo _existingLectureActivityTable = TableInfo.read(db, "lecture_activity_table");
        if (!_infoLectureActivityTable.equals(_existingLectureActivityTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("lecture_activity_table(com.qualera.db.LectureActivityTable).\n Expected:\n", _infoLectureActivityTable, "\n Found:\n", _existingLectureActivityTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsLectureTestTable = new HashMap<String, ColumnInfo>(14);
        _columnsLectureTestTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsLectureTestTable.put("material_code", new ColumnInfo(0, 1, "material_code", "TEXT", null, false));
        _columnsLectureTestTable.put("first_score", new ColumnInfo(0, 1, "first_score", "INTEGER", null, true));
        _columnsLectureTestTable.put("best_score", new ColumnInfo(0, 1, "best_score", "INTEGER", null, true));
        _columnsLectureTestTable.put("attempt_count", new ColumnInfo(0, 1, "attempt_count", "INTEGER", null, true));
        _columnsLectureTestTable.put("best_attempt_number", new ColumnInfo(0, 1, "best_attempt_number", "INTEGER", null, true));
        _columnsLectureTestTable.put("first_result", new ColumnInfo(0, 1, "first_result", "TEXT", null, false));
        _columnsLectureTestTable.put("best_result", new ColumnInfo(0, 1, "best_result", "TEXT", null, false));
        _columnsLectureTestTable.put("first_time_spent", new ColumnInfo(0, 1, "first_time_spent", "INTEGER", null, true));
        _columnsLectureTestTable.put("best_time_spent", new ColumnInfo(0, 1, "best_time_spent", "INTEGER", null, true));
        _columnsLectureTestTable.put("first_date", new ColumnInfo(0, 1, "first_date", "INTEGER", null, true));
        _columnsLectureTestTable.put("best_date", new ColumnInfo(0, 1, "best_date", "INTEGER", null, true));
        _columnsLectureTestTable.put("last_date", new ColumnInfo(0, 1, "last_date", "INTEGER", null, true));
        final HashSet _foreignKeysLectureTestTable = CapacityUtil.putAndNewHashSet(_columnsLectureTestTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesLectureTestTable = new HashSet<IndexInfo>(1);
        _indicesLectureTestTable.add(new IndexInfo("index_lecture_test_table_material_code", true, Arrays.asList("material_code"), Arrays.asList("ASC")));
        final TableInfo _infoLectureTestTable = new TableInfo("lecture_test_table", _columnsLectureTestTable, _foreignKeysLectureTestTable, _indicesLectureTestTable);
        final TableInfo _existingLectureTestTable = TableInfo.read(db, "lecture_test_table");
        if (!_infoLectureTestTable.equals(_existingLectureTestTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("lecture_test_table(com.qualera.db.LectureTestTable).\n Expected:\n", _infoLectureTestTable, "\n Found:\n", _existingLectureTestTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsTutorChatTable = new HashMap<String, ColumnInfo>(6);
        _columnsTutorChatTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsTutorChatTable.put("thread_code", new ColumnInfo(0, 1, "thread_code", "TEXT", null, false));
        _columnsTutorChatTable.put("material_code", new ColumnInfo(0, 1, "material_code", "TEXT", null, false));
        _columnsTutorChatTable.put("data", new ColumnInfo(0, 1, "data", "TEXT", null, false));
        _columnsTutorChatTable.put("role", new ColumnInfo(0, 1, "role", "TEXT", null, false));
        final HashSet _foreignKeysTutorChatTable = CapacityUtil.putAndNewHashSet(_columnsTutorChatTable, "entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesTutorChatTable = new HashSet<IndexInfo>(0);
        final TableInfo _infoTutorChatTable = new TableInfo("tutor_chat_table", _columnsTutorChatTable, _foreignKeysTutorChatTable, _indicesTutorChatTable);
        final TableInfo _existingTutorChatTable = TableInfo.read(db, "tutor_chat_table");
        if (!_infoTutorChatTable.equals(_existingTutorChatTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("tutor_chat_table(com.qualera.db.TutorChatTable).\n Expected:\n", _infoTutorChatTable, "\n Found:\n", _existingTutorChatTable), (byte) 1);
        }
        // Seventeen columns: sixteen direct puts plus update_date, which is why update_date, not
        // entry_date, goes through the helper here.
        final HashMap<String, ColumnInfo> _columnsQuestionAttemptTable = new HashMap<String, ColumnInfo>(17);
        _columnsQuestionAttemptTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsQuestionAttemptTable.put("code", new ColumnInfo(0, 1, "code", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("content_name", new ColumnInfo(0, 1, "content_name", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("exam_type", new ColumnInfo(0, 1, "exam_type", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("subject", new ColumnInfo(0, 1, "subject", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("season", new ColumnInfo(0, 1, "season", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("question_number", new ColumnInfo(0, 1, "question_number", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("topic", new ColumnInfo(0, 1, "topic", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("difficulty_level", new ColumnInfo(0, 1, "difficulty_level", "INTEGER", null, true));
        _columnsQuestionAttemptTable.put("first_answer", new ColumnInfo(0, 1, "first_answer", "TEXT", null, false));
        _columnsQuestionAttemptTable.put("attempt_count", new ColumnInfo(0, 1, "attempt_count", "INTEGER", null, true));
        _columnsQuestionAttemptTable.put("pass_first_attempt", new ColumnInfo(0, 1, "pass_first_attempt", "INTEGER", null, true));
        _columnsQuestionAttemptTable.put("pass_count", new ColumnInfo(0, 1, "pass_count", "INTEGER", null, true));
        _columnsQuestionAttemptTable.put("first_time", new ColumnInfo(0, 1, "first_time", "INTEGER", null, true));
        _columnsQuestionAttemptTable.put("total_time", new ColumnInfo(0, 1, "total_time", "INTEGER", null, true));
        _columnsQuestionAttemptTable.put("entry_date", new ColumnInfo(0, 1, "entry_date", "INTEGER", null, true));
        final HashSet _foreignKeysQuestionAttemptTable = CapacityUtil.putAndNewHashSet(_columnsQuestionAttemptTable, "update_date", new ColumnInfo(0, 1, "update_date", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesQuestionAttemptTable = new HashSet<IndexInfo>(1);
        _indicesQuestionAttemptTable.add(new IndexInfo("index_question_attempt_table_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoQuestionAttemptTable = new TableInfo("question_attempt_table", _columnsQuestionAttemptTable, _foreignKeysQuestionAttemptTable, _indicesQuestionAttemptTable);
        final TableInfo _existingQuestionAttemptTable = TableInfo.read(db, "question_attempt_table");
        if (!_infoQuestionAttemptTable.equals(_existingQuestionAttemptTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("question_attempt_table(com.qualera.db.QuestionAttemptTable).\n Expected:\n", _infoQuestionAttemptTable, "\n Found:\n", _existingQuestionAttemptTable), (byte) 1);
        }
        final HashMap<String, ColumnInfo> _columnsLiveChatMessageTable = new HashMap<String, ColumnInfo>(8);
        _columnsLiveChatMessageTable.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        _columnsLiveChatMessageTable.put("message_id", new ColumnInfo(0, 1, "message_id", "TEXT", null, false));
        _columnsLiveChatMessageTable.put("thread_code", new ColumnInfo(0, 1, "thread_code", "TEXT", null, false));
        _columnsLiveChatMessageTable.put("role", new ColumnInfo(0, 1, "role", "TEXT", null, false));
        _columnsLiveChatMessageTable.put("status", new ColumnInfo(0, 1, "status", "TEXT", null, false));
        _columnsLiveChatMessageTable.put("data", new ColumnInfo(0, 1, "data", "TEXT", null, false));
        _columnsLiveChatMessageTable.put("created_at", new ColumnInfo(0, 1, "created_at", "INTEGER", null, true));
        final HashSet _foreignKeysLiveChatMessageTable = CapacityUtil.putAndNewHashSet(_columnsLiveChatMessageTable, "updated_at", new ColumnInfo(0, 1, "updated_at", "INTEGER", null, true), 0);
        final HashSet<IndexInfo> _indicesLiveChatMessageTable = new HashSet<IndexInfo>(0);
        final TableInfo _infoLiveChatMessageTable = new TableInfo("live_chat_message_table", _columnsLiveChatMessageTable, _foreignKeysLiveChatMessageTable, _indicesLiveChatMessageTable);
        final TableInfo _existingLiveChatMessageTable = TableInfo.read(db, "live_chat_message_table");
        if (!_infoLiveChatMessageTable.equals(_existingLiveChatMessageTable)) {
          return new ValidationResult(false, ViewStringUtils.concat("live_chat_message_table(com.qualera.db.LiveChatMessageTable).\n Expected:\n", _infoLiveChatMessageTable, "\n Found:\n", _existingLiveChatMessageTable), (byte) 1);
        }
        // Reached only when all fourteen tables matched.
        return new ValidationResult(true, null, (byte) 1);
      }
    };
    return _openCallback;
  }

  @Override
  public List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // A new empty list on every call, and the specs argument is ignored. Any schema change
    // therefore needs a migration supplied elsewhere.
    final List _autoMigrationList = new ArrayList();
    return _autoMigrationList;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration spec classes are required.
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO interface maps to an empty list, so none of them needs a type converter. VADao is
    // listed here as well, even though this class has no accessor method for it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
    _typeConvertersMap.put(NotifyDao.class, Collections.emptyList());
    _typeConvertersMap.put(ResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(ScoreDao.class, Collections.emptyList());
    _typeConvertersMap.put(UsageDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(VADao.class, Collections.emptyList());
    _typeConvertersMap.put(RoundDao.class, Collections.emptyList());
    _typeConvertersMap.put(ChallengeResultDao.class, Collections.emptyList());
    _typeConvertersMap.put(LectureActivityDao.class, Collections.emptyList());
    _typeConvertersMap.put(LectureTestDao.class, Collections.emptyList());
    _typeConvertersMap.put(TutorChatDao.class, Collections.emptyList());
    _typeConvertersMap.put(QuestionAttemptDao.class, Collections.emptyList());
    _typeConvertersMap.put(LiveChatMessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
