package runner

/** Holds a task to run once on the next animation frame (TaskRunnable kind 19 runs and clears it). */
class PendingTask(var runnable: Runnable? = null)
