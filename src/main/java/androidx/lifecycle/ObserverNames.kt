package androidx.lifecycle

/** DefaultLifecycleObserver and LifecycleOwner under the names MyApplication uses. */
typealias e_2 = DefaultLifecycleObserver
typealias v_2 = LifecycleOwner
