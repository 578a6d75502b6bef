/*
 * Bundles the settings used to open a database: the open helper factory, name, migrations,
 * executors, invalidation intent and converter lists. isMigrationRequired combines the
 * requireMigration flag and the exemption set into a yes or no for one version step.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class DatabaseConfig {
    public final SupportSQLiteOpenHelper.Factory factory;
    public final Context context;
    public final String name;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<Object> typeConverters;
    public final List<AutoMigrationSpec> autoMigrationSpecs;
    public final boolean multiInstanceInvalidation;
    public final int version;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;
    public final Set<Integer> migrationsNotRequired;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final Intent intent;
    public final boolean hasIntent;

    @SuppressLint("LambdaLast")
    public DatabaseConfig(Context context, String name, SupportSQLiteOpenHelper.Factory factory, RoomDatabase.MigrationContainer migrationContainer, List callbacks, boolean multiInstanceInvalidation, int version, Executor queryExecutor, Executor transactionExecutor, Intent intent, boolean allowMainThreadQueries, boolean requireMigration, Set migrationsNotRequired, String copyFromAssetPath, File copyFromFile, Callable copyFromInputStream, List typeConverters, List autoMigrationSpecs) {
        this.factory = factory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        this.multiInstanceInvalidation = multiInstanceInvalidation;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = intent;
        // hasIntent is worked out once here, so callers do not need to null-check intent.
        this.hasIntent = intent != null;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        this.migrationsNotRequired = migrationsNotRequired;
        // Null lists become empty lists, so neither list field is ever null.
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
    }

    /**
     * With requireMigration false the answer is always false. With it true, a downgrade such as 5
     * to 4 gives false, and any other step gives true unless the starting version is exempt: with
     * the set {3}, 3 to 4 gives false and 2 to 4 gives true, and a null set exempts nothing.
     */
    public boolean isMigrationRequired(int version, int newVersion) {
        if (version > newVersion && this.requireMigration) {
            return false;
        }
        return this.requireMigration && (this.migrationsNotRequired == null || !this.migrationsNotRequired.contains(version));
    }
}
