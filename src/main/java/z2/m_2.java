package z2;

import com.google.android.gms.common.internal.Preconditions;

/** Thin name kept for the first commit's callers: b = Preconditions.checkArgument. */
public final class m_2 {
    public static void b(boolean expression, Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
