package j1;

import android.database.Cursor;

import androidx.room.util.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Thin name kept for the first commit's callers: Room's TableInfo (final, so held, not extended),
 * with Column (a_2), ForeignKey (b_2), ForeignKeyWithSequence (c_2: p id, q seq, r from, s to) and
 * Index (d_2); a reads foreign key rows, b reads one index.
 */
public final class d {
    public final TableInfo info;

    public d(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> column : columns.entrySet()) {
            realColumns.put(column.getKey(), column.getValue().column);
        }
        Set<TableInfo.ForeignKey> realForeignKeys = new HashSet<>();
        for (b_2 foreignKey : foreignKeys) {
            realForeignKeys.add(foreignKey.foreignKey);
        }
        Set<TableInfo.Index> realIndices = null;
        if (indices != null) {
            realIndices = new HashSet<>();
            for (d_2 index : indices) {
                realIndices.add(index.index);
            }
        }
        info = new TableInfo(name, realColumns, realForeignKeys, realIndices);
    }

    /** Rows of PRAGMA foreign_key_list, ordered by id then seq. */
    public static List<c_2> a(Cursor cursor) {
        List<c_2> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new c_2(cursor.getInt(cursor.getColumnIndex("id")), cursor.getInt(cursor.getColumnIndex("seq")),
                    cursor.getString(cursor.getColumnIndex("from")), cursor.getString(cursor.getColumnIndex("to"))));
        }
        Collections.sort(result);
        return result;
    }

    /** The named index as Room reads it from its table; null when it cannot be read. */
    public static d_2 b(androidx.sqlite.db.SupportSQLiteDatabase db, String name, boolean unique) {
        String table;
        try (Cursor cursor = db.query("SELECT tbl_name FROM sqlite_master WHERE type = 'index' AND name = ?", new Object[]{name})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            table = cursor.getString(0);
        }
        Set<TableInfo.Index> indices = TableInfo.read(db, table).indices;
        if (indices != null) {
            for (TableInfo.Index index : indices) {
                if (index.name.equals(name) && index.unique == unique) {
                    return new d_2(index);
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && info.equals(((d) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        public final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class b_2 {
        public final TableInfo.ForeignKey foreignKey;

        public b_2(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            foreignKey = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }
    }

    public static final class c_2 implements Comparable<c_2> {
        public final int p;
        public final int q;
        public final String r;
        public final String s;

        public c_2(int id, int sequence, String from, String to) {
            p = id;
            q = sequence;
            r = from;
            s = to;
        }

        @Override
        public int compareTo(c_2 other) {
            return p != other.p ? Integer.compare(p, other.p) : Integer.compare(q, other.q);
        }
    }

    public static final class d_2 {
        public final TableInfo.Index index;

        public d_2(TableInfo.Index index) {
            this.index = index;
        }
    }
}
