package com.qualera.db;

import java.util.ArrayList;
import java.util.List;

import unnamed.DbOperation;
import unnamed.QueryTask;
import unnamed.a91;
import unnamed.fw1;
import unnamed.gc0;
import unnamed.hc0;
import unnamed.jx1;
import unnamed.px1;

/**
 * Maps RoundTable rows to round_table. Both adapters bind the same eleven columns in the same
 * order, so a new column must be added to both SQL strings and both binders.
 */
public final class RoundDao_Impl implements RoundDao {
   private final fw1 db;
   private final hc0 insertAdapter;
   private final gc0 updateAdapter;

   public RoundDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new hc0() {
         @Override
         public final void a(px1 statement, Object entity) {
            RoundTable round = (RoundTable) entity;
            // Positions 1 to 11 follow the column list in b(). Booleans are stored as 1 or 0, and
            // int fields are widened to long.
            statement.c(1, round.id);
            statement.c(2, round.resultId);
            statement.c(3, (long)round.round);
            statement.b(4, round.totalScore);
            statement.c(5, (long)round.totalTimeSpent);
            statement.b(6, round.totalMark);
            String subjects = round.subjects;
            if(subjects == null) {
               statement.d(7);
            } else {
               statement.t(7, subjects);
            }

            statement.c(8, (long)(round.started ? 1 : 0));
            statement.c(9, round.entryDate);
            statement.c(10, round.submitDate);
            statement.c(11, (long)(round.posted ? 1 : 0));
         }

         @Override
         public final String b() {
            // nullif stores an id of 0 as NULL. OR IGNORE skips a conflicting row instead of
            // failing the insert.
            return "INSERT OR IGNORE INTO `round_table` (`id`,`result_id`,`round`,`total_score`,`total_time_spent`,`total_mark`,`subjects`,`started`,`entry_date`,`submit_date`,`posted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
         }
      };
      this.updateAdapter = new gc0() {
         @Override
         public final void a(px1 statement, Object entity) {
            RoundTable round = (RoundTable) entity;
            statement.c(1, round.id);
            statement.c(2, round.resultId);
            statement.c(3, (long)round.round);
            statement.b(4, round.totalScore);
            statement.c(5, (long)round.totalTimeSpent);
            statement.b(6, round.totalMark);
            String subjects = round.subjects;
            if(subjects == null) {
               statement.d(7);
            } else {
               statement.t(7, subjects);
            }

            statement.c(8, (long)(round.started ? 1 : 0));
            statement.c(9, round.entryDate);
            statement.c(10, round.submitDate);
            statement.c(11, (long)(round.posted ? 1 : 0));
            // Position 12 feeds the WHERE clause, so the row is matched by the same id that
            // position 1 writes back.
            statement.c(12, round.id);
         }

         @Override
         public final String b() {
            // OR ABORT stops this statement on a constraint conflict instead of skipping the row.
            return "UPDATE OR ABORT `round_table` SET `id` = ?,`result_id` = ?,`round` = ?,`total_score` = ?,`total_time_spent` = ?,`total_mark` = ?,`subjects` = ?,`started` = ?,`entry_date` = ?,`submit_date` = ?,`posted` = ? WHERE `id` = ?";
         }
      };
   }

   public List<RoundTable> getAll() {
      // Reads pass true, false to a91.G and writes pass false, true; new methods should keep that
      // pairing.
      return (List)a91.G(this.db, true, false, new QueryTask((byte)16));
   }

   public Long insertRound(RoundTable round) {
      return (Long)a91.G(this.db, false, true, new DbOperation(this, round, (byte)6));
   }

   public Long insertRound(RoundTable round, jx1 connection) {
      return (Long)this.insertAdapter.c(connection, round);
   }

   public void updateRounds(jx1 connection, ArrayList<RoundTable> rounds) {
      this.updateAdapter.d(connection, rounds);
   }

   public void insertRounds(ArrayList<RoundTable> rounds) {
      a91.G(this.db, false, true, new DbOperation(this, rounds, (byte)7));
   }
}
