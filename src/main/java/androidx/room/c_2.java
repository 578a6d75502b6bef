package androidx.room;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Thin name kept for the first commit's callers: InvalidationTracker, with its table lookup (a),
 * live data container (i, its own InvalidationLiveDataContainer) and name resolution (d) as members.
 */
public class c_2 extends InvalidationTracker {
    public final Map<String, Integer> a;
    public final InvalidationLiveDataContainer i;
    private final Map<String, Set<String>> viewTables;

    public c_2(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        this.a = getTableIdLookup$room_runtime_release();
        this.i = new InvalidationLiveDataContainer(database);
        this.viewTables = viewTables;
    }

    /** The tables behind the given names: a view stands for the tables it reads. */
    public String[] d(String[] names) {
        List<String> tables = new ArrayList<>();
        for (String name : names) {
            Set<String> viewed = viewTables.get(name.toLowerCase(Locale.US));
            if (viewed != null) {
                tables.addAll(viewed);
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }
}
