package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Thin name kept for the first commit's callers: Room's CursorUtil.getColumnIndexOrThrow. */
public final class Columns {
    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
