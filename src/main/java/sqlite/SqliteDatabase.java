package sqlite;

/**
 * Thin name kept for the first commit's callers: SupportSQLiteDatabase's role in the R8-shrunk
 * holders (DatabaseHolder, DatabaseWrapper.ConnectionHandle), which keep none of its methods.
 */
public interface SqliteDatabase {
}
