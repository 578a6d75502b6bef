package migration;

import androidx.room.migration.AutoMigrationSpec;

/** Thin name kept for the first commit's callers: AutoMigrationSpec. */
public interface MigrationSpec extends AutoMigrationSpec {
}
