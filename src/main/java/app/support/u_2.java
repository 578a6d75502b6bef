package app.support;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Thin name kept for the first commit's callers: RoomOpenHelper, its Delegate (a_2) and ValidationResult (b_2). */
public class u_2 extends RoomOpenHelper {
    public u_2(i_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.config, delegate, identityHash, legacyHash);
    }

    /** The schema check runs as a(db) on the database's thin name. */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract b_2 a(l1.a_2 db);

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return a(new l1.a_2(db));
        }
    }

    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
