/*
 * Base for shared statements whose subclasses copy one entity's fields into a compiled statement
 * through bind.
 */
package app.support;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityStatement extends androidx.room.SharedSQLiteStatement {
    public EntityStatement(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
