package t4;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/** Thin name kept for the first commit's callers: FirebaseApp. */
public class d extends FirebaseApp {
    protected d(Context context, String name, FirebaseOptions options) {
        super(context, name, options);
    }
}
