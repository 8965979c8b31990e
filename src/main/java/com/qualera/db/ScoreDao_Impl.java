package com.qualera.db;

import java.util.List;

import unnamed.AttemptOrScoreQuery;
import unnamed.ScoreDaoCallable;
import unnamed.TableReader;
import unnamed.a91;
import unnamed.fw1;
import unnamed.gc0;
import unnamed.hc0;
import unnamed.jx1;
import unnamed.px1;

/**
 * Maps ScoreTable rows to score_table. Insert and update bind the same seven columns in the same
 * order, so a column change touches both SQL strings and both binders.
 */
public final class ScoreDao_Impl implements ScoreDao {
   private final fw1 db;
   private final hc0 insertAdapter;
   private final gc0 updateAdapter;

   public ScoreDao_Impl(AppDB_Impl database) {
      this.db = database;
      this.insertAdapter = new hc0() {
         @Override
         public final void a(px1 statement, Object entity) {
            ScoreTable score = (ScoreTable) entity;
            statement.c(1, score.id);
            String text = score.tag;
            if(text == null) {
               statement.d(2);
            } else {
               statement.t(2, text);
            }

            text = score.subject;
            if(text == null) {
               statement.d(3);
            } else {
               statement.t(3, text);
            }

            statement.b(4, score.score);
            statement.b(5, score.percent);
            statement.c(6, (long)score.time);
            statement.c(7, score.updateDate);
         }

         @Override
         public final String b() {
            // nullif stores an id of 0 as NULL. OR IGNORE skips a conflicting row instead of
            // failing.
            return "INSERT OR IGNORE INTO `score_table` (`id`,`tag`,`subject`,`score`,`percent`,`time`,`update_date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
         }
      };
      this.updateAdapter = new gc0() {
         @Override
         public final void a(px1 statement, Object entity) {
            ScoreTable score = (ScoreTable) entity;
            statement.c(1, score.id);
            String text = score.tag;
            if(text == null) {
               statement.d(2);
            } else {
               statement.t(2, text);
            }

            text = score.subject;
            if(text == null) {
               statement.d(3);
            } else {
               statement.t(3, text);
            }

            statement.b(4, score.score);
            statement.b(5, score.percent);
            statement.c(6, (long)score.time);
            statement.c(7, score.updateDate);
            // Position 8 feeds the WHERE clause, so the row is matched by the id also written at
            // position 1.
            statement.c(8, score.id);
         }

         @Override
         public final String b() {
            // OR ABORT stops the statement on a constraint conflict.
            return "UPDATE OR ABORT `score_table` SET `id` = ?,`tag` = ?,`subject` = ?,`score` = ?,`percent` = ?,`time` = ?,`update_date` = ? WHERE `id` = ?";
         }
      };
   }

   public List<ScoreTable> getScores(long lastFetch) {
      return (List)a91.G(this.db, true, false, new TableReader(lastFetch, (byte)6));
   }

   /**
    * Looks up one row by the tag and subject pair; getOrCreate treats a null result as no row.
    */
   public ScoreTable findScore(String tag, String subject) {
      return (ScoreTable)a91.G(this.db, true, false, new AttemptOrScoreQuery(tag, subject, (byte)1));
   }

   /**
    * This overload goes through a91.G; the overload taking a connection binds straight through
    * insertAdapter.
    */
   public Long insertScore(ScoreTable score) {
      return (Long)a91.G(this.db, false, true, new ScoreDaoCallable(this, score, (byte)1));
   }

   public Long insertScore(ScoreTable score, jx1 connection) {
      return (Long)this.insertAdapter.c(connection, score);
   }

   public void updateScore(ScoreTable score, jx1 connection) {
      this.updateAdapter.c(connection, score);
   }

   public void updateScore(ScoreTable score) {
      a91.G(this.db, false, true, new ScoreDaoCallable(this, score, (byte)0));
   }
}
