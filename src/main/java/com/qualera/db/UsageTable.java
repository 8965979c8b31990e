/*
 * Counts how often each key is used and when it was last used. recordUsage queues the work on one
 * shared background thread, which loads or creates the key's row through UsageDao_Impl and then
 * increments and saves it.
 */
package com.qualera.db;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsageTable {
   public int count;
   public long id;
   public String key;
   @SerializedName("last_date")
   public long lastDate;

   /**
    * The executor is static and never shut down, so its single thread serves every recordUsage
    * call in submission order.
    */
   private static final ExecutorService USAGE_EXECUTOR = Executors.newSingleThreadExecutor();

   public UsageTable() {
   }

   public static void recordUsage(final String key) {
      // Calls run in order on a shared single-thread executor, so the lookup, insert and update finish
      // after recordUsage returns.
      USAGE_EXECUTOR.execute(new Runnable() {
         public void run() {
            AppDB db = AppDB.getInstance();
            UsageTable found = ((UsageDao_Impl)db.usageDao()).findByKey(key);
            UsageTable usage = found;
            if(found == null) {
               usage = new UsageTable();
               usage.key = key;
               // A new row is inserted with count 0 and incremented below, so the first call for a
               // key leaves count at 1 and a later call turns 4 into 5.
               usage.count = 0;
               usage.lastDate = System.currentTimeMillis() / 1000L;
               usage.id = ((UsageDao_Impl)db.usageDao()).insertUsage(usage);
            }

            ++usage.count;
            // lastDate holds Unix seconds, the same unit ScoreTable uses for updateDate.
            usage.lastDate = System.currentTimeMillis() / 1000L;
            ((UsageDao_Impl)AppDB.getInstance().usageDao()).updateUsage(usage);
         }
      });
   }

   public UsageTable(int i) {
   }
}
