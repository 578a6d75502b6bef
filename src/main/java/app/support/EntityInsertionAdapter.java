package app.support;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.QueryBuilder;

/** Thin name kept for the first commit's callers: Room's EntityInsertionAdapter, binding through QueryBuilders. */
public abstract class EntityInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(QueryBuilder statement, Object entity);

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        bind(QueryBuilder.of(statement), entity);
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
