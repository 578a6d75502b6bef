package i1;

import androidx.room.migration.Migration;

/** Thin name kept for the first commit's callers: Migration. */
public abstract class b_2 extends Migration {
    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
