package binders;

/** Kind 17 of ParcelCreator: the flag is field 1. */
public record FlagState(boolean flag) {
}
