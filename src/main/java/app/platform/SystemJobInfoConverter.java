package app.platform;

import O0.s_2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = s_2.h("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        context  = context.getApplicationContext();
        // Names WorkManager's SystemJobService in the package of the application context.
        componentName = new ComponentName(context, SystemJobService.class);
    }
}
