/*
 * Defers one of three calls until run: kind 0 reports a query's SQL and recorded arguments to the
 * query callback, kind 1 passes a config key and container to a consumer, and any other kind hands
 * an item and an entry to the event queue's handler.
 */
package app.support;

import callbacks.ConfigConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import events.EventQueue;
import events.EventSource;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object extra;

    public DispatchRunnable(Object owner, Object value, Object extra, int kind) {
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
                // bindArgs is still null when nothing was bound, and the callback then receives
                // null.
                holder.database.onQuery(query.getSql(), arguments.bindArgs);
                return;
            }
            case 1: {
                ConfigConsumer consumer = (ConfigConsumer)this.owner;
                String key = (String)this.value;
                ConfigContainer container = (ConfigContainer)this.extra;
                consumer.accept(key, container);
                return;
            }
            default: {
                EventQueue queue = (EventQueue)this.owner;
                Object item = this.value;
                EventSource.Entry entry = (EventSource.Entry)this.extra;
                // The handler is read from the queue when run executes, not when the runnable is
                // built.
                queue.handler.handle(item, entry);
                return;
            }
        }
    }
}
