/*
 * Holds the state of one scan for subscriber methods. The untyped fields are cast when used, so
 * methodKeyBuilder must hold a StringBuilder and subscriberClassByMethodKey a HashMap from String
 * to Class before checkAddWithMethodSignature runs.
 */
package events

import java.lang.reflect.Method

/**
 * The state of one scan for @Subscribe methods: the methods found, the method (or this state) per
 * event type, the declaring class per method key, a key builder and the class being scanned.
 */
class FindState {
    @JvmField var skipSuperClasses = false
    @JvmField var subscriberMethods: Any? = null
    @JvmField var anyMethodByEventType: Any? = null
    @JvmField var subscriberClassByMethodKey: Any? = null
    @JvmField var methodKeyBuilder: Any? = null
    @JvmField var clazz: Any? = null

    /**
     * True unless a subclass already holds a method with this name and event type, so an
     * overridden handler is subscribed once, in its most specific class.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkAddWithMethodSignature(method: Method, eventType: Class<*>): Boolean {
        val keyBuilder = methodKeyBuilder as StringBuilder
        // The builder is reused, so it is cleared first; each key is then just name>eventType,
        // e.g. onEvent>java.lang.String.
        keyBuilder.setLength(0)
        keyBuilder.append(method.name).append('>').append(eventType.name)
        val methodKey = keyBuilder.toString()
        val methodClass = method.declaringClass
        val classByKey = subscriberClassByMethodKey as HashMap<String, Class<*>>
        // put returns the class stored before under this key, or null on the first sighting.
        val methodClassOld = classByKey.put(methodKey, methodClass)
        // The new class is kept when the key is new or when the old class is a superclass of the
        // new one.
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true
        }
        // Otherwise the put replaced a subclass's entry, so that entry is restored and this method
        // is rejected.
        classByKey[methodKey] = methodClassOld
        return false
    }
}
