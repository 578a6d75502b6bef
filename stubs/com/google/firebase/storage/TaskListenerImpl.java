// Stand-in for Firebase Storage's TaskListenerImpl: one of a task's listener lists (progress, success
// or failure); addListener hands the listener to the task. Activity and executor are not used here.
package com.google.firebase.storage;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class TaskListenerImpl<ListenerTypeT> {
    private final Consumer<ListenerTypeT> onAdd;

    TaskListenerImpl(Consumer<ListenerTypeT> onAdd) {
        this.onAdd = onAdd;
    }

    public void addListener(Activity activity, Executor executor, ListenerTypeT listener) {
        onAdd.accept(listener);
    }
}
