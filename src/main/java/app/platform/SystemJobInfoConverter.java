/*
 * Builds the component name of the WorkManager system job service so scheduled jobs can be pointed
 * at it. The name is fixed in the constructor and never changes.
 */
package app.platform;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        // The application context is used, so the component resolves against the app's own
        // package.
        context  = context.getApplicationContext();
        componentName = new ComponentName(context, SystemJobService.class);
    }
}
