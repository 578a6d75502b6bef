package androidx.room;

import androidx.appcompat.widget.m_2;
import androidx.lifecycle.MediatorLiveData;

import java.util.concurrent.Callable;

/**
 * Thin name kept for the first commit's callers: RoomTrackingLiveData, fed from the tracker's own
 * createLiveData (the callable runs again whenever the tables change while observed).
 */
public final class e_2<T> extends MediatorLiveData<T> {
    public e_2(RoomDatabase database, m_2 container, boolean inTransaction, Callable<T> callable, String[] tableNames) {
        addSource(database.getInvalidationTracker().createLiveData(tableNames, inTransaction, callable), this::setValue);
    }
}
