package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Thin name kept for the first commit's callers: SupportSQLiteOpenHelper (openReadable as R8 left it). */
public interface OpenHelper extends SupportSQLiteOpenHelper {
    SqliteDatabase openReadable();

    interface Factory extends SupportSQLiteOpenHelper.Factory {
    }
}
