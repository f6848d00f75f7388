package triggers

import androidx.work.Constraints

/** A content URI whose changes start work (WorkManager's trigger: uri, isTriggeredForDescendants). */
typealias UriTrigger = Constraints.ContentUriTrigger
