package events;

/** A provider: get() builds the object it stands for (Dagger's Provider, as transport-runtime uses it). */
public interface EventCallback {
    Object get();
}
