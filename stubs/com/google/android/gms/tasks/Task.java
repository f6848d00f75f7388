// Stand-in for Google Play services Tasks (play-services-tasks is not served): only the shape the app uses.
package com.google.android.gms.tasks;

/** The result of work that completes once. This stand-in's tasks complete only with a result. */
public class Task<TResult> {
    private boolean complete;
    private TResult result;

    synchronized boolean trySetResult(TResult value) {
        if (complete) return false;
        complete = true;
        result = value;
        return true;
    }

    public boolean isCanceled() {
        return false;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        return result;
    }

    public Exception getException() {
        return null;
    }
}
