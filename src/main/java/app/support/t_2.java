package app.support;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Thin name kept for the first commit's callers: RoomDatabase with its generated-code hooks under
 * their R8 names (d createOpenHelper, c createInvalidationTracker, g getRequiredTypeConverters,
 * e getAutoMigrations, f getRequiredAutoMigrationSpecs).
 */
public abstract class t_2 extends support.AppDatabase {
    public abstract l1.b_2 d(i_2 configuration);

    public abstract androidx.room.c_2 c();

    public abstract Map<Class<?>, List<Class<?>>> g();

    public abstract List<i1.b_2> e(Map<Class<? extends i1.a_2>, i1.a_2> autoMigrationSpecs);

    public abstract Set<Class<? extends i1.a_2>> f();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return d(new i_2(configuration));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return c();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return g();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return (List) e((Map) autoMigrationSpecs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return (Set) f();
    }
}
