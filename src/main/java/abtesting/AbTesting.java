package abtesting;

import com.google.firebase.abt.FirebaseABTesting;

/** Thin name kept for the first commit's callers: FirebaseABTesting. */
public class AbTesting extends FirebaseABTesting {
}
