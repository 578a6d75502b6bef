package app.support;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/** Thin name kept for the first commit's callers: Room's DatabaseConfiguration (b context, c name). */
public final class i_2 {
    public final DatabaseConfiguration config;
    public final Context b;
    public final String c;

    public i_2(DatabaseConfiguration config) {
        this.config = config;
        this.b = config.context;
        this.c = config.name;
    }
}
