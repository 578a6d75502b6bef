package l1;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Thin name kept for the first commit's callers: a SupportSQLiteDatabase, queried as h0(sql). */
public final class a_2 {
    public final SupportSQLiteDatabase db;

    public a_2(SupportSQLiteDatabase db) {
        this.db = db;
    }

    public Cursor h0(String sql) {
        return db.query(sql);
    }
}
