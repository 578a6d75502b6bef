/*
 * Defers a call until run: kind 0 reports a query's SQL and recorded bind arguments to the held
 * query callback, and every other kind passes an item and an entry to the event queue's handler.
 */
package app.support;

import events.EventQueue;
import events.EventSource;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object extra;

    public TaskRunnable(Object owner, Object value, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DatabaseHolder holder = (DatabaseHolder)this.owner;
                SupportSQLiteQuery query = (SupportSQLiteQuery)this.value;
                BindArguments arguments = (BindArguments)this.extra;
                // The callback and bindArgs are both read when run executes, so binds made after
                // construction are included.
                holder.database.onQuery(query.getSql(), arguments.bindArgs);
                return;
            }
            default: {
                EventQueue queue = (EventQueue)this.owner;
                Object item = this.value;
                EventSource.Entry entry = (EventSource.Entry)this.extra;
                queue.handler.handle(item, entry);
                return;
            }
        }
    }
}
