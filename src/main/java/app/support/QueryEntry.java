/*
 * One query and its arguments, replayed to delegate by RecyclerRefresher.
 */
package app.support;

import androidx.room.RoomDatabase;

import java.util.List;

public final class QueryEntry {
    public RoomDatabase.QueryCallback delegate;
    public String query;
    public List<Object> args;
}
