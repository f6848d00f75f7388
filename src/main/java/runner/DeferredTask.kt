/*
 * Wraps a Runnable so a static call can run it; each execute call runs the action again.
 */
package runner

/** A task handed on to run later (TaskRunnable kind 20). */
class DeferredTask(private val action: Runnable) {
    companion object {
        @JvmStatic
        fun execute(task: DeferredTask) = task.action.run()
    }
}
