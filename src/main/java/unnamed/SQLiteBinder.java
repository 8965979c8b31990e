/*
 * Adapts a platform SQLiteProgram to the AndroidX SupportSQLiteProgram interface. Each bind, clear
 * and close call is forwarded unchanged to the wrapped program, so positions keep SQLite's 1-based
 * numbering.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.Objects;

public class SQLiteBinder implements SupportSQLiteProgram {
   public final SQLiteProgram program;

   public SQLiteBinder(SQLiteProgram mStatement) {
      this.program = mStatement;
   }

   @Override
   public final void bindBlob(int position, byte[] value) {
      this.program.bindBlob(position, value);
   }

   @Override
   public final void bindDouble(int position, double value) {
      this.program.bindDouble(position, value);
   }

   @Override
   public final void bindLong(int position, long value) {
      this.program.bindLong(position, value);
   }

   @Override
   public final void bindNull(int position) {
      this.program.bindNull(position);
   }

   @Override
   public final void bindString(int position, String value) {
      // A null string fails here with NullPointerException before reaching the program. SQL NULL
      // has to be bound with bindNull instead.
      Objects.requireNonNull(value);
      this.program.bindString(position, value);
   }

   @Override
   public final void clearBindings() {
      // Clearing drops every value bound so far, so each parameter must be bound again before the
      // next use.
      this.program.clearBindings();
   }

   @Override
   public final void close() {
      this.program.close();
   }
}
