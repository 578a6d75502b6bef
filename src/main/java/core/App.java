package core;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/** Thin name kept for the first commit's callers: FirebaseApp. */
public class App extends FirebaseApp {
    protected App(Context context, String name, FirebaseOptions options) {
        super(context, name, options);
    }
}
