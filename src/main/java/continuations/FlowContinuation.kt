package continuations

import kotlin.coroutines.Continuation

/** The continuation a suspending call resumes when it is done. */
interface FlowContinuation : Continuation<Any?>
