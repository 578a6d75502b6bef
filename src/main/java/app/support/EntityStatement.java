package app.support;

import androidx.room.RoomDatabase;

import sqlite.SqliteStatement;

public abstract class EntityStatement extends androidx.room.SharedSQLiteStatement {
    public EntityStatement(RoomDatabase database) {
        super(database);
    }

    /**
     * Subclasses bind the entity's values into the given statement.
     */
    public abstract void bind(SqliteStatement statement, Object entity);
}
