package app.support;

import androidx.room.RoomDatabase;

/** Thin name kept for the first commit's callers: RoomDatabase and its nested types. */
public abstract class Database extends RoomDatabase {
    public static class MigrationContainer extends RoomDatabase.MigrationContainer {
    }

    public interface QueryCallback extends RoomDatabase.QueryCallback {
    }
}
