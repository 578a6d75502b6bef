package support;

import androidx.room.DatabaseConfiguration;
import androidx.room.c_2;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Thin name kept for the first commit's callers: RoomDatabase, with the open helper and tracker as
 * fields (set once Room has initialised the database) and checkBeforeTransaction.
 */
public abstract class AppDatabase extends androidx.room.RoomDatabase {
    public SupportSQLiteOpenHelper openHelper;
    public c_2 invalidationTracker;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        openHelper = getOpenHelper();
        invalidationTracker = (c_2) getInvalidationTracker();
    }

    public void checkBeforeTransaction() {
        assertNotSuspendingTransaction();
    }
}
