package com.qualera.db;

import java.util.List;

import unnamed.QueryExecutor;
import unnamed.TableReader;
import unnamed.UsageOperation;
import unnamed.a91;
import unnamed.fw1;
import unnamed.gc0;
import unnamed.hc0;
import unnamed.jx1;
import unnamed.px1;

/**
 * Maps UsageTable rows to usage_table. Insert and update bind the same four columns in the same
 * order, so change both together.
 */
public final class UsageDao_Impl implements UsageDao {
   private final fw1 db;
   private final hc0 insertAdapter;
   private final gc0 updateAdapter;

   public UsageDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new hc0() {
         @Override
         public final void a(px1 statement, Object entity) {
            UsageTable usage = (UsageTable) entity;
            statement.c(1, usage.id);
            String key = usage.key;
            if(key == null) {
               statement.d(2);
            } else {
               statement.t(2, key);
            }

            statement.c(3, (long)usage.count);
            statement.c(4, usage.lastDate);
         }

         @Override
         public final String b() {
            // nullif stores an id of 0 as NULL. OR IGNORE skips a conflicting row instead of
            // failing.
            return "INSERT OR IGNORE INTO `usage_table` (`id`,`key`,`count`,`last_date`) VALUES (nullif(?, 0),?,?,?)";
         }
      };
      this.updateAdapter = new gc0() {
         @Override
         public final void a(px1 statement, Object entity) {
            UsageTable usage = (UsageTable) entity;
            statement.c(1, usage.id);
            String key = usage.key;
            if(key == null) {
               statement.d(2);
            } else {
               statement.t(2, key);
            }

            statement.c(3, (long)usage.count);
            statement.c(4, usage.lastDate);
            // Position 5 feeds the WHERE clause and matches on the id written at position 1.
            statement.c(5, usage.id);
         }

         @Override
         public final String b() {
            // OR ABORT stops the statement on a constraint conflict.
            return "UPDATE OR ABORT `usage_table` SET `id` = ?,`key` = ?,`count` = ?,`last_date` = ? WHERE `id` = ?";
         }
      };
   }

   public List<UsageTable> getUsages(long lastFetch) {
      return (List)a91.G(this.db, true, false, new TableReader(lastFetch, (byte)7));
   }

   /**
    * recordUsage treats a null result as no row for the key.
    */
   public UsageTable findByKey(String key) {
      return (UsageTable)a91.G(this.db, true, false, new QueryExecutor(key, (byte)8));
   }

   public Long insertUsage(UsageTable usage) {
      return (Long)a91.G(this.db, false, true, new UsageOperation(this, usage, (byte)0));
   }

   /**
    * The connection overloads bind straight through the adapters; the other overloads go through
    * a91.G.
    */
   public Long insertUsage(UsageTable usage, jx1 connection) {
      return (Long)this.insertAdapter.c(connection, usage);
   }

   public void updateUsage(UsageTable usage, jx1 connection) {
      this.updateAdapter.c(connection, usage);
   }

   public void updateUsage(UsageTable usage) {
      a91.G(this.db, false, true, new UsageOperation(this, usage, (byte)1));
   }
}
