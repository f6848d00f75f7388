/*
 * Wraps a handler in a dynamic proxy so that code can call it through a typed interface.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Turns a boundary InvocationHandler into an object of the given interface (androidx.webkit BoundaryInterfaceReflectionUtil). */
public final class BoundaryReflection {
    /** A null handler gives null; otherwise every call on the result goes to the handler. */
    public static <T> T castTo(Class<T> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // clazz must be an interface visible to this class's loader, or newProxyInstance throws.
        return clazz.cast(Proxy.newProxyInstance(BoundaryReflection.class.getClassLoader(), new Class<?>[]{clazz}, handler));
    }
}
