package app.support;

import sqlite.SqliteStatement;

public abstract class EntityStatement extends SharedStatement {
    public EntityStatement(Database database) {
        super(database);
    }

    /**
     * Subclasses bind the entity's values into the given statement.
     */
    public abstract void bind(SqliteStatement statement, Object entity);
}
