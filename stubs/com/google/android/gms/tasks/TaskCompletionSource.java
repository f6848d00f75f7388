// Stand-in for Google Play services Tasks (play-services-tasks is not served): only the shape the app uses.
package com.google.android.gms.tasks;

/** Completes its [Task]. */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task; throws if it is already complete. */
    public void setResult(TResult result) {
        if (!task.trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    /** Completes the task unless it is already complete; returns whether it did. */
    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
