package sqlite;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Thin name kept for the first commit's callers: SupportSQLiteQuery. */
public interface SqliteQuery extends SupportSQLiteQuery {
}
