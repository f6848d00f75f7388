package com.alvetor.gamebooster.gfx.speedupx

import android.content.Context
import tasks.TaskRunnable

/** Starts the Mobile Ads SDK for the app (TaskRunnable kind 7 initialises it with the application). */
fun applicationScope(context: Context) = TaskRunnable(context.applicationContext, 7).run()
