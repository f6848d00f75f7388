/*
 * One-method factory interface: each get call yields the provided object.
 */
package inject;

/** A provider: get() builds the object it stands for (Dagger's Provider, as transport-runtime uses it). */
public interface Provider {
    Object get();
}
