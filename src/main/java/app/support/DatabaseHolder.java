/*
 * Holds the query callback that the deferred query runnables report SQL to.
 */
package app.support;

import androidx.room.RoomDatabase;

public final class DatabaseHolder {
    public RoomDatabase.QueryCallback database;
}
