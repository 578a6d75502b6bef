package support;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.QueryBuilder;

/** Thin name kept for the first commit's callers: Room's SharedSQLiteStatement, handing out QueryBuilders. */
public abstract class SharedSQLiteStatement extends androidx.room.SharedSQLiteStatement {
    public SharedSQLiteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public QueryBuilder acquire() {
        return QueryBuilder.of(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(QueryBuilder.unwrap(statement));
    }
}
