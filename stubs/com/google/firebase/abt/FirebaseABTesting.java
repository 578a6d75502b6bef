// Stand-in for Firebase A/B Testing's FirebaseABTesting: remote config holds one; this app runs no experiments.
package com.google.firebase.abt;

public class FirebaseABTesting {
}
