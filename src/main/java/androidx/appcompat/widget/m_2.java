package androidx.appcompat.widget;

import androidx.room.RoomDatabase;

/** Thin name kept for the first commit's callers: Room's live data container, holding its database (q). */
public final class m_2 {
    public final RoomDatabase q;

    public m_2(RoomDatabase q) {
        this.q = q;
    }
}
