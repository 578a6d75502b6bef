package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Thin name kept for the first commit's callers: SupportSQLiteStatement. of() wraps a real one;
 * every call goes to delegate(), which a class that only carries a statement's parts (such as
 * DatabaseWrapper.RowBuffer) does not have.
 */
public interface QueryBuilder extends SupportSQLiteStatement {
    default SupportSQLiteStatement delegate() {
        throw new UnsupportedOperationException("Not a compiled statement");
    }

    static QueryBuilder of(SupportSQLiteStatement statement) {
        return statement instanceof QueryBuilder ? (QueryBuilder) statement : new QueryBuilder() {
            @Override
            public SupportSQLiteStatement delegate() {
                return statement;
            }
        };
    }

    /** The real statement behind a wrapped one. */
    static SupportSQLiteStatement unwrap(SupportSQLiteStatement statement) {
        return statement instanceof QueryBuilder ? ((QueryBuilder) statement).delegate() : statement;
    }

    default void execute() {
        delegate().execute();
    }

    default int executeUpdateDelete() {
        return delegate().executeUpdateDelete();
    }

    default long executeInsert() {
        return delegate().executeInsert();
    }

    default long simpleQueryForLong() {
        return delegate().simpleQueryForLong();
    }

    default String simpleQueryForString() {
        return delegate().simpleQueryForString();
    }

    default void bindNull(int index) {
        delegate().bindNull(index);
    }

    default void bindLong(int index, long value) {
        delegate().bindLong(index, value);
    }

    default void bindDouble(int index, double value) {
        delegate().bindDouble(index, value);
    }

    default void bindString(int index, String value) {
        delegate().bindString(index, value);
    }

    default void bindBlob(int index, byte[] value) {
        delegate().bindBlob(index, value);
    }

    default void clearBindings() {
        delegate().clearBindings();
    }

    default void close() throws java.io.IOException {
        delegate().close();
    }
}
