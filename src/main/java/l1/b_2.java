package l1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Thin name kept for the first commit's callers: SupportSQLiteOpenHelper. */
public interface b_2 extends SupportSQLiteOpenHelper {
}
