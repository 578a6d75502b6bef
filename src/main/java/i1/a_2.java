package i1;

import androidx.room.migration.AutoMigrationSpec;

/** Thin name kept for the first commit's callers: AutoMigrationSpec. */
public interface a_2 extends AutoMigrationSpec {
}
