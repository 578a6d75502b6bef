/*
 * Records bound values in a list instead of binding them to a statement, so that the arguments can
 * be handed on later, as DispatchRunnable and TaskRunnable do.
 */
package app.support;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

public final class BindArguments implements SupportSQLiteProgram {
    /**
     * Stays null until the first bind, and slot i-1 holds the value for position i.
     */
    public List<Object> bindArgs;

    // Each bind stores its value at the 1-based index, growing the list with nulls as needed.
    private void save(int index, Object value) {
        if (bindArgs == null) {
            bindArgs = new ArrayList<>();
        }
        // save(3, x) on an empty list adds three nulls and then sets slot 2, so a later bind at 1
        // only overwrites slot 0.
        while (bindArgs.size() < index) {
            bindArgs.add(null);
        }
        bindArgs.set(index - 1, value);
    }

    @Override
    public void bindNull(int index) {
        save(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        save(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        save(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        save(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        save(index, value);
    }

    @Override
    public void clearBindings() {
        bindArgs.clear();
    }

    @Override
    public void close() {
        // Holds nothing to release.
    }
}
