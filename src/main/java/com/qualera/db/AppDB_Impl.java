/*
 * Gives the app one SQLite database of fourteen tables, built on Room, and hands out one
 * data-access object per table group. createOpenHelper supplies the callbacks that Room's open
 * helper runs when the file is opened: create the tables on first use, drop them for a destructive
 * rebuild, check that the schema matches on open, and start change tracking. Each DAO getter makes
 * its object on first call under the shared lock on this instance and caches it in a volatile
 * field. The table-name list in createInvalidationTracker, the SQL in createAllTables, the checks
 * in onValidateSchema and the list in clearAllTables all have to name the same fourteen tables. A
 * change to one of them must be copied to the others.
 */
package com.qualera.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.CapacityUtil;

/**
 * Concrete database behind the abstract AppDB. Every DAO it creates is passed this instance, so
 * all of them share one open helper, one invalidation tracker and one transaction state. The lock
 * used by the lazy getters is this object. Code elsewhere that synchronizes on the database can
 * therefore briefly hold up the first call to any getter.
 */
@SuppressWarnings("deprecation")
public final class AppDB_Impl extends AppDB {
  /**
   * Cache for the lazily built DAO. This field and the ones below it are volatile so that a thread
   * reading outside the lock sees either null or a fully constructed object, never one that is
   * half built.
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

  /**
   * Uses double-checked locking. The unlocked read serves every call after the first without
   * touching the monitor. Only a thread that sees null takes the lock.
   */
  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        // Second check inside the lock. If two threads both saw null, the one that enters second
        // finds the object the first one stored and returns it, so only one instance is ever
        // built.
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        // Reads the field again while still holding the lock, so the caller gets whichever
        // instance won, not a second one.
        return _bookmarkDao;
      }
    }
  }

  /**
   * Same lazy pattern as bookmarkDao. Moving the construction outside the synchronized block would
   * let two racing first callers each build and keep their own instance.
   */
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

  /**
   * Built on first request and kept for the life of this database object. Later calls return the
   * same reference without locking, because the volatile write in the locked block is visible to
   * every later unlocked read.
   */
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

  /**
   * Shares the lock on this with every other getter. Two threads asking for different DAOs for the
   * first time run one after the other, but only for the time it takes to call the constructor.
   */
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

  /**
   * The constructor receives this database. Nothing here opens the file, so asking for the DAO
   * before the first query costs only the object allocation.
   */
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

  /**
   * Returns null only if the constructor throws. In that case the field stays null, and the next
   * call tries again under the lock.
   */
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

  /**
   * Same check, lock, check, store and return sequence. The final return sits inside the
   * synchronized block, so it observes the store made just above it.
   */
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

  /**
   * Lazily created, and a single instance for this database object. A second database object built
   * over the same file gets its own DAO instances, because the cache lives in fields of this
   * object.
   */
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

  /**
   * Any number of callers may race on the first call. The null test under the lock means the
   * constructor runs only for the first of them.
   */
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

  /**
   * The fast path is one volatile read. After the first call, the cost is the same as reading a
   * plain field, plus the volatile ordering guarantee.
   */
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

  /**
   * The object is handed this database, so queries it runs go through the shared open helper and
   * take part in this database's transactions.
   */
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

  /**
   * Follows the same once-only construction. The field is written in exactly one place, inside the
   * lock, which is what makes the unlocked read sound.
   */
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

  /**
   * Last of the shown getters. Like the others it never builds a second instance once the field
   * holds one.
   */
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

  /**
   * Gives Room's tracker the tables it watches for writes, so observers learn when their data
   * changes. Both maps are empty because nothing here declares shadow (FTS) tables or views. A
   * table missing from the name list would still work for queries, but changes to it would reach
   * no observer.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookmark_table","notify_table","result_table","score_table","usage_table","user_table","va_table","round_table","challenge_result_table","lecture_activity_table","lecture_test_table","tutor_chat_table","question_attempt_table","live_chat_message_table");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 22 passed to Delegate is the schema version this code expects. On open, RoomOpenHelper
    // compares it with the file's version and runs migrations, or a destructive rebuild, when they
    // differ. The first string after the delegate is the identity value that createAllTables
    // stores. On open the stored value is compared with these strings to catch a schema that
    // changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs only when the file has no schema yet. Every table has an AUTOINCREMENT integer key.
        // Columns holding primitive values are NOT NULL, and object fields are nullable TEXT. IF
        // NOT EXISTS makes a rerun over existing tables harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `content_name` TEXT, `exam_type` TEXT, `subject` TEXT, `season` TEXT, `question_id` TEXT, `question_no` TEXT, `entry_date` INTEGER NOT NULL)");
        // A unique index on a nullable column: SQLite rejects a second row with the same non-null
        // hash, but rows whose hash is NULL never collide with each other.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bookmark_table_hash` ON `bookmark_table` (`hash`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notify_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `title` TEXT, `category` TEXT, `body` TEXT, `action` TEXT, `read` INTEGER NOT NULL, `deadline_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `result_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_name` TEXT, `exam_type` TEXT, `total_score` REAL NOT NULL, `total_time_spent` INTEGER NOT NULL, `time_provided` INTEGER NOT NULL, `total_mark` REAL NOT NULL, `total_attempted` INTEGER NOT NULL, `exam_mode` TEXT, `subjects` TEXT, `scores` TEXT, `marks` TEXT, `time_spents` TEXT, `number_questions` TEXT, `data` TEXT, `entry_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `score_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `subject` TEXT, `score` REAL NOT NULL, `percent` REAL NOT NULL, `time` INTEGER NOT NULL, `update_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `usage_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `count` INTEGER NOT NULL, `last_date` INTEGER NOT NULL)");
        // Permits at most one row per non-null key. How an insert that repeats a key is handled
        // depends on the conflict strategy in the DAO, not on this statement.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_usage_table_key` ON `usage_table` (`key`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `username` TEXT, `name` TEXT, `phone` TEXT, `country` TEXT, `state` TEXT, `email` TEXT, `photo` TEXT, `regno` TEXT, `subject_combo` TEXT, `school` TEXT, `updated` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `va_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `sent` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `round_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `result_id` INTEGER NOT NULL, `round` INTEGER NOT NULL, `total_score` REAL NOT NULL, `total_time_spent` INTEGER NOT NULL, `total_mark` REAL NOT NULL, `subjects` TEXT, `started` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL, `submit_date` INTEGER NOT NULL, `posted` INTEGER NOT NULL)");
        // Unique on round, so the table holds at most one row for each round number, whatever its
        // result_id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_round_table_round` ON `round_table` (`round`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_result_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` TEXT, `round` INTEGER NOT NULL, `name` TEXT, `username` TEXT, `platform` TEXT, `country` TEXT, `state` TEXT, `school` TEXT, `results` TEXT, `total_score` REAL NOT NULL, `total_time` INTEGER NOT NULL)");
        // Same uniqueness rule as bookmark_table's hash index: duplicate non-null hashes are
        // refused, NULLs are allowed any number of times.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_challenge_result_table_hash` ON `challenge_result_table` (`hash`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lecture_activity_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subject` TEXT, `material_code` TEXT, `material_type` TEXT, `time_spent` INTEGER NOT NULL, `active_time_spent` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `view_count` INTEGER NOT NULL, `state_data` TEXT, `completion_level` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        // Allows at most one activity row for each non-null material_code. lecture_test_table
        // below carries an index with the same rule on its own material_code column.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_lecture_activity_table_material_code` ON `lecture_activity_table` (`material_code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lecture_test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `material_code` TEXT, `first_score` INTEGER NOT NULL, `best_score` INTEGER NOT NULL, `attempt_count` INTEGER NOT NULL, `best_attempt_number` INTEGER NOT NULL, `first_result` TEXT, `best_result` TEXT, `first_time_spent` INTEGER NOT NULL, `best_time_spent` INTEGER NOT NULL, `first_date` INTEGER NOT NULL, `best_date` INTEGER NOT NULL, `last_date` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_lecture_test_table_material_code` ON `lecture_test_table` (`material_code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tutor_chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thread_code` TEXT, `material_code` TEXT, `data` TEXT, `role` TEXT, `entry_date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `question_attempt_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `content_name` TEXT, `exam_type` TEXT, `subject` TEXT, `season` TEXT, `question_number` TEXT, `topic` TEXT, `difficulty_level` INTEGER NOT NULL, `first_answer` TEXT, `attempt_count` INTEGER NOT NULL, `pass_first_attempt` INTEGER NOT NULL, `pass_count` INTEGER NOT NULL, `first_time` INTEGER NOT NULL, `total_time` INTEGER NOT NULL, `entry_date` INTEGER NOT NULL, `update_date` INTEGER NOT NULL)");
        // Unique on code, so each non-null code has at most one attempt row. Counters such as
        // attempt_count live in that single row and are not spread over duplicates.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_question_attempt_table_code` ON `question_attempt_table` (`code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `live_chat_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `thread_code` TEXT, `role` TEXT, `status` TEXT, `data` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)");
        // Bookkeeping table that holds the identity value checked on later opens. It is created
        // last so that it appears only after all the data tables exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The key is fixed, so INSERT OR REPLACE overwrites the same single row rather than adding
        // one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e2c68a6fa0cbe16c53378ac7d0dcb0d0')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Used when the schema is rebuilt from scratch instead of migrated. It drops the same
        // fourteen tables that createAllTables makes, and their indexes go with them.
        // room_master_table is left alone, and the next createAllTables run overwrites its row.
        db.execSQL("DROP TABLE IF EXISTS `bookmark_table`");
        db.execSQL("DROP TABLE IF EXISTS `notify_table`");
        db.execSQL("DROP TABLE IF EXISTS `result_table`");
        db.execSQL("DROP TABLE IF EXISTS `score_table`");
        db.execSQL("DROP TABLE IF EXISTS `usage_table`");
        db.execSQL("DROP TABLE IF EXISTS `user_table`");
        db.execSQL("DROP TABLE IF EXISTS `va_table`");
        db.execSQL("DROP TABLE IF EXISTS `round_table`");
        db.execSQL("DROP TABLE IF EXISTS `challenge_result_table`");
        db.execSQL("DROP TABLE IF EXISTS `lecture_activity_table`");
        db.execSQL("DROP TABLE IF EXISTS `lecture_test_table`");
        db.execSQL("DROP TABLE IF EXISTS `tutor_chat_table`");
        db.execSQL("DROP TABLE IF EXISTS `question_attempt_table`");
        db.execSQL("DROP TABLE IF EXISTS `live_chat_message_table`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Runs on every open, not just on creation, so change tracking is set up before any DAO
        // query observes a table. The open file is kept as this database's own, which isOpen and
        // the tracker's refresh read.
        AppDB_Impl.this.mDatabase = db;
        AppDB_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes the FTS sync triggers Room may have installed, so a migration that rebuilds
        // tables doesn't fire them against half-changed data. No FTS table is declared in this
        // schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity 9 is the column count: eight puts here plus entry_date added by the helper
        // call. Each Column gives the name, declared type, NOT NULL flag and primary-key position,
        // which is 1 for id and 0 for the rest, with no default value.
        final HashMap<String, TableInfo.Column> _columnsBookmarkTable = new HashMap<String, TableInfo.Column>(9);
        _columnsBookmarkTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarkTable.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        _columnsBookmarkTable.put("content_name", new TableInfo.Column("content_name", "TEXT", false, 0, null, 1));
        _columnsBookmarkTable.put("exam_type", new TableInfo.Column("exam_type", "TEXT", false, 0, null, 1));
        _columnsBookmarkTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsBookmarkTable.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, 1));
        _columnsBookmarkTable.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, 1));
        _columnsBookmarkTable.put("question_no", new TableInfo.Column("question_no", "TEXT", false, 0, null, 1));
        // Puts the last column and returns the (empty) foreign key set
        final HashSet _foreignKeysBookmarkTable = CapacityUtil.putAndNewHashSet(_columnsBookmarkTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        // Must mirror index_bookmark_table_hash exactly, meaning unique, a single column hash and
        // ascending order. Otherwise equals fails even when the columns match.
        final HashSet<TableInfo.Index> _indicesBookmarkTable = new HashSet<TableInfo.Index>(1);
        _indicesBookmarkTable.add(new TableInfo.Index("index_bookmark_table_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")));
        final TableInfo _infoBookmarkTable = new TableInfo("bookmark_table", _columnsBookmarkTable, _foreignKeysBookmarkTable, _indicesBookmarkTable);
        // Reads the live table's columns, foreign keys and indexes from the open file. A table
        // that doesn't exist comes back with no columns and so fails the comparison below.
        final TableInfo _existingBookmarkTable = TableInfo.read(db, "bookmark_table");
        if (!_infoBookmarkTable.equals(_existingBookmarkTable)) {
          // The message names the table, the entity class and both shapes, so a failed open shows
          // exactly which column or index differs.
          return new RoomOpenHelper.ValidationResult(false, "bookmark_table(com.qualera.db.BookmarkTable).\n Expected:\n" + _infoBookmarkTable + "\n Found:\n" + _existingBookmarkTable);
        }
        // Nine columns: eight put here, with entry_date added by the helper.
        final HashMap<String, TableInfo.Column> _columnsNotifyTable = new HashMap<String, TableInfo.Column>(9);
        _columnsNotifyTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotifyTable.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        _columnsNotifyTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotifyTable.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsNotifyTable.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsNotifyTable.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsNotifyTable.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        _columnsNotifyTable.put("deadline_date", new TableInfo.Column("deadline_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNotifyTable = CapacityUtil.putAndNewHashSet(_columnsNotifyTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        // notify_table is created with no index, so the expected index set is empty. An index
        // added to the file by hand would make validation fail.
        final HashSet<TableInfo.Index> _indicesNotifyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifyTable = new TableInfo("notify_table", _columnsNotifyTable, _foreignKeysNotifyTable, _indicesNotifyTable);
        final TableInfo _existingNotifyTable = TableInfo.read(db, "notify_table");
        if (!_infoNotifyTable.equals(_existingNotifyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notify_table(com.qualera.db.NotifyTable).\n Expected:\n" + _infoNotifyTable + "\n Found:\n" + _existingNotifyTable);
        }
        // Sixteen columns, 15 put one by one plus entry_date. The list-like fields such as
        // subjects, scores and marks are stored as single TEXT values, not as related tables.
        final HashMap<String, TableInfo.Column> _columnsResultTable = new HashMap<String, TableInfo.Column>(16);
        _columnsResultTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsResultTable.put("content_name", new TableInfo.Column("content_name", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("exam_type", new TableInfo.Column("exam_type", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("total_score", new TableInfo.Column("total_score", "REAL", true, 0, null, 1));
        _columnsResultTable.put("total_time_spent", new TableInfo.Column("total_time_spent", "INTEGER", true, 0, null, 1));
        _columnsResultTable.put("time_provided", new TableInfo.Column("time_provided", "INTEGER", true, 0, null, 1));
        _columnsResultTable.put("total_mark", new TableInfo.Column("total_mark", "REAL", true, 0, null, 1));
        _columnsResultTable.put("total_attempted", new TableInfo.Column("total_attempted", "INTEGER", true, 0, null, 1));
        _columnsResultTable.put("exam_mode", new TableInfo.Column("exam_mode", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("subjects", new TableInfo.Column("subjects", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("scores", new TableInfo.Column("scores", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("marks", new TableInfo.Column("marks", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("time_spents", new TableInfo.Column("time_spents", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("number_questions", new TableInfo.Column("number_questions", "TEXT", false, 0, null, 1));
        _columnsResultTable.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysResultTable = CapacityUtil.putAndNewHashSet(_columnsResultTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesResultTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultTable = new TableInfo("result_table", _columnsResultTable, _foreignKeysResultTable, _indicesResultTable);
        final TableInfo _existingResultTable = TableInfo.read(db, "result_table");
        if (!_infoResultTable.equals(_existingResultTable)) {
          return new RoomOpenHelper.ValidationResult(false, "result_table(com.qualera.db.ResultTable).\n Expected:\n" + _infoResultTable + "\n Found:\n" + _existingResultTable);
        }
        // Seven columns. Here the column passed to the helper last is update_date, not entry_date,
        // because score_table has no entry_date.
        final HashMap<String, TableInfo.Column> _columnsScoreTable = new HashMap<String, TableInfo.Column>(7);
        _columnsScoreTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsScoreTable.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsScoreTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsScoreTable.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        _columnsScoreTable.put("percent", new TableInfo.Column("percent", "REAL", true, 0, null, 1));
        _columnsScoreTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysScoreTable = CapacityUtil.putAndNewHashSet(_columnsScoreTable, "update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesScoreTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScoreTable = new TableInfo("score_table", _columnsScoreTable, _foreignKeysScoreTable, _indicesScoreTable);
        final TableInfo _existingScoreTable = TableInfo.read(db, "score_table");
        if (!_infoScoreTable.equals(_existingScoreTable)) {
          return new RoomOpenHelper.ValidationResult(false, "score_table(com.qualera.db.ScoreTable).\n Expected:\n" + _infoScoreTable + "\n Found:\n" + _existingScoreTable);
        }
        // Four columns. The index expectation that follows must match index_usage_table_key as
        // created, unique on key.
        final HashMap<String, TableInfo.Column> _columnsUsageTable = new HashMap<String, TableInfo.Column>(4);
        _columnsUsageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUsageTable.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        _columnsUsageTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUsageTable = CapacityUtil.putAndNewHashSet(_columnsUsageTable, "last_date", new TableInfo.Column("last_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesUsageTable = new HashSet<TableInfo.Index>(1);
        _indicesUsageTable.add(new TableInfo.Index("index_usage_table_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final TableInfo _infoUsageTable = new TableInfo("usage_table", _columnsUsageTable, _foreignKeysUsageTable, _indicesUsageTable);
        final TableInfo _existingUsageTable = TableInfo.read(db, "usage_table");
        if (!_infoUsageTable.equals(_existingUsageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "usage_table(com.qualera.db.UsageTable).\n Expected:\n" + _infoUsageTable + "\n Found:\n" + _existingUsageTable);
        }
        // Fourteen columns. updated is a NOT NULL INTEGER, while every profile text field may be
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(14);
        _columnsUserTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserTable.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("regno", new TableInfo.Column("regno", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("subject_combo", new TableInfo.Column("subject_combo", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, 1));
        _columnsUserTable.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUserTable = CapacityUtil.putAndNewHashSet(_columnsUserTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(db, "user_table");
        if (!_infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.qualera.db.UserTable).\n Expected:\n" + _infoUserTable + "\n Found:\n" + _existingUserTable);
        }
        // Four columns: id, message, sent and entry_date.
        final HashMap<String, TableInfo.Column> _columnsVaTable = new HashMap<String, TableInfo.Column>(4);
        _columnsVaTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVaTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsVaTable.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysVaTable = CapacityUtil.putAndNewHashSet(_columnsVaTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesVaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVaTable = new TableInfo("va_table", _columnsVaTable, _foreignKeysVaTable, _indicesVaTable);
        final TableInfo _existingVaTable = TableInfo.read(db, "va_table");
        if (!_infoVaTable.equals(_existingVaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "va_table(com.qualera.db.VATable).\n Expected:\n" + _infoVaTable + "\n Found:\n" + _existingVaTable);
        }
        // Eleven columns. entry_date is put directly here, and posted is the one added by the
        // helper. The map ignores insertion order, so which column goes last doesn't change the
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsRoundTable = new HashMap<String, TableInfo.Column>(11);
        _columnsRoundTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoundTable.put("result_id", new TableInfo.Column("result_id", "INTEGER", true, 0, null, 1));
        _columnsRoundTable.put("round", new TableInfo.Column("round", "INTEGER", true, 0, null, 1));
        _columnsRoundTable.put("total_score", new TableInfo.Column("total_score", "REAL", true, 0, null, 1));
        _columnsRoundTable.put("total_time_spent", new TableInfo.Column("total_time_spent", "INTEGER", true, 0, null, 1));
        _columnsRoundTable.put("total_mark", new TableInfo.Column("total_mark", "REAL", true, 0, null, 1));
        _columnsRoundTable.put("subjects", new TableInfo.Column("subjects", "TEXT", false, 0, null, 1));
        _columnsRoundTable.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, 1));
        _columnsRoundTable.put("entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1));
        _columnsRoundTable.put("submit_date", new TableInfo.Column("submit_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRoundTable = CapacityUtil.putAndNewHashSet(_columnsRoundTable, "posted", new TableInfo.Column("posted", "INTEGER", true, 0, null, 1), 0);
        // Matches the unique index on round made in createAllTables, which keeps one row per round
        // number.
        final HashSet<TableInfo.Index> _indicesRoundTable = new HashSet<TableInfo.Index>(1);
        _indicesRoundTable.add(new TableInfo.Index("index_round_table_round", true, Arrays.asList("round"), Arrays.asList("ASC")));
        final TableInfo _infoRoundTable = new TableInfo("round_table", _columnsRoundTable, _foreignKeysRoundTable, _indicesRoundTable);
        final TableInfo _existingRoundTable = TableInfo.read(db, "round_table");
        if (!_infoRoundTable.equals(_existingRoundTable)) {
          return new RoomOpenHelper.ValidationResult(false, "round_table(com.qualera.db.RoundTable).\n Expected:\n" + _infoRoundTable + "\n Found:\n" + _existingRoundTable);
        }
        // Twelve columns, with total_time added last. The unique hash index below must agree with
        // index_challenge_result_table_hash.
        final HashMap<String, TableInfo.Column> _columnsChallengeResultTable = new HashMap<String, TableInfo.Column>(12);
        _columnsChallengeResultTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChallengeResultTable.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("round", new TableInfo.Column("round", "INTEGER", true, 0, null, 1));
        _columnsChallengeResultTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("results", new TableInfo.Column("results", "TEXT", false, 0, null, 1));
        _columnsChallengeResultTable.put("total_score", new TableInfo.Column("total_score", "REAL", true, 0, null, 1));
        final HashSet _foreignKeysChallengeResultTable = CapacityUtil.putAndNewHashSet(_columnsChallengeResultTable, "total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesChallengeResultTable = new HashSet<TableInfo.Index>(1);
        _indicesChallengeResultTable.add(new TableInfo.Index("index_challenge_result_table_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")));
        final TableInfo _infoChallengeResultTable = new TableInfo("challenge_result_table", _columnsChallengeResultTable, _foreignKeysChallengeResultTable, _indicesChallengeResultTable);
        final TableInfo _existingChallengeResultTable = TableInfo.read(db, "challenge_result_table");
        if (!_infoChallengeResultTable.equals(_existingChallengeResultTable)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_result_table(com.qualera.db.ChallengeResultTable).\n Expected:\n" + _infoChallengeResultTable + "\n Found:\n" + _existingChallengeResultTable);
        }
        // Twelve columns, checked with the unique material_code index that follows.
        final HashMap<String, TableInfo.Column> _columnsLectureActivityTable = new HashMap<String, TableInfo.Column>(12);
        _columnsLectureActivityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLectureActivityTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsLectureActivityTable.put("material_code", new TableInfo.Column("material_code", "TEXT", false, 0, null, 1));
        _columnsLectureActivityTable.put("material_type", new TableInfo.Column("material_type", "TEXT", false, 0, null, 1));
        _columnsLectureActivityTable.put("time_spent", new TableInfo.Column("time_spent", "INTEGER", true, 0, null, 1));
        _columnsLectureActivityTable.put("active_time_spent", new TableInfo.Column("active_time_spent", "INTEGER", true, 0, null, 1));
        _columnsLectureActivityTable.put("attempt_count", new TableInfo.Column("attempt_count", "INTEGER", true, 0, null, 1));
        _columnsLectureActivityTable.put("view_count", new TableInfo.Column("view_count", "INTEGER", true, 0, null, 1));
        _columnsLectureActivityTable.put("state_data", new TableInfo.Column("state_data", "TEXT", false, 0, null, 1));
        _columnsLectureActivityTable.put("completion_level", new TableInfo.Column("completion_level", "INTEGER", true, 0, null, 1));
        _columnsLectureActivityTable.put("update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLectureActivityTable = CapacityUtil.putAndNewHashSet(_columnsLectureActivityTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesLectureActivityTable = new HashSet<TableInfo.Index>(1);
        _indicesLectureActivityTable.add(new TableInfo.Index("index_lecture_activity_table_material_code", true, Arrays.asList("material_code"), Arrays.asList("ASC")));
        final TableInfo _infoLectureActivityTable = new TableInfo("lecture_activity_table", _columnsLectureActivityTable, _foreignKeysLectureActivityTable, _indicesLectureActivityTable);
        final TableInfo _existingLectureActivityTable = TableInfo.read(db, "lecture_activity_table");
        if (!_infoLectureActivityTable.equals(_existingLectureActivityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lecture_activity_table(com.qualera.db.LectureActivityTable).\n Expected:\n" + _infoLectureActivityTable + "\n Found:\n" + _existingLectureActivityTable);
        }
        // Fourteen columns, ending with entry_date. The unique material_code index is checked just
        // like lecture_activity_table's.
        final HashMap<String, TableInfo.Column> _columnsLectureTestTable = new HashMap<String, TableInfo.Column>(14);
        _columnsLectureTestTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLectureTestTable.put("material_code", new TableInfo.Column("material_code", "TEXT", false, 0, null, 1));
        _columnsLectureTestTable.put("first_score", new TableInfo.Column("first_score", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("best_score", new TableInfo.Column("best_score", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("attempt_count", new TableInfo.Column("attempt_count", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("best_attempt_number", new TableInfo.Column("best_attempt_number", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("first_result", new TableInfo.Column("first_result", "TEXT", false, 0, null, 1));
        _columnsLectureTestTable.put("best_result", new TableInfo.Column("best_result", "TEXT", false, 0, null, 1));
        _columnsLectureTestTable.put("first_time_spent", new TableInfo.Column("first_time_spent", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("best_time_spent", new TableInfo.Column("best_time_spent", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("first_date", new TableInfo.Column("first_date", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("best_date", new TableInfo.Column("best_date", "INTEGER", true, 0, null, 1));
        _columnsLectureTestTable.put("last_date", new TableInfo.Column("last_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLectureTestTable = CapacityUtil.putAndNewHashSet(_columnsLectureTestTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesLectureTestTable = new HashSet<TableInfo.Index>(1);
        _indicesLectureTestTable.add(new TableInfo.Index("index_lecture_test_table_material_code", true, Arrays.asList("material_code"), Arrays.asList("ASC")));
        final TableInfo _infoLectureTestTable = new TableInfo("lecture_test_table", _columnsLectureTestTable, _foreignKeysLectureTestTable, _indicesLectureTestTable);
        final TableInfo _existingLectureTestTable = TableInfo.read(db, "lecture_test_table");
        if (!_infoLectureTestTable.equals(_existingLectureTestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "lecture_test_table(com.qualera.db.LectureTestTable).\n Expected:\n" + _infoLectureTestTable + "\n Found:\n" + _existingLectureTestTable);
        }
        // Six columns. No index is declared, so several rows may share a thread_code or
        // material_code.
        final HashMap<String, TableInfo.Column> _columnsTutorChatTable = new HashMap<String, TableInfo.Column>(6);
        _columnsTutorChatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTutorChatTable.put("thread_code", new TableInfo.Column("thread_code", "TEXT", false, 0, null, 1));
        _columnsTutorChatTable.put("material_code", new TableInfo.Column("material_code", "TEXT", false, 0, null, 1));
        _columnsTutorChatTable.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsTutorChatTable.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTutorChatTable = CapacityUtil.putAndNewHashSet(_columnsTutorChatTable, "entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesTutorChatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTutorChatTable = new TableInfo("tutor_chat_table", _columnsTutorChatTable, _foreignKeysTutorChatTable, _indicesTutorChatTable);
        final TableInfo _existingTutorChatTable = TableInfo.read(db, "tutor_chat_table");
        if (!_infoTutorChatTable.equals(_existingTutorChatTable)) {
          return new RoomOpenHelper.ValidationResult(false, "tutor_chat_table(com.qualera.db.TutorChatTable).\n Expected:\n" + _infoTutorChatTable + "\n Found:\n" + _existingTutorChatTable);
        }
        // Seventeen columns, the largest table. Both entry_date and update_date are stored, and
        // update_date is the one added by the helper.
        final HashMap<String, TableInfo.Column> _columnsQuestionAttemptTable = new HashMap<String, TableInfo.Column>(17);
        _columnsQuestionAttemptTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuestionAttemptTable.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("content_name", new TableInfo.Column("content_name", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("exam_type", new TableInfo.Column("exam_type", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("question_number", new TableInfo.Column("question_number", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("difficulty_level", new TableInfo.Column("difficulty_level", "INTEGER", true, 0, null, 1));
        _columnsQuestionAttemptTable.put("first_answer", new TableInfo.Column("first_answer", "TEXT", false, 0, null, 1));
        _columnsQuestionAttemptTable.put("attempt_count", new TableInfo.Column("attempt_count", "INTEGER", true, 0, null, 1));
        _columnsQuestionAttemptTable.put("pass_first_attempt", new TableInfo.Column("pass_first_attempt", "INTEGER", true, 0, null, 1));
        _columnsQuestionAttemptTable.put("pass_count", new TableInfo.Column("pass_count", "INTEGER", true, 0, null, 1));
        _columnsQuestionAttemptTable.put("first_time", new TableInfo.Column("first_time", "INTEGER", true, 0, null, 1));
        _columnsQuestionAttemptTable.put("total_time", new TableInfo.Column("total_time", "INTEGER", true, 0, null, 1));
        _columnsQuestionAttemptTable.put("entry_date", new TableInfo.Column("entry_date", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysQuestionAttemptTable = CapacityUtil.putAndNewHashSet(_columnsQuestionAttemptTable, "update_date", new TableInfo.Column("update_date", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesQuestionAttemptTable = new HashSet<TableInfo.Index>(1);
        _indicesQuestionAttemptTable.add(new TableInfo.Index("index_question_attempt_table_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoQuestionAttemptTable = new TableInfo("question_attempt_table", _columnsQuestionAttemptTable, _foreignKeysQuestionAttemptTable, _indicesQuestionAttemptTable);
        final TableInfo _existingQuestionAttemptTable = TableInfo.read(db, "question_attempt_table");
        if (!_infoQuestionAttemptTable.equals(_existingQuestionAttemptTable)) {
          return new RoomOpenHelper.ValidationResult(false, "question_attempt_table(com.qualera.db.QuestionAttemptTable).\n Expected:\n" + _infoQuestionAttemptTable + "\n Found:\n" + _existingQuestionAttemptTable);
        }
        // Eight columns. No index is declared, so nothing here stops two rows from having the same
        // message_id.
        final HashMap<String, TableInfo.Column> _columnsLiveChatMessageTable = new HashMap<String, TableInfo.Column>(8);
        _columnsLiveChatMessageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLiveChatMessageTable.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, 1));
        _columnsLiveChatMessageTable.put("thread_code", new TableInfo.Column("thread_code", "TEXT", false, 0, null, 1));
        _columnsLiveChatMessageTable.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsLiveChatMessageTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsLiveChatMessageTable.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        _columnsLiveChatMessageTable.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLiveChatMessageTable = CapacityUtil.putAndNewHashSet(_columnsLiveChatMessageTable, "updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1), 0);
        final HashSet<TableInfo.Index> _indicesLiveChatMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChatMessageTable = new TableInfo("live_chat_message_table", _columnsLiveChatMessageTable, _foreignKeysLiveChatMessageTable, _indicesLiveChatMessageTable);
        final TableInfo _existingLiveChatMessageTable = TableInfo.read(db, "live_chat_message_table");
        if (!_infoLiveChatMessageTable.equals(_existingLiveChatMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "live_chat_message_table(com.qualera.db.LiveChatMessageTable).\n Expected:\n" + _infoLiveChatMessageTable + "\n Found:\n" + _existingLiveChatMessageTable);
        }
        // Reached only when all fourteen tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e2c68a6fa0cbe16c53378ac7d0dcb0d0", "d1f69ca886296103ec55b3eb2539ea30");
    // Ties the callback above to the file named in the configuration. With Room's
    // SupportSQLiteOpenHelper, a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the SQLite layer behind the helper is chosen
    // when the database is built, not here.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Getting the writable database opens the file on first use, so creation, migration and
    // validation can run inside this call before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes run in one transaction. If any fails, setTransactionSuccessful is
      // never reached and none of the tables lose rows.
      super.beginTransaction();
      for (String _table : new String[] {"bookmark_table","notify_table","result_table","score_table","usage_table","user_table","va_table","round_table","challenge_result_table","lecture_activity_table","lecture_test_table","tutor_chat_table","question_attempt_table","live_chat_message_table"}) {
        // DELETE empties each table but keeps its schema and indexes. AUTOINCREMENT counters are
        // not reset, so if the highest id ever used was 57, the next insert still gets 58.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure: it commits if the transaction was marked successful and
      // rolls back otherwise.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file. VACUUM then sees the
      // deletions and can shrink the file. The returned cursor is closed at once because only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the compaction is skipped instead of failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List _autoMigrationList = new ArrayList();
    return _autoMigrationList;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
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
