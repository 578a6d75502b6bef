package app.support;

import androidx.room.RoomDatabase;

/** Thin name kept for the first commit's callers: Room's SharedSQLiteStatement. */
public abstract class SharedStatement extends androidx.room.SharedSQLiteStatement {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }
}
