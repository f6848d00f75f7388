package com.google.android.gms.common.api.internal

import java.lang.reflect.Method

/**
 * The state of one scan for @Subscribe methods (EventBus's FindState): a = skip superclasses,
 * b = methods found, c = method (or this) per event type, d = declaring class per method key,
 * e = key builder, f = the class being scanned.
 */
class o_2 {
    @JvmField var a = false
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null

    /**
     * True unless a subclass already holds a method with this name and event type, so an
     * overridden handler is subscribed once, in its most specific class.
     */
    @Suppress("UNCHECKED_CAST")
    fun b(method: Method, eventType: Class<*>): Boolean {
        val keyBuilder = e as StringBuilder
        keyBuilder.setLength(0)
        keyBuilder.append(method.name).append('>').append(eventType.name)
        val methodKey = keyBuilder.toString()
        val methodClass = method.declaringClass
        val classByKey = d as HashMap<String, Class<*>>
        val methodClassOld = classByKey.put(methodKey, methodClass)
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true
        }
        classByKey[methodKey] = methodClassOld
        return false
    }
}
