/*
 * Adapts a SQLiteDatabase.CursorFactory to one of two FrameworkSQLiteDatabase static helpers,
 * passing the stored target and the four newCursor arguments unchanged.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
   public final int kind;
   public final Object target;

   public FrameworkCursorFactory(Object object, int kind) {
      this.kind = kind;
      this.target = object;
   }

   @Override
   public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
      // Kind 0 expects target to be a SupportSQLiteQuery, and any other kind expects a
      // ComposeCallDispatcher. A mismatch fails with ClassCastException when a cursor is
      // requested, not at construction.
      switch(this.kind) {
      case 0:
         return FrameworkSQLiteDatabase.d((SupportSQLiteQuery)this.target, db, masterQuery, editTable, query);
      default:
         return FrameworkSQLiteDatabase.c((ComposeCallDispatcher)this.target, db, masterQuery, editTable, query);
      }
   }
}
