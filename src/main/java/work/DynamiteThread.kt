/*
 * A daemon thread, so it does not keep the process alive, that parks itself until it is
 * interrupted.
 */
package work

/** The "GmsDynamite" thread: it only waits, so that its context class loader can be kept and read. */
class DynamiteThread(group: ThreadGroup, name: String) : Thread(group, name) {
    init {
        isDaemon = true
    }

    override fun run() {
        // wait needs the thread's own monitor held. The loop sends any early wake-up straight back
        // into waiting.
        synchronized(this) {
            try {
                while (true) (this as Object).wait()
            } catch (e: InterruptedException) {
                // Interrupted: the thread ends.
            }
        }
    }
}
