package sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

/** Thin name kept for the first commit's callers: SupportSQLiteProgram. */
public interface SqliteProgram extends SupportSQLiteProgram {
}
