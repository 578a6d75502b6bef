package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Thin name kept for the first commit's callers: ContextCompat.getColor. */
public final class ContextColors {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
