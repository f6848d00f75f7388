// Stand-in for Google Play services Tasks (play-services-tasks is not served): only the shape the app uses.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
