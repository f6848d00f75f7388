// Stand-in for Firebase Messaging (not served): only the shape the app uses.
package shared

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

/** An intent handed to the messaging service, and the task that finishes when it is processed (BindRequest). */
class MessageRecord(val intent: Intent) {
    val taskCompletionSource = TaskCompletionSource<Void?>()
}
