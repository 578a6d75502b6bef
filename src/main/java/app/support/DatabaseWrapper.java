/*
 * Implements SupportSQLiteOpenHelper by passing database access, the database name and the
 * write-ahead-logging setting through to the wrapped delegate. That delegate is also what
 * getDelegate returns for DelegatingOpenHelper. delegate has to be assigned before any of these
 * calls, or they throw NullPointerException.
 */
package app.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseWrapper implements SupportSQLiteOpenHelper, androidx.room.DelegatingOpenHelper {
  public ConnectionHandle handle;
  public SupportSQLiteOpenHelper delegate;

  public androidx.sqlite.db.SupportSQLiteDatabase openReadable() {
    Objects.requireNonNull(handle);
    throw null;
  }

  @Override
  public void close() {
    try {
      try {
        // Keeps IOException declared by the block so it can be rethrown unchecked below.
        if (false) {
          throw (IOException) null;
        }
        Objects.requireNonNull(handle);
        throw null;
      } catch (IOException e) {
        throw e;
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public androidx.sqlite.db.SupportSQLiteDatabase getReadableDatabase() {
    return delegate.getReadableDatabase();
  }

  @Override
  public androidx.sqlite.db.SupportSQLiteDatabase getWritableDatabase() {
    return delegate.getWritableDatabase();
  }

  @Override
  public SupportSQLiteOpenHelper getDelegate() {
    return delegate;
  }

  @Override
  public String getDatabaseName() {
    return delegate.getDatabaseName();
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enable) {
    delegate.setWriteAheadLoggingEnabled(enable);
  }

  /**
   * Throws any Throwable without wrapping it. The generic T lets checked exceptions escape without
   * being declared, and the RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  public static class RowBuffer {
    public String name;
    public ArrayList<Object> values;
  }

  public static final class ConnectionHandle {
  }
}
