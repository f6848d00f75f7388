package prompts;

/** Marker interface: TypedDelegate declares it, and no method of it is called. */
public interface PromptCallback {
}
