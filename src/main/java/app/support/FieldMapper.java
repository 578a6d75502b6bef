/*
 * Packs small callbacks into one class, with kind choosing the body per instance. apply probes a
 * database, a statement or a cursor, and parse builds a FileEntry from JSON or defers to
 * JsonParser.parseEntry. The methods that ignore kind report the app's target SDK, match status
 * code 8, or complete a remote-config fetch with an empty result. The constants cover kinds 0 to
 * 10, and a kind with no matching case falls to each method's default branch.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import crashlytics.internal.LibraryVersionRegistrar;

import java.io.IOException;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FieldMapper
        implements androidx.arch.core.util.Function, eventstore.EventStore.Function, LibraryVersionRegistrar.LibraryNameResolver,
        com.google.firebase.inject.Deferred.DeferredHandler, serialization.JsonParser.ObjectParser, com.google.android.gms.tasks.SuccessContinuation, io.reactivex.functions.Consumer,
        io.reactivex.functions.Predicate {
    public static final FieldMapper VARIANT_0 = new FieldMapper(0);
    public static final FieldMapper VARIANT_1 = new FieldMapper(1);
    public static final FieldMapper VARIANT_2 = new FieldMapper(2);
    public static final FieldMapper VARIANT_3 = new FieldMapper(3);
    public static final FieldMapper VARIANT_4 = new FieldMapper(4);
    public static final FieldMapper VARIANT_5 = new FieldMapper(5);
    public static final FieldMapper VARIANT_6 = new FieldMapper(6);
    public static final FieldMapper VARIANT_7 = new FieldMapper(7);
    public static final FieldMapper VARIANT_8 = new FieldMapper(8);
    public static final FieldMapper VARIANT_9 = new FieldMapper(9);
    public static final FieldMapper VARIANT_10 = new FieldMapper(10);
    // Selects which of the shared callback bodies this instance runs.
    public final int kind;

    public FieldMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // Returns the target SDK level as decimal text, so 33 becomes "33"; a missing
        // ApplicationInfo gives the empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Object apply(Object object) {
        // Kind 0 reports whether the database is open and kind 1 runs an UPDATE or DELETE,
        // returning the rows affected. Kind 2 reports a non-empty cursor, and any other kind reads
        // a single long.
        switch (kind) {
            case 0:
                {
                    androidx.sqlite.db.SupportSQLiteDatabase db = (androidx.sqlite.db.SupportSQLiteDatabase) object;
                    return db.isOpen();
                }
            case 1:
                {
                    androidx.sqlite.db.SupportSQLiteStatement query = (androidx.sqlite.db.SupportSQLiteStatement) object;
                    return query.executeUpdateDelete();
                }
            case 2:
                {
                    Cursor cursor = (Cursor) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    // getCount gives the size of the whole result without moving the cursor, so an
                    // empty query yields false.
                    return cursor.getCount() > 0;
                }
            default:
                {
                    Cursor cursor = (Cursor) object;
                    datatransport.Encoding unused = eventstore.EventStore.ENCODING;
                    // Reads only the first row. An empty cursor gives null rather than 0, which
                    // keeps "no row" apart from a stored zero.
                    return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
                }
        }
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object result) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response =
                (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) result;
        // Whatever the fetch response holds, this returns an already-completed task with a null
        // result; the cast only checks the response's type.
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Kind 6 reads a FileEntry object; every other kind delegates to JsonParser.parseEntry.
        switch (kind) {
            case 6:
                {
                    encoding.DataEncoder encoder = serialization.JsonParser.ENCODER;
                    reader.beginObject();
                    String filename = null;
                    byte[] contents = null;
                    while (reader.hasNext()) {
                        String key = reader.nextName();
                        Objects.requireNonNull(key);
                        // Keys other than filename and contents are skipped. contents is decoded
                        // from Base64 with flag 2 (NO_WRAP) and kept as raw bytes.
                        if (!key.equals("filename")) {
                            if (!key.equals("contents")) {
                                reader.skipValue();
                                continue;
                            }
                            contents = Base64.decode(reader.nextString(), 2);
                            Objects.requireNonNull(contents, "Null contents");
                            continue;
                        }
                        filename = reader.nextString();
                        Objects.requireNonNull(filename, "Null filename");
                    }
                    reader.endObject();
                    // Example: an object with contents but no filename throws "Missing required
                    // properties: filename"; if both are absent the suffix is " filename
                    // contents".
                    String missing;
                    if (filename == null) {
                        missing = " filename";
                    } else {
                        missing = "";
                    }
                    if (contents == null) {
                        missing = missing + " contents";
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:" + missing);
                    }
                    return new model.FileEntry(filename, contents, null);
                }
            default:
                return serialization.JsonParser.parseEntry(reader);
        }
    }

    @Override
    public boolean test(Object o) {
        Integer statusCode = (Integer) o;
        Intrinsics.checkNotNullParameter(statusCode, "it");
        // Passes only items equal to 8, so 6 or 9 are rejected. A null item throws at the
        // parameter check above.
        return statusCode.intValue() == 8;
    }

    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        int count = sessions.SessionState.COUNT;
    }

    /**
     * Accepts any item and does nothing.
     */
    @Override
    public void accept(Object o) {}
}
