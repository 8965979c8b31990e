/*
 * Keeps a per-key counter and last-use time in usage_table. The constructor builds one insert
 * adapter and one update adapter, each binding the id, key, count and last date in the order of
 * its SQL. Lookups hand a query task to CursorUtil.execute, and writes do the same with a
 * UsageOperation that carries this DAO. UsageTable.recordUsage drives the usual sequence:
 * findByKey, then insertUsage when no row exists, then updateUsage.
 */
package com.qualera.db;

import java.util.List;

import unnamed.QueryExecutor;
import unnamed.TableReader;
import unnamed.UsageOperation;
import unnamed.CursorUtil;
import androidx.room.RoomDatabase;
import unnamed.UpdateAdapter;
import unnamed.InsertAdapter;
import unnamed.Database;
import unnamed.QueryStatement;

public final class UsageDao_Impl implements UsageDao {
   private final RoomDatabase db;
   private final InsertAdapter insertAdapter;
   private final UpdateAdapter updateAdapter;

   public UsageDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new InsertAdapter() {
         @Override
         public final void bind(QueryStatement statement, Object entity) {
            UsageTable usage = (UsageTable) entity;
            statement.bindLong(1, usage.id);
            String key = usage.key;
            // A null key is stored as SQL NULL, and findByKey cannot then match it by ordinary
            // equality.
            if(key == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, key);
            }

            statement.bindLong(3, (long)usage.count);
            statement.bindLong(4, usage.lastDate);
         }

         @Override
         public final String createQuery() {
            // nullif maps an id of 0 to NULL so the database assigns one. OR IGNORE skips a
            // conflicting row, so the returned id may not point at a new row.
            return "INSERT OR IGNORE INTO `usage_table` (`id`,`key`,`count`,`last_date`) VALUES (nullif(?, 0),?,?,?)";
         }
      };
      this.updateAdapter = new UpdateAdapter() {
         @Override
         public final void bind(QueryStatement statement, Object entity) {
            UsageTable usage = (UsageTable) entity;
            statement.bindLong(1, usage.id);
            String key = usage.key;
            if(key == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, key);
            }

            statement.bindLong(3, (long)usage.count);
            statement.bindLong(4, usage.lastDate);
            // The id appears a second time for the WHERE clause, so the update rewrites the row in
            // place without changing its key.
            statement.bindLong(5, usage.id);
         }

         @Override
         public final String createQuery() {
            return "UPDATE OR ABORT `usage_table` SET `id` = ?,`key` = ?,`count` = ?,`last_date` = ? WHERE `id` = ?";
         }
      };
   }

   public List<UsageTable> getUsages(long lastFetch) {
      // lastFetch is passed as-is to the TableReader task.
      return (List)CursorUtil.execute(this.db, true, false, new TableReader(lastFetch, (byte)7));
   }

   public UsageTable findByKey(String key) {
      // recordUsage treats a null result here as "no row for this key yet".
      return (UsageTable)CursorUtil.execute(this.db, true, false, new QueryExecutor(key, (byte)8));
   }

   public Long insertUsage(UsageTable usage) {
      // The byte value 0 here and 1 in updateUsage select the insert and update paths in
      // UsageOperation.
      return (Long)CursorUtil.execute(this.db, false, true, new UsageOperation(this, usage, (byte)0));
   }

   /**
    * The connection overloads bind straight through the adapters; the other overloads go through
    * CursorUtil.execute.
    */
   public Long insertUsage(UsageTable usage, Database connection) {
      return (Long)this.insertAdapter.insertAndReturnId(connection, usage);
   }

   public void updateUsage(UsageTable usage, Database connection) {
      this.updateAdapter.handle(connection, usage);
   }

   public void updateUsage(UsageTable usage) {
      // Runs the update through CursorUtil.execute as a write.
      CursorUtil.execute(this.db, false, true, new UsageOperation(this, usage, (byte)1));
   }
}
